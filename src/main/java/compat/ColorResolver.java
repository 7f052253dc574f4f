package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Looks up a colour resource for the context's theme.
 */
public final class ColorResolver {
    public static int resolve(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
