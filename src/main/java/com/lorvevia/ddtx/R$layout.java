/*
 * Lists integer identifiers for layout resources covering activities, dialogs, fragments, list
 * items and reusable views. Names group by prefix (activity_, dialog_, fragment_, layout_), and
 * since values rise with the sorted names, each prefix forms its own ascending block, from
 * 0x7f0c0030 up to 0x7f0c00d7.
 */
package com.lorvevia.ddtx;

public final class R$layout {
    /**
     * A mutable static int, read from this class at run time and not usable as a switch case
     * label.
     */
    public static int activity_about = 0x7f0c0030;

    public static int activity_account = 0x7f0c0031;

    public static int activity_ai_photo = 0x7f0c0032;

    public static int activity_ai_riddle = 0x7f0c0033;

    public static int activity_ai_take_photo = 0x7f0c0034;

    public static int activity_album = 0x7f0c0035;

    public static int activity_anim_world = 0x7f0c0036;

    public static int activity_bind_phone_dialog = 0x7f0c0037;

    public static int activity_dialog = 0x7f0c0038;

    public static int activity_edit_user_info = 0x7f0c0039;

    public static int activity_entry = 0x7f0c003a;

    public static int activity_episode_dialog = 0x7f0c003b;

    public static int activity_login = 0x7f0c003c;

    public static int activity_login_dialog = 0x7f0c003d;

    public static int activity_logoff_protocol = 0x7f0c003e;

    public static int activity_main = 0x7f0c003f;

    public static int activity_player = 0x7f0c0040;

    public static int activity_quality_dialog = 0x7f0c0041;

    /**
     * The values skip 0x7f0c0043 between activity_rest_time_dialog and
     * activity_select_ai_role_dialog.
     */
    public static int activity_rest_time_dialog = 0x7f0c0042;

    public static int activity_select_ai_role_dialog = 0x7f0c0044;

    public static int activity_select_category_dialog = 0x7f0c0045;

    public static int activity_upgrade_dialog = 0x7f0c0046;

    public static int activity_user_center = 0x7f0c0047;

    public static int activity_video = 0x7f0c0048;

    public static int activity_vip_dialog = 0x7f0c0049;

    public static int activity_web = 0x7f0c004a;

    /**
     * The activity_ block ends at 0x7f0c004a and dialog_ starts here at 0x7f0c005e.
     */
    public static int dialog_go_setting = 0x7f0c005e;

    public static int dialog_privacy_confirm = 0x7f0c005f;

    public static int fragment_anim_album = 0x7f0c0061;

    public static int fragment_bind_phone = 0x7f0c0062;

    /**
     * fragment_quick_login is 0x7f0c0063 and fragment_vercode 0x7f0c0065, skipping one value.
     */
    public static int fragment_quick_login = 0x7f0c0063;

    public static int fragment_vercode = 0x7f0c0065;

    public static int fragment_vercode_login = 0x7f0c0066;

    public static int fragment_video_selection = 0x7f0c0067;

    public static int layout_ai_new_select_character = 0x7f0c006e;

    public static int layout_aichat_new_character = 0x7f0c006f;

    public static int layout_anim_album_adapter = 0x7f0c0070;

    public static int layout_anim_tab = 0x7f0c0071;

    public static int layout_chat_search = 0x7f0c0074;

    public static int layout_custom_load_more = 0x7f0c0075;

    public static int layout_main_guide = 0x7f0c0076;

    public static int layout_my_custom_tab = 0x7f0c0077;

    public static int layout_popup_video_right = 0x7f0c007b;

    public static int layout_riddle_category = 0x7f0c007d;

    public static int layout_riddle_guide = 0x7f0c007e;

    public static int layout_select_ai_role = 0x7f0c007f;

    public static int layout_statusbar = 0x7f0c0080;

    public static int layout_upgrade_adapter = 0x7f0c0081;

    public static int layout_video_quality_popup_item = 0x7f0c0082;

    public static int layout_video_selection = 0x7f0c0083;

    public static int layout_vip_popup = 0x7f0c0084;

    public static int login_phone_code_check_layout = 0x7f0c0085;

    /**
     * view_agreement jumps to 0x7f0c00d7 from 0x7f0c0085 on login_phone_code_check_layout, the
     * largest step in the table.
     */
    public static int view_agreement = 0x7f0c00d7;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$layout() {}
}
