/*
 * Lists integer identifiers for views and other id resources referenced from layouts and code. As
 * in the other tables, values rise with the character order of the names and skip in places, so
 * identifiers cannot be derived from their neighbours. The fields are static but not final: each
 * read goes to this class at run time, and none can be a case label in a switch, so code that
 * branches on a view identifier must compare with if statements or similar.
 */
package com.lorvevia.ddtx;

/**
 * Final and built only through a private constructor, so nothing can extend or instantiate it.
 */
public final class R$id {
    /**
     * The four BaseQuickAdapter_ fields sort first because capital 'B' has a lower character code
     * than any lowercase letter; their values, 0x7f090004 to 0x7f090009, skip 0x7f090006 and
     * 0x7f090007.
     */
    public static int BaseQuickAdapter_databinding_support = 0x7f090004;

    public static int BaseQuickAdapter_dragging_support = 0x7f090005;

    public static int BaseQuickAdapter_swiping_support = 0x7f090008;

    public static int BaseQuickAdapter_viewholder_support = 0x7f090009;

    /**
     * Lowercase names start here at 0x7f090054, well above the last BaseQuickAdapter_ value.
     */
    public static int agree_close = 0x7f090054;

    public static int agree_content_layout = 0x7f090055;

    public static int agreementView = 0x7f090056;

    public static int ai_entering_lottie = 0x7f090057;

    public static int ai_like_mission_complete_lottie = 0x7f090058;

    /**
     * The same name exists in R$drawable as 0x7f07007b; this one is 0x7f090059, and both compile
     * wherever an int is expected.
     */
    public static int ai_like_progressbar = 0x7f090059;

    public static int ai_lottie = 0x7f09005a;

    public static int aliVodPlayerView = 0x7f09005c;

    public static int btn_account_logoff = 0x7f090076;

    public static int btn_cancel = 0x7f090077;

    public static int btn_confirm = 0x7f090078;

    public static int btn_logoff = 0x7f090079;

    public static int btn_onekeylogin = 0x7f09007a;

    public static int btn_wxlogin = 0x7f09007b;

    public static int centerBaseLineView = 0x7f090081;

    public static int change_ai_role_lottie = 0x7f090089;

    public static int chat_intent_recycler = 0x7f09008a;

    /**
     * clAgreement (0x7f090092) sorts before the cl_ names because 'A' has a lower code than '_'.
     */
    public static int clAgreement = 0x7f090092;

    public static int cl_about_rootView = 0x7f090093;

    public static int cl_account_rootView = 0x7f090094;

    public static int cl_logoff_rootView = 0x7f090095;

    public static int cl_riddle_guide_machine = 0x7f090096;

    public static int cl_riddle_machine = 0x7f090097;

    public static int cl_riddle_rootview = 0x7f090098;

    public static int cl_rootView = 0x7f090099;

    public static int cl_rtView = 0x7f09009a;

    public static int cl_select_ai_role = 0x7f09009b;

    public static int cl_selection_rootView = 0x7f09009c;

    public static int cl_vercode_rootview = 0x7f09009d;

    public static int codeEt = 0x7f0900a2;

    public static int container = 0x7f0900a8;

    public static int custom_bind_vp = 0x7f0900b4;

    public static int custom_vp = 0x7f0900b5;

    public static int dialog_content = 0x7f0900c5;

    public static int dialog_message = 0x7f0900c6;

    /**
     * Also declared in R$drawable as 0x7f0700b0; this identifier is 0x7f0900ce.
     */
    public static int download_progressbar = 0x7f0900ce;

    public static int drawable_callback_tag = 0x7f0900d5;

    public static int et_edit_nickname = 0x7f0900e7;

    /**
     * et_phonenum and et_verificationcode are adjacent, 0x7f0900e9 and 0x7f0900ea, with 0x7f0900e8
     * skipped after et_edit_nickname.
     */
    public static int et_phonenum = 0x7f0900e9;

    public static int et_verificationcode = 0x7f0900ea;

    /**
     * expand_collapse comes just before expandable_text because '_' has a lower character code
     * than 'a'.
     */
    public static int expand_collapse = 0x7f0900ed;

