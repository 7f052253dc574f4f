/*
 * Holds the card, name and logo views of one channel row; MultiTypeAdapter's type 0 fills the
 * fields right after inflating the row.
 */
package tv.channels;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
   public MaterialCardView card;
   public TextView textView;
   public CircleImageView imageView;

   public ChannelViewHolder(View view) {
      super(view);
   }
}
