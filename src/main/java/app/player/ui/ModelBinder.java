/*
 * Delivers player callbacks through a ListenerSet. One invoke reports the source player's current
 * playback state, and the other wraps the flag set in Player.Events for onEvents.
 * TrackSelectionFragment also uses it to reach the player.
 */
package app.player.ui;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ModelBinder implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    public final Player source;

    public ModelBinder(Player source) {
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(this.source.getPlaybackState());
    }

    @Override
    public final void invoke(Object obj, FlagSet state) {
        Player.Listener me = (Player.Listener) obj;
        // Throws NullPointerException before the listener is called if source is null.
        this.source.getClass();
        me.onEvents(this.source, new Player.Events(state));
    }
}
