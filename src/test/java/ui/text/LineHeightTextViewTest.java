/*
 * Checks that LineHeightTextView takes a text appearance's line height only when its theme allows
 * it. Under ThemeOverlay_LineHeightOff no extra line spacing is added; under AppTheme the
 * appearance's 24sp becomes the view's line height in pixels.
 */
package ui.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.pro.geesports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    @Test
    public void textAppearanceLineHeightAppliesOnlyWhenTheThemeAllows() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Context off = new ContextThemeWrapper(context, R.style.ThemeOverlay_LineHeightOff);
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        int bodyLarge = R.style.TextAppearance_M3_Sys_Typescale_BodyLarge; // lineHeight 24sp

        view.setTextAppearance(off, bodyLarge);
        assertEquals(0f, view.getLineSpacingExtra(), 0f);

        view.setTextAppearance(context, bodyLarge);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, a scaledDensity of 2.0 gives 48 px; rounding matches a whole-pixel line
        // height when the density is fractional.
        assertEquals(Math.round(24 * density), view.getLineHeight());
    }
}
