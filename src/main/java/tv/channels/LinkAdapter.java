/*
 * Lists a player's links as buttons with three backgrounds: plain, a stroke for the focused row
 * and links_bg_for_tv for the selected one. Binding draws only the focus state and remembers the
 * focused holder. selectLink moves the selection and repaints the old selection and the focused
 * row.
 */
package tv.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pro.geesports.tv.TvPlayerActivity;

import app.ui.adapter.ItemClickListener;

import model.LinkItem;

import player.PlayerHost;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import java.util.ArrayList;

public final class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public TvPlayerActivity activity;
   public PlayerHost host;
   public ArrayList links;
   public LinkViewHolder selectedHolder;
   public int selectedPosition;
   public LinkViewHolder focusedHolder;
   public int focusedPosition;

   @Override
   public final int getItemCount() {
      return this.links.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LinkViewHolder linkHolder = (LinkViewHolder)holder;
      LinkItem item = (LinkItem)this.links.get(position);
      linkHolder.text.setText(item.name);
      // focusedPosition starts at 0, so unless it is changed the first row gets the stroke and
      // becomes focusedHolder.
      int focused = this.focusedPosition;
      LinearLayout button = linkHolder.button;
      if(position == focused) {
         button.setBackgroundResource(Drawables.links_bg_stroke);
         this.focusedHolder = linkHolder;
      } else {
         button.setBackgroundResource(Drawables.links_bg);
      }

      ItemClickListener clickListener = new ItemClickListener(this, linkHolder, position, item, 3);
      button.setOnClickListener(clickListener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      int layoutResId = Layout.item_link;
      View view = inflater.inflate(layoutResId, parent, false);
      LinkViewHolder holder = new LinkViewHolder(view);
      holder.button = (LinearLayout) view.findViewById(Id.player_links_layout_btn);
      holder.text = (TextView) view.findViewById(Id.player_links_text_view);
      return holder;
   }

   public final void selectLink(LinkViewHolder holder, int position) {
      if(holder != null) {
         if(this.selectedPosition != position) {
            LinkViewHolder selectedHolder = this.selectedHolder;
            if(selectedHolder != null) {
               selectedHolder.button.setBackgroundResource(Drawables.links_bg);
            }

            // The focus stroke is restored after the old selection is cleared, so when the old
            // selection is also the focused row it ends up stroked, not plain.
            LinkViewHolder focusedHolder = this.focusedHolder;
            if(focusedHolder != null) {
               focusedHolder.button.setBackgroundResource(Drawables.links_bg_stroke);
            }

            this.selectedPosition = -1;
            // This step runs last, so a newly selected row that is also focused shows
            // links_bg_for_tv instead of the stroke.
            holder.button.setBackgroundResource(Drawables.links_bg_for_tv);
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
      // Each position has its own view type, so holders are not shared between rows.
      return position;
   }
}
