/*
 * Switches a ModeController on a view click: kind 0 sets mode 0, any other kind sets mode 1, and
 * update is then called on the controller.
 */
package app.player.ui;

import android.view.View;

import control.ModeController;

public final class ModeClickListener implements View.OnClickListener {

    public final int kind;
    public final ModeController target;

    public ModeClickListener(ModeController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.mode = 0;
                this.target.update();
                return;
            default:
                this.target.mode = 1;
                this.target.update();
                return;
        }
    }
}
