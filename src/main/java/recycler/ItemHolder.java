package recycler;

import android.view.View;

/**
 * View holder of the TV lists.
 */
public class ItemHolder extends RecyclerViewHolder {
   public ItemHolder(View itemView) {
      super(itemView);
   }
}
