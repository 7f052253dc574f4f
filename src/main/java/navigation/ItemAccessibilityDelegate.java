package navigation;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.ui.adapter.MultiTypeAdapter;

/**
 * Tells accessibility services a row's place among the menu's text rows and whether it is a heading.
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
        // the row index counts text rows and subheaders (view types 0 and 1), not the header and separators
        int row = 0;
        for (int i = 0; i < position; i++) {
            if (adapter.getItemViewType(i) <= 1) {
                row++;
            }
        }
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                row, 1, 1, 1, isHeading, host.isSelected()));
    }
}
