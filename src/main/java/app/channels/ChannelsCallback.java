/*
 * Loads a channel list from the fragment's url and fills ChannelsFragment with it, both on the
 * first load and on each swipe refresh. fragment.type decides how the response is read. "m3u" goes
 * through M3uParser into Channel objects with one link each, and "custom" is parsed as a JSON
 * array by Channel.fromArray. A failed load, bad JSON or an empty result hides the grid and shows
 * the empty text. Any other type does nothing, which leaves the spinner running.
 */
package app.channels;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import model.Channel;
import model.M3uEntry;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import loader.Listener;

import parser.M3uParser;

import v4.RemoteLoader;

public final class ChannelsCallback implements SwipeRefreshLayout.OnRefreshListener, Listener {
    public final ChannelsFragment fragment;

    public ChannelsCallback(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ChannelsFragment fragment = this.fragment;
        // A new callback instance handles each refresh result; all instances share the same
        // fragment.
        RemoteLoader.load(fragment.url, new ChannelsCallback(fragment));
    }

    @Override // loader.Listener
    public void onLoadComplete(String response, boolean success) {
        ChannelsFragment fragment = this.fragment;
        if (success) {
            Log.e("Pro Pro Channels Response", response);
            if (fragment.type.equals("m3u")) {
                Log.e("Pro Pro Channels Type", "m3u");
                ArrayList channels = m3uChannels(response, fragment.type);
                // The spinner stops before the size check so that both outcomes end the refresh.
                fragment.binding.swipeRefresh.setRefreshing(false);
                if (channels.size() > 0) {
                    fragment.showChannels(channels);
                    return;
                } else {
                    // With no channels the grid is hidden, not emptied; the adapter still holds
                    // its previous items.
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyText.setVisibility(0);
                    return;
                }
            }
            if (fragment.type.equals("custom")) {
                Log.e("Pro Pro Channels Type", "not m3u");
                try {
                    JSONArray array = new JSONArray(response);
                    // The spinner stops only once the array parses; on a parse failure the catch
                    // stops it instead.
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    ArrayList channels = Channel.fromArray(array, fragment.type);
                    if (channels.size() > 0) {
                        fragment.showChannels(channels);
                        return;
                    } else {
                        fragment.binding.recyclerView.setVisibility(8);
                        fragment.binding.emptyText.setVisibility(0);
                        return;
                    }
                } catch (JSONException e) {
                    Log.e("Pro JSONException", e.getMessage());
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyText.setVisibility(0);
                    return;
                }
            }
            // Types other than "m3u" and "custom" return here with the spinner still running and
            // no view changed.
            return;
        }
        // Load failure: same hidden-grid state as an empty result.
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.binding.recyclerView.setVisibility(8);
        fragment.binding.emptyText.setVisibility(0);
    }

    /** The channels of an m3u playlist, each with its one link; the TV channels load reads them too. */
    public static ArrayList m3uChannels(String response, String type) {
        // Each parsed entry becomes one Channel, in the parser's order, and none is skipped.
        ArrayList entries = M3uParser.parse(response);
        ArrayList channels = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            M3uEntry entry = (M3uEntry) it.next();
            Channel channel = new Channel();
            channel.name = entry.name;
            channel.logoUrl = entry.logo;
            String link = entry.url;
            String userAgent = entry.userAgent;
            String referer = entry.referer;
            String cookie = entry.cookie;
            String origin = entry.origin;
            // The link is rebuilt only when at least one header is set. Anything after a "|"
            // already in the entry's url is dropped first.
            if (userAgent != null || cookie != null || referer != null || origin != null) {
                // Header options are appended to the link after a "|", separated by "&"
                link = new StringBuilder(link.split("\\|")[0]).append(cookie != null ? "|cookie=".concat(cookie) : "")
                        .append(origin != null ? "&origin=".concat(origin) : "")
                        .append(referer != null ? "&referer=".concat(referer) : "")
                        .append(userAgent != null ? "&user-agent=".concat(userAgent) : "").toString();
                // Without a cookie the first option has to open the option part
                if (!link.contains("|")) {
                    // Example: origin "o" and user agent "u" with no cookie build
                    // "L&origin=o&user-agent=u", which becomes "L|origin=o&user-agent=u". The
                    // checks run in build order, so only the first option present is turned into
                    // the "|" one.
                    if (link.contains("&origin")) {
                        link = link.replaceAll("\\&origin", "|origin");
                    } else if (link.contains("&referer")) {
                        link = link.replaceAll("\\&referer", "|referer");
                    } else if (link.contains("&user-agent")) {
                        link = link.replaceAll("\\&user-agent", "|user-agent");
                    }
                }
            }
            // Each entry gets one link named "Link 1", stored as
            // {"links":[{"name","link","api"}]}, with a missing api written as "". If this
            // throws, links stays unset but the channel is still added.
            try {
                JSONArray links = new JSONArray();
                JSONObject linkObject = new JSONObject();
                linkObject.put("name", "Link 1");
                linkObject.put("link", link);
                String api = entry.api;
                if (api == null) {
                    api = "";
                }
                linkObject.put("api", api);
                links.put(linkObject);
                JSONObject linksObject = new JSONObject();
                linksObject.put("links", links);
                channel.links = linksObject.toString();
            } catch (JSONException unused) {
            }
            // Every channel carries the caller's type, which is the fragment's type for both
            // callers.
            channel.type = type;
            channels.add(channel);
        }
        return channels;
    }
}
