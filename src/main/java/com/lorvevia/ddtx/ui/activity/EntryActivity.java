/*
 * Entry screen that routes the user to privacy consent or to login. initData asks the view model
 * to check the privacy agreement, and the view model answers through one of two events. The
 * privacy event opens a PrivacyDialog. Agreeing there initialises the SDKs, starts attribution,
 * records a consent event and opens the main screen. Disagreeing finishes the activity, calls
 * MobclickAgent.onKillProcess and then exits the process. The login event opens the login screen.
 * Every one of these paths finishes this activity, and onDestroy dismisses a dialog that is still
 * showing.
 */
package com.lorvevia.ddtx.ui.activity;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityEntryBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.EntryViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;
import com.umeng.analytics.MobclickAgent;

import app.core.AppInitializer;

import dialog.PrivacyDialog;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/aty/entry")
public class EntryActivity extends BaseMvvmActivity<ActivityEntryBinding, EntryViewModel> {
    public final Context context = this;
    public final Activity activity = this;
    public PrivacyDialog privacyDialog;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return EntryViewModel.class;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_entry;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mViewModel.checkPrivacyAgreement();
    }

    @Override
    public void initViewObservable() {
        mViewModel.getShowPrivacyEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                showPrivacyDialog();
            }
        });
        // A start with consent given and nobody logged in goes to the full-screen login.
        mViewModel.getLoginEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                ARouter.getInstance().build("/app/aty/login").navigation();
                finish();
            }
        });
    }

    public final void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.setOnActionListener(new PrivacyDialog.OnActionListener() {
            @Override
            public void onAgree() {
                // The SDKs are initialised only after agreement, and before the attribution and
                // tracking calls that follow.
                AppInitializer.initSdks(getApplication());
                AttributionSdk.getAttributionManger().attribute(0);
                TrackSdk.onEvent("app", "privacy_agreement", "agree");
                ARouter.getInstance().build("/app/aty/main").navigation();
                finish();
            }

            @Override
            public void onDisagree() {
                // finish comes first. MobclickAgent.onKillProcess then lets the analytics library
                // save its data before System.exit(0) ends the process.
                finish();
                MobclickAgent.onKillProcess(ApiUtils.application);
                System.exit(0);
            }
        });
        privacyDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity, and the
        // reference is then dropped.
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }
    }
}
