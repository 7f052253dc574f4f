// Stands in for Play services' TaskApiCall.Builder: a call's features, whether missing ones are resolved, and the
// remote call to run; build() gives the call ApiClient runs.
package calls;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;

import remote.RemoteCall;

import service.ServiceClient;

public final class CallBuilder {
    public Feature[] features = new Feature[0];
    public boolean autoResolve = true;
    public RemoteCall call;

    public static CallBuilder create() {
        return new CallBuilder();
    }

    public TaskCall build() {
        return new TaskCall(features, autoResolve, call);
    }

    public static final class TaskCall {
        public final Feature[] features;
        public final boolean autoResolve;
        public final RemoteCall call;

        public TaskCall(Feature[] features, boolean autoResolve, RemoteCall call) {
            this.features = features;
            this.autoResolve = autoResolve;
            this.call = call;
        }

        /** Runs the remote call on the client when the client's API has every feature the call needs. */
        public void run(ServiceClient client, TaskCompletionSource<Object> source) {
            for (Feature feature : features) {
                if (!Arrays.asList(client.apiFeatures()).contains(feature)) {
                    source.setException(new UnsupportedOperationException("Missing feature " + feature));
                    return;
                }
            }
            try {
                call.accept(client, source);
            } catch (RemoteException e) {
                source.setException(e);
            }
        }
    }
}
