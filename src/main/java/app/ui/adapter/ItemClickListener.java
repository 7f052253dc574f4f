package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pro.geesports.PlayerActivity;
import com.pro.geesports.tv.TvPlayerActivity;

import model.Channel;
import model.Event;
import model.LinkItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Drawables;

import tv.channels.ChannelViewHolder;
import tv.channels.LinkAdapter;

/**
 * One listener shared by four adapters. kind fixes the expected types: 0 expects
 * PlayerLinksAdapter, LinkViewHolder and LinkItem. 1 expects the TV MultiTypeAdapter, ChannelViewHolder
 * and Channel. 2 expects the TV MultiTypeAdapter, its EventViewHolder and Event. Any other value
 * expects LinkAdapter, its LinkViewHolder and LinkItem. A mismatch throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final RecyclerView.Adapter adapter;
   public final RecyclerView.ViewHolder holder;
   public final int position;
   public final Object item;

   public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, Object item, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      switch (this.kind) {
         case 0: {
            PlayerLinksAdapter a = (PlayerLinksAdapter) this.adapter;
            // This assumes a link is already selected; a null selectedHolder throws
            // NullPointerException.
            a.selectedHolder
               .button
               .setBackgroundResource(a.portrait ? Drawables.links_bg_potrait : Drawables.links_bg);
            LinkViewHolder holder = (LinkViewHolder) this.holder;
            holder.button.setBackgroundResource(Drawables.links_bg_stroke);
            a.selectedPosition = this.position;
            a.selectedHolder = holder;
            LinkItem l = (LinkItem) this.item;
            // Removes backslashes, ']' and double quotes from the URL. For example, x\/y"] becomes
            // x/y.
            String s = l.url.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
            String licenseUrl = l.licenseUrl;
            String drmScheme = l.drmScheme;
            // The URL, license and scheme are stored on the activity before playLink, so they
            // match the link being played.
            PlayerActivity player = (PlayerActivity) a.helper.activity;
            player.currentUrl = s;
            player.currentLicenseUrl = licenseUrl;
            player.currentDrmScheme = drmScheme;
            player.playLink(s, licenseUrl, drmScheme, null);
            break;
         }
         case 1: {
            tv.channels.MultiTypeAdapter b = (tv.channels.MultiTypeAdapter) this.adapter;
            b.selectChannel((ChannelViewHolder) this.holder, this.position);
            Channel c = (Channel) this.item;
            String link = c.links;
            // Only channels of type "custom" are flagged as encoded. The type must not be null.
            boolean isEncoded = c.type.equals("custom");
            Intent intent = new Intent((Context) b.data, TvPlayerActivity.class);
            intent.putExtra("links", link);
            intent.putExtra("isEncoded", isEncoded);
            ((Context)b.data).startActivity(intent);
            break;
         }
         case 2: {
            tv.channels.MultiTypeAdapter d = (tv.channels.MultiTypeAdapter) this.adapter;
            d.selectEvent((tv.channels.EventViewHolder) this.holder, this.position);
            String link = ((Event) this.item).links;
            Intent intent = new Intent((Context) d.data, TvPlayerActivity.class);
            intent.putExtra("links", link);
            ((Context)d.data).startActivity(intent);
            break;
         }
         default: {
            LinkAdapter e = (LinkAdapter) this.adapter;
            tv.channels.LinkViewHolder selectedHolder = e.selectedHolder;
            if (selectedHolder != null) {
               selectedHolder.button.setBackgroundResource(Drawables.links_bg);
            }

            // focusedHolder must be non-null. A click moves focus to this link and clears the
            // selection, so selectedPosition becomes -1.
            e.focusedHolder.button.setBackgroundResource(Drawables.links_bg);
            selectedHolder = (tv.channels.LinkViewHolder) this.holder;
            selectedHolder.button.setBackgroundResource(Drawables.links_bg_stroke);
            e.focusedPosition = this.position;
            e.selectedPosition = -1;
            e.focusedHolder = selectedHolder;
            e.selectedHolder = null;
            LinkItem l = (LinkItem) this.item;
            String linka = l.url.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
            String cpnLic = l.licenseUrl;
            String drmSch = l.drmScheme;
            TvPlayerActivity player = (TvPlayerActivity) e.host.activity;
            player.currentUrl = linka;
            player.currentLicenseUrl = cpnLic;
            player.currentDrmScheme = drmSch;
            player.playLink(linka, cpnLic, drmSch, null);
         }
      }

   }
}
