package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.pro.geesports.PlayerActivity;
import com.pro.geesports.tv.TvPlayerActivity;

import java.util.List;

import n0.G_2;
import n0.H_2;
import n0.I;
import n0.J_2;
import n0.K_2;
import n0.L_2;
import n0.X_2;
import n0.Z_2;
import n0.c0_2;

/**
 * Routes player callbacks to either the phone or the TV player screen. Only A and e change the UI.
 * Every other callback and every private handler here has an empty body, so those events are
 * ignored.
 */
public final class PlayerEventListener implements K_2 {

    // 0: PlayerActivity, any other value: TvPlayerActivity
    public final int activityType;
    /**
     * The casts in A and e need this to be a PlayerActivity when activityType is 0 and a
     * TvPlayerActivity for any other value. A mismatch throws ClassCastException on the first
     * callback.
     */
    public final androidx.fragment.app.t_2 activity;

    /**
     * caller is stored as activityType and must agree with the concrete class of activity. Any
     * nonzero value selects the TV branch.
     */
    public PlayerEventListener(androidx.fragment.app.t_2 activity, int caller) {
        this.activityType = caller;
        this.activity = activity;
    }

    @Override
    public void A(G_2 mediaItem) {
        switch (activityType) {
            case 0 -> {
                final PlayerActivity activity = (PlayerActivity) this.activity;
                // The flag is set before the views change, so code reading playbackFailed sees it
                // as soon as play becomes visible.
                activity.playbackFailed = true;
                ((ImageButton) activity.controlsBinding.pauseButton).setVisibility(View.GONE);
                ((ImageButton) activity.controlsBinding.playButton).setVisibility(View.VISIBLE);
                activity.layoutBinding.loadingView.setVisibility(View.GONE);

            }
            default -> {
                final TvPlayerActivity activity = (TvPlayerActivity) this.activity;
                // The TV branch records this as userPaused rather than as a failure, so TV code
                // that checks userPaused treats the stop like a pause.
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

    private void handleDiscontinuity(n0.y_2 oldPosition, int reason) {
    }

    private void handleDiscontinuityChange(n0.y_2 oldPosition, int reason) {
    }

    @Override
    public void r(J_2 error) {


    }

    private void updateShuffleState(boolean shuffleModeEnabled) {
    }

    private void handlePlaybackError(n0.B_2 error) {
    }

    private void clearPlaybackError(n0.B_2 error) {
    }

    private void handleTrackInfo(n0.D_2 trackSelections) {
    }

    private void clearTrackInfo(n0.D_2 trackSelections) {
    }

    private void handlePlayStateChange(int state, boolean playWhenReady) {
    }

    @Override
    public void E(int playbackState, boolean playWhenReady) {

    }

    @Override
    public void e(int playbackState) {
        // The same activityType switch as A. The arrow cases do not fall through, so each event
        // touches only one activity's views.
        switch (activityType) {
            case 0 -> {
                final PlayerActivity activity = (PlayerActivity) this.activity;
                // 2: buffering
                if (playbackState == 2) {
                    activity.layoutBinding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    activity.layoutBinding.loadingView.setVisibility(View.GONE);
                }
            }
            default -> {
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

    private void handleMediaMetadata(H_2 mediaMetadata) {
    }

    private void clearMediaMetadata(H_2 mediaMetadata) {
    }

    private void handleRepeatMode(int repeatMode) {
    }

    private void handleShuffleChange(int windowIndex) {
    }

    private void handleMediaItemChange(G_2 mediaItem) {
    }

    private void handleMediaItem(I timeline) {
    }

    private void handlePlaylistItemChange(G_2 mediaItem) {
    }

    private void handleStateFlag(int state, boolean isLoading) {
    }

    private void handleStateFlagChanged(int state, boolean isPlaying) {
    }

    private void handlePositionChange(int oldIndex, L_2 oldPosition, L_2 newPosition) {
    }

    private void handleSeekPosition(int newIndex, L_2 oldPosition, L_2 newPosition) {
    }

    private void handleRenderedFirstFrame() {
    }

    private void handleSessionEnd() {
    }

    private void handleAudioSession(int audioSessionId) {
    }

    private void handleTimeline(I timeline) {
    }

    private void handleVideoSize(int videoNotAlreadyDecoded) {
    }

    private void handleCues(List cues) {
    }

    private void handleSkipSilence(boolean skipSilenceEnabled) {
    }

    private void handleDeviceInfo(p0.c_2 deviceInfo) {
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

    private void handleCueGroup(p0.c_2 cueGroup) {
    }

    private void handleIntValue(int cueGroup) {
    }

    private void handleAudioAttributes(int audioSessionId) {
    }

    @Override
    public void t(X_2 playbackParameters) {
    }

    private void handlePlaybackParameters(X_2 playbackParameters) {
    }

    private void handlePlaybackSpeed(X_2 playbackParameters) {
    }

    private void handleTrackGroup(Z_2 tracks) {
    }

    private void handleTrackSelection(Z_2 tracks) {
    }

    private void handleErrorA(J_2 error) {
    }

    @Override
    public void s(c0_2 metadata) {
    }

    private void handleTextConfig(c0_2 metadata) {
    }

    private void handleTextConfigChanged(c0_2 metadata) {
    }

    private void handleErrorB(J_2 error) {
    }

    private void handleVolume(float volume) {
    }

    private void handleVolumeChange(float volume) {
    }

    @Override
    public void H(float volume) {
    }

    @Override
    public void C(List cues) {

    }

    @Override
    public void J(boolean isLoading) {
    }

    @Override
    public void K(H_2 mediaMetadata) {
    }

    @Override
    public void L(I timeline) {

    }

    @Override
    public void f(int shuffleMode) {

    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void d(n0.y_2 oldPosition, int reason) {

    }

    @Override
    public void g(Z_2 tracks) {

    }

    @Override
    public void I(n0.B_2 error) {

    }

    @Override
    public void z() {

    }

    @Override
    public void w(boolean isPlaying) {
    }

    @Override
    public void q(int repeatMode) {

    }

    @Override
    public void G(int playbackState, boolean playWhenReady) {

    }

    @Override
    public void F(int reason, L_2 oldPosition, L_2 newPosition) {

    }

    @Override
    public void c(int windowIndex) {

    }

    @Override
    public void l(boolean promptVisible) {

    }

    @Override
    public void n(p0.c_2 d) {

    }

    @Override
    public void u(n0.D_2 trackSelections) {

    }

    @Override
    public void h(G_2 mediaItem) {

    }

    @Override
    public void o(int width, int height) {

    }
}
