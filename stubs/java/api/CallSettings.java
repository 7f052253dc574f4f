// Stands in for Play services' GoogleApi.Settings: the looper an API's service client runs on.
package api;

import android.os.Looper;

public final class CallSettings {
    public final Looper looper;

    public CallSettings(Looper looper) {
        this.looper = looper;
    }
}
