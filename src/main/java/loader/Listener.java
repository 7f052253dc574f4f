package loader;

/**
 * Receives the answer of RemoteLoader.load on the main thread: the body and whether the load
 * succeeded.
 */
public interface Listener {
    void onLoadComplete(String response, boolean success);
}