    public static int expandable_text = 0x7f0900ee;

    /**
     * The six fields firstCode to sixCode are ordered by spelling, not by the number they name:
     * firstCode 0x7f0900f8, fiveCode 0x7f0900fe, fourCode 0x7f090110, secondCode 0x7f0902ab,
     * sixCode 0x7f0902b7, threeCode 0x7f090307, so adding an offset to firstCode never reaches the
     * next one.
     */
    public static int firstCode = 0x7f0900f8;

    public static int fiveCode = 0x7f0900fe;

    public static int flLoginGeneralAgreementCheck = 0x7f090100;

    /**
     * The fl_ fields run consecutively from fl_ai at 0x7f090101 to fl_user_headpic at 0x7f09010c.
     */
    public static int fl_ai = 0x7f090101;

    public static int fl_ai_photo = 0x7f090102;

    public static int fl_avatar = 0x7f090103;

    public static int fl_bind_phone = 0x7f090104;

    public static int fl_login_phone = 0x7f090105;

    public static int fl_riddle_ai = 0x7f090106;

    public static int fl_riddle_answer = 0x7f090107;

    public static int fl_riddle_guide3 = 0x7f090108;

    public static int fl_riddle_guide4 = 0x7f090109;

    public static int fl_riddle_main = 0x7f09010a;

    public static int fl_speak = 0x7f09010b;

    public static int fl_user_headpic = 0x7f09010c;

    public static int fourCode = 0x7f090110;

    public static int glide_tag = 0x7f090117;

    public static int imageView = 0x7f09013f;

    /**
     * The iv_ block is the longest run, from iv_ai at 0x7f09014f to iv_web_back at 0x7f090192;
     * right after iv_ai the values skip to 0x7f090154.
     */
    public static int iv_ai = 0x7f09014f;

    public static int iv_ai_like_level = 0x7f090154;

    public static int iv_ai_lottie = 0x7f090155;

    public static int iv_ai_new_character_pic = 0x7f090156;

    public static int iv_ai_new_character_select = 0x7f090157;

    public static int iv_ai_new_select_img = 0x7f090158;

    public static int iv_ai_new_select_selected = 0x7f090159;

    public static int iv_ai_photo = 0x7f09015a;

    public static int iv_ai_take_photo_back = 0x7f09015b;

    public static int iv_aichat_conversation_ai = 0x7f09015c;

    public static int iv_aichat_conversation_tv = 0x7f09015d;

    public static int iv_album_back = 0x7f09015e;

    public static int iv_album_image = 0x7f09015f;

    public static int iv_album_tag = 0x7f090160;

    public static int iv_category_image = 0x7f090161;

    public static int iv_chat_search_image = 0x7f090162;

    public static int iv_dialog_close = 0x7f090163;

    public static int iv_edit_back = 0x7f090164;

    /**
     * The guide next buttons for steps 1 to 3 are consecutive, 0x7f090166 to 0x7f090168, right
     * after iv_guide1.
     */
    public static int iv_guide1 = 0x7f090165;

    public static int iv_guide1_next = 0x7f090166;

    public static int iv_guide2_next = 0x7f090167;

    public static int iv_guide3_next = 0x7f090168;

    public static int iv_guide_speak = 0x7f090169;

    public static int iv_main_bg = 0x7f09016b;

    public static int iv_main_camera = 0x7f09016c;

    public static int iv_main_guide_anim_world = 0x7f09016d;

    public static int iv_main_guide_finish = 0x7f09016e;

    public static int iv_main_guide_game_park = 0x7f09016f;

    /**
     * The four photo question views are consecutive, so here question N is 0x7f09016f plus N.
     */
    public static int iv_photo_question1 = 0x7f090170;

    public static int iv_photo_question2 = 0x7f090171;

    public static int iv_photo_question3 = 0x7f090172;

    public static int iv_photo_question4 = 0x7f090173;

    public static int iv_quality_tag = 0x7f090174;

    public static int iv_riddle_ai = 0x7f090175;

    public static int iv_riddle_answer = 0x7f090176;

    /**
     * iv_riddle_guide2 is 0x7f090177, and the next buttons for riddle guide steps 2 to 4 follow at
     * 0x7f090178 to 0x7f09017a.
     */
    public static int iv_riddle_guide2 = 0x7f090177;

