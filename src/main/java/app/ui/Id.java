/*
 * Maps view names to int values, one public static field per name, none of them final, so any code
 * can reassign them and none can be a switch case label. Fields are sorted by name in character
 * order, uppercase before underscore (drawerLayout after dialog_tv_instructions, pipSwitch before
 * pip_mode, teamAFlag before team_a_container). Values rise strictly with the names, so each value
 * occurs once in this class.
 */
package app.ui;

public abstract class Id {
    /**
     * Several names come in a plain and a _container form, such as adv, cookie, licence, origin,
     * ref and url. Each form has its own value, so swapping one for the other gives a different
     * int.
     */
    public static int adv = 2131361873;
    public static int adv_container = 2131361874;
    public static int app_version_txt = 2131361884;
    public static int banner_img = 2131361896;
    public static int banner_layout = 2131361897;
    public static int banner_temp_layout = 2131361898;
    public static int banner_web = 2131361899;
    public static int bottom_controller = 2131361908;
    public static int bottom_navigation = 2131361909;
    public static int btn_back = 2131361914;
    public static int btn_lock_unlock = 2131361915;
    public static int btn_mute = 2131361916;
    public static int btn_pip = 2131361917;
    public static int btn_settings = 2131361918;
    public static int cast_btn = 2131361931;
    public static int categories_fragment_container = 2131361956;
    public static int category_card = 2131361957;
    public static int category_img = 2131361958;
    public static int category_text_view = 2131361959;
    public static int channel_card = 2131361968;
    public static int channel_img = 2131361969;
    public static int channel_text_view = 2131361970;
    public static int channels_fragment_container = 2131361971;
    public static int content = 2131361988;
    public static int cookie = 2131361993;
    public static int cookie_container = 2131361994;
    public static int copyright = 2131361996;
    public static int cric_score = 2131362000;
    public static int date_text = 2131362007;
    public static int date_view = 2131362008;
    public static int dialog_count_down_txt = 2131362021;
    public static int dialog_tv = 2131362022;
    public static int dialog_tv_instructions = 2131362023;
    public static int drawerLayout = 2131362041;
    /**
     * Raw declares an error field too, with a different value, and only the class qualifier tells
     * the two apart.
     */
    public static int error = 2131362060;
    public static int event_card = 2131362061;
    public static int event_text = 2131362062;
    public static int events_fragment_container = 2131362063;
    public static int exo_pause = 2131362092;
    public static int exo_play = 2131362093;
    public static int exo_track_selection_view = 2131362112;
    public static int foot_score = 2131362133;
    public static int fragment_container = 2131362136;
    public static int fullscreen = 2131362139;
    public static int licence = 2131362186;
    public static int licence_container = 2131362187;
    public static int link_recycler_view = 2131362192;
    public static int live_anim_view = 2131362195;
    public static int live_end = 2131362196;
    public static int loading_layout = 2131362201;
    public static int main_toolbar_layout = 2131362204;
    public static int message_card = 2131362233;
    public static int message_txt = 2131362234;
    /**
     * nav, navigationView and the two navigation_ names are four separate entries. Menus.menu_nav
     * is a fifth, unrelated value despite the shared stem.
     */
    public static int nav = 2131362321;
    public static int navigationView = 2131362322;
    public static int navigation_categories = 2131362329;
    public static int navigation_events = 2131362330;
    public static int network_streem = 2131362332;
    public static int not_available = 2131362341;
    public static int origin = 2131362349;
    public static int origin_container = 2131362350;
    public static int others_btn = 2131362351;
    public static int pipSwitch = 2131362367;
    /**
     * Shares its name with Drawables.pip_mode. This one finds the view; the drawable value only
     * supplies its icon.
     */
    public static int pip_mode = 2131362368;
    public static int playerLayout = 2131362369;
    public static int player_controls = 2131362370;
    public static int player_links_layout_btn = 2131362371;
    public static int player_links_text_view = 2131362372;
    public static int player_text = 2131362373;
    public static int player_view = 2131362374;
    public static int progress = 2131362379;
    public static int recycler_view = 2131362386;
    public static int ref = 2131362387;
    public static int ref_container = 2131362388;
    public static int refresh_layout = 2131362389;
    public static int resize_mode = 2131362391;
    public static int retry_btn = 2131362393;
    public static int search = 2131362412;
    public static int share = 2131362442;
    public static int smart_tv_btn = 2131362453;
    public static int spinner = 2131362463;
    /**
     * splash and splash_anim_view are separate entries, and Layout.activity_splash is a third
     * value with the same stem.
     */
    public static int splash = 2131362464;
    public static int splash_anim_view = 2131362465;
    public static int swipeImageView = 2131362493;
    public static int swipeIndicatorCardView = 2131362494;
    public static int swipeTextView = 2131362495;
    /**
     * Each tab name is paired with a _selected twin whose value is one higher, as tab_all sits one
     * below tab_all_selected. No two pairs share a value.
     */
    public static int tab_all = 2131362497;
    public static int tab_all_selected = 2131362498;
    public static int tab_cats = 2131362499;
    public static int tab_cats_selected = 2131362500;
    public static int tab_cric = 2131362501;
    public static int tab_cric_selected = 2131362502;
    public static int tab_events = 2131362503;
    public static int tab_events_selected = 2131362504;
    public static int tab_foot = 2131362505;
    public static int tab_foot_selected = 2131362506;
    public static int tab_other = 2131362508;
    public static int tab_other_selected = 2131362509;
    /**
     * The teamA and teamB names mirror each other field for field (Flag, Name and the _container
     * entries), differing only in the side letter.
     */
    public static int teamAFlag = 2131362523;
    public static int teamAName = 2131362524;
    public static int teamBFlag = 2131362525;
    public static int teamBName = 2131362526;
    public static int team_a_container = 2131362527;
    public static int team_b_container = 2131362528;
    /**
     * Shares its name with Drawables.telegram. This one identifies a view, not an image.
     */
    public static int telegram = 2131362529;
    public static int tg_btn = 2131362549;
    public static int time_text = 2131362551;
    public static int timer_bar_ly = 2131362552;
    public static int title = 2131362553;
    public static int toolbar = 2131362558;
    public static int toolbar_title = 2131362559;
    public static int toolbar_title_layout = 2131362560;
    /**
     * The two track_selection_dialog_ entries hold values distinct from exo_track_selection_view
     * and from Layout's track_selection_dialog and exo_track_selection_dialog.
     */
    public static int track_selection_dialog_tab_layout = 2131362566;
    public static int track_selection_dialog_view_pager = 2131362567;
    public static int ua = 2131362576;
    public static int ua_container = 2131362577;
    public static int update_btn = 2131362582;
    public static int update_fragment_container = 2131362583;
    public static int url = 2131362584;
    public static int url_container = 2131362585;
    /**
     * web, web_btn and web_view are three different values, and web_view holds the highest value
     * in this class.
     */
    public static int web = 2131362598;
    public static int web_btn = 2131362599;
    public static int web_view = 2131362600;
}
