package compat;

import com.pro.geesports.MainActivity;

/**
 * Kind 20 ends the exit window: a back press after it asks again.
 */
public final class TaskRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public TaskRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
