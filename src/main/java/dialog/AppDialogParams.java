package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an AppDialogBuilder's dialog shows: its title and its two buttons' texts and listeners.
 * appcompat keeps these in AlertDialog.Builder's own params, which are not public.
 */
public final class AppDialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public AppDialogParams(Context context) {
        this.context = context;
    }
}
