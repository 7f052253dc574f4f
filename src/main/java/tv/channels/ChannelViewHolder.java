package tv.channels;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import recycler.ItemHolder;

public final class ChannelViewHolder extends ItemHolder {
   public MaterialCardView card;
   public TextView textView;
   public CircleImageView imageView;

   public ChannelViewHolder(View view) {
      super(view);
   }
}
