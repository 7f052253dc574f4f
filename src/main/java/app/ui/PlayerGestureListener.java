/*
 * Turns raw touches on the player into gesture types and seek feedback. onTouch copies the down
 * event into the shared GestureState and classifies the first move past 50 px by direction and
 * start region. On lift it resets the seek card, and it then hands every event to a
 * GestureDetector that reports to that same GestureState. GestureState reaches these public fields
 * through its owner. hideControlsLater posts a SeekAndHideTask that clears the seek fields after
 * one second unless seekToken has changed.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.pro.geesports.PlayerActivity;

import java.util.Formatter;
import java.util.Locale;

public final class PlayerGestureListener implements View.OnTouchListener {
    public final PlayerActivity activity;
    public final PlayerView playerView;
    public final ExoPlayer player;
    public final CardView seekCard;
    public final TextView seekTimeText;
    public final ImageView seekIcon;
    public final StringBuilder formatBuilder;
    public final Formatter formatter;
    public final int screenWidth;
    public float touchStartX, touchStartY;
    public int seekToken = -1;
    public long seekPosition = 0;
    public boolean wasPlayingBeforeSeek = false;
    public boolean seekCancelled = false;
    public boolean seeking = false;
    public boolean controlsHidden = false;
    public final GestureState gestureState;

    public final GestureDetector gestureDetector;

    @SuppressWarnings("deprecation")
    public PlayerGestureListener(PlayerActivity activity, PlayerView playerView, ExoPlayer player, CardView seekCard, TextView seekPositionText, ImageView seekIcon) {
        // GestureState receives this object before activity, playerView and the other final fields
        // below are assigned. Anything it reads from its owner during its own construction
        // therefore sees null or zero.
        this.gestureState = new GestureState(PlayerGestureListener.this);
        this.gestureDetector = new GestureDetector(activity, gestureState);

        // From Android 11 the width comes from the window metrics' bounds. Older releases use
        // Display.getSize, which is deprecated, hence the suppressed warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            screenWidth = bounds.width();
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }

        this.activity = activity;
        this.playerView = playerView;
        this.player = player;

        this.seekCard = seekCard;
        this.seekTimeText = seekPositionText;
        this.seekIcon = seekIcon;

        this.touchStartX = -1;
        this.touchStartY = -1;

        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(formatBuilder, Locale.getDefault());

        // controlsHidden becomes true only for View.GONE, and any other visibility counts as
        // shown. The ACTION_UP handling in onTouch depends on this flag.
        playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) visibility -> controlsHidden = visibility == View.GONE);
    }

    // Hide seek card after a delay
    public void hideControlsLater(long position) {
        // Example: seekToken is 3 here. If a new seek sets it to 4 within the 1000 ms, the task
        // sees 4 rather than 3 and does nothing. Passing -5 as position skips the seek.
        final int expectedToken = seekToken;
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new SeekAndHideTask(this, expectedToken, position), 1000);
    }

    /**
     * Built from getLeft, getTop, getRight and getBottom, which are relative to the parent.
     * onTouch treats right and bottom as width and height, which matches event coordinates only
     * when the view sits at 0, 0 in its parent.
     */
    public Rect getViewBounds() {
        return new Rect(playerView.getLeft(), playerView.getTop(), playerView.getRight(), playerView.getBottom());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) return false;

        final GestureState state = gestureState;
        final PlayerGestureListener owner = state.owner;
        // Only single-pointer events are classified, and multi-pointer events go straight to the
        // detector.
        if (event.getPointerCount() == 1) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // MotionEvent.obtain keeps a copy because the system may recycle the original
                // after dispatch. The copy lives until the next ACTION_UP nulls it.
                state.downEvent = MotionEvent.obtain(event);
            } else if (action == MotionEvent.ACTION_UP) {
                // The seek card reset runs only while the controls are showing, but gestureType
                // and downEvent are reset on every lift.
                if (!owner.controlsHidden) {
                    owner.seeking = false;
                    owner.touchStartX = -1;
                    owner.touchStartY = -1;
                    owner.seekCard.setVisibility(View.GONE);
                    owner.seekTimeText.setText("00:00");
                    if (owner.wasPlayingBeforeSeek && !owner.seekCancelled) {
                        final PlayerView playerView = owner.playerView;
                        playerView.hideController();
                        playerView.showController();
                    }
                }
                // 1 marks an unclassified gesture, and only then does ACTION_MOVE classify. The
                // first classified move therefore fixes the type until this lift.
                state.gestureType = 1;
                state.downEvent = null;
            } else if (action == MotionEvent.ACTION_MOVE && state.gestureType == 1) {
                // Classify the gesture once the finger has moved far enough from the down point
                MotionEvent downEvent = state.downEvent;
                if (downEvent != null) {
                    float startX = downEvent.getX();
                    float startY = downEvent.getY();
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float upwardDistance = startY - currentY;
                    float leftwardDistance = startX - currentX;
                    float deltaX = currentX - startX;
                    int gestureType = 2;
                    // Example on a 1920x1080 view: the edge strip is 0.2 x 1080 = 216 px wide,
                    // starting at x 1704. A swipe from x 1800 moving 80 px left with 30 px
                    // vertical drift gives 5. The same swipe from x 500 gives 4.
                    if (Math.abs(deltaX) >= 50.0F && Math.abs(deltaX) > Math.abs(currentY - startY)) {
                        // Horizontal: a leftward swipe from the right edge strip is 5, any other is 4
                        gestureType = new Rect((int) (owner.getViewBounds().right - Math.min(owner.getViewBounds().bottom, owner.getViewBounds().right) * 0.2), 0,
                                owner.getViewBounds().right, owner.getViewBounds().bottom).contains((int) startX, (int) startY) && leftwardDistance > 0.0F ? 5 : 4;
                    } else if (Math.abs(currentY - startY) >= 50.0F) {
                        // Vertical: upward swipe from the bottom strip is 6, right half is 3, left half is 2
                        Rect bottomEdge = new Rect(0,
                                (int) (owner.getViewBounds().bottom - Math.min(owner.getViewBounds().bottom, owner.getViewBounds().right) * 0.2), owner.getViewBounds().right,
                                owner.getViewBounds().bottom);
                        int x = (int) startX;
                        int y = (int) startY;
                        // Example on the same view: the bottom strip starts at y 864. Starting at
                        // y 1000 and moving up gives 6. Moving down from there falls through to
                        // the halves, giving 3 if x is 960 or more.
                        if (bottomEdge.contains(x, y) && upwardDistance > 0.0F) {
                            gestureType = 6;
                        } else if (new Rect(owner.getViewBounds().right / 2, 0, owner.getViewBounds().right, owner.getViewBounds().bottom).contains(x, y)) {
                            gestureType = 3;
                        } else if (!new Rect(0, 0, owner.getViewBounds().right / 2, owner.getViewBounds().bottom).contains(x, y)) {
                            gestureType = 1;
                        }
                    } else {
                        // Under 50 px in both directions the type stays 1, so the next move
                        // retries classification from the same down event.
                        gestureType = 1;
                    }
                    state.gestureType = gestureType;
                }
            }
        }

        // Delegate full gesture handling to GestureDetector
        owner.gestureDetector.onTouchEvent(event);

        // Returning true consumes the touch, so the view's own onTouchEvent is not called for any
        // non-null event.
        return true;
    }
}
