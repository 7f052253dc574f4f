package player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerControlView;

/**
 * The TV player's controls, host of the settings list.
 */
public class PlayerControls extends PlayerControlView {
    public PlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSettingSelected(int position) {
    }
}
