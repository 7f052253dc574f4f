/*
 * Routes a dialog button click by kind. Kind 0 forwards it to the TrackSelectionFragment's
 * positiveListener as a BUTTON_POSITIVE click on the fragment's own dialog, and any other kind
 * finishes the owner activity.
 */
package app.player.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;

    public DialogButtonListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                TrackSelectionFragment fragment = (TrackSelectionFragment) this.owner;
                // positiveListener must already be set, as newInstance does, or this throws.
                fragment.positiveListener.onClick(fragment.getDialog(), DialogInterface.BUTTON_POSITIVE);
                return;
            default:
                ((FragmentActivity) this.owner).finish();
                return;
        }
    }
}
