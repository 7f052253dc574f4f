/*
 * Drives MultiTypeAdapter over a NavigationPresenter's menu the way a RecyclerView would: item
 * count, then view type, create and bind for each position. The first test checks how groups and a
 * submenu flatten into rows, which accessibility row index each row reports, and that only the
 * last checked item stays checked. The second test checks which icon tint a bound row takes from
 * the presenter.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.ui.Style;

import com.google.android.material.internal.NavigationMenuItemView;

import java.lang.reflect.Field;

import navigation.NavigationPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class NavigationRowsTest {
    @Test
    public void aMenuOfTwoGroupsAndASubmenuFlattensToHeaderRowsAndSeparators() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Style.AppTheme);
        MenuBuilder menu = new MenuBuilder(context);
        menu.add(1, 1, 0, "a").setCheckable(true);
        MenuItem b = menu.add(1, 2, 1, "b").setCheckable(true).setChecked(true);
        menu.add(2, 3, 2, "c");
        // a checked submenu entry takes the check from b
        MenuItem d = menu.addSubMenu(3, 4, 3, "more").add(3, 5, 0, "d").setCheckable(true).setChecked(true);
        NavigationPresenter presenter = new NavigationPresenter();
        presenter.menu = menu;
        presenter.layoutInflater = LayoutInflater.from(context);
        presenter.headerLayout = new LinearLayout(context);

        MultiTypeAdapter adapter = new MultiTypeAdapter(presenter);
        // The expected kinds, row by row, are: the header row (3), a and b (0), a separator before
        // group 2 (2), c, a separator before group 3, the submenu title "more" (1), and d.
        int[] types = {3, 0, 0, 2, 0, 2, 1, 0};
        // accessibility indices count text rows and subheaders only
        int[] indices = {0, 0, 1, -1, 2, -1, 3, 4};
        // Four menu items give eight rows once the header, two separators and the submenu title
        // are added.
        assertEquals(types.length, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], adapter.getItemViewType(i));
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, types[i]);
            adapter.onBindViewHolder(holder, i);
            // Row 1 is the first menu item, right after the header row.
            if (i == 1) {
                assertEquals("a", ((NavigationMenuItemView) holder.itemView).getItemData().getTitle().toString());
            }
            // Separators, marked -1, report no collection row and are skipped; c at row 4, for
            // example, is the third counted row and reads 2.
            if (indices[i] >= 0) {
                AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
                ViewCompat.onInitializeAccessibilityNodeInfo(holder.itemView, info);
                assertEquals("row " + i, indices[i], info.getCollectionItemInfo().getRowIndex());
            }
        }
        // Binding d, which was checked after b, makes d the adapter's selection and clears b, so
        // only one item stays checked.
        assertSame(d, adapter.selectedItem);
        assertFalse(b.isChecked());
    }

    @Test
    public void aRowTakesThePresentersIconTintAndLeavesTheItemsOwn() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Style.AppTheme);
        MenuBuilder menu = new MenuBuilder(context);
        ColorStateList own = ColorStateList.valueOf(Color.RED);
        menu.add(1, 1, 0, "a").setIcon(new ColorDrawable(Color.WHITE)).setIconTintList(own);
        NavigationPresenter presenter = new NavigationPresenter();
        presenter.menu = menu;
        presenter.layoutInflater = LayoutInflater.from(context);
        presenter.headerLayout = new LinearLayout(context);
        presenter.iconTintList = ColorStateList.valueOf(Color.BLUE);
        MultiTypeAdapter adapter = new MultiTypeAdapter(presenter);
        Field rowTint = NavigationMenuItemView.class.getDeclaredField("iconTintList");
        rowTint.setAccessible(true);
        // Runs once with the presenter's blue tint and once with null. Each time, a fresh type-0
        // row is bound to position 1, the first menu item after the header.
        for (ColorStateList tint : new ColorStateList[] {presenter.iconTintList, null}) {
            presenter.iconTintList = tint;
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 1);
            // The row's private iconTintList field, read through reflection, holds the presenter's
            // value, while the item's own red list stays the same object.
            assertSame(tint, rowTint.get(holder.itemView));
            assertSame(own, menu.getItem(0).getIconTintList());
        }
    }
}
