package player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Id;

import tv.channels.MultiTypeAdapter;

/**
 * The TV player's controls (player_controller_tv), host of the settings list: the settings button
 * opens the subtitle sizes, and the chosen size goes to the player view's subtitles.
 */
public class PlayerControls extends PlayerControlView {
    public static final String[] SUBTITLE_SIZES = {"Small", "Normal", "Large", "Larger"};
    public static final float[] SUBTITLE_SIZE_MULTIPLIERS = {0.75f, 1f, 1.5f, 2f};
    public final MultiTypeAdapter settingsAdapter;
    public final RecyclerView settingsList;
    // Handed over by the player screen.
    public SubtitleView subtitleView;

    public PlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsAdapter = new MultiTypeAdapter(this, SUBTITLE_SIZES, SUBTITLE_SIZE_MULTIPLIERS);
        // "Normal" is checked until another size is chosen
        settingsAdapter.selectedPosition = 1;
        settingsList = findViewById(Id.recycler_view);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsList.setAdapter(settingsAdapter);
        findViewById(Id.btn_settings).setOnClickListener(v -> settingsList.setVisibility(settingsList.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    /** Scales the subtitles by the chosen row's multiplier and closes the list. */
    public void onSettingSelected(int position) {
        subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * ((float[]) settingsAdapter.items)[position]);
        settingsList.setVisibility(GONE);
    }
}
