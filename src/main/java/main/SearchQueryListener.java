package main;

import androidx.appcompat.widget.SearchView;

import com.pro.geesports.MainActivity;

/**
 * Filters the shown list as the query changes: the open category's channels, else the categories
 * when that tab is shown. The events tab has no filter.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        if (activity.isCategoryMode && activity.channelsFragment != null) {
            activity.channelsFragment.filter(text);
        } else if (!activity.isEventsShown && activity.categoriesFragment != null) {
            activity.categoriesFragment.filter(text);
        }
        return true;
    }
}
