package parser;

import model.M3uEntry;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an M3U playlist: #EXTINF gives the name (the rest of the line after the comma that ends
 * its attributes) and tvg-logo, the #EXTVLCOPT http-user-agent, http-referrer and http-origin
 * options, #EXTHTTP's JSON the cookie, #KODIPROP's license_key the licence (api); the next plain
 * line is the entry's url.
 */
public final class M3uParser {
    private static final Pattern LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");
    /** The attributes end at the first comma outside quotes; the rest of the line is the name. */
    private static final Pattern NAME = Pattern.compile("#EXTINF[^,\"]*(?:\"[^\"]*\"[^,\"]*)*,(.*)");

    public static ArrayList parse(String text) {
        ArrayList entries = new ArrayList();
        M3uEntry entry = null;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#EXTM3U")) {
                continue;
            }
            if (line.startsWith("#EXTINF")) {
                entry = new M3uEntry();
                Matcher name = NAME.matcher(line);
                entry.name = name.matches() ? name.group(1).trim() : line;
                Matcher logo = LOGO.matcher(line);
                if (logo.find() && !logo.group(1).isEmpty()) {
                    entry.logo = logo.group(1);
                }
            } else if (line.startsWith("#")) {
                if (entry == null) {
                    entry = new M3uEntry();
                }
                readOption(entry, line);
            } else if (entry != null) {
                entry.url = line;
                entries.add(entry);
                entry = null;
            }
        }
        return entries;
    }

    private static void readOption(M3uEntry entry, String line) {
        String value = line.substring(line.indexOf('=') + 1).trim();
        if (line.startsWith("#EXTVLCOPT:http-user-agent=")) {
            entry.userAgent = value;
        } else if (line.startsWith("#EXTVLCOPT:http-referrer=") || line.startsWith("#EXTVLCOPT:http-referer=")) {
            entry.referer = value;
        } else if (line.startsWith("#EXTVLCOPT:http-origin=")) {
            entry.origin = value;
        } else if (line.startsWith("#KODIPROP:inputstream.adaptive.license_key=")) {
            entry.api = value;
        } else if (line.startsWith("#EXTHTTP:")) {
            try {
                entry.cookie = new JSONObject(line.substring("#EXTHTTP:".length())).optString("cookie", null);
            } catch (JSONException ignored) {
                // an unreadable header line adds no cookie
            }
        }
    }
}
