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

/**
 * items is the full parsed list and query is the last filter text. query must be non-null before
 * filter or showCategories runs, because isEmpty is called on it.
 */
public final class CategoriesFragment extends Fragment {
    public ListFragmentBinding binding;
    public Context context;
    public CategoryListener listener;
    public JSONArray categories;
    public ArrayList items;
    public String query;
    public CategoryAdapter adapter;
    public GridLayoutManager layoutManager;

    public final void filter(String str) {
        // Before data arrives, the query is only stored. showCategories applies it once items
        // exist.
        if (this.items == null) {
            this.query = str;
            return;
        }
        // Clearing a non-empty query restores the full list and the default empty text. An empty
        // query while query is already empty falls through to the loop below, which keeps every
        // item because contains("") is true.
        if (str.isEmpty() && !this.query.isEmpty()) {
            this.query = "";
            CategoryAdapter categoryAdapter = this.adapter;
            ArrayList arrayList = this.items;
            categoryAdapter.categories = arrayList;
            // checked is rebuilt with one null per category, so its size always matches
            // categories.
            categoryAdapter.checked.clear();
            for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                categoryAdapter.checked.add(null);
            }
            categoryAdapter.notifyDataSetChanged();
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            this.binding.emptyText.setText("Categories not available!");
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            // Case-insensitive substring match on the name, lowercased with the default locale.
            if (category.name.toLowerCase().contains(str.toLowerCase())) {
                arrayList2.add(category);
            }
        }
        if (arrayList2.isEmpty()) {
            this.binding.recyclerView.setVisibility(8);
            this.binding.emptyText.setVisibility(0);
            this.binding.emptyText.setText("No Category Found.");
        } else {
            this.binding.recyclerView.setVisibility(0);
            this.binding.emptyText.setVisibility(8);
            CategoryAdapter categoryAdapter2 = this.adapter;
            categoryAdapter2.categories = arrayList2;
            categoryAdapter2.checked.clear();
            for (int i2 = 0; i2 < categoryAdapter2.categories.size(); i2++) {
                categoryAdapter2.checked.add(null);
            }
            categoryAdapter2.notifyDataSetChanged();
            if (this.layoutManager.findFirstVisibleItemPosition() != 0) {
                this.binding.recyclerView.scrollToPosition(0);
            }
        }
        // query is stored only at the end, so the clear check above compares against the previous
        // query.
        this.query = str;
    }

    public final void showCategories(JSONArray jSONArray) {
        this.binding.swipeRefresh.setRefreshing(false);
        // A null or empty array only stops the spinner and shows the empty text. The adapter and
        // items stay untouched.
        if (jSONArray == null || jSONArray.length() <= 0) {
            this.binding.emptyText.setVisibility(0);
            return;
        }
        ArrayList fromArray = Category.fromArray(jSONArray);
        this.items = fromArray;
        if (fromArray.size() > 0) {
            this.binding.emptyText.setVisibility(8);
            this.binding.recyclerView.setVisibility(0);
            // The first load creates the adapter and the grid. Later loads reuse the adapter and
            // replace its list.
            if (this.adapter == null) {
                Context context = this.context;
                ArrayList arrayList = this.items;
                CategoryAdapter categoryAdapter = new CategoryAdapter();
                categoryAdapter.context = context;
                categoryAdapter.listener = this.listener;
                categoryAdapter.categories = arrayList;
                categoryAdapter.checked = new ArrayList();
                for (int i = 0; i < categoryAdapter.categories.size(); i++) {
                    categoryAdapter.checked.add(null);
                }
                this.adapter = categoryAdapter;
                this.binding.recyclerView.setAdapter(categoryAdapter);
                // Orientation 2 is landscape, which gets 6 columns. Every other orientation gets
                // 3.
                this.layoutManager = new GridLayoutManager(this.context, this.context.getResources().getConfiguration().orientation == 2 ? 6 : 3);
                this.binding.recyclerView.setLayoutManager(this.layoutManager);
                // Reapplies a query typed before this load.
                if (!this.query.isEmpty()) {
                    filter(this.query);
                }
            } else {
                CategoryAdapter categoryAdapter2 = this.adapter;
                categoryAdapter2.categories = this.items;
                categoryAdapter2.checked.clear();
                for (int i2 = 0; i2 < categoryAdapter2.categories.size(); i2++) {
                    categoryAdapter2.checked.add(null);
                }
                categoryAdapter2.notifyDataSetChanged();
                this.binding.recyclerView.smoothScrollToPosition(0);
                if (!this.query.isEmpty()) {
                    filter(this.query);
                }
            }
            return;
        }
        // Reached when Category.fromArray returned no items.
        this.binding.emptyText.setVisibility(0);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The grid is rebuilt so the column count follows the new orientation. This assumes the
        // view, and so binding, already exists.
        this.layoutManager = new GridLayoutManager(this.context, configuration.orientation == 2 ? 6 : 3);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(Layout.fragment_category, null, false);
        int i = Id.not_available;
        // If either view is missing, a NullPointerException is thrown naming the resource of
        // whichever id was looked up last.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
                this.binding = new ListFragmentBinding(swipeRefreshLayout, textView, recyclerView, swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(true);
                this.context = requireContext();
                JSONArray jSONArray = this.categories;
                // Categories kept from an earlier view are shown again without a request.
                // Otherwise the spinner stays on until the refresh listener loads.
                if (jSONArray != null) {
                    showCategories(jSONArray);
                }
                this.binding.swipeRefresh.setOnRefreshListener(new CategoriesCallback(this));
                return this.binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
