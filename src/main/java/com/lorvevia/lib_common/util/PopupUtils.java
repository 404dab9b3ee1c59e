package com.lorvevia.lib_common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.lib_common.R;

/**
 * The small popups of the home and about screens.
 */
public final class PopupUtils {

    private PopupUtils() {
    }

    /**
     * The affection levels explained, below the level on the home screen.
     */
    public static void showLikeGuide(Activity activity, View anchor) {
        showBelow(activity, anchor, R.layout.layout_ai_like_popup);
    }

    /**
     * The current affection: its level and its points towards the next level, e.g. "35/50".
     */
    public static void showLikeDetail(Activity activity, View anchor, String level, String points) {
        View content = showBelow(activity, anchor, R.layout.layout_ai_like_hint_popup);
        ((TextView) content.findViewById(R.id.tv_ai_like_hint_level)).setText(level);
        ((TextView) content.findViewById(R.id.tv_ai_like_hint_likeable)).setText(points);
    }

    /**
     * What this install is (version, channel, device, user), selectable so it can be copied for
     * support.
     */
    public static void showAppInfo(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_popup_appinfo, null);
        StringBuilder info = new StringBuilder();
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            info.append("version: ").append(pi.versionName).append(" (").append(pi.versionCode).append(")\n");
        } catch (Exception e) {
            info.append("version: ?\n");
        }
        info.append("channel: ").append(DeviceUtils.getChannel(activity)).append('\n');
        info.append("device: ").append(DeviceUtils.getDeviceId(activity)).append('\n');
        User user = User.getCurrent();
        info.append("user: ").append(user != null ? user.getUser_id() : "");
        ((EditText) content.findViewById(R.id.et_appInfo)).setText(info);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static View showBelow(Activity activity, View anchor, int layout) {
        View content = LayoutInflater.from(activity).inflate(layout, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return content;
    }
}
