package navigation;

import android.view.View;

import recycler.RecyclerViewHolder;

/**
 * Holder of a navigation menu row.
 */
public abstract class NavigationViewHolder extends RecyclerViewHolder {
    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
