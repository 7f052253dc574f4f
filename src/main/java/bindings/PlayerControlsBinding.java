package bindings;

import android.view.View;

import app.ui.Id;

/**
 * The player controls' buttons (player_controller): play, pause and track settings.
 */
public final class PlayerControlsBinding {
    public final View playButton;
    public final View pauseButton;
    public final View settingsButton;

    public PlayerControlsBinding(View root) {
        playButton = root.findViewById(Id.exo_play);
        pauseButton = root.findViewById(Id.exo_pause);
        settingsButton = root.findViewById(Id.btn_settings);
    }
}
