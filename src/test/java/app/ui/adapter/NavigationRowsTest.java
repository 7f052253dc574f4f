package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import app.ui.Style;

import com.google.android.material.internal.NavigationMenuItemView;

import navigation.NavigationPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.RecyclerViewHolder;

@RunWith(RobolectricTestRunner.class)
public class NavigationRowsTest {
    @Test
    public void aMenuOfTwoGroupsAndASubmenuFlattensToHeaderRowsAndSeparators() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Style.AppTheme);
        MenuBuilder menu = new MenuBuilder(context);
        menu.add(1, 1, 0, "a").setCheckable(true);
        MenuItem b = menu.add(1, 2, 1, "b").setCheckable(true).setChecked(true);
        menu.add(2, 3, 2, "c");
        menu.addSubMenu(3, 4, 3, "more").add(3, 5, 0, "d");
        NavigationPresenter presenter = new NavigationPresenter();
        presenter.menu = menu;
        presenter.layoutInflater = LayoutInflater.from(context);
        presenter.headerLayout = new LinearLayout(context);

        MultiTypeAdapter adapter = new MultiTypeAdapter(presenter);
        int[] types = {3, 0, 0, 2, 0, 2, 1, 0};
        assertEquals(types.length, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], adapter.getItemViewType(i));
            RecyclerViewHolder holder = adapter.onCreateViewHolder(parent, types[i]);
            adapter.onBindViewHolder(holder, i);
            if (i == 1) {
                assertEquals("a", ((NavigationMenuItemView) holder.itemView).getItemData().getTitle().toString());
            }
        }
        assertSame(b, adapter.selectedItem);
    }
}
