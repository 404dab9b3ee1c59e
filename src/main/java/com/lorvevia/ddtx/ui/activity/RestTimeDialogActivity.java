/*
 * Shows a rest-time dialog that starts its countdown as soon as the view is set up. initView calls
 * startRestCountdown, which passes totalTime and 0L to the DialogViewModel's updateCountdown and
 * then starts the model's countdown from totalTime. totalTime is read at that point, so it must
 * already hold the intent value. Back presses are swallowed, so this class offers no way to close
 * the dialog from the back key.
 */
package com.lorvevia.ddtx.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityRestTimeDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;

@Route(path = "/app/aty/resttimedialog")
public class RestTimeDialogActivity extends BaseMvvmActivity<ActivityRestTimeDialogBinding, DialogViewModel> {


    /**
     * Read only in startRestCountdown; it keeps 0 unless the launching intent supplies
     * "totalTime".
     */
    public long totalTime;

    @Override
    public void initData() {

    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_rest_time_dialog;
    }

    @Override
    public Class onBindViewModel() {
        return DialogViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }


    @Override
    public void initView() {
        startRestCountdown();
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored.
    }

    public final void startRestCountdown() {
        // The model receives the starting value before the countdown begins.
        mViewModel.updateCountdown(totalTime, 0L);
        mViewModel.startCountdown(totalTime);
    }

}
