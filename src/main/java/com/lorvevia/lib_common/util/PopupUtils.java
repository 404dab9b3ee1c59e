/*
 * Builds the app's XPopup popups. Most show at once and return the popup. showRestPopup returns
 * null when no user is signed in, and showTimePicker returns an unshown DatePickerPopupView that
 * showPopupWithOffset places above the navigation bar. LayoutPopupView holds one inflated layout.
 * DatePickerPopupView keeps its three wheels in range with updateRanges after each change and
 * reports the picked date to a DateSelectCallback.
 */
package com.lorvevia.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.lib_common.R;
import com.lorvevia.lib_common.view.popup.RestPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.Calendar;
import java.util.Date;

import picker.DateSelectCallback;

/**
 * The app's popups: app info, the affection guide and detail, the rest settings drawer and the
 * birth date picker.
 */
public class PopupUtils {

    /** How many years back the date picker reaches. */
    public static final int PICKER_YEARS = 100;

    private PopupUtils() {
    }

    /** The app's version, channel and device and user ids, selectable for copying. */
    public static BasePopupView showAppInfo(Activity activity) {
        LayoutPopupView popup = new LayoutPopupView(activity, R.layout.layout_popup_appinfo);
        EditText info = popup.findViewById(R.id.et_appInfo);
        info.setText(appInfo(activity));
        return new XPopup.Builder(activity).asCustom(popup).show();
    }

    /**
     * When the package lookup fails the version shows as empty and the code as 0; a missing user
     * or user id leaves the user id line empty.
     */
    private static String appInfo(Context context) {
        String version = "";
        long versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
            // getLongVersionCode exists from API 28; older systems only have the int versionCode.
            versionCode = Build.VERSION.SDK_INT >= 28 ? pi.getLongVersionCode() : pi.versionCode;
        } catch (Exception e) {
            // the own package is always there
        }
        User user = User.getCurrent();
        return "包名：" + context.getPackageName()
                + "\n版本：" + version + " (" + versionCode + ")"
                + "\n渠道：" + DeviceUtils.getChannel(context)
                + "\n设备ID：" + DeviceUtils.getDeviceId(context)
                + "\nOAID：" + DeviceUtils.getOaid()
                + "\n用户ID：" + (user == null || user.getUser_id() == null ? "" : user.getUser_id())
                + "\n机型：" + DeviceUtils.getBrand() + " " + Build.MODEL
                + "\n系统：Android " + DeviceUtils.getOsVersion() + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The four affection levels, next to the anchor. */
    public static BasePopupView showLikeGuide(Activity activity, View anchor) {
        // No dimmed background, and the popup is placed beside the anchor view.
        return new XPopup.Builder(activity).hasShadowBg(false).atView(anchor)
                .asCustom(new LayoutPopupView(activity, R.layout.layout_ai_like_popup)).show();
    }

    /** The current level and the points towards the next one (e.g. "35/50"), next to the anchor. */
    public static BasePopupView showLikeDetail(Activity activity, View anchor, String level, String likeable) {
        LayoutPopupView popup = new LayoutPopupView(activity, R.layout.layout_ai_like_hint_popup);
        ((TextView) popup.findViewById(R.id.tv_ai_like_hint_level)).setText(level);
        ((TextView) popup.findViewById(R.id.tv_ai_like_hint_likeable)).setText(likeable);
        return new XPopup.Builder(activity).hasShadowBg(false).atView(anchor).asCustom(popup).show();
    }

    /**
     * The rest settings drawer at the right edge. The settings are the signed-in user's, so without
     * one nothing opens.
     */
    public static BasePopupView showRestPopup(Activity activity) {
        // Callers get null here and must check before using the result.
        if (!User.isLogin()) {
            return null;
        }
        return new XPopup.Builder(activity).popupPosition(PopupPosition.Right)
                .asCustom(new RestPopupView(activity)).show();
    }

    /**
     * A year-month-day picker at the bottom, from PICKER_YEARS years ago up to today, starting at
     * today. It is built, not shown: showPopupWithOffset shows it.
     */
    public static BasePopupView showTimePicker(Activity activity, DateSelectCallback callback) {
        return new XPopup.Builder(activity).popupPosition(PopupPosition.Bottom)
                .asCustom(new DatePickerPopupView(activity, callback));
    }

    /** Shows the popup raised above the navigation bar when the activity draws under it. */
    public static void showPopupWithOffset(Activity activity, BasePopupView popup) {
        if (popup == null || activity == null || activity.isFinishing()) {
            return;
        }
        // How far, in pixels, the content reaches below the top of the navigation bar; 0 when the
        // window insets or the content view can't be read.
        int bottom = 0;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        View content = activity.findViewById(android.R.id.content);
        if (insets != null && content != null) {
            int[] loc = new int[2];
            content.getLocationOnScreen(loc);
            View root = activity.getWindow().getDecorView();
            int contentBottom = loc[1] + content.getHeight();
            // Example: a decor 2400 px high with a navigation bar inset of 130 gives barTop 2270;
            // content from 0 to 2400 gives bottom 130. Content ending at 2270 or above gives 0.
            int barTop = root.getHeight() - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            bottom = Math.max(0, contentBottom - barTop);
        }
        // The negative offset lifts the popup by that many pixels.
        popup.popupInfo.offsetY = -bottom;
        popup.show();
    }

