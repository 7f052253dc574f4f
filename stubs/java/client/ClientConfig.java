// Stands in for Play services' ClientSettings, which carry nothing the telemetry client reads.
package client;

public final class ClientConfig {
}
