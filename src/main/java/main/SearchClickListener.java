package main;

import android.view.MenuItem;

import com.pro.geesports.MainActivity;

/**
 * A tap on the search item is not consumed, so the item expands its search view.
 */
public final class SearchClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
