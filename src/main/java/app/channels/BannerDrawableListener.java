package app.channels;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A listener for the banner image loading events. A loaded drawable is
 * handed over to the UI thread.
 */
public final class BannerDrawableListener implements RequestListener<Drawable> {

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
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.requireActivity().runOnUiThread(new tasks.SetDrawableRunnable(this, 20, resource));
        return true;
    }

    /**
     * Called when a resource fails to load.
     */
    @Override
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Currently does nothing.
        return false;
    }
}