    public static int iv_riddle_guide2_next = 0x7f090178;

    public static int iv_riddle_guide3_next = 0x7f090179;

    public static int iv_riddle_guide4_next = 0x7f09017a;

    public static int iv_riddle_guide_finish = 0x7f09017b;

    public static int iv_riddle_speak = 0x7f09017c;

    public static int iv_select_ai_star_image = 0x7f09017d;

    public static int iv_speak = 0x7f09017e;

    public static int iv_tab_icon = 0x7f09017f;

    public static int iv_take_photo_back = 0x7f090180;

    public static int iv_take_photo_camera = 0x7f090181;

    public static int iv_take_photo_picture = 0x7f090182;

    public static int iv_take_photo_switch = 0x7f090183;

    public static int iv_today_mission_gift = 0x7f090184;

    public static int iv_user_center_avatar = 0x7f090185;

    public static int iv_user_center_vip = 0x7f090186;

    /**
     * The plain, lottie and normal_lottie head-picture fields run consecutively, 0x7f090187 to
     * 0x7f090189.
     */
    public static int iv_user_headpic = 0x7f090187;

    public static int iv_user_headpic_lottie = 0x7f090188;

    public static int iv_user_headpic_normal_lottie = 0x7f090189;

    public static int iv_video_next = 0x7f09018a;

    public static int iv_video_playbtn = 0x7f09018b;

    public static int iv_video_quality_popup = 0x7f09018c;

    public static int iv_video_selection = 0x7f09018d;

    public static int iv_video_tag = 0x7f09018e;

    public static int iv_video_vip = 0x7f09018f;

    public static int iv_vip_popup = 0x7f090190;

    public static int iv_vip_popup_close = 0x7f090191;

    public static int iv_web_back = 0x7f090192;

    public static int konfettiView = 0x7f090195;

    public static int linearLayout = 0x7f0901a2;

    /**
     * ll_about_code and ll_about_code2 are separate identifiers, 0x7f0901a5 and 0x7f0901a6; the
     * shorter name sorts first.
     */
    public static int ll_about_code = 0x7f0901a5;

    public static int ll_about_code2 = 0x7f0901a6;

    public static int ll_about_company = 0x7f0901a7;

    public static int ll_about_title = 0x7f0901a8;

    public static int ll_account_phone = 0x7f0901a9;

    public static int ll_account_text = 0x7f0901aa;

    public static int ll_ai_like = 0x7f0901ab;

    public static int ll_bind_dialog_phone = 0x7f0901ad;

    public static int ll_chat_search = 0x7f0901ae;

    public static int ll_guide2 = 0x7f0901af;

    public static int ll_guide3 = 0x7f0901b0;

    public static int ll_guide_main = 0x7f0901b1;

    public static int ll_login_dialog_phone = 0x7f0901b2;

    public static int ll_logoff_protocol = 0x7f0901b3;

    public static int ll_main_chat = 0x7f0901b4;

    public static int ll_riddle_control = 0x7f0901b5;

    public static int ll_riddle_guide = 0x7f0901b6;

    public static int ll_riddle_guide2 = 0x7f0901b7;

    public static int ll_riddle_guide3 = 0x7f0901b8;

    public static int ll_riddle_guide4 = 0x7f0901b9;

    public static int ll_tab = 0x7f0901ba;

    public static int ll_upgrade_title = 0x7f0901bb;

    /**
     * The loginGeneral and loginPhoneCode fields run from 0x7f0901c5 to 0x7f0901d8, ahead of
     * login_content_layout at 0x7f0901d9, because capital letters have lower codes than '_'.
     */
    public static int loginGeneralAgreementCheck = 0x7f0901c5;

    public static int loginGeneralAgreementContent = 0x7f0901c6;

    public static int loginGeneralAgreementDetail = 0x7f0901c7;

    public static int loginGeneralAgreementOuthorLoginStyleTitle = 0x7f0901c8;

    public static int loginGeneralClose = 0x7f0901c9;

    public static int loginGeneralPhoneCheck = 0x7f0901ca;

