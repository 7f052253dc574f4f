/*
 * Drives three RecyclerView lists from one class, chosen by the fixed type: channel cards, event
 * cards and the player's subtitle settings. The untyped fields change meaning with the type. For
 * channels and events, items is the row list, data the Context and host the highlighted holder.
 * For settings, data holds the language labels, items the size multipliers and host the
 * PlayerControls. Each branch casts these fields, so a field of the wrong kind throws
 * ClassCastException.
 */
package tv.channels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.adapter.ItemClickListener;

import model.Channel;
import model.Event;

import player.PlayerControls;
import player.SettingClickListener;
import player.SettingViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import runners.LiveSwitchRunnable;

import app.ui.Color;
import app.ui.Drawables;
import app.ui.Id;
import app.ui.Layout;

import util.DateTimeUtils;

import java.util.ArrayList;

// type 0: channels, type 1: events, any other type: subtitle settings list
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * For channels and events, this is the highlighted row; for settings, the row drawn as checked.
    * It starts at 0.
    */
   public int selectedPosition;
   public Object items;
   public Object host;
   public Object data;
   /**
    * Any value other than 0 or 1 makes this the settings list.
    */
   public final int type;

   /**
    * Leaves items, host and data null. For types 0 and 1 the caller must set items to the row list
    * and data to a Context before the list is shown.
    */
   public MultiTypeAdapter(int type) {
      this.type = type;
   }

   /**
    * Builds the settings variant, whose row count comes from subsLangsArray.
    */
   public MultiTypeAdapter(PlayerControls playerControlView, String[] subsLangsArray, float[] subsSizeMultArray) {
      this.type = 2;
      this.host = playerControlView;
      this.data = subsLangsArray;
      this.items = subsSizeMultArray;
   }

   @Override
   public final int getItemCount() {
      int count;
      switch(this.type) {
      case 0:
         count = ((ArrayList)this.items).size();
         break;
      case 1:
         count = ((ArrayList)this.items).size();
         break;
      default:
         // Settings rows are counted from the labels in data, not from the multipliers in items.
         count = ((String[])this.data).length;
      }

      return count;
   }

   @Override
   public long getItemId(int position) {
      long id;
      switch(this.type) {
      case 0:
         id = (long)position;
         break;
      case 1:
         id = (long)position;
         break;
      default:
         // Settings rows fall back to RecyclerView's default of no stable id (NO_ID).
         id = super.getItemId(position);
      }

      return id;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      switch(this.type) {
      case 0:
         // Channel and event rows each get their own view type, so a holder is only reused for its
         // own position.
         viewType = position;
         break;
      case 1:
         viewType = position;
         break;
      default:
         // Settings rows fall back to the default single view type 0.
         viewType = super.getItemViewType(position);
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.type) {
      case 0: {
         ChannelViewHolder channelHolder = (ChannelViewHolder)holder;
         ChannelViewHolder selected = (ChannelViewHolder)this.host;
         Context context = (Context)this.data;
         // While nothing is highlighted, the first channel row bound becomes the highlight with
         // the -65536 stroke and gull_gray tint, and host switches from null to that holder.
         if(selected == null) {
            channelHolder.card.setStrokeColor(-65536);
            ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(context, Color.gull_gray));
            channelHolder.card.setBackgroundTintList(csl);
            this.host = channelHolder;
            this.selectedPosition = position;
         }

         Channel channel = (Channel)((ArrayList)this.items).get(position);
         channelHolder.textView.setText(channel.name);
         // A null logo shows the app icon directly instead of starting a Glide load.
         if(channel.logoUrl == null) {
            channelHolder.imageView.setImageResource(Drawables.icon);
         } else {
            RequestBuilder request = Glide.with(context).load(channel.logoUrl).placeholder(Drawables.icon);
            request.into(channelHolder.imageView);
         }

         // The listener gets this adapter, the holder, the position and the channel, with the code
         // 1 used for channel rows.
         ItemClickListener channelClick = new ItemClickListener(this, channelHolder, position, channel, 1);
         channelHolder.card.setOnClickListener(channelClick);
         break;
      }
      case 1: {
         EventViewHolder eventHolder = (EventViewHolder)holder;
         EventViewHolder selected = (EventViewHolder)this.host;
         Context context = (Context)this.data;
         if(selected == null) {
            eventHolder.card.setStrokeColor(-65536);
            ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(context, Color.gull_gray));
            eventHolder.card.setBackgroundTintList(csl);
            this.host = eventHolder;
            this.selectedPosition = position;
         }

         Event event = (Event)((ArrayList)this.items).get(position);
         // The headline joins category and title; for example, "Football" and "Final" give
         // "Football | Final".
         eventHolder.eventText.setText(event.category + " | " + event.title);
         eventHolder.teamAName.setText(event.teamAName);
         eventHolder.teamBName.setText(event.teamBName);
         // Runs on every bind before the live check, so even a row that is live now keeps no
         // runnable from the event it showed before.
         eventHolder.handler.removeCallbacksAndMessages(null);
         // A live event hides date, time and liveEnd and plays the animation in their place.
         if(DateTimeUtils.isLive(event.date, event.time)) {
            eventHolder.dateText.setVisibility(8);
            eventHolder.timeText.setVisibility(8);
            eventHolder.liveEnd.setVisibility(8);
            LottieAnimationView liveAnim = eventHolder.liveAnim;
            liveAnim.setVisibility(0);
            liveAnim.playAnimation();
         } else {
            // Events dated today post a main-thread runnable, delayed by the time left until the
            // event time; an unreadable time (-1) posts none.
            if(DateTimeUtils.isToday(event.date) && DateTimeUtils.millisUntil(event.time) >= 0) {
               eventHolder.handler.postDelayed(new LiveSwitchRunnable(eventHolder, 28), DateTimeUtils.millisUntil(event.time));
            }

            // toLocal must return text containing "|", or index 1 of the result would not exist.
            // split takes a regex, so the bar is escaped; for example, "D|T" splits into "D" and
            // "T".
            String[] localDateTimeSplit = DateTimeUtils.toLocal(event.date + "|" + event.time).split("\\|");
            String localDate = localDateTimeSplit[0];
            TextView dateText = eventHolder.dateText;
            dateText.setText(localDate);
            String localTime = DateTimeUtils.formatTime(localDateTimeSplit[1]);
            TextView timeText = eventHolder.timeText;
            timeText.setText(localTime);
            // Visibility 0 is VISIBLE and 8 is GONE, so a reused row that was live shows its date
            // and time again and hides the animation.
            dateText.setVisibility(0);
            timeText.setVisibility(0);
            eventHolder.liveEnd.setVisibility(8);
            eventHolder.liveAnim.setVisibility(8);
         }

         RequestBuilder request = Glide.with(context).load(event.teamAFlag).placeholder(Drawables.icon);
         request.into(eventHolder.teamAFlag);
         request = Glide.with(context).load(event.teamBFlag).placeholder(Drawables.icon);
         request.into(eventHolder.teamBFlag);
         ItemClickListener eventClick = new ItemClickListener(this, eventHolder, position, event, 2);
         eventHolder.card.setOnClickListener(eventClick);
         break;
      }
      default: {
         SettingViewHolder settingHolder = (SettingViewHolder)holder;
         String[] subsLangsArray = (String[])this.data;
         // Labels are bounds-checked; a row past the array keeps the text from its earlier bind.
         if(position < subsLangsArray.length) {
            settingHolder.textView.setText(subsLangsArray[position]);
         }

         int selected = this.selectedPosition;
         View checkView = settingHolder.checkView;
         View itemView = settingHolder.itemView;
         // Only the selectedPosition row shows the check. Other rows use visibility 4 (INVISIBLE),
         // which keeps the check's space so labels stay aligned.
         if(position == selected) {
            itemView.setSelected(true);
            checkView.setVisibility(0);
         } else {
            itemView.setSelected(false);
            checkView.setVisibility(4);
         }

         SettingClickListener settingClick = new SettingClickListener(this, position);
         itemView.setOnClickListener(settingClick);
      }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder created;
      switch(this.type) {
      case 0: {
         // Channel and event views are looked up once here, so binding only sets content.
         View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_channel, parent, false);
         ChannelViewHolder viewHolder = new ChannelViewHolder(view);
         viewHolder.card = (MaterialCardView)view.findViewById(Id.channel_card);
         viewHolder.textView = (TextView)view.findViewById(Id.channel_text_view);
         viewHolder.imageView = (CircleImageView)view.findViewById(Id.channel_img);
         created = viewHolder;
         break;
      }
      case 1: {
         View eventView = LayoutInflater.from(parent.getContext()).inflate(Layout.item_event, parent, false);
         EventViewHolder eventViewHolder = new EventViewHolder(eventView);
         eventViewHolder.card = (MaterialCardView)eventView.findViewById(Id.event_card);
         eventViewHolder.teamAFlag = (CircleImageView)eventView.findViewById(Id.teamAFlag);
         eventViewHolder.teamBFlag = (CircleImageView)eventView.findViewById(Id.teamBFlag);
         eventViewHolder.teamAName = (TextView)eventView.findViewById(Id.teamAName);
         eventViewHolder.teamBName = (TextView)eventView.findViewById(Id.teamBName);
         eventViewHolder.dateText = (TextView)eventView.findViewById(Id.date_text);
         eventViewHolder.timeText = (TextView)eventView.findViewById(Id.time_text);
         eventViewHolder.eventText = (TextView)eventView.findViewById(Id.event_text);
         eventViewHolder.liveEnd = (TextView)eventView.findViewById(Id.live_end);
         eventViewHolder.liveAnim = (LottieAnimationView)eventView.findViewById(Id.live_anim_view);
         created = eventViewHolder;
         break;
      }
      default: {
         // The settings layout comes from the Media3 UI library and is inflated with the
         // PlayerControls' context, so host must hold PlayerControls for this type.
         PlayerControls playerControlView = (PlayerControls)this.host;
         View settingView = LayoutInflater.from(playerControlView.getContext()).inflate(androidx.media3.ui.R.layout.exo_styled_sub_settings_list_item, parent, false);
         created = new SettingViewHolder(settingView);
      }
      }

      return created;
   }

   public void selectChannel(ChannelViewHolder holder, int position) {
      if(holder != null) {
         // Clicking the highlighted row does nothing. Otherwise the old holder gets stroke_color
         // and black_90, and the clicked card gets the -65536 stroke and red tint. For example,
         // after the first bind at position 0, clicking position 2 repaints both cards and stores
         // holder 2 and position 2.
         if(this.selectedPosition != position) {
            ChannelViewHolder selected = (ChannelViewHolder)this.host;
            Context context = (Context)this.data;
            if(selected != null) {
               selected.card.setStrokeColor(ContextCompat.getColor(context, Color.stroke_color));
               ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(context, Color.black_90));
               ((ChannelViewHolder)this.host).card.setBackgroundTintList(csl);
            }

            MaterialCardView card = holder.card;
            card.setStrokeColor(-65536);
            ColorStateList selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, Color.red));
            card.setBackgroundTintList(selectedTint);
            this.host = holder;
            this.selectedPosition = position;
         }

      }
   }

   public void selectEvent(EventViewHolder holder, int position) {
      if(holder != null) {
         // Mirrors selectChannel for event cards, using host as the highlighted EventViewHolder
         // and data as the Context.
         if(this.selectedPosition != position) {
            EventViewHolder selected = (EventViewHolder)this.host;
            Context context = (Context)this.data;
            if(selected != null) {
               selected.card.setStrokeColor(ContextCompat.getColor(context, Color.stroke_color));
               ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(context, Color.black_90));
               ((EventViewHolder)this.host).card.setBackgroundTintList(csl);
            }

            MaterialCardView card = holder.card;
            card.setStrokeColor(-65536);
            ColorStateList selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, Color.red));
            card.setBackgroundTintList(selectedTint);
            this.host = holder;
            this.selectedPosition = position;
         }

      }
   }
}
