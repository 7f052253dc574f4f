package base;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app draws its own dark colours, so the system's night mode is not followed.
 */
public final class ThemeHelper {
    public static void apply() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
