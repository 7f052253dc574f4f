/*
 * Turns media3 playback events into view changes on one player screen, chosen by the int passed
 * with the activity at construction. Both acting callbacks switch on that int, cast the stored
 * activity to the matching screen class and then write its binding views and flags directly. An
 * error swaps the pause button for the play button, hides the loading indicator and sets a flag. A
 * state change shows the indicator only while buffering. The listener's own fields are final, so
 * nothing in it changes after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.pro.geesports.PlayerActivity;
import com.pro.geesports.tv.TvPlayerActivity;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * Routes player callbacks to either the phone or the TV player screen. Only onPlayerError and
 * onPlaybackStateChanged change the UI.
 * Every other callback and every private handler here has an empty body, so those events are
 * ignored.
 */
public final class PlayerEventListener implements Player.Listener {

    // 0: PlayerActivity, any other value: TvPlayerActivity
    public final int activityType;
    /**
     * The casts in the two callbacks need this to be a PlayerActivity when activityType is 0 and a
     * TvPlayerActivity for any other value. A mismatch throws ClassCastException on the first
     * callback.
     */
    public final FragmentActivity activity;

    /**
     * Stores both arguments without checking them. A mismatch between caller and the activity's
     * class surfaces only when the first error or state change casts it.
     */
    public PlayerEventListener(FragmentActivity activity, int caller) {
        this.activityType = caller;
        this.activity = activity;
    }

    /**
     * Leaves the chosen screen with the play button visible, the pause button and loading
     * indicator gone, and a flag set on the activity for its own code to read.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        // Listener callbacks arrive on the player's application looper, and the view calls in both
        // branches need that looper to be the main one.
        switch (activityType) {
            case 0 -> {
                // Casting here instead of keeping a typed field lets one listener class serve both
                // screens, and each callback repeats the cast.
                final PlayerActivity activity = (PlayerActivity) this.activity;
                // playbackFailed belongs to PlayerActivity. This listener only ever sets it to
                // true and never clears it.
                activity.playbackFailed = true;
                ((ImageButton) activity.controlsBinding.pauseButton).setVisibility(View.GONE);
                ((ImageButton) activity.controlsBinding.playButton).setVisibility(View.VISIBLE);
                // Hides the loading view even if onPlaybackStateChanged last showed it for
                // buffering.
                activity.layoutBinding.loadingView.setVisibility(View.GONE);

            }
            default -> {
                // Any activityType other than 0, negative values included, takes this branch.
                final TvPlayerActivity activity = (TvPlayerActivity) this.activity;
                // The TV branch sets userPaused rather than playbackFailed, and this listener only
                // ever sets it to true.
                activity.userPaused = true;
                ((ImageButton) activity.controlsBinding.tvPauseButton).setVisibility(View.GONE);
                ((ImageButton) activity.controlsBinding.tvPlayButton).setVisibility(View.VISIBLE);
                ((ProgressBar) activity.layoutBinding.progressBar).setVisibility(View.GONE);
            }
        }

    }

    private void updateLoadingState(boolean isLoading) {
    }

    private void updatePlayingState(boolean isPlaying) {
    }

    private void updateBufferingState(boolean isBuffering) {
    }

    private void handleDiscontinuity(Timeline oldPosition, int reason) {
    }

    private void handleDiscontinuityChange(Timeline oldPosition, int reason) {
    }

    /**
     * Empty overrides such as this one behave like the interface's default methods, which also do
     * nothing, so removing them would change no behavior.
     */
    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {


    }

    private void updateShuffleState(boolean shuffleModeEnabled) {
    }

    private void handlePlaybackError(AudioAttributes error) {
    }

    private void clearPlaybackError(AudioAttributes error) {
    }

    private void handleTrackInfo(TrackSelectionParameters trackSelections) {
    }

    private void clearTrackInfo(TrackSelectionParameters trackSelections) {
    }

