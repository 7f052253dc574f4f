package compat;

import com.pro.geesports.MainActivity;

/**
 * Kind 20 ends the exit window: a back press after it asks again.
 */
public final class ExitWindowRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ExitWindowRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
