/*
 * Holds the views of one event row, which MultiTypeAdapter's type 1 fills after inflating it and
 * updates on every bind.
 */
package tv.channels;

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
   /**
    * Every bind in MultiTypeAdapter hides this view; liveAnim is shown and played only while the
    * event is live.
    */
   public TextView liveEnd;
   public LottieAnimationView liveAnim;
   /** Posts the switch to the live state; a rebound row drops the one of its earlier event. */
   public final Handler handler = new Handler(Looper.getMainLooper());

   public EventViewHolder(View view) {
      super(view);
   }
}
