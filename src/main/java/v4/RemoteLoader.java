/*
 * Fetches a URL's body as UTF-8 text on a new thread and hands the text and a success flag to a
 * Listener on the main thread. fileUrl builds such a URL by appending a name to the api string
 * resource. Only an HTTP 200 reply counts as success, and only then is a body read.
 */
package v4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.Strings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import loader.Listener;

/**
 * Loads a text file from the server on a background thread and answers on the main thread.
 */
public final class RemoteLoader {
    /** The server's base URL (the api string) followed by the file name. */
    public static String fileUrl(Context context, String name) {
        return context.getString(Strings.api) + name;
    }

    public static void load(String url, Listener listener) {
        // The Handler is bound to the main looper whatever thread calls load, so the listener
        // always runs there.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            boolean success = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each give up after 15000 ms, which is 15 s; a timeout lands in
                // the catch and is reported as a failure.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                success = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                if (success) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        // Copies up to 8 KB at a time until read returns no more bytes.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        body = out.toString(StandardCharsets.UTF_8.name());
                    }
                }
                connection.disconnect();
            } catch (Exception e) {
                success = false;
            }
            // A lambda can capture only effectively final locals, hence the copies; a non-200
            // reply posts a null body with false.
            final String response = body;
            final boolean ok = success;
            main.post(() -> listener.onLoadComplete(response, ok));
        }).start();
    }
}
