package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pro.geesports.PlayerActivity;

import model.Channel;
import model.Event;

/**
 * A card tap opens the player with the card's links: kind 0 a channel (custom lists carry their
 * links encoded), kind 1 an event.
 */
public final class CardClickListener implements View.OnClickListener {
   public final MultiTypeAdapter adapter;
   public final Object item;
   public final int kind;

   public CardClickListener(MultiTypeAdapter adapter, Object item, int kind) {
      this.adapter = adapter;
      this.item = item;
      this.kind = kind;
   }

   @Override
   public void onClick(View view) {
      Context context = (Context) this.adapter.data;
      Intent intent = new Intent(context, PlayerActivity.class);
      if (this.kind == 0) {
         Channel channel = (Channel) this.item;
         intent.putExtra("links", channel.links);
         intent.putExtra("isEncoded", "custom".equals(channel.type));
      } else {
         intent.putExtra("links", ((Event) this.item).links);
      }
      context.startActivity(intent);
   }
}
