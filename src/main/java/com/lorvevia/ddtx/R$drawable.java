/*
 * Lists integer identifiers for drawable resources: backgrounds, icons, launcher layers, progress
 * bars and selectors. Each field is a mutable static int, so callers read it from this class at
 * run time rather than having it folded in at compile time, and none can serve as a switch case
 * label. Values rise in the order the names sort character by character, with capitals, digits and
 * underscores placed by their character codes, and they skip in places, so no identifier can be
 * derived from its neighbour except where a run is shown unbroken.
 */
package com.lorvevia.ddtx;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated and its fields are reached statically.
 */
public final class R$drawable {
    /**
     * First and lowest value in the class, 0x7f070078; every later field is larger.
     */
    public static int ai_chat_bottom_speek_bg = 0x7f070078;

    public static int ai_chat_cancel_btn_bg = 0x7f070079;

    public static int ai_chat_new_top_gray_bg = 0x7f07007a;

    /**
     * R$id also declares ai_like_progressbar, but as 0x7f090059; both are plain ints, so passing
     * one where the other belongs compiles without complaint even though the values differ.
     */
    public static int ai_like_progressbar = 0x7f07007b;

    public static int ai_new_select_character_name_bg = 0x7f07007c;

    public static int alivc_seekbar_thumb_orange = 0x7f07007d;

    public static int arrow_down_login = 0x7f07007e;

    public static int bg_about_line_round = 0x7f070081;

    public static int bg_ai_like_level = 0x7f070082;

    public static int bg_btn_black_round = 0x7f070083;

    public static int bg_btn_faf5f0_round = 0x7f070084;

    /**
     * The value jumps from 0x7f070084 on bg_btn_faf5f0_round to 0x7f070086 here, one of several
     * gaps in this table.
     */
    public static int bg_btn_ff752b_round = 0x7f070086;

    /**
     * The round24 variant is a separate identifier, 0x7f070087, not a parameter applied to
     * bg_btn_ff752b_round.
     */
    public static int bg_btn_ff752b_round24 = 0x7f070087;

    public static int bg_ff752b_circle = 0x7f070088;

    public static int bg_login_dialog_phone = 0x7f07008a;

    public static int bg_main_ai_round = 0x7f07008b;

    public static int bg_main_black_bottom_round = 0x7f07008c;

    public static int bg_main_black_round = 0x7f07008d;

    public static int bg_riddle_category_white_round = 0x7f07008e;

    public static int bg_riddle_switch_category = 0x7f07008f;

    public static int bg_riddle_switch_question = 0x7f070090;

    public static int bg_round_circle = 0x7f070091;

    public static int bg_upgrade_white_round = 0x7f070092;

    public static int bg_user_center_e8eff4_round = 0x7f070093;

    public static int bg_user_center_f8de7a_round = 0x7f070094;

    public static int bg_user_center_fc8e31_round = 0x7f070095;

    public static int bg_user_center_name = 0x7f070096;

    public static int bg_user_center_white_round = 0x7f070097;

    public static int bg_video_right_popup_select = 0x7f070098;

    public static int bg_video_right_popup_unselect = 0x7f070099;

    public static int bg_video_selection_black = 0x7f07009a;

    public static int bg_white_bottom_round = 0x7f07009b;

    /**
     * Checked and unchecked take adjacent values, checked below unchecked, matching the order of
     * their names.
     */
    public static int cb_login_checked = 0x7f0700a5;

    public static int cb_login_unchecked = 0x7f0700a6;

    public static int chat_speek_corner_100 = 0x7f0700a7;

    public static int chat_tips_corner_8 = 0x7f0700a8;

    /**
     * Shares its name with R$id.download_progressbar (0x7f0900ce); the two are different numbers
     * in different classes.
     */
    public static int download_progressbar = 0x7f0700b0;

    public static int empty_login_cursor_drawable = 0x7f0700b1;

    public static int enter_bg = 0x7f0700b2;

    public static int ic_heart = 0x7f0700be;

    /**
     * The launcher background and foreground layers live here, while R$mipmap holds ic_launcher
     * and ic_launcher_round under other values; which class is named decides which resource a
     * field refers to.
     */
    public static int ic_launcher_background = 0x7f0700c0;

    public static int ic_launcher_foreground = 0x7f0700c1;

    /**
     * Names starting with icon_ take the long run from 0x7f0700ca to 0x7f070189, after the ic_
     * names, since '_' has a lower character code than 'o'.
     */
    public static int icon_about_bg = 0x7f0700ca;

    public static int icon_about_company_logo = 0x7f0700cb;

    public static int icon_about_line_left = 0x7f0700cc;

    public static int icon_about_line_right = 0x7f0700cd;

    public static int icon_account_bg = 0x7f0700ce;

