package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One channel: its name, logo, links (a {"links":[...]} JSON text, Base64-encoded in custom
 * lists) and the type of the list it came from.
 */
public final class Channel {
    public String name;
    public String logoUrl;
    public String links;
    public String type;

    /** Reads a custom channel list; entries that are not objects are skipped. */
    public static ArrayList fromArray(JSONArray array, String type) {
        ArrayList channels = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            Channel channel = new Channel();
            channel.name = object.optString("name");
            channel.logoUrl = object.isNull("logo") ? null : object.optString("logo", null);
            channel.links = object.optString("links");
            channel.type = type;
            channels.add(channel);
        }
        return channels;
    }
}
