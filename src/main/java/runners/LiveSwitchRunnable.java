package runners;

import android.view.View;

import tv.channels.EventViewHolder;

/**
 * Kind 28 switches a TV event card to its live state once its start time is reached.
 */
public final class LiveSwitchRunnable implements Runnable {
    public final EventViewHolder holder;
    public final int kind;

    public LiveSwitchRunnable(EventViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.dateText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.liveAnim.setVisibility(View.VISIBLE);
    }
}
