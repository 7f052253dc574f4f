/*
 * Holds drawable resource IDs as static ints that views pass when they set icons and backgrounds.
 * GestureState, for example, chooses the brightness, volume and seek icons for its card from here.
 * The fields are not final, so an assignment anywhere would change every later lookup that reads
 * them.
 */
package app.ui;

/**
 * Drawable resource IDs. Names shared with other classes, such as telegram, pip_mode, live_events
 * and ic_launcher_background, hold different values. Use the field from the class that matches the
 * resource type being looked up.
 */
public abstract class Drawables {
    public static int bottom_nav_item_color = 2131230841;
    public static int check_24px = 2131230906;
    public static int copyright_24px = 2131230926;
    public static int event_text_back_bottom = 2131230932;
    public static int event_text_back_top = 2131230933;
    public static int exit_to_app_24px = 2131230934;
    public static int exo_icon_fastforward = 2131230954;
    public static int exo_icon_pause = 2131230958;
    public static int exo_icon_play = 2131230959;
    public static int exo_icon_rewind = 2131230964;
    public static int ic_back = 2131231019;
    public static int ic_baseline_cast_connected_400 = 2131231020;
    /**
     * GestureState picks these three by brightness: below 0.34 low, below 0.67 medium, otherwise
     * full. A brightness of 0.5 therefore shows medium.
     */
    public static int ic_brightness_full = 2131231021;
    public static int ic_brightness_low = 2131231022;
    public static int ic_brightness_medium = 2131231023;
    public static int ic_categories = 2131231030;
    /**
     * Shown on the seek card during a horizontal drag, rewind when the finger moved left (dx < 0)
     * and forward otherwise, so a drag with no horizontal travel shows forward.
     */
    public static int ic_forward = 2131231036;
    /**
     * Distinct from Mipmap.ic_launcher_background. Passing the mipmap value where a drawable is
     * expected resolves a different resource.
     */
    public static int ic_launcher_background = 2131231070;
    public static int ic_launcher_foreground = 2131231071;
    public static int ic_lock = 2131231072;
    public static int ic_rewind = 2131231215;
    public static int ic_settings = 2131231217;
    public static int ic_telegram = 2131231218;
    public static int ic_unlock = 2131231220;
    /**
     * CategoryAdapter shows this as the placeholder while Glide loads a category's image.
     */
    public static int icon = 2131231229;
    public static int indicator_background = 2131231230;
    public static int language_24px = 2131231231;
    public static int links_bg = 2131231232;
    public static int links_bg_for_tv = 2131231233;
    public static int links_bg_potrait = 2131231234;
    public static int links_bg_stroke = 2131231235;
    public static int live_events = 2131231236;
    public static int media_link_24px = 2131231258;
    public static int pip_mode = 2131231338;
    public static int refresh_24px = 2131231380;
    public static int resize_24px = 2131231381;
    public static int search_24px = 2131231382;
    public static int share_24px = 2131231383;
    public static int sports_cricket_24px = 2131231384;
    public static int sports_soccer_24px = 2131231385;
    public static int telegram = 2131231386;
    public static int tv_remote = 2131231390;
    /**
     * volume_off shows only when the computed volume is exactly 0; any positive volume shows
     * volume_up.
     */
    public static int volume_off_24px = 2131231391;
    public static int volume_up_24px = 2131231392;
}
