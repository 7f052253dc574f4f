/*
 * Binds categories to cards inflated from item_category and loads each image with Glide, showing
 * the icon drawable until it arrives. The context, listener and categories fields are set from
 * outside and must be set before the RecyclerView asks for items, because counting and binding
 * dereference them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import app.ui.CategoryListener;
import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import model.Category;

import androidx.recyclerview.widget.RecyclerView;

import tv.channels.CategoryViewHolder;

import java.util.ArrayList;

/**
 * Category cards of the phone's categories tab; checked holds one entry per category. A tap hands
 * the category to the listener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Context context;
   public CategoryListener listener;
   public ArrayList categories;
   public ArrayList checked;

   @Override
   public int getItemCount() {
      // A null categories list throws here; an empty one shows no cards.
      return this.categories.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
      CategoryViewHolder holder = (CategoryViewHolder) h;
      Category category = (Category) this.categories.get(position);
      holder.textView.setText(category.name);
      Glide.with(this.context).load(category.image).placeholder(Drawables.icon).into(holder.imageView);
      // Each bind replaces the card's click listener, so a recycled holder opens the category now
      // at its position, not the one it showed before.
      holder.card.setOnClickListener(view -> this.listener.onCategoryClick(category));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_category, parent, false);
      // The views are found once for each holder here, not on every bind.
      CategoryViewHolder holder = new CategoryViewHolder(view);
      holder.card = view.findViewById(Id.category_card);
      holder.textView = view.findViewById(Id.category_text_view);
      holder.imageView = view.findViewById(Id.category_img);
      return holder;
   }
}
