/*
 * Runnable posted by PlayerGestureListener.hideControlsLater. If seekToken still equals the value
 * captured at posting, it hides the seek card, resets the seek fields, refreshes the controller
 * and optionally seeks.
 */
package app.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

public final class SeekAndHideTask implements Runnable {
    public final PlayerGestureListener playerGestureListener;
    public final int expectedToken;
    public final long position;

    public SeekAndHideTask(
            PlayerGestureListener playerGestureListener,
            int expectedToken,
            long position
    ) {
        this.playerGestureListener = playerGestureListener;
        this.expectedToken = expectedToken;
        this.position = position;
    }

    @Override
    public void run() {
        // Only hide if no new seek has started
        if (expectedToken == playerGestureListener.seekToken) {
            playerGestureListener.controlsHidden = false;
            playerGestureListener.seekCard.setVisibility(View.GONE);
            // After this reset, a task posted while the token was already -1 also passes the
            // check.
            playerGestureListener.seekToken = -1;
            playerGestureListener.seekPosition = 0;
            //Resume player if it was playing before seeking
            if (playerGestureListener.wasPlayingBeforeSeek) {
                final PlayerView playerView = playerGestureListener.playerView;
                playerView.hideController();
                playerView.showController();
            }

            // -5 means no seek is requested
            if (position != -5L) {
                // The seek stays within the current media item and takes milliseconds, so a
                // position of 90000 jumps to 90 s.
                playerGestureListener.player.seekTo(playerGestureListener.player.getCurrentMediaItemIndex(), position);
            }
        }
    }
}
