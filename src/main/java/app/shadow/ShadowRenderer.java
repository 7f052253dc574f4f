/*
 * Holds the paints and path for drawing a shadow, plus three alpha variants of one base color.
 * applyColor derives these variants and sets the fill paint's color from them. Each static color
 * array has the same length as its stop array, three and four.
 */
package app.shadow;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int baseShade;
    public int primaryShade;
    public int secondaryShade;
    public static final int[] shadowColors;
    public static final int[] spotColors;

    public static final float[] shadowStops;
    public static final float[] spotStops;
    public final Path path;

    public ShadowRenderer() {
        this.path = new Path();
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        // applyColor writes to fillPaint, so it must run after fillPaint is created; the starting
        // base color is black.
        applyColor(Color.BLACK);
        this.strokePaint.setColor(Color.TRANSPARENT);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // The copy constructor gives blurPaintCopy blurPaint's flags and fill style at this point;
        // later changes to either do not affect the other.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }

    // Derives the shadow shades from the given color at decreasing alpha.
    public final void applyColor(int shadowColor) {
        this.primaryShade = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.secondaryShade = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.baseShade = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.fillPaint.setColor(this.primaryShade);
    }

    static {
        shadowColors = new int[3];
        spotColors = new int[4];
        shadowStops = new float[]{0.0F, 0.5F, 1.0F};
        spotStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }
}
