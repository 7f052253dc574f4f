package player;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.collect.ImmutableList;

import model.LinkItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The player screen that owns a links list, and the playback both players share: the links of a
 * card, and a link played with the request headers written after its "|", its DRM licence and a
 * subtitle.
 */
public final class PlayerHost {
    public final Activity activity;
    /** The stream type of the links played here (LinkItem.type): 0 leaves it to the url, 1 HLS, 2 DASH. */
    public int type;

    public PlayerHost(Activity activity) {
        this.activity = activity;
    }

    /**
     * The links of a {"links":[{"name","link","api"}]} text ("api" is the licence url, empty for
     * none), Base64 of it when encoded. An unreadable text gives no links.
     */
    public static ArrayList parseLinks(String text, boolean encoded) {
        ArrayList links = new ArrayList();
        try {
            if (encoded) {
                text = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
            }
            JSONArray array = new JSONObject(text).getJSONArray("links");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                LinkItem link = new LinkItem();
                link.name = object.optString("name");
                link.url = object.optString("link");
                link.licenseUrl = object.optString("api");
                links.add(link);
            }
        } catch (JSONException | IllegalArgumentException e) {
            // no links to play
        }
        return links;
    }

    /**
     * The request headers written after a link's "|" as name=value options joined by "&"
     * (cookie, origin, referer, user-agent).
     */
    public static Map<String, String> headers(String link) {
        Map<String, String> headers = new HashMap<>();
        int bar = link.indexOf('|');
        if (bar >= 0) {
            for (String option : link.substring(bar + 1).split("&")) {
                int equals = option.indexOf('=');
                if (equals > 0) {
                    headers.put(option.substring(0, equals), option.substring(equals + 1));
                }
            }
        }
        return headers;
    }

    /** A link as a links tap plays it: backslashes, ']' and double quotes removed. */
    public static String clean(String link) {
        return link.replaceAll("\\\\", "").replaceAll("]", "").replaceAll("\"", "");
    }

    /**
     * Plays the link's url (before "|") with its headers. A licence url adds DRM (Widevine unless
     * drmScheme names another), a subtitle url a side-loaded text track (WebVTT or SubRip). A type
     * other than 0 names the stream's type instead of the url's ending.
     */
    public void play(ExoPlayer player, String link, String licenseUrl, String drmScheme, String subtitle) {
        Map<String, String> headers = headers(link);
        Uri uri = Uri.parse(link.split("\\|")[0]);
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        if (type != 0) {
            item.setMimeType(type == 1 ? MimeTypes.APPLICATION_M3U8 : MimeTypes.APPLICATION_MPD);
        }
        if (licenseUrl != null && !licenseUrl.isEmpty()) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drmScheme == null ? C.WIDEVINE_UUID : Util.getDrmUuid(drmScheme))
                    .setLicenseUri(licenseUrl).setLicenseRequestHeaders(headers).build());
        }
        if (subtitle != null && !subtitle.isEmpty()) {
            item.setSubtitleConfigurations(ImmutableList.of(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle))
                    .setMimeType(subtitle.endsWith(".vtt") ? MimeTypes.TEXT_VTT : MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers).setAllowCrossProtocolRedirects(true);
        player.setMediaSource(new DefaultMediaSourceFactory(http).createMediaSource(item.build()));
        player.prepare();
        player.play();
    }
}
