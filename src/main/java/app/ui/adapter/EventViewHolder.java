/*
 * Holds the card, team flags and names, date, time, title, live marker and live animation of one
 * event row. MultiTypeAdapter in mode 1 assigns every public view field by id right after
 * inflating the row. Each later bind first clears this holder's handler, then rewrites the texts
 * and visibilities.
 */
package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
   public MaterialCardView card;
   public CircleImageView teamAFlag;
   public CircleImageView teamBFlag;
   public TextView teamAName;
   public TextView teamBName;
   public TextView dateText;
   public TextView timeText;
   public TextView eventText;
   public TextView liveEnd;
   public LottieAnimationView liveAnimView;
   /** Posts the switch to the live state; a rebound row drops the one of its earlier event. */
   public final Handler handler = new Handler(Looper.getMainLooper());
   
   public EventViewHolder(View itemView) {
      super(itemView);
   }
}
