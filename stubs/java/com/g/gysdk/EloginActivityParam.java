/*
 * Stand-in for GeYan one-key login (com.g.gysdk, Getui's gysdk: a vendor AAR not served by any
 * registry). A sign-in service, so only a plain stand-in that lets the app run; see GYManager.
 */
package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The app's own login page views that eAccountLogin drives: it writes the masked number and the
 * slogan, and handles the login button (which needs the privacy box ticked).
 */
public class EloginActivityParam {
    /** Told why the login button did nothing (e.g. the privacy box is not ticked). */
    public interface UIErrorListener {
        void onError(String message);
    }

    Activity activity;
    TextView numberTextview;
    TextView sloganTextview;
    TextView loginButton;
    CheckBox privacyCheckbox;
    TextView privacyTextview;
    UIErrorListener uiErrorListener;
    View.OnClickListener loginOnClickListener;

    public EloginActivityParam setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public EloginActivityParam setNumberTextview(TextView numberTextview) {
        this.numberTextview = numberTextview;
        return this;
    }

    public EloginActivityParam setSloganTextview(TextView sloganTextview) {
        this.sloganTextview = sloganTextview;
        return this;
    }

    public EloginActivityParam setLoginButton(TextView loginButton) {
        this.loginButton = loginButton;
        return this;
    }

    public EloginActivityParam setPrivacyCheckbox(CheckBox privacyCheckbox) {
        this.privacyCheckbox = privacyCheckbox;
        return this;
    }

    public EloginActivityParam setPrivacyTextview(TextView privacyTextview) {
        this.privacyTextview = privacyTextview;
        return this;
    }

    public EloginActivityParam setUiErrorListener(UIErrorListener uiErrorListener) {
        this.uiErrorListener = uiErrorListener;
        return this;
    }

    /** Called first on every tap of the login button. */
    public EloginActivityParam setLoginOnClickListener(View.OnClickListener loginOnClickListener) {
        this.loginOnClickListener = loginOnClickListener;
        return this;
    }
}