    public static int icon_account_bind_phone_arrow = 0x7f0700cf;

    public static int icon_account_phone = 0x7f0700d0;

    public static int icon_account_phone_bg = 0x7f0700d1;

    public static int icon_ai_chat_cancel_select = 0x7f0700d2;

    public static int icon_ai_chat_cancel_unselect = 0x7f0700d3;

    public static int icon_ai_like_bg = 0x7f0700d4;

    public static int icon_ai_like_diamond = 0x7f0700d5;

    public static int icon_ai_like_gold = 0x7f0700d6;

    public static int icon_ai_like_hint = 0x7f0700d7;

    public static int icon_ai_like_level = 0x7f0700d8;

    /**
     * Silver, 0x7f0700da, follows icon_ai_like_level at 0x7f0700d8 with one value skipped, so the
     * diamond, gold and silver badges do not form a contiguous run.
     */
    public static int icon_ai_like_silver = 0x7f0700da;

    public static int icon_ai_new_character_more = 0x7f0700db;

    public static int icon_ai_new_character_select = 0x7f0700dc;

    public static int icon_ai_photo = 0x7f0700dd;

    public static int icon_ai_photo_bg = 0x7f0700de;

    public static int icon_ai_riddle_bg = 0x7f0700df;

    public static int icon_ai_star_default = 0x7f0700e0;

    public static int icon_ai_switch_camera = 0x7f0700e1;

    public static int icon_ai_take_photo_bg = 0x7f0700e2;

    public static int icon_ai_take_photo_picture = 0x7f0700e3;

    public static int icon_aichat_conversation = 0x7f0700e4;

    public static int icon_aichat_conversation_bg = 0x7f0700e5;

    public static int icon_aichat_conversation_light = 0x7f0700e6;

    public static int icon_aichat_conversation_state = 0x7f0700e7;

    public static int icon_aichat_conversation_tv = 0x7f0700e8;

    /**
     * Off comes before on in each on/off pair here because 'f' sorts before 'n':
     * icon_aichat_vip_off is 0x7f0700e9 and icon_aichat_vip_on is 0x7f0700ea.
     */
    public static int icon_aichat_vip_off = 0x7f0700e9;

    public static int icon_aichat_vip_on = 0x7f0700ea;

    public static int icon_ainew_riddle = 0x7f0700eb;

    public static int icon_ainew_select_character = 0x7f0700ec;

    public static int icon_ainew_watch = 0x7f0700ed;

    public static int icon_album_bg = 0x7f0700ee;

    public static int icon_album_downline = 0x7f0700ef;

    public static int icon_album_limit_free = 0x7f0700f0;

    public static int icon_album_video = 0x7f0700f1;

    public static int icon_album_vip = 0x7f0700f2;

    public static int icon_anim_album_bg = 0x7f0700f3;

    public static int icon_anim_world = 0x7f0700f4;

    public static int icon_anim_world_bg = 0x7f0700f5;

    public static int icon_arrow_down = 0x7f0700f6;

    public static int icon_arrow_up = 0x7f0700f7;

    public static int icon_audio_flag = 0x7f0700f8;

    public static int icon_audio_pause = 0x7f0700f9;

    public static int icon_audio_play = 0x7f0700fa;

    public static int icon_back = 0x7f0700fb;

    public static int icon_back_white_bg = 0x7f0700fc;

    /**
     * Select precedes unselect in this pair and in the icon_ai_chat_cancel_ pair, again following
     * name order.
     */
    public static int icon_bottom_speek_select = 0x7f0700fd;

    public static int icon_bottom_speek_unselect = 0x7f0700fe;

    /**
     * Disable sorts before enable, so the boy and the girl icons each run disable then enable,
     * here 0x7f0700ff then 0x7f070100.
     */
    public static int icon_boy_disable = 0x7f0700ff;

    public static int icon_boy_enable = 0x7f070100;

    public static int icon_calculator = 0x7f070101;

    public static int icon_calculator_close = 0x7f070102;

    public static int icon_chat_bg = 0x7f070103;

    public static int icon_close = 0x7f070105;

    public static int icon_default_avatar = 0x7f070106;

    /**
     * icon_diandianhou and riddle_diandianhou (0x7f0701dc) are separate identifiers with different
     * values.
     */
    public static int icon_diandianhou = 0x7f070107;

    public static int icon_game_park = 0x7f070108;

    public static int icon_girl_disable = 0x7f070109;

    public static int icon_girl_enable = 0x7f07010a;

    public static int icon_guide_finish = 0x7f07010b;

    public static int icon_guide_next = 0x7f07010c;

    public static int icon_guide_pass = 0x7f07010d;

    public static int icon_image_load_failed = 0x7f07010e;

    public static int icon_learn_area = 0x7f07010f;

