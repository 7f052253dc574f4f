package main;

import android.view.MenuItem;

import com.pro.geesports.MainActivity;

/**
 * Closing the search view clears the query, so the shown list is whole again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;
    public final MenuItem item;

    public SearchExpandListener(MainActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        new SearchQueryListener(activity).onQueryTextChange("");
        return true;
    }
}
