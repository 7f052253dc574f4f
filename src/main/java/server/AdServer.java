/*
 * Starts an embedded NanoHTTPD server on port 5050 as soon as it is built. It answers every
 * request, whatever its path, with the same full HTML page.
 */
package server;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

/**
 * Serves the banner's HTML ad at http://localhost:5050/: page is html wrapped in a full page.
 */
public final class AdServer extends NanoHTTPD {
    public static AdServer instance;
    public String html;
    public String page;

    public AdServer(String html) throws IOException {
        super(5050);
        this.html = html;
        // The page is built once here, so changing html later does not change what serve returns.
        this.page = "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <title>Ad</title>\n    <style>\n        body {\n            display: flex;\n            justify-content: center;\n            align-items: center;\n            height: 100vh;\n            margin: 0;\n            background: transparent;\n        }\n    </style>\n</head>\n<body>\n"
                + html + "</body>\n</html>";
        // The false argument keeps the server's listening thread from being a daemon thread.
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }

    @Override
    public Response serve(IHTTPSession session) {
        return newFixedLengthResponse(Response.Status.OK, "text/html", page);
    }
}
