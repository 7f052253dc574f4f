/*
 * Puts a drawable into the banner image view of the fragment held by the listener.
 */
package tasks;

import android.graphics.drawable.Drawable;

import app.channels.BannerDrawableListener;

/**
 * Kind 20 sets the loaded banner image on the UI thread.
 */
public final class SetDrawableRunnable implements Runnable {
    public final BannerDrawableListener listener;
    public final int kind;
    public final Drawable drawable;

    public SetDrawableRunnable(BannerDrawableListener listener, int kind, Drawable drawable) {
        this.listener = listener;
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // Views may only be changed on the UI thread, so this step is wrapped in a Runnable to be
        // run there.
        listener.fragment.binding.bannerImg.setImageDrawable(drawable);
    }
}
