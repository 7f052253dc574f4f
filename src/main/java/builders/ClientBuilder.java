package builders;

import android.content.Context;
import android.os.Looper;

import api.ClientOptions;

import client.ClientConfig;

import connection.ConnectionListener;

import service.ServiceClient;
import service.TelemetryOptions;

import telemetry.TelemetryService;

/**
 * Builds an API's service client; kind 5 (the only kind in the tree) is the telemetry service client.
 */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    public final ServiceClient build(Context context, Looper looper, ClientConfig config, ClientOptions options, ConnectionListener connectedListener, ConnectionListener failedListener) {
        return new TelemetryService(context, looper, config, (TelemetryOptions) options, connectedListener, failedListener);
    }
}