    public static int icon_login_dialog_arrow_right = 0x7f070111;

    public static int icon_login_dialog_clear = 0x7f070112;

    public static int icon_login_pass = 0x7f070113;

    public static int icon_login_wechat = 0x7f070114;

    public static int icon_logoff_btn = 0x7f070115;

    public static int icon_main_ai_icon = 0x7f070116;

    public static int icon_main_anim_world = 0x7f070117;

    public static int icon_main_arrow_down = 0x7f070118;

    public static int icon_main_arrow_up = 0x7f070119;

    public static int icon_main_bg = 0x7f07011a;

    public static int icon_main_eye_off = 0x7f07011b;

    public static int icon_main_eye_on = 0x7f07011c;

    public static int icon_main_gift = 0x7f07011d;

    /**
     * icon_main_guide1 to icon_main_guide3 run consecutively, 0x7f07011e to 0x7f070120;
     * icon_riddle_guide1 to icon_riddle_guide3 do the same at 0x7f070151 to 0x7f070153.
     */
    public static int icon_main_guide1 = 0x7f07011e;

    public static int icon_main_guide2 = 0x7f07011f;

    public static int icon_main_guide3 = 0x7f070120;

    public static int icon_main_headpic_k = 0x7f070121;

    public static int icon_main_invite = 0x7f070122;

    public static int icon_main_microphone = 0x7f070123;

    public static int icon_main_mission_bg = 0x7f070124;

    public static int icon_main_riddle = 0x7f070125;

    public static int icon_main_search_item = 0x7f070126;

    public static int icon_main_topic_bg = 0x7f070127;

    public static int icon_main_topic_dot = 0x7f070128;

    public static int icon_main_user_bg = 0x7f070129;

    public static int icon_main_vip_off = 0x7f07012a;

    public static int icon_main_vip_on = 0x7f07012b;

    public static int icon_microphone_hint = 0x7f07012c;

    public static int icon_mission_plan_ai_bg = 0x7f07012d;

    public static int icon_mission_plan_left_bg = 0x7f07012e;

    public static int icon_mission_plan_left_select_bg = 0x7f07012f;

    public static int icon_mission_plan_middle_bg = 0x7f070130;

    public static int icon_mission_plan_middle_select_bg = 0x7f070131;

    public static int icon_mission_plan_right_bg = 0x7f070132;

    public static int icon_mission_plan_right_select_bg = 0x7f070133;

    /**
     * The digit icons run without a break: icon_num0 is 0x7f070134 and icon_numN equals 0x7f070134
     * plus N for N from 0 to 9, so icon_num7 is 0x7f07013b. Code that indexes them by adding a
     * digit to icon_num0 relies on that run staying unbroken.
     */
    public static int icon_num0 = 0x7f070134;

    public static int icon_num1 = 0x7f070135;

    public static int icon_num2 = 0x7f070136;

    public static int icon_num3 = 0x7f070137;

    public static int icon_num4 = 0x7f070138;

    public static int icon_num5 = 0x7f070139;

    public static int icon_num6 = 0x7f07013a;

    public static int icon_num7 = 0x7f07013b;

    public static int icon_num8 = 0x7f07013c;

    public static int icon_num9 = 0x7f07013d;

    /**
     * Normal and selected phone-code backgrounds are adjacent, normal first.
     */
    public static int icon_phone_code_bg_normal = 0x7f07013e;

    public static int icon_phone_code_bg_selected = 0x7f07013f;

    /**
     * The rest-time values step by two: background 0x7f070146, lock 0x7f070148, unlock 0x7f07014a,
     * and no field here holds the values in between.
     */
    public static int icon_rest_time_bg = 0x7f070146;

    public static int icon_rest_time_lock = 0x7f070148;

    public static int icon_rest_time_unlock = 0x7f07014a;

    /**
     * The animal, fruit and tool category icons are consecutive from 0x7f07014d.
     */
    public static int icon_riddle_category_animal = 0x7f07014d;

    public static int icon_riddle_category_fruit = 0x7f07014e;

    public static int icon_riddle_category_tool = 0x7f07014f;

    public static int icon_riddle_game_machine_bg = 0x7f070150;

    public static int icon_riddle_guide1 = 0x7f070151;

    public static int icon_riddle_guide2 = 0x7f070152;

    public static int icon_riddle_guide3 = 0x7f070153;

    /**
     * Horn, speak-button, switch-category and switch-question icons each come as off/on pairs with
     * off one below on.
     */
    public static int icon_riddle_horn_off = 0x7f070154;

    public static int icon_riddle_horn_on = 0x7f070155;

    public static int icon_riddle_machine_bg = 0x7f070156;

    public static int icon_riddle_machine_main_bg = 0x7f070157;

    public static int icon_riddle_machine_title_bg = 0x7f070158;

