/*
 * Shows a player's stream links as buttons. The selected row gets the stroke background and the
 * others a plain background chosen by portrait. selectedPosition and selectedHolder mark the
 * selected row. Binding, setSelectedLink and the kind 0 ItemClickListener all update them, and
 * that listener plays the tapped link through helper's activity.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pro.geesports.PlayerActivity;

import player.PlayerHost;

import model.LinkItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import java.util.ArrayList;

public final class PlayerLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final PlayerActivity activity;
   /**
    * The caller's list is kept as given, not copied.
    */
   public final ArrayList links;
   public final PlayerHost helper;
   public LinkViewHolder selectedHolder;
   /**
    * It starts at 0, so the first row is highlighted on its first bind until something else is
    * selected.
    */
   public int selectedPosition;
   /**
    * It is read only when binding and when clearing the old selection, so a change repaints rows
    * only as they are rebound or deselected.
    */
   public boolean portrait;
   
   public PlayerLinksAdapter(PlayerActivity activity, ArrayList links, PlayerHost helper) {
      this.activity = activity;
      this.links = links;
      this.helper = helper;
   }
   
   @Override
   public int getItemCount() {
      return this.links.size();
   }
   
   @Override
   public long getItemId(int position) {
      return position;
   }
   
   @Override
   public int getItemViewType(int position) {
      // Each position is its own view type, so a holder is only ever reused for the same link.
      return position;
   }
   
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LinkViewHolder holder = (LinkViewHolder) viewHolder;
      LinkItem link = (LinkItem) this.links.get(position);
      holder.text.setText(link.name);
      if (position == this.selectedPosition) {
         holder.button.setBackgroundResource(Drawables.links_bg_stroke);
         // Binding the selected row records its holder, so the next selection change can repaint
         // it.
         this.selectedHolder = holder;
      } else if (this.portrait) {
         holder.button.setBackgroundResource(Drawables.links_bg_potrait);
      } else {
         holder.button.setBackgroundResource(Drawables.links_bg);
      }

      // The listener captures this bind's holder, position and link.
      holder.button.setOnClickListener(new ItemClickListener(this, viewHolder, position, link, 0));
   }
   
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Rows are inflated from the activity rather than from the parent's context.
      View view = LayoutInflater.from(this.activity).inflate(Layout.item_link, parent, false);
      LinkViewHolder holder = new LinkViewHolder(view);
      holder.button = view.findViewById(Id.player_links_layout_btn);
      holder.text = view.findViewById(Id.player_links_text_view);
      
      return holder;
   }
   
   public void setSelectedLink(LinkViewHolder holder, int position) {
      // A null holder or a tap on the position already selected leaves everything unchanged.
      if (holder != null && this.selectedPosition != position) {
         LinkViewHolder prevSelectedHolder = this.selectedHolder;
         if (prevSelectedHolder != null) {
            prevSelectedHolder.button.setBackgroundResource(this.portrait ? Drawables.links_bg_potrait : Drawables.links_bg);
         }

         holder.button.setBackgroundResource(Drawables.links_bg_stroke);
         this.selectedPosition = position;
         this.selectedHolder = holder;
      }
   }
}
