package security;

import android.app.Activity;

/**
 * State of the integrity check: whether an expected package was found, the checked activity, and
 * two flags that both must be set for the check to pass; nothing in this build sets them.
 */
public final class IntegrityState {
    public static boolean firstCheck;
    public static boolean secondCheck;
    public boolean found;
    public Activity activity;
}
