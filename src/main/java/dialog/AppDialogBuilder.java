package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * appcompat's AlertDialog.Builder whose title and buttons are set through params; create()
 * hands them to the builder.
 */
public final class AppDialogBuilder extends AlertDialog.Builder {
    public final AppDialogParams params;

    public AppDialogBuilder(Context context, int theme) {
        super(context, theme);
        params = new AppDialogParams(getContext());
    }

    @Override
    public AlertDialog create() {
        setTitle(params.title);
        setNegativeButton(params.negativeText, params.negativeListener);
        setPositiveButton(params.positiveText, params.positiveListener);
        return super.create();
    }
}
