package navigation;

import android.view.View;

/**
 * Holder of a text item row (a NavigationMenuItemView).
 */
public final class NormalViewHolder extends NavigationViewHolder {
    public NormalViewHolder(View itemView) {
        super(itemView);
    }
}
