package tv.channels;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Button and label of one link row, assigned after inflation.
 */
public final class LinkViewHolder extends ItemHolder {
   public LinearLayout button;
   public TextView text;

   public LinkViewHolder(View itemView) {
      super(itemView);
   }
}
