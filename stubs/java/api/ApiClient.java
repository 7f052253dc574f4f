// Stands in for Play services' GoogleApi, whose real one connects only to the signed Play services app: makes the API's
// service client, connects it and runs each call on it once it is connected, each call completing its own task.
package api;

import android.content.Context;

import apidef.ApiDefinition;

import calls.CallBuilder;

import client.ClientConfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ConnectionListener;

import java.util.LinkedHashMap;
import java.util.Map;

import service.ServiceClient;

public class ApiClient {
    public final Context context;
    public final ApiDefinition api;
    public final ClientOptions options;
    public final CallSettings settings;
    public ServiceClient client;
    private final LinkedHashMap<TaskCompletionSource<Object>, CallBuilder.TaskCall> pending = new LinkedHashMap<>();
    private final ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onConnected() {
            runPending(true);
        }

        @Override
        public void onConnectionFailed() {
            // a failed or lost connection is dropped: the next call connects again
            client = null;
            runPending(false);
        }
    };

    public ApiClient(Context context, ApiDefinition api, ClientOptions options, CallSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs the call on the connected service client; every method (read, write, best-effort write) runs alike here. */
    public final Task execute(int method, CallBuilder.TaskCall call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        pending.put(source, call);
        if (client == null) {
            client = api.builder.build(context, settings.looper, new ClientConfig(), options, listener, listener);
            client.connect();
        } else if (client.service != null) {
            runPending(true);
        }
        return source.getTask();
    }

    private void runPending(boolean connected) {
        for (Map.Entry<TaskCompletionSource<Object>, CallBuilder.TaskCall> entry : pending.entrySet()) {
            if (connected) {
                entry.getValue().run(client, entry.getKey());
            } else {
                entry.getKey().setException(new IllegalStateException("Service " + api.name + " not connected"));
            }
        }
        pending.clear();
    }
}
