package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the TV lists: the RecyclerView callbacks go to itemCount, bindHolder, createHolder,
 * itemId and itemViewType, whose defaults match RecyclerView's.
 */
public abstract class ItemAdapter extends RecyclerAdapter {
   public abstract int itemCount();

   public abstract void bindHolder(ItemHolder holder, int position);

   public abstract ItemHolder createHolder(ViewGroup parent, int viewType);

   public long itemId(int position) {
      return RecyclerView.NO_ID;
   }

   public int itemViewType(int position) {
      return 0;
   }

   @Override
   public final int getItemCount() {
      return itemCount();
   }

   @Override
   public final long getItemId(int position) {
      return itemId(position);
   }

   @Override
   public final int getItemViewType(int position) {
      return itemViewType(position);
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
      bindHolder((ItemHolder) holder, position);
   }

   @Override
   public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
   }
}
