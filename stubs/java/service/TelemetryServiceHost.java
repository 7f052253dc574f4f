// Stands in for the client telemetry service of Google Play services, a host that isn't here: a binder under the
// service's descriptor that keeps each telemetry record sent to it.
package service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryServiceHost extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public final ArrayList<TelemetryData> received = new ArrayList<>();

    public TelemetryServiceHost() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        received.add(TelemetryData.CREATOR.createFromParcel(data));
        return true;
    }
}
