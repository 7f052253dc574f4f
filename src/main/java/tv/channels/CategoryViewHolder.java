/*
 * Holds the card, title and image views of one category row; CategoryAdapter fills these fields
 * after inflation, not in the constructor.
 */
package tv.channels;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public MaterialCardView card;
   public TextView textView;
   public CircleImageView imageView;

   public CategoryViewHolder(View itemView) {
      super(itemView);
   }
}