    private void handlePlayStateChange(int state, boolean playWhenReady) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    /**
     * Example: buffering (2) and then ready (3) shows the indicator and then hides it. Idle (1)
     * and ended (4) hide it as well.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // The same activityType switch as onPlayerError. The arrow cases do not fall through, so each event
        // touches only one activity's views.
        switch (activityType) {
            case 0 -> {
                // The phone screen's indicator is loadingView, while the TV screen's is
                // progressBar. Both branches apply the same buffering rule.
                final PlayerActivity activity = (PlayerActivity) this.activity;
                // 2: buffering
                if (playbackState == 2) {
                    activity.layoutBinding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    activity.layoutBinding.loadingView.setVisibility(View.GONE);
                }
            }
            default -> {
                // The ProgressBar casts below need that binding field to hold a ProgressBar view,
                // otherwise they throw ClassCastException.
                final TvPlayerActivity activity = (TvPlayerActivity) this.activity;
                // 2: buffering
                if (playbackState == 2) {
                    ((ProgressBar) activity.layoutBinding.progressBar).setVisibility(View.VISIBLE);
                } else {
                    ((ProgressBar) activity.layoutBinding.progressBar).setVisibility(View.GONE);
                }
            }
        }
    }

    private void handlePlayStateChanged(int playbackState, boolean playWhenReady) {
    }

    private void handleMediaMetadata(MediaMetadata mediaMetadata) {
    }

    private void clearMediaMetadata(MediaMetadata mediaMetadata) {
    }

    private void handleRepeatMode(int repeatMode) {
    }

    private void handleShuffleChange(int windowIndex) {
    }

    private void handleMediaItemChange(PlaybackException mediaItem) {
    }

    private void handleMediaItem(Player.Commands timeline) {
    }

    private void handlePlaylistItemChange(PlaybackException mediaItem) {
    }

    private void handleStateFlag(int state, boolean isLoading) {
    }

    private void handleStateFlagChanged(int state, boolean isPlaying) {
    }

    private void handlePositionChange(int oldIndex, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private void handleSeekPosition(int newIndex, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private void handleRenderedFirstFrame() {
    }

    private void handleSessionEnd() {
    }

    private void handleAudioSession(int audioSessionId) {
    }

    private void handleTimeline(Player.Commands timeline) {
    }

    private void handleVideoSize(int videoNotAlreadyDecoded) {
    }

    private void handleCues(List cues) {
    }

    private void handleSkipSilence(boolean skipSilenceEnabled) {
    }

    private void handleDeviceInfo(CueGroup deviceInfo) {
    }

    private void handleDeviceVolume(boolean muted) {
    }

    private void handleDeviceMuted(boolean muted) {
    }

    private void handleMetadataList(List metadata) {
    }

    private void handleSeekBack(boolean seekToPreviousEnabled) {
    }

    private void handleSurfaceSize(int width, int height) {
    }

    private void handleVideoSizeChange(int newWidth, int newHeight) {
    }

    private void handleCueGroup(CueGroup cueGroup) {
    }

    private void handleIntValue(int cueGroup) {
    }

    private void handleAudioAttributes(int audioSessionId) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    private void handlePlaybackParameters(PlaybackParameters playbackParameters) {
    }

    private void handlePlaybackSpeed(PlaybackParameters playbackParameters) {
    }

    private void handleTrackGroup(Tracks tracks) {
    }

    private void handleTrackSelection(Tracks tracks) {
    }

    private void handleErrorA(DeviceInfo error) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    private void handleTextConfig(VideoSize metadata) {
    }

    private void handleTextConfigChanged(VideoSize metadata) {
    }

    private void handleErrorB(DeviceInfo error) {
    }

    private void handleVolume(float volume) {
    }

    private void handleVolumeChange(float volume) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    /**
     * There are two onCues overloads, one taking a List and one a CueGroup. Both are empty here,
     * so cues get no handling from this listener.
     */
    @Override
    public void onCues(List cues) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * Play and pause buttons are not toggled here. After an error only onPlayerError sets them,
     * and no callback in this class switches them back.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onCues(CueGroup cueGroup) {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    /**
     * This also runs when an error is cleared, with a null argument. The body is empty, so nothing
     * in this class undoes what onPlayerError set.
     */
    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }
}
