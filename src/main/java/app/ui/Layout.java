/*
 * Maps layout names to int values through non-final public static fields, read at run time and
 * reassignable by any code. Phone and TV variants are separate entries, for example
 * activity_player and activity_tv_player, player_controller and player_controller_tv, or
 * fragment_category and fragment_tv_category, so each screen must name its own.
 */
package app.ui;

public abstract class Layout {
    public static int activity_main = 2131558428;
    public static int activity_main_content = 2131558429;
    public static int activity_main_toolbar = 2131558430;
    public static int activity_player = 2131558431;
    public static int activity_splash = 2131558432;
    public static int activity_tv = 2131558433;
    public static int activity_tv_player = 2131558434;
    public static int activity_tv_splash = 2131558435;
    public static int activity_web = 2131558436;
    public static int dialog_for_tv = 2131558460;
    /**
     * dialog_network_stream_ keeps its trailing underscore, and references must spell it that way.
     */
    public static int dialog_network_stream_ = 2131558461;
    public static int dialog_platform = 2131558462;
    /**
     * exo_track_selection_dialog and track_selection_dialog are distinct values, and neither
     * stands for the other.
     */
    public static int exo_track_selection_dialog = 2131558473;
    public static int fragment_category = 2131558474;
    public static int fragment_channel = 2131558475;
    public static int fragment_event = 2131558476;
    public static int fragment_more = 2131558477;
    public static int fragment_tv_category = 2131558478;
    public static int fragment_tv_channels = 2131558479;
    public static int fragment_tv_events = 2131558480;
    public static int fragment_update = 2131558481;
    public static int header_lay = 2131558482;
    public static int item_category = 2131558485;
    public static int item_channel = 2131558486;
    public static int item_event = 2131558487;
    public static int item_link = 2131558488;
    public static int layout_error = 2131558489;
    public static int navigation_pip_switch = 2131558556;
    public static int player_controller = 2131558572;
    public static int player_controller_tv = 2131558573;
    public static int track_selection_dialog = 2131558581;
}
