/*
 * Holds one link row's clickable layout and its label. PlayerLinksAdapter assigns both by view id
 * right after inflating the row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
   public TextView text;
   public LinearLayout button;
   
   public LinkViewHolder(View itemView) {
      super(itemView);
   }
}
