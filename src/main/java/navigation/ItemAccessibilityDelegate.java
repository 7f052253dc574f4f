package navigation;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.ui.adapter.MultiTypeAdapter;

/**
 * Tells accessibility services a row's place in the menu list and whether it is a heading.
 */
public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final boolean isHeading;

    public ItemAccessibilityDelegate(MultiTypeAdapter adapter, int position, boolean isHeading) {
        this.adapter = adapter;
        this.position = position;
        this.isHeading = isHeading;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                position, 1, 1, 1, isHeading, host.isSelected()));
    }
}