    public static int icon_riddle_select_category_title = 0x7f070159;

    public static int icon_riddle_speak_btn_off = 0x7f07015a;

    public static int icon_riddle_speak_btn_on = 0x7f07015b;

    public static int icon_riddle_state_bg = 0x7f07015c;

    public static int icon_riddle_switch_category_btn_off = 0x7f07015d;

    public static int icon_riddle_switch_category_btn_on = 0x7f07015e;

    /**
     * The _btn_ variants sort before the plain ones because 'b' precedes 'o', so
     * icon_riddle_switch_category_btn_off (0x7f07015d) comes before
     * icon_riddle_switch_category_off (0x7f07015f).
     */
    public static int icon_riddle_switch_category_off = 0x7f07015f;

    public static int icon_riddle_switch_category_on = 0x7f070160;

    public static int icon_riddle_switch_question_btn_off = 0x7f070161;

    public static int icon_riddle_switch_question_btn_on = 0x7f070162;

    public static int icon_riddle_switch_question_off = 0x7f070163;

    public static int icon_riddle_switch_question_on = 0x7f070164;

    public static int icon_select_ai_role_bg = 0x7f070165;

    public static int icon_select_ai_star = 0x7f070166;

    public static int icon_speak_bg_off = 0x7f070167;

    public static int icon_speak_bg_on = 0x7f070168;

    /**
     * Disable precedes enable for the send icon, 0x7f070169 then 0x7f07016a.
     */
    public static int icon_speak_send_disable = 0x7f070169;

    public static int icon_speak_send_enable = 0x7f07016a;

    public static int icon_tel_flag = 0x7f07016b;

    public static int icon_upgrade_bg = 0x7f07016c;

    public static int icon_user_center_account = 0x7f07016d;

    public static int icon_user_center_advice = 0x7f07016e;

    public static int icon_user_center_bg = 0x7f07016f;

    public static int icon_user_center_edit_avatar = 0x7f070170;

    public static int icon_user_center_item_bg = 0x7f070171;

    public static int icon_user_center_login_btn = 0x7f070172;

    /**
     * Login off and on follow icon_user_center_login_btn, which sorts first because 'b' precedes
     * 'o'.
     */
    public static int icon_user_center_login_off = 0x7f070173;

    public static int icon_user_center_login_on = 0x7f070174;

    public static int icon_user_center_parents = 0x7f070175;

    public static int icon_user_center_protocol = 0x7f070176;

    public static int icon_user_center_rest = 0x7f070177;

    public static int icon_user_center_setting = 0x7f070178;

    public static int icon_video_fullscreen = 0x7f070179;

    public static int icon_video_next = 0x7f07017a;

    public static int icon_video_pause = 0x7f07017b;

    public static int icon_video_play = 0x7f07017c;

    public static int icon_video_playing_bg = 0x7f07017d;

    public static int icon_video_seekbar_thumb = 0x7f07017e;

    /**
     * The limit_free, vip and watch video tags are consecutive from 0x7f07017f.
     */
    public static int icon_video_tag_limit_free = 0x7f07017f;

    public static int icon_video_tag_vip = 0x7f070180;

    public static int icon_video_tag_watch = 0x7f070181;

    public static int icon_video_vip = 0x7f070182;

    public static int icon_video_vip_bg = 0x7f070183;

    public static int icon_video_vip_btn_bg = 0x7f070184;

    public static int icon_video_vip_off = 0x7f070185;

    public static int icon_vip_dialog = 0x7f070186;

    /**
     * Voice off and on form a pair, off at 0x7f070187.
     */
    public static int icon_voice_off = 0x7f070187;

    public static int icon_voice_on = 0x7f070188;

    public static int icon_volume_hint = 0x7f070189;

    /**
     * The value jumps from 0x7f070189 on icon_volume_hint to 0x7f07018b here.
     */
    public static int ip = 0x7f07018b;

    public static int login_num_top = 0x7f07018f;

    /**
     * Jumps from 0x7f07018f on login_num_top to 0x7f0701d9, the widest step in the table.
     */
    public static int privacy_toggle_selector = 0x7f0701d9;

    public static int push = 0x7f0701da;

    public static int push_small = 0x7f0701db;

    public static int riddle_diandianhou = 0x7f0701dc;

    public static int splash_image = 0x7f0701df;

    /**
     * Jumps again, from 0x7f0701df on splash_image to 0x7f07020b.
     */
    public static int video_play_progressbar = 0x7f07020b;

    public static int white_close_s28 = 0x7f07020c;

    /**
     * Last and highest value, 0x7f07020d.
     */
    public static int white_corner_bottom_32 = 0x7f07020d;

    /**
     * Private and empty, so no instance can be made; the class exists only for its static fields.
     */
    private R$drawable() {}
}
