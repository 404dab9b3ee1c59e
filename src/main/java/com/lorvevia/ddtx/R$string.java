/*
 * Lists integer identifiers for string resources: labels, permission prompts, privacy and login
 * texts, and error messages for login, payment and network failures. Values rise with the sorted
 * names from 0x7f120021 to 0x7f120146 with frequent skips, so a string identifier cannot be
 * derived from another. Because the fields are non-final statics, each use reads this class at run
 * time.
 */
package com.lorvevia.ddtx;

public final class R$string {
    /**
     * about_code, about_code2 and about_code3 are three separate identifiers, consecutive from
     * 0x7f120021.
     */
    public static int about_code = 0x7f120021;

    public static int about_code2 = 0x7f120022;

    public static int about_code3 = 0x7f120023;

    public static int about_text = 0x7f120024;

    public static int agree = 0x7f120025;

    public static int agree_and_login = 0x7f120026;

    public static int ai_info_error = 0x7f120027;

    public static int ai_speak_hint = 0x7f120028;

    /**
     * The value skips from 0x7f120028 on ai_speak_hint to 0x7f12002a here.
     */
    public static int anim_world = 0x7f12002a;

    public static int app_name = 0x7f12002b;

    public static int camera_permission = 0x7f120037;

    public static int cancel = 0x7f120038;

    /**
     * check_network and check_network_one are adjacent and distinct, the shorter name first.
     */
    public static int check_network = 0x7f12003c;

    public static int check_network_one = 0x7f12003d;

    public static int confirm = 0x7f12003f;

    public static int crop_error = 0x7f120040;

    public static int edit_hint = 0x7f120042;

    public static int edit_nickname = 0x7f120043;

    public static int go_set = 0x7f120049;

    public static int happy_riddle = 0x7f12004a;

    /**
     * kids_pravicy_protocol and pravicy_protocol (0x7f1200dc) are spelled with pravicy, while
     * privacy_agree to privacy_title use privacy, so searching for one spelling misses the other
     * group.
     */
    public static int kids_pravicy_protocol = 0x7f120052;

    public static int login_dialog_hint = 0x7f12005f;

    public static int login_treaty_dialog_title = 0x7f120060;

    public static int logoff_text = 0x7f120061;

    /**
     * The camera, storage and microphone permission strings are spread apart by name order; for
     * example, microphone_permission is 0x7f12008b and no_microphone_permission is 0x7f1200cf.
     */
    public static int main_camera_permission_hint = 0x7f120072;

    public static int main_storage_permission_hint = 0x7f120073;

    public static int microphone_describe = 0x7f12008a;

    public static int microphone_permission = 0x7f12008b;

    public static int microphone_permission_hint = 0x7f12008c;

    public static int needupdate_wx = 0x7f1200cc;

    public static int no_camera_permission = 0x7f1200cd;

    public static int no_install_alipay = 0x7f1200ce;

    public static int no_microphone_permission = 0x7f1200cf;

    public static int no_permission = 0x7f1200d0;

    public static int no_storage_permission = 0x7f1200d1;

    public static int not_support_format = 0x7f1200d2;

    public static int notification_setting_hint = 0x7f1200d3;

    public static int notification_setting_title = 0x7f1200d4;

    /**
     * The one-click and SMS login failure messages are far apart, 0x7f1200d5 and 0x7f1200ee,
     * because their names start with different letters.
     */
    public static int one_click_login_failed_please_try_other = 0x7f1200d5;

    public static int other_login_func = 0x7f1200d6;

    public static int pravicy_protocol = 0x7f1200dc;

    public static int privacy_agree = 0x7f1200dd;

    public static int privacy_content = 0x7f1200de;

    public static int privacy_reject = 0x7f1200df;

    public static int privacy_title = 0x7f1200e0;

    public static int rest_time_hint = 0x7f1200e3;

    public static int rsa_fail = 0x7f1200e4;

    public static int select_category = 0x7f1200e9;

    public static int select_question = 0x7f1200ea;

    public static int service_protocol = 0x7f1200eb;

    public static int sms_login_failed_please_try_other = 0x7f1200ee;

    public static int storage_describe = 0x7f120101;

    public static int storage_permission = 0x7f120102;

    public static int storage_permission_hint = 0x7f120103;

    public static int un_agree = 0x7f12013b;

    public static int upload_avatar_failure = 0x7f12013c;

    public static int user_login_agreement_info = 0x7f12013d;

    public static int verification_code_input_error = 0x7f12013e;

    public static int verification_code_overdue_error = 0x7f12013f;

    public static int vip_center = 0x7f120140;

    /**
     * The five weixin_ strings are consecutive from 0x7f120141 to 0x7f120145.
     */
    public static int weixin_flowad_not_installed = 0x7f120141;

    public static int weixin_login_failed = 0x7f120142;

    public static int weixin_login_not_installed = 0x7f120143;

    public static int weixin_not_installed_can_not_weixin_pay = 0x7f120144;

    public static int weixin_pay_failed = 0x7f120145;

    public static int welcome_msg = 0x7f120146;

    /**
     * Private constructor; only the static fields are used.
     */
    private R$string() {}
}
