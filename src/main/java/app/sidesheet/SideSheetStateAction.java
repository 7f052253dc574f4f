/*
 * Applies one fixed state number either to a StateSink or, as an accessibility command, to a
 * SideSheetBehavior. perform rejects states 1 and 2, which its message names DRAGGING and
 * SETTLING. For other states it sets the state at once, or posts the change to the view when the
 * parent is waiting for layout and the view is attached.
 */
package app.sidesheet;

import textutil.Strings;

import sheetstate.StateSetRunnable;


import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import states.StateData;
import states.StateSink;
import states.StateSource;

import consumers.Applier;

import wrappers.StateWrapper;

/**
 * One object serves two interfaces. As an Applier, kind 1 sets the sink's state directly and any
 * other kind binds the target as a StateSource. As an AccessibilityViewCommand, the target must be a
 * SideSheetBehavior.
 */
public final class SideSheetStateAction implements AccessibilityViewCommand, Applier {
    public final int kind;
    public final Object target;
    public final int state;

    public SideSheetStateAction(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // consumers.Applier
    public final void apply(Object obj) {
        int kind = this.kind;
        StateSink stateSink = (StateSink) obj;
        switch (kind) {
            case 1:
                StateData data = ((StateWrapper) this.target).data;
                stateSink.setState(this.state);
                return;
            default:
                stateSink.bindState((StateSource) this.target, this.state);
                return;
        }
    }

    @Override // AccessibilityViewCommand
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // Dereferences the behavior so that a null target fails here with a NullPointerException.
        sideSheetBehavior.getClass();
        int newState = this.state;
        if (newState != 1 && newState != 2) {
            // A null view skips the layout check and sets the state directly.
            if (view == null) {
                sideSheetBehavior.setState(newState);
                return true;
            }
            View view2 = view;
            StateSetRunnable stateSetRunnable = new StateSetRunnable(newState, 1, sideSheetBehavior);
            ViewParent parent = view2.getParent();
            // Both conditions must hold to defer. Posting runs the change later from the view's
            // message queue. A detached view, or a parent with no pending layout, runs it now.
            if (parent != null && parent.isLayoutRequested()) {
                if (view2.isAttachedToWindow()) {
                    view2.post(stateSetRunnable);
                    return true;
                }
            }
            stateSetRunnable.run();
            return true;
        }
        // Reached only for states 1 and 2; 1 is named DRAGGING in the message and 2 SETTLING.
        throw new IllegalArgumentException(Strings.concat(new StringBuilder("STATE_"), newState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
}
