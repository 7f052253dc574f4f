/*
 * Holds one channel card's views so that binding does not search the view tree again. The fields
 * start null and stay so until the adapter assigns them after construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for one channel card, filled in by MultiTypeAdapter.onCreateViewHolder.
 */
public final class ChannelCardHolder extends RecyclerView.ViewHolder {
   public MaterialCardView card;
   public TextView nameText;
   public CircleImageView logo;

   public ChannelCardHolder(View itemView) {
      super(itemView);
   }
}