    public static int loginGeneralPhoneCheckContent = 0x7f0901cb;

    public static int loginGeneralPhoneCheckDef = 0x7f0901cc;

    public static int loginGeneralPhoneDef = 0x7f0901cd;

    public static int loginGeneralPhoneLogin = 0x7f0901ce;

    public static int loginGeneralPhoneNum = 0x7f0901cf;

    public static int loginGeneralPhoneNumClear = 0x7f0901d0;

    public static int loginGeneralPhoneNumEt = 0x7f0901d1;

    public static int loginGeneralPhoneNumGetCode = 0x7f0901d2;

    public static int loginGeneralPhoneNumTitle = 0x7f0901d3;

    public static int loginGeneralPhoneNumWechat = 0x7f0901d4;

    public static int loginPhoneCodeDef = 0x7f0901d5;

    public static int loginPhoneCodeRetry = 0x7f0901d6;

    public static int loginPhoneCodeTitle = 0x7f0901d7;

    public static int loginPhoneCodeView = 0x7f0901d8;

    public static int login_content_layout = 0x7f0901d9;

    public static int login_phone_layout = 0x7f0901da;

    /**
     * The lottie fields run from 0x7f0901db, with 0x7f0901e0 skipped between lottie_hand_step3 and
     * lottie_microphone.
     */
    public static int lottie_ai_speaking = 0x7f0901db;

    public static int lottie_album_playing = 0x7f0901dc;

    public static int lottie_hand_step1 = 0x7f0901dd;

    public static int lottie_hand_step2 = 0x7f0901de;

    public static int lottie_hand_step3 = 0x7f0901df;

    public static int lottie_microphone = 0x7f0901e1;

    public static int lottie_riddle_step2 = 0x7f0901e2;

    public static int lottie_riddle_step3 = 0x7f0901e3;

    public static int lottie_riddle_step4 = 0x7f0901e4;

    public static int lottie_speaking = 0x7f0901e5;

    public static int lottie_video_selection = 0x7f0901e6;

    /**
     * main_bg_notouch precedes main_notouch since 'b' sorts below 'n'.
     */
    public static int main_bg_notouch = 0x7f0901e8;

    public static int main_notouch = 0x7f0901e9;

    /**
     * Jumps to 0x7f090229 from 0x7f0901e9 on main_notouch; R$styleable.MyCustomTab differs only in
     * the case of its first letter and is an int array of attribute identifiers, a different
     * thing.
     */
    public static int myCustomTab = 0x7f090229;

    public static int previewView = 0x7f090266;

    public static int recycler_select_category = 0x7f09026f;

    /**
     * repet_continuous, repet_interval and repet_oncetime take 0x7f090270 to 0x7f090272 in name
     * order.
     */
    public static int repet_continuous = 0x7f090270;

    public static int repet_interval = 0x7f090271;

    public static int repet_oncetime = 0x7f090272;

    public static int riddle_guide_view = 0x7f090277;

    public static int riddle_lottie_speaking = 0x7f090278;

    public static int riddle_success_lottie = 0x7f090279;

    public static int rl_about_bg = 0x7f09027e;

    public static int rl_account_bg = 0x7f09027f;

    public static int rl_ai_take_photo = 0x7f090284;

    public static int rl_album_rootView = 0x7f090285;

    public static int rl_logoff_bg = 0x7f090286;

    public static int rl_player = 0x7f090287;

    public static int rl_player_fake = 0x7f090288;

    public static int rl_select_ai_role = 0x7f090289;

    public static int rl_select_ai_role_root = 0x7f09028a;

    public static int rl_selection_rootview = 0x7f09028b;

    public static int rl_user_center_bg = 0x7f09028c;

    public static int rl_video_selection = 0x7f09028d;

    public static int rv_anim = 0x7f090291;

    public static int rv_anim_album = 0x7f090292;

    public static int rv_video_right_popup = 0x7f090293;

    public static int rv_video_selection = 0x7f090294;

    public static int secondCode = 0x7f0902ab;

    public static int seekBar_video = 0x7f0902ac;

    public static int selectTabView = 0x7f0902ad;

    public static int select_ai_role_recycler = 0x7f0902ae;

