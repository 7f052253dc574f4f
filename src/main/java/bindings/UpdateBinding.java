package bindings;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The update screen's views (fragment_update): its root and the update button.
 */
public final class UpdateBinding {
    public final LinearLayout root;
    public final Button updateButton;

    public UpdateBinding(LinearLayout root, Button updateButton) {
        this.root = root;
        this.updateButton = updateButton;
    }
}
