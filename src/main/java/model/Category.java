package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One category of channels: its name, image, the link of its channel list and the list's type
 * ("m3u" or "custom").
 */
public final class Category {
    public String name;
    public String image;
    public String link;
    public String type;

    /** Reads each object of the array; entries that are not objects are skipped. */
    public static ArrayList fromArray(JSONArray array) {
        ArrayList categories = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            Category category = new Category();
            category.name = object.optString("name");
            category.image = object.optString("image", null);
            category.link = object.optString("link");
            category.type = object.optString("type");
            categories.add(category);
        }
        return categories;
    }
}
