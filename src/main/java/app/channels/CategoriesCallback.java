/*
 * Reloads the categories when the user swipes down and passes the parsed category array back to
 * CategoriesFragment. The class is both the swipe listener and the loader's completion listener,
 * and each refresh builds a fresh instance to take the result. A failed load or bad JSON only
 * stops the spinner, so the categories already shown stay in place.
 */
package app.channels;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import loader.Listener;

import v4.RemoteLoader;

public final class CategoriesCallback implements SwipeRefreshLayout.OnRefreshListener, Listener {
    public final CategoriesFragment fragment;

    public CategoriesCallback(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        CategoriesFragment fragment = this.fragment;
        RemoteLoader.load(RemoteLoader.fileUrl(fragment.requireContext(), "app.json"), new CategoriesCallback(fragment));
    }

    @Override // loader.Listener
    public void onLoadComplete(String response, boolean success) {
        CategoriesFragment fragment = this.fragment;
        if (success) {
            try {
                JSONObject app = new JSONArray(response).getJSONObject(0);
                // The "categories" value is itself a JSON string, so it is parsed a second time:
                // e.g. [{"categories":"[...]"}] yields the inner array.
                JSONArray categories = new JSONArray(app.getString("categories"));
                fragment.categories = categories;
                fragment.showCategories(categories);
                return;
            } catch (JSONException unused) {
                fragment.binding.swipeRefresh.setRefreshing(false);
                return;
            }
        }
        fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
