/*
 * Handles a tap on a row of a link, channel or event list. It first moves the highlight in the
 * owning adapter to the tapped row. It then either plays the row's link in the running player
 * activity or starts TvPlayerActivity with the row's links. Each instance is created while a row
 * is bound and keeps the adapter, holder, position and item from that moment, so a tap acts on
 * those captured values.
 */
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

   /**
    * kind comes last in the parameters, yet it decides how onClick casts each of the other four
    * arguments.
    */
   public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, Object item, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0: {
            PlayerLinksAdapter linksAdapter = (PlayerLinksAdapter) this.adapter;
            // Repaints the previously highlighted button with the plain background for the current
            // orientation. selectedHolder is used here without a null check, so it must already be
            // set when a tap reaches this branch.
            linksAdapter.selectedHolder
               .button
               .setBackgroundResource(linksAdapter.portrait ? Drawables.links_bg_potrait : Drawables.links_bg);
            LinkViewHolder holder = (LinkViewHolder) this.holder;
            holder.button.setBackgroundResource(Drawables.links_bg_stroke);
            // The adapter's selection state is updated along with the backgrounds, so a later bind
            // or setSelectedLink repaints the right row.
            linksAdapter.selectedPosition = this.position;
            linksAdapter.selectedHolder = holder;
            LinkItem link = (LinkItem) this.item;
            String url = link.url.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
            String licenseUrl = link.licenseUrl;
            String drmScheme = link.drmScheme;
            PlayerActivity player = (PlayerActivity) linksAdapter.helper.activity;
            // The cleaned URL, license URL and DRM scheme are stored on the player before playback
            // starts, and the last argument is passed as null.
            player.currentUrl = url;
            player.currentLicenseUrl = licenseUrl;
            player.currentDrmScheme = drmScheme;
            player.playLink(url, licenseUrl, drmScheme, null);
            break;
         }
         case 1: {
            tv.channels.MultiTypeAdapter channelsAdapter = (tv.channels.MultiTypeAdapter) this.adapter;
            channelsAdapter.selectChannel((ChannelViewHolder) this.holder, this.position);
            Channel channel = (Channel) this.item;
            String link = channel.links;
            // isEncoded is true only when type is exactly "custom". A null type throws
            // NullPointerException here.
            boolean isEncoded = channel.type.equals("custom");
            // The TV adapter's data is cast to Context, so that adapter must have been built with
            // a Context. The same object starts the activity.
            Intent intent = new Intent((Context) channelsAdapter.data, TvPlayerActivity.class);
            intent.putExtra("links", link);
            intent.putExtra("isEncoded", isEncoded);
            ((Context)channelsAdapter.data).startActivity(intent);
            break;
         }
         case 2: {
            tv.channels.MultiTypeAdapter eventsAdapter = (tv.channels.MultiTypeAdapter) this.adapter;
            // Unlike the channel branch, no isEncoded extra is put for events.
            eventsAdapter.selectEvent((tv.channels.EventViewHolder) this.holder, this.position);
            String link = ((Event) this.item).links;
            Intent intent = new Intent((Context) eventsAdapter.data, TvPlayerActivity.class);
            intent.putExtra("links", link);
            ((Context)eventsAdapter.data).startActivity(intent);
            break;
         }
         default: {
            LinkAdapter linkAdapter = (LinkAdapter) this.adapter;
            tv.channels.LinkViewHolder selectedHolder = linkAdapter.selectedHolder;
            // selectedHolder may be null, because the lines below clear it on every tap in this
            // list.
            if (selectedHolder != null) {
               selectedHolder.button.setBackgroundResource(Drawables.links_bg);
            }

            // focusedHolder is used without a check, so a focused row must exist before the first
            // tap.
            linkAdapter.focusedHolder.button.setBackgroundResource(Drawables.links_bg);
            selectedHolder = (tv.channels.LinkViewHolder) this.holder;
            selectedHolder.button.setBackgroundResource(Drawables.links_bg_stroke);
            // A tap here moves the focus marker to the tapped row and clears the selection, with
            // -1 and null as the "no selection" values.
            linkAdapter.focusedPosition = this.position;
            linkAdapter.selectedPosition = -1;
            linkAdapter.focusedHolder = selectedHolder;
            linkAdapter.selectedHolder = null;
            LinkItem link = (LinkItem) this.item;
            String url = link.url.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
            String licenseUrl = link.licenseUrl;
            String drmScheme = link.drmScheme;
            // The TV link list plays through the TvPlayerActivity reached via host, setting the
            // same three current fields first.
            TvPlayerActivity player = (TvPlayerActivity) linkAdapter.host.activity;
            player.currentUrl = url;
            player.currentLicenseUrl = licenseUrl;
            player.currentDrmScheme = drmScheme;
            player.playLink(url, licenseUrl, drmScheme, null);
         }
      }

   }
}
