package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView adapter every list of the app extends; refresh redraws every row.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
   public final void refresh() {
      notifyDataSetChanged();
   }
}
