// Stands in for Play services' ConnectionCallbacks and OnConnectionFailedListener, one type in the minified code.
package connection;

public interface ConnectionListener {
    void onConnected();

    void onConnectionFailed();
}
