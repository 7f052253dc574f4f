package app.player.ui;

import media.EventFlags;
import media.PlayerEvents;
import media.PlayerListener;

import events.ListenerEvent;
import events.ListenerFlagsEvent;

import engine.PlayerCore;

/**
 * Passes the player's current state and event flags on to the listener callbacks.
 */
public final class ModelBinder implements ListenerEvent, ListenerFlagsEvent {

    public final PlayerCore source;

    public ModelBinder(PlayerCore source) {
        this.source = source;
    }

    @Override
    public final void attachModel(Object obj) {
        ((PlayerListener) obj).onStateChanged(this.source.currentState);
    }

    @Override
    public final void attachModelWithState(Object obj, EventFlags state) {
        PlayerListener me = (PlayerListener) obj;
        // This throws a NullPointerException early if source is null.
        this.source.getClass();
        me.onEvents(new PlayerEvents(state));
    }
}
