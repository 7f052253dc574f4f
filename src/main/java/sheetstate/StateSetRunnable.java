package sheetstate;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Sets a sheet's state when run; kind 1 (the only kind in the tree) is a SideSheetBehavior.
 */
public final class StateSetRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public StateSetRunnable(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((SideSheetBehavior) this.target).setState(this.state);
    }
}
