/*
 * Reloads app.json on a swipe refresh and fills the home screen from the first object of the
 * returned array. It copies message, message_url, banner_ad, banner_ad_action and events; events
 * is a string that is parsed again as a JSON array. The banner is shown before the events. A
 * missing key throws at that key, so fields set earlier keep their new values and later ones keep
 * their old values. Both failure paths only stop the spinner.
 */
package app.channels;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import loader.Listener;

import v4.RemoteLoader;

public final class HomeCallback implements SwipeRefreshLayout.OnRefreshListener, Listener {
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        HomeFragment fragment = this.fragment;
        // Each refresh result goes to a new callback bound to the same fragment.
        RemoteLoader.load(RemoteLoader.fileUrl(fragment.requireContext(), "app.json"), new HomeCallback(fragment));
    }

    @Override // loader.Listener
    public void onLoadComplete(String response, boolean success) {
        HomeFragment fragment = this.fragment;
        if (success) {
            try {
                JSONObject app = new JSONArray(response).getJSONObject(0);
                fragment.message = app.getString("message");
                fragment.messageUrl = app.getString("message_url");
                fragment.bannerAd = app.getString("banner_ad");
                fragment.bannerAction = app.getString("banner_ad_action");
                JSONArray events = new JSONArray(app.getString("events"));
                fragment.events = events;
                fragment.showBanner();
                fragment.showEvents(events);
                return;
            } catch (JSONException unused) {
                fragment.binding.swipeRefresh.setRefreshing(false);
                return;
            }
        }
        fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
