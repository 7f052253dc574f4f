package bindings;

import androidx.activity.result.ActivityResultCallback;

/**
 * Answer of an activity result request; kind 8 is the notification permission, whose answer needs
 * no action: notifications are shown when granted.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
