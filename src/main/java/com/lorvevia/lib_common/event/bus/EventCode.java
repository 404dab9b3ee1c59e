/*
 * Integer codes carried by bus events. BaseActivity wraps SHOW_KEYBOARD and HIDE_KEYBOARD in Event
 * objects and posts them when the soft keyboard changes state. Receivers tell events apart by
 * comparing an event's code against these constants, so each value has to stay unique.
 */
package com.lorvevia.lib_common.event.bus;

/**
 * The values are not declared in numeric order, and they leave gaps. The used ranges are 1-9,
 * 16-25, 32-41 and 48-55, and every value is distinct. A new code should take an unused number,
 * such as 10-15, 26-31, 42-47 or 56 and up. Reusing an existing value would make two events
 * impossible to tell apart by their code.
 */
public class EventCode {
    /**
     * 销毁当前Activity
     */
    public static final int FINISH = 1;
    /**
     * 用户信息
     */
    public static final int USER_INFO = 2;
    /**
     * 登陆
     */
    public static final int LOGIN = 3;
    /**
     * 登陆弹窗
     */
    public static final int LOGIN_DIALOG = 4;
    /**
     * 手机号登陆
     */
    public static final int LOGIN_PHONE_NUM = 5;
    /**
     * 隐藏键盘
     */
    public static final int HIDE_KEYBOARD = 6;
    /**
     * 显示键盘
     */
    public static final int SHOW_KEYBOARD = 7;
    /**
     * TOKEN错误
     */
    public static final int TOKEN_ERROR = 8;
    /**
     * 退出登陆
     */
    public static final int LOGOUT = 9;
    /**
     * 更新用户信息
     */
    public static final int UPDATE_USERINFO = 16;
    /**
     * 音量变化
     */
    public static final int VOLUME_CHANGE = 17;
    /**
     * 视频选集
     */
    public static final int ALBUM_VIDEO_SELECTION = 18;
    /**
     * 猜你喜欢
     */
    public static final int ALBUM_VIDEO_GUESS_LIKE = 19;
    /**
     * 切换视频地址
     */
    public static final int ALBUM_CHANGE_VIDEO_PATH = 20;
    /**
     * 切换专辑
     */
    public static final int ALBUM_CHANGE_AlBUM = 21;
    /**
     * 切换视频清晰度
     */
    public static final int VIDEO_CHANGE_QUALITY = 22;
    /**
     * 切换视频选集
     */
    public static final int VIDEO_CHANGE_EPISODE = 23;
    /**
     * 对话框-确认
     */
    public static final int DIALOG_CONFIRM = 24;
    /**
     * 对话框-取消
     */
    public static final int DIALOG_CANCEL = 25;
    /**
     * 关闭登陆弹窗
     */
    public static final int LOGIN_DIALOG_FINISH = 50;
    /**
     * 验证码发送成功
     */
    public static final int VERCODE_SEND_SUCCESS = 51;
    /**
     * 手机绑定成功
     */
    public static final int BIND_PHONE_SUCCESS = 52;
    /**
     * 完成谜语答题
     */
    public static final int FINISH_RIDDLE = 53;
    /**
     * 应用升级完成
     */
    public static final int FINISH_UPGRADE = 54;
    /**
     * 选择AI角色
     */
    public static final int SELECT_AI_ROLE = 55;

    /**
     * 应用切换前台
     */
    public static final int APP_RUN_FOREGROUND = 41;
    /**
     * 应用切换后台
     */
    public static final int APP_RUN_BACKGROUND = 40;
    /**
     * 应用使用时长提醒
     */
    public static final int APP_USE_TIME_HINT = 48;
    /**
     * 选择分类
     */
    public static final int SELECT_CATEGORY = 49;

    /**
     * 激活App使用时长提醒
     */
    public static final int ENABLE_APP_USE_HINT = 36;

    /**
     * 关闭App使用时长提醒
     */
    public static final int DISABLE_APP_USE_HINT = 37;

    /**
     * 验证码请求焦点
     */
    public static final int VERCODE_REQUEST_FOCUS = 35;

    /**
     * 自动播放下一个视频
     */
    public static final int VIDEO_AUTO_NEXT = 34;

    /**
     * 显示会员弹窗
     */
    public static final int SHOW_VIP_DIALOG = 33;
    /**
     * 注销登陆
     */
    public static final int LOGOFF = 32;
    /**
     * pay result success
     */
    public static final int WXPAY_SUCCESS = 38;
    /**
     * pay result failed
     */
    public static final int WXPAY_FAILED = 39;

}
