package app.channels;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import request.LoadListener;

/**
 * A listener for the banner image loading events. A loaded drawable is
 * handed over to the UI thread.
 */
public final class BannerDrawableListener implements LoadListener {

    public final HomeFragment fragment;

    /**
     * Constructs a new BannerDrawableListener.
     * @param fragment The HomeFragment instance.
     */
    public BannerDrawableListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a resource is successfully loaded.
     */
    @Override
    public final boolean onReady(Object obj) {
        fragment.requireActivity().runOnUiThread(new tasks.SetDrawableRunnable(this, 20, (Drawable) obj));
        return true;
    }

    /**
     * Called when a resource fails to load.
     */
    @Override
    public final void onFailed(GlideException loadException) {
        // Currently does nothing.
    }
}