    /** A popup showing one layout. */
    public static class LayoutPopupView extends BasePopupView {
        public LayoutPopupView(@NonNull Context context, int layoutId) {
            super(context);
            // The layout is attached to the popup itself, so findViewById on the popup finds its
            // views.
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    /**
     * The _xpopup_ext_time_picker layout as a date picker: the year, month and day wheels, the
     * time wheels hidden. The days follow the month, and nothing after today can be picked.
     */
    public static class DatePickerPopupView extends BasePopupView implements NumberPicker.OnValueChangeListener {

        public final DateSelectCallback callback;
        public final NumberPicker year;
        public final NumberPicker month;
        public final NumberPicker day;

        public DatePickerPopupView(@NonNull Context context, DateSelectCallback callback) {
            super(context);
            this.callback = callback;
            LayoutInflater.from(context).inflate(R.layout._xpopup_ext_time_picker, this, true);
            year = findViewById(R.id.year);
            month = findViewById(R.id.month);
            day = findViewById(R.id.day);
            // The shared layout also has hour, minute and second wheels; hiding them leaves a date
            // only.
            findViewById(R.id.hour).setVisibility(View.GONE);
            findViewById(R.id.min).setVisibility(View.GONE);
            findViewById(R.id.second).setVisibility(View.GONE);
            setUp(year, context.getString(R.string._xpopup_ext_year));
            setUp(month, context.getString(R.string._xpopup_ext_month));
            setUp(day, context.getString(R.string._xpopup_ext_day));

            // The year wheel covers PICKER_YEARS + 1 years, ending at the current year, and starts
            // there.
            Calendar today = Calendar.getInstance();
            year.setMaxValue(today.get(Calendar.YEAR));
            year.setMinValue(today.get(Calendar.YEAR) - PICKER_YEARS);
            year.setValue(today.get(Calendar.YEAR));
            month.setMaxValue(12);
            month.setMinValue(1);
            // Month and day start with their widest ranges; updateRanges then cuts them to the
            // current year and month and sets the day to today.
            day.setMaxValue(31);
            day.setMinValue(1);
            // Calendar months count from 0, the wheel from 1.
            month.setValue(today.get(Calendar.MONTH) + 1);
            updateRanges(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

            findViewById(R.id.btnConfirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first, then the callback gets the picked date and the
                    // clicked view; a null callback only dismisses.
                    dismiss();
                    if (DatePickerPopupView.this.callback != null) {
                        DatePickerPopupView.this.callback.onDateSelected(getDate(), v);
                    }
                }
            });
            findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (DatePickerPopupView.this.callback != null) {
                        DatePickerPopupView.this.callback.onCancel();
                    }
                }
            });
        }

        private void setUp(NumberPicker picker, final String unit) {
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // opening the keyboard.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Scrolling stops at the ends instead of wrapping from the last value to the first.
            picker.setWrapSelectorWheel(false);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Each shown value is the number followed by the unit text.
                    return value + unit;
                }
            });
            picker.setOnValueChangedListener(this);
        }

        /** The picked date, at midnight. */
        public Date getDate() {
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so the date is at 00:00 local time; the month goes
            // back to Calendar's 0-based count.
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            return c.getTime();
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Any wheel change re-checks the ranges with the current month and day.
            // NumberPicker.setValue does not call this listener, so updateRanges doesn't trigger
            // it again.
            updateRanges(month.getValue(), day.getValue());
            if (callback != null) {
                // The callback hears each change, already clamped, not only the confirmed date.
                callback.onDateChanged(getDate());
            }
        }

        /** Months up to this month in the current year; days up to the month's end or today. */
        private void updateRanges(int wantedMonth, int wantedDay) {
            Calendar today = Calendar.getInstance();
            // Only in the current year are months after this month excluded.
            boolean thisYear = year.getValue() == today.get(Calendar.YEAR);
            int maxMonth = thisYear ? today.get(Calendar.MONTH) + 1 : 12;
            month.setMaxValue(maxMonth);
            // A wanted month beyond the maximum is pulled back: moving to the current year from
            // December of an earlier year lands on the current month.
            month.setValue(Math.max(1, Math.min(maxMonth, wantedMonth)));
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            // Day 1 of the picked month gives its length through getActualMaximum: 29 for February
            // of a leap year, 28 otherwise.
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // In the current month the last day is today, so no future day can be chosen.
            if (thisYear && month.getValue() == today.get(Calendar.MONTH) + 1) {
                maxDay = today.get(Calendar.DAY_OF_MONTH);
            }
            day.setMaxValue(maxDay);
            // A wanted 31 becomes 29 when the month is February of a leap year; the month value is
            // read after its clamp above.
            day.setValue(Math.max(1, Math.min(maxDay, wantedDay)));
        }
    }
}
