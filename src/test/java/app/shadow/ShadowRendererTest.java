/*
 * Checks that applyColor keeps red's RGB in all three shades while alpha falls from 68 to 20 to 0,
 * and that the fill paint takes the strongest shade.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
    @Test
    public void shadesTakeTheColourAtFallingAlphas() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.applyColor(Color.RED);
        assertEquals(Color.argb(68, 255, 0, 0), renderer.primaryShade);
        assertEquals(Color.argb(20, 255, 0, 0), renderer.secondaryShade);
        assertEquals(Color.argb(0, 255, 0, 0), renderer.baseShade);
        assertEquals(renderer.primaryShade, renderer.fillPaint.getColor());
    }
}
