package remote;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ServiceClient;

/**
 * One call on a connected service client; kind 12 (the only kind in the tree) sends its telemetry record to the
 * telemetry service and completes the task once it is sent.
 */
public final class RemoteCall implements com.google.android.gms.common.api.internal.RemoteCall<ServiceClient, TaskCompletionSource<Object>> {
    public final Object value;
    public final int kind;

    public RemoteCall(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void accept(ServiceClient client, TaskCompletionSource<Object> source) throws RemoteException {
        ((a_2) client.service).sendOneway((TelemetryData) this.value);
        source.setResult(null);
    }
}
