/*
 * Edit profile screen that loads the user's info into the view model. In initView it builds a date
 * picker popup once, with this activity as the date callback. Each time the view model's nickname
 * event fires, the same picker is passed to PopupUtils.showPopupWithOffset. A confirmed date is
 * written into birthDate as yyyy-MM-dd text.
 */
package com.lorvevia.ddtx.ui.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityEditUserInfoBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.UserViewModel;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.PopupUtils;

import java.util.Date;

import picker.DateSelectCallback;

@Route(path = "/app/aty/edit")
public class EditUserInfoActivity extends BaseMvvmActivity<ActivityEditUserInfoBinding, UserViewModel> implements DateSelectCallback {

    public BasePopupView datePicker;

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return UserViewModel.class;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        mViewModel.loadUserInfo();
        // The picker is created once and kept in datePicker, so every nickname event reuses the
        // same popup instance.
        datePicker = PopupUtils.showTimePicker(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        mViewModel.getNicknameEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String nickname) {
                // The emitted nickname value is not used here; only the firing of the event
                // matters.
                PopupUtils.showPopupWithOffset(EditUserInfoActivity.this, datePicker);
            }
        });
    }

    @Override
    public void onDateSelected(Date date, View v) {
        // The yyyy-MM-dd pattern stores a four-digit year, a two-digit month and a two-digit day
        // joined by dashes, with no time part.
        String selectTime = TimeUtils.date2String(date, "yyyy-MM-dd");
        mViewModel.birthDate.set(selectTime);
    }

    @Override
    public void onDateChanged(Date date) {

    }

    @Override
    public void onCancel() {

    }
}
