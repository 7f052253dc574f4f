package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

/**
 * The player view's gesture listener. PlayerGestureListener sorts each drag into gestureType:
 * 1 not yet, 2 vertical on the left half (brightness), 3 vertical on the right half (volume),
 * 4 horizontal (seek), 5 leftward from the right edge (shows or hides the links list), 6 upward
 * from the bottom edge (shows or hides the more-events list). A tap shows or hides the controls.
 */
public final class GestureState extends GestureDetector.SimpleOnGestureListener {
    /** A drag across the whole screen width seeks this far. */
    public static final long SEEK_SPAN_MS = 60000;

    public final PlayerGestureListener owner;
    public MotionEvent downEvent;
    public int gestureType = 1;
    /** The volume, brightness and position when the finger went down. */
    public int startVolume;
    public float startBrightness;
    public long startPosition;
    /** Set once a drag has shown or hidden a list, so that it does so once. */
    public boolean panelToggled;

    public GestureState(PlayerGestureListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        startVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
        float brightness = owner.activity.getWindow().getAttributes().screenBrightness;
        // a negative brightness follows the system's, taken as the middle
        startBrightness = brightness < 0 ? 0.5f : brightness;
        startPosition = owner.player.getCurrentPosition();
        panelToggled = false;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // the touch listener takes the player view's touches, so the controls toggle here
        if (owner.controlsHidden) {
            owner.playerView.showController();
        } else {
            owner.playerView.hideController();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (downEvent == null) {
            return false;
        }
        // upward travel as a share of the player's height
        float up = (downEvent.getY() - e2.getY()) / Math.max(1, owner.playerView.getHeight());
        switch (gestureType) {
            case 2: {
                float brightness = Math.max(0.01f, Math.min(1f, startBrightness + up));
                WindowManager.LayoutParams params = owner.activity.getWindow().getAttributes();
                params.screenBrightness = brightness;
                owner.activity.getWindow().setAttributes(params);
                showCard(brightness < 0.34f ? Drawables.ic_brightness_low
                        : brightness < 0.67f ? Drawables.ic_brightness_medium : Drawables.ic_brightness_full,
                        Math.round(brightness * 100) + "%");
                owner.hideControlsLater(-5);
                break;
            }
            case 3: {
                AudioManager audio = audio();
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = Math.max(0, Math.min(max, startVolume + Math.round(up * max)));
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                showCard(volume == 0 ? Drawables.volume_off_24px : Drawables.volume_up_24px, volume * 100 / Math.max(1, max) + "%");
                owner.hideControlsLater(-5);
                break;
            }
            case 4: {
                if (!owner.seeking) {
                    owner.seeking = true;
                    owner.wasPlayingBeforeSeek = owner.player.isPlaying();
                }
                float dx = e2.getX() - downEvent.getX();
                long position = Math.max(0, startPosition + (long) (dx / owner.screenWidth * SEEK_SPAN_MS));
                long duration = owner.player.getDuration();
                if (duration != C.TIME_UNSET) {
                    position = Math.min(position, duration);
                }
                owner.seekPosition = position;
                showCard(dx < 0 ? Drawables.ic_rewind : Drawables.ic_forward,
                        Util.getStringForTime(owner.formatBuilder, owner.formatter, position));
                // the seek itself waits until the drag has rested for the delay
                owner.hideControlsLater(position);
                break;
            }
            case 5:
            case 6: {
                if (!panelToggled) {
                    panelToggled = true;
                    View list = gestureType == 5 ? owner.activity.layoutBinding.linksList : owner.activity.layoutBinding.moreContainer;
                    list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /** Shows the seek card with an icon and a text; the new token makes earlier hide tasks stale. */
    public void showCard(int icon, String text) {
        owner.seekToken++;
        owner.seekIcon.setImageResource(icon);
        owner.seekTimeText.setText(text);
        owner.seekCard.setVisibility(View.VISIBLE);
    }

    public AudioManager audio() {
        return (AudioManager) owner.activity.getSystemService(Context.AUDIO_SERVICE);
    }
}
