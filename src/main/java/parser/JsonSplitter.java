/*
 * Turns each JSON object of the events array into an Event and adds it to list 0 and to exactly
 * one of lists 1 to 3. As a result, list 0 holds every event in array order, and its size is the
 * sum of the other three lists' sizes.
 */
package parser;

import model.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the events array into four lists: all events, cricket, football and the other sports,
 * by each event's category. Entries that are not objects are skipped.
 */
public final class JsonSplitter {
    public static ArrayList<List<Object>> split(JSONArray array) {
        ArrayList<List<Object>> lists = new ArrayList<>();
        // The four lists exist even for an empty array, so callers can read indexes 0 to 3 without
        // checking sizes.
        for (int i = 0; i < 4; i++) {
            lists.add(new ArrayList<>());
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            Event event = new Event();
            event.category = object.optString("category");
            event.title = object.optString("title");
            event.subtitle = object.optString("subtitle");
            event.teamAName = object.optString("team_a");
            event.teamBName = object.optString("team_b");
            event.teamAFlag = object.optString("team_a_flag");
            event.teamBFlag = object.optString("team_b_flag");
            event.date = object.optString("date");
            event.time = object.optString("time");
            event.links = object.optString("links");
            lists.get(0).add(event);
            // A missing category reads as an empty string, which matches neither sport, so the
            // event goes to list 3. The match ignores case, so "Cricket" and "CRICKET" both go to
            // list 1.
            if (event.category.equalsIgnoreCase("cricket")) {
                lists.get(1).add(event);
            } else if (event.category.equalsIgnoreCase("football")) {
                lists.get(2).add(event);
            } else {
                lists.get(3).add(event);
            }
        }
        return lists;
    }
}
