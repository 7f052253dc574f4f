package navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a navigation menu row.
 */
public abstract class NavigationViewHolder extends RecyclerView.ViewHolder {
    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
