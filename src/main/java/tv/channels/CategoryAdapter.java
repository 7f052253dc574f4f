/*
 * Shows category cards in a RecyclerView and tracks one highlighted card. The first row bound
 * while nothing is selected takes a gray highlight. Clicks go through CategoryClickListener, which
 * calls select to move a red highlight from the old holder to the clicked one, then reads this
 * adapter's context, host and channelsFragment.
 */
package tv.channels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.Callback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import fragments.ChannelsFragment;

import model.Category;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Color;
import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ChannelsFragment channelsFragment;
   public ArrayList items;
   public Context context;
   /**
    * Starts at 0 and is only changed together with selectedHolder in this class, so the two
    * describe the same row.
    */
   public int selectedPosition;
   public CategoryViewHolder selectedHolder;
   /**
    * The click listener casts its owner to TvActivity, so it must be set before any card is
    * clicked.
    */
   public Callback host;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
      // Runs only while selectedHolder is null, so the first row bound then takes this default
      // highlight. Its tint is gull_gray rather than the red that select applies.
      if(this.selectedHolder == null) {
         categoryViewHolder.card.setStrokeColor(-65536);
         ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(this.context, Color.gull_gray));
         categoryViewHolder.card.setBackgroundTintList(csl);
         this.selectedHolder = categoryViewHolder;
         this.selectedPosition = position;
      }

      Category item = (Category)this.items.get(position);
      String title = item.name;
      categoryViewHolder.textView.setText(title);
      RequestBuilder request = Glide.with(this.context).load(item.image).placeholder(Drawables.icon);
      request.into(categoryViewHolder.imageView);
      CategoryClickListener listener = new CategoryClickListener(this, categoryViewHolder, position, item, title);
      categoryViewHolder.card.setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_category, parent, false);
      CategoryViewHolder viewHolder = new CategoryViewHolder(view);
      viewHolder.card = (MaterialCardView)view.findViewById(Id.category_card);
      viewHolder.textView = (TextView)view.findViewById(Id.category_text_view);
      viewHolder.imageView = (CircleImageView)view.findViewById(Id.category_img);
      return viewHolder;
   }

   public final void select(CategoryViewHolder holder, int position) {
      if(holder != null) {
         // Clicking the row already recorded does nothing. For example, after the first bind at
         // position 0, clicking position 3 resets the old card to stroke_color with a black_90
         // tint, and gives card 3 the -65536 stroke and red tint.
         if(this.selectedPosition != position) {
            if(this.selectedHolder != null) {
               this.selectedHolder.card.setStrokeColor(ContextCompat.getColor(this.context, Color.stroke_color));
               ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this.context, Color.black_90));
               this.selectedHolder.card.setBackgroundTintList(colorStateList);
            }

            MaterialCardView card = holder.card;
            card.setStrokeColor(-65536);
            ColorStateList selectedTint = ColorStateList.valueOf(ContextCompat.getColor(this.context, Color.red));
            card.setBackgroundTintList(selectedTint);
            this.selectedHolder = holder;
            this.selectedPosition = position;
         }

      }
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final int getItemViewType(int position) {
      // Returning the position gives every row its own view type, so a holder is only reused for
      // the position it was made for.
      return position;
   }
}
