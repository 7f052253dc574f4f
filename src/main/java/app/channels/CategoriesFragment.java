/*
 * Shows categories in a grid with a pull-to-refresh spinner, an empty-state text and a text
 * filter. Data comes in as a JSON array through showCategories. That call comes either from
 * onCreateView, for a stored array, or from CategoriesCallback after a load. The array is turned
 * into Category items that feed one CategoryAdapter, built once and then reused. filter may run
 * before any items exist; it then only records the query, and showCategories applies it when the
 * list arrives. The grid has 6 columns in landscape and 3 otherwise, and it is rebuilt on each
 * configuration change.
 */
package app.channels;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.CategoryListener;
import app.ui.Id;
import app.ui.Layout;
import app.ui.adapter.CategoryAdapter;

import databinding.ListFragmentBinding;

import model.Category;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public final class CategoriesFragment extends Fragment {
    public ListFragmentBinding binding;
    public Context context;
    public CategoryListener listener;
    /**
     * Last parsed array, kept so that a re-created view can show it at once.
     */
    public JSONArray categories;
    /**
     * Full unfiltered list. It stays null until the first non-empty showCategories, and filter
     * treats null as "defer".
     */
    public ArrayList items;
    /**
     * filter and showCategories both call isEmpty on this, so it must hold a string by the time
     * either reads it.
     */
    public String query;
    public CategoryAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Keeps the categories whose name contains text, ignoring case: "CRI" keeps "Cricket".
     * Clearing a non-empty query restores the full list instead of filtering.
     */
    public final void filter(String text) {
        if (this.items == null) {
            this.query = text;
            return;
        }
        // The reset runs only when the query goes from non-empty to empty. An empty text with an
        // already empty query falls through and matches every item, because every name contains
        // "".
        if (text.isEmpty() && !this.query.isEmpty()) {
            this.query = "";
            CategoryAdapter categoryAdapter = this.adapter;
            ArrayList items = this.items;
            categoryAdapter.categories = items;
            // checked is refilled with one null per category so that its size matches the shown
            // list. The same step follows every swap of categories.
            categoryAdapter.checked.clear();
            for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                categoryAdapter.checked.add(null);
            }
            categoryAdapter.notifyDataSetChanged();
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            // Replaces the no-match message with the text the empty view shows when a later load
            // brings no categories.
            this.binding.emptyText.setText("Categories not available!");
            return;
        }
        ArrayList matches = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            if (category.name.toLowerCase().contains(text.toLowerCase())) {
                matches.add(category);
            }
        }
        if (matches.isEmpty()) {
            this.binding.recyclerView.setVisibility(8);
            this.binding.emptyText.setVisibility(0);
            this.binding.emptyText.setText("No Category Found.");
        } else {
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            CategoryAdapter categoryAdapter = this.adapter;
            categoryAdapter.categories = matches;
            categoryAdapter.checked.clear();
            for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                categoryAdapter.checked.add(null);
            }
            categoryAdapter.notifyDataSetChanged();
            // Jumps to the top only when the grid is scrolled, so a new match list starts at its
            // first item.
            if (this.layoutManager.findFirstVisibleItemPosition() != 0) {
                this.binding.recyclerView.scrollToPosition(0);
            }
        }
        // The query is stored after filtering so that the next call can tell whether it was just
        // cleared.
        this.query = text;
    }

    /**
     * Builds the adapter and grid on the first non-empty call and swaps data into the existing
     * adapter on later calls. A pending query is reapplied on both paths. A null or empty array
     * only shows the empty text and leaves items untouched.
     */
    public final void showCategories(JSONArray categories) {
        // Stops the spinner first so that every outcome ends the refresh.
        this.binding.swipeRefresh.setRefreshing(false);
        if (categories == null || categories.length() <= 0) {
            this.binding.emptyText.setVisibility(0);
            return;
        }
        ArrayList categoryList = Category.fromArray(categories);
        this.items = categoryList;
        // An empty list from Category.fromArray is handled like an empty array: only the empty
        // text is shown.
        if (categoryList.size() > 0) {
            this.binding.emptyText.setVisibility(8);
            this.binding.recyclerView.setVisibility(0);
            if (this.adapter == null) {
                Context context = this.context;
                ArrayList items = this.items;
                CategoryAdapter categoryAdapter = new CategoryAdapter();
                categoryAdapter.context = context;
                categoryAdapter.listener = this.listener;
                categoryAdapter.categories = items;
                categoryAdapter.checked = new ArrayList();
                for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                    categoryAdapter.checked.add(null);
                }
                this.adapter = categoryAdapter;
                this.binding.recyclerView.setAdapter(categoryAdapter);
                // Orientation 2 is landscape and gets 6 columns; any other orientation gets 3.
                // onConfigurationChanged uses the same rule.
                this.layoutManager = new GridLayoutManager(this.context, this.context.getResources().getConfiguration().orientation == 2 ? 6 : 3);
                this.binding.recyclerView.setLayoutManager(this.layoutManager);
                // Applies a query typed before the data arrived, because filter only stored it at
                // that time.
                if (!this.query.isEmpty()) {
                    filter(this.query);
                }
            } else {
                CategoryAdapter categoryAdapter = this.adapter;
                categoryAdapter.categories = this.items;
                categoryAdapter.checked.clear();
                for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                    categoryAdapter.checked.add(null);
                }
                categoryAdapter.notifyDataSetChanged();
                // Scrolls smoothly back to the top after a reload.
                this.binding.recyclerView.smoothScrollToPosition(0);
                if (!this.query.isEmpty()) {
                    filter(this.query);
                }
            }
            return;
        }
        this.binding.emptyText.setVisibility(0);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.layoutManager = new GridLayoutManager(this.context, configuration.orientation == 2 ? 6 : 3);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(Layout.fragment_category, null, false);
        // viewId is reused so that the exception below names whichever lookup failed.
        int viewId = Id.not_available;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (emptyText != null) {
            viewId = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
                this.binding = new ListFragmentBinding(swipeRefreshLayout, emptyText, recyclerView, swipeRefreshLayout);
                // This method starts no load. Without stored categories the spinner keeps running
                // until a refresh completes.
                swipeRefreshLayout.setRefreshing(true);
                this.context = requireContext();
                JSONArray categories = this.categories;
                if (categories != null) {
                    // Shows an array saved by an earlier load, for example when the view is
                    // re-created.
                    showCategories(categories);
                }
                this.binding.swipeRefresh.setOnRefreshListener(new CategoriesCallback(this));
                return this.binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
