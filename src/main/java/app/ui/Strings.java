/*
 * Maps string names to non-final int fields, read at run time, so none can label a switch case.
 * Names run alphabetically and values rise with them.
 */
package app.ui;

public abstract class Strings {
    public static int api = 2131951644;
    public static int app_name = 2131951645;
    public static int close_drawer = 2131951716;
    /**
     * The three exo_track_selection_title_ entries and track_selection_title are four separate
     * values.
     */
    public static int exo_track_selection_title_audio = 2131951782;
    public static int exo_track_selection_title_text = 2131951783;
    public static int exo_track_selection_title_video = 2131951784;
    public static int gcm_defaultSenderId = 2131951794;
    public static int google_api_key = 2131951795;
    public static int google_app_id = 2131951796;
    public static int google_crash_reporting_api_key = 2131951797;
    public static int google_storage_bucket = 2131951798;
    public static int live_events = 2131951802;
    public static int open_drawer = 2131951928;
    public static int project_id = 2131951934;
    public static int track_selection_title = 2131951942;
}