    public static int sixCode = 0x7f0902b7;

    public static int span_watcher_tag = 0x7f0902c0;

    public static int status = 0x7f0902da;

    public static int statusView = 0x7f0902db;

    /**
     * The two statusbarutil_ fields are consecutive, 0x7f0902dd and 0x7f0902de, after statusView
     * at 0x7f0902db.
     */
    public static int statusbarutil_fake_status_bar_view = 0x7f0902dd;

    public static int statusbarutil_translucent_view = 0x7f0902de;

    public static int threeCode = 0x7f090307;

    public static int today_mission_gift_lottie = 0x7f09030d;

    /**
     * tv01 sorts before tvAgreeAndLogin because the digit '0' has a lower code than 'A', and both
     * precede tv_about since '_' is higher than any capital.
     */
    public static int tv01 = 0x7f09031d;

    public static int tvAgreeAndLogin = 0x7f09031e;

    public static int tvAgreementInfo = 0x7f09031f;

    public static int tvOtherLogin = 0x7f090320;

    public static int tvUnAgree = 0x7f090321;

    public static int tv_about = 0x7f090322;

    public static int tv_aiText = 0x7f090323;

    public static int tv_ai_likeable = 0x7f090326;

    public static int tv_ai_new_select_name = 0x7f090327;

    public static int tv_album_name = 0x7f090328;

    public static int tv_album_vipInfo = 0x7f090329;

    public static int tv_answer = 0x7f09032a;

    public static int tv_bind_phone_hint = 0x7f09032b;

    public static int tv_cancel = 0x7f09032c;

    public static int tv_chat_search_title = 0x7f09032d;

    public static int tv_dialog_agree = 0x7f090330;

    public static int tv_dialog_cancel = 0x7f090331;

    public static int tv_dialog_info = 0x7f090332;

    public static int tv_dialog_title = 0x7f090333;

    public static int tv_go_set = 0x7f090334;

    public static int tv_login_dialog_hint = 0x7f090335;

    public static int tv_logoff = 0x7f090336;

    /**
     * tv_multi1 and tv_multi2 are consecutive, 0x7f090337 and 0x7f090338.
     */
    public static int tv_multi1 = 0x7f090337;

    public static int tv_multi2 = 0x7f090338;

    public static int tv_playing = 0x7f09033a;

    public static int tv_quality_name = 0x7f09033b;

    public static int tv_riddle_question = 0x7f09033d;

    public static int tv_riddle_title = 0x7f09033e;

    public static int tv_space = 0x7f090340;

    /**
     * The selected and unselected tab content views sit next to each other, select first.
     */
    public static int tv_tab_selectContent = 0x7f090341;

    public static int tv_tab_unselectContent = 0x7f090342;

    public static int tv_upgrade = 0x7f090345;

    public static int tv_user_center_vip = 0x7f090346;

    public static int tv_video = 0x7f090347;

    /**
     * The current and total duration views are not adjacent: 0x7f090348 and 0x7f09034f, with the
     * other tv_video_ fields between them.
     */
    public static int tv_video_current_duration = 0x7f090348;

    public static int tv_video_player = 0x7f090349;

    public static int tv_video_popup_subtitle = 0x7f09034a;

    public static int tv_video_popup_title = 0x7f09034b;

    public static int tv_video_select_episode = 0x7f09034c;

    public static int tv_video_select_quality = 0x7f09034d;

    public static int tv_video_selection = 0x7f09034e;

    public static int tv_video_total_duration = 0x7f09034f;

    public static int tv_web_title = 0x7f090350;

    /**
     * unselectTabView (0x7f090357) lies far from selectTabView (0x7f0902ad) because the names
     * start with different letters.
     */
    public static int unselectTabView = 0x7f090357;

    public static int upgrade_recycler = 0x7f090359;

    public static int verCodeClose = 0x7f09035f;

    public static int vp_album = 0x7f090369;

    public static int vp_anim = 0x7f09036a;

    /**
     * Last and highest value in the class, 0x7f09036c.
     */
    public static int webView = 0x7f09036c;

    /**
     * Hidden constructor; the class only holds static fields.
     */
    private R$id() {}
}
