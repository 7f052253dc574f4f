/*
 * Holds one link row's button layout and label, both filled by LinkAdapter after inflation.
 */
package tv.channels;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
   public LinearLayout button;
   public TextView text;

   public LinkViewHolder(View itemView) {
      super(itemView);
   }
}
