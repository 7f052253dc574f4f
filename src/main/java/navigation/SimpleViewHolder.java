package navigation;

import android.view.View;

/**
 * Holder of a subheader, separator or header row.
 */
public final class SimpleViewHolder extends NavigationViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
