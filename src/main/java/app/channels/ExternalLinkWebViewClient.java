package app.channels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A custom WebViewClient that intercepts URLs and opens them externally.
 * It tries to open URLs with the Chrome app first, and falls back to any
 * other app that can view them if Chrome is not installed.
 */
public final class ExternalLinkWebViewClient extends WebViewClient {

    public final HomeFragment fragment;

    /**
     * Constructs a new ExternalLinkWebViewClient.
     * @param fragment The HomeFragment instance.
     */
    public ExternalLinkWebViewClient(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overrides URL loading to intercept requests.
     * Every URL except the local server address is opened in an external app.
     *
     * @param view The WebView that is initiating the request.
     * @param request The WebResourceRequest object containing the URL.
     * @return `true` for external URLs, so that the WebView does not handle them itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        HomeFragment homeFragment = this.fragment;
        final String url = request.getUrl().toString();

        // Do not open the local server URL externally, allow it to load normally.
        if ("http://localhost:5050/".equals(url)) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        
        try {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Attempt to open in Chrome first.
            browserIntent.setPackage("com.android.chrome");
            homeFragment.startActivity(browserIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            // If Chrome is not available, open the link in any other app that can view it.
            try {
                homeFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (ActivityNotFoundException ex) {
                // If no browser is available, do nothing.
                return true; // Return true to prevent WebView from handling it.
            }
        }
    }
}
