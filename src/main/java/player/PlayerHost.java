package player;

import android.app.Activity;

/**
 * The player screen that owns a links list.
 */
public final class PlayerHost {
    public final Activity activity;

    public PlayerHost(Activity activity) {
        this.activity = activity;
    }
}
