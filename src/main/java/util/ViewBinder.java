package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among a root's children, as generated view bindings do.
 */
public final class ViewBinder {
    public static View findById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
