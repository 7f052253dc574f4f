package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/**
 * View references for one link row, set by PlayerLinksAdapter.onCreateViewHolder.
 */
public final class LinkViewHolder extends RecyclerViewHolder {
   public TextView text;
   public LinearLayout button;
   
   public LinkViewHolder(View itemView) {
      super(itemView);
   }
}
