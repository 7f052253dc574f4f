package com.google.android.material.internal;

import android.content.res.ColorStateList;

/**
 * Reaches NavigationMenuItemView's icon tint setter, which material keeps to its own package, so a
 * navigation row is tinted without touching its menu item.
 */
public final class NavigationMenuItemTint {
    public static void setIconTintList(NavigationMenuItemView view, ColorStateList tintList) {
        view.setIconTintList(tintList);
    }
}
