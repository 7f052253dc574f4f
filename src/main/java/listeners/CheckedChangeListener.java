/*
 * Saves the drawer's picture-in-picture switch to the DataPreferences file each time it flips.
 */
package listeners;

import android.widget.CompoundButton;

import com.pro.geesports.MainActivity;

/**
 * Kind 1 is the drawer's picture-in-picture switch: its state is saved as pip_mode.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public CheckedChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // kind is not read, so every instance writes pip_mode; mode 0 is MODE_PRIVATE, and apply
        // writes to disk asynchronously.
        activity.getSharedPreferences("DataPreferences", 0).edit().putBoolean("pip_mode", checked).apply();
    }
}
