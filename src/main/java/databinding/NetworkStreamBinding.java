package databinding;

import android.view.View;

import app.ui.Id;

/**
 * The network stream form (dialog_network_stream_): the url, user agent, cookie, referer, origin
 * and subtitle inputs and the link type spinner. The subtitle input has the form's sixth id,
 * licence.
 */
public final class NetworkStreamBinding {
    public final View root;
    public final Object urlInput;
    public final Object userAgentInput;
    public final Object cookieInput;
    public final Object refererInput;
    public final Object originInput;
    public final Object subtitleInput;
    public final Object typeSpinner;

    public NetworkStreamBinding(View root) {
        this.root = root;
        urlInput = root.findViewById(Id.url);
        userAgentInput = root.findViewById(Id.ua);
        cookieInput = root.findViewById(Id.cookie);
        refererInput = root.findViewById(Id.ref);
        originInput = root.findViewById(Id.origin);
        subtitleInput = root.findViewById(Id.licence);
        typeSpinner = root.findViewById(Id.spinner);
    }
}
