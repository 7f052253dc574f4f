package app;

import android.content.DialogInterface;

/**
 * Told when the track dialog closes: a DialogInterface.OnDismissListener.
 */
public interface DismissHandler extends DialogInterface.OnDismissListener {
}
