// Stands in for Play services' TelemetryLoggingOptions: the api name the telemetry service is asked for.
package service;

import api.ClientOptions;

public final class TelemetryOptions implements ClientOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
