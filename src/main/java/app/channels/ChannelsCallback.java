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

/**
 * Acts as both the pull-to-refresh handler and the load listener. fragment.type chooses how the
 * response is parsed.
 */
public final class ChannelsCallback implements SwipeRefreshLayout.OnRefreshListener, Listener {
    public final ChannelsFragment fragment;

    public ChannelsCallback(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ChannelsFragment fragment = this.fragment;
        RemoteLoader.load(fragment.url, new ChannelsCallback(fragment));
    }

    @Override // loader.Listener
    public void onLoadComplete(String response, boolean success) {
        ChannelsFragment fragment = this.fragment;
        if (success) {
            fragment.getClass();
            Log.e("Pro Pro Channels Response", response);
            // "m3u" is parsed as a playlist and "custom" as a JSON array. Any other type returns
            // without touching the views, so the spinner keeps running.
            if (fragment.type.equals("m3u")) {
                Log.e("Pro Pro Channels Type", "m3u");
                ArrayList arrayList = m3uChannels(response, fragment.type);
                // The spinner stops before either the list or the empty text is shown.
                fragment.binding.swipeRefresh.setRefreshing(false);
                if (arrayList.size() > 0) {
                    fragment.showChannels(arrayList);
                    return;
                } else {
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyText.setVisibility(0);
                    return;
                }
            }
            if (fragment.type.equals("custom")) {
                Log.e("Pro Pro Channels Type", "not m3u");
                try {
                    // A parse error or an empty result hides the list and shows the empty text.
                    JSONArray jSONArray2 = new JSONArray(response);
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    ArrayList fromArray = Channel.fromArray(jSONArray2, fragment.type);
                    if (fromArray.size() > 0) {
                        fragment.showChannels(fromArray);
                        return;
                    } else {
                        fragment.binding.recyclerView.setVisibility(8);
                        fragment.binding.emptyText.setVisibility(0);
                        return;
                    }
                } catch (JSONException e2) {
                    Log.e("Pro JSONException", e2.getMessage());
                    fragment.binding.swipeRefresh.setRefreshing(false);
                    fragment.binding.recyclerView.setVisibility(8);
                    fragment.binding.emptyText.setVisibility(0);
                    return;
                }
            }
            return;
        }
        // A failed load hides the list whatever the type.
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.binding.recyclerView.setVisibility(8);
        fragment.binding.emptyText.setVisibility(0);
    }

    /** The channels of an m3u playlist, each with its one link; the TV channels load reads them too. */
    public static ArrayList m3uChannels(String response, String type) {
        ArrayList parse = M3uParser.parse(response);
        ArrayList arrayList = new ArrayList();
        Iterator it = parse.iterator();
        while (it.hasNext()) {
            M3uEntry m3uEntry = (M3uEntry) it.next();
            Channel channel = new Channel();
            channel.name = m3uEntry.name;
            channel.logoUrl = m3uEntry.logo;
            String link = m3uEntry.url;
            String userAgent = m3uEntry.userAgent;
            String referer = m3uEntry.referer;
            String cookie = m3uEntry.cookie;
            String origin = m3uEntry.origin;
            // Header options are added only when at least one header is present. Splitting
            // on "|" drops any option part that was already in the entry's url.
            if (userAgent != null || cookie != null || referer != null || origin != null) {
                // Header options are appended to the link after a "|", separated by "&"
                link = new StringBuilder(link.split("\\|")[0]).append(cookie != null ? "|cookie=".concat(cookie) : "")
                        .append(origin != null ? "&origin=".concat(origin) : "")
                        .append(referer != null ? "&referer=".concat(referer) : "")
                        .append(userAgent != null ? "&user-agent=".concat(userAgent) : "").toString();
                // Without a cookie the first option has to open the option part
                if (!link.contains("|")) {
                    // Only the first present option is promoted. For example,
                    // "u&referer=r&user-agent=a" becomes "u|referer=r&user-agent=a".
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
                JSONArray jSONArray = new JSONArray();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", "Link 1");
                jSONObject.put("link", link);
                String str = m3uEntry.api;
                if (str == null) {
                    str = "";
                }
                jSONObject.put("api", str);
                jSONArray.put(jSONObject);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("links", jSONArray);
                channel.links = jSONObject2.toString();
            } catch (JSONException unused) {
            }
            channel.type = type;
            arrayList.add(channel);
        }
        return arrayList;
    }
}
