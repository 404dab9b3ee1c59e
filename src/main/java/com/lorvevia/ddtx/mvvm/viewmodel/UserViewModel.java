/*
 * Loads the current user into bound nickname, birth date and gender fields, lets the screen edit
 * them, and saves them back through AiModel. loadUserInfo fills the fields and stores the user
 * with User.setCurrent. saveUserInfo sends the fields' current values and, on a 200 reply, posts
 * UPDATE_USERINFO and closes the screen. Both turn loading on before the call and off in
 * onResponse.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import observer.ResponseObserver;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.model.AiModel;
import app.network.RxTransformers;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;

public class UserViewModel extends BaseViewModel<AiModel> {
    /**
     * These are raw fields. nickname and birthDate are cast to String when saved, and isBoy is
     * unboxed, so isBoy must never be null.
     */
    public ObservableField nickname = new ObservableField<>();
    public ObservableField birthDate = new ObservableField<>();
    public ObservableField isEditing = new ObservableField<>(false);
    public ObservableField isBoy = new ObservableField<>(false);
    public SingleLiveEvent nicknameEvent;

    public UserViewModel(@NonNull Application application, AiModel model) {
        super(application, model);
    }

    public SingleLiveEvent getNicknameEvent() {
        nicknameEvent = createLiveData(nicknameEvent);
        return nicknameEvent;
    }


    /**
     * Requests the user with getUserInfo(0), while the login paths use getUserInfo(1).
     */
    public void loadUserInfo() {
        postShowLoading(true);
        mModel.getUserInfo(0).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<User>() {
            @Override
            public void onResponse(BaseRep<User> rep) {
                postShowLoading(false);
                if (rep.code == 200) {
                    // A 200 reply with no data leaves both the fields and the current user
                    // unchanged.
                    if (rep.data != null) {
                        User user = rep.data;
                        User.setCurrent(user);
                        nickname.set(user.getNickname());
                        // birthDate holds the formatted text, and saveUserInfo sends that same
                        // text back to the server.
                        birthDate.set(AppPrefs.formatDate(user.getBirth_date()));
                        isBoy.set(user.isBoy());
                    }
                } else {
                    AppToastUtils.showToast("获取信息失败！");
                    // Any code other than 200 also wipes the form, so stale values are not shown
                    // after a failed load.
                    resetForm();
                }
            }
        });
    }

    public void resetForm() {
        nickname.set("");
        birthDate.set("");
        isEditing.set(false);
        isBoy.set(false);
    }

    public void onNicknameClick() {
        // A tap that FastClickUtil.isFastClick flags is dropped before the event fires.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The event carries an empty string as its value.
        getNicknameEvent().setValue("");
    }

    public void selectBoy() {
        isBoy.set(true);
    }
    public void selectGirl() {
        isBoy.set(false);
    }
    public void clearNickname() {
        nickname.set("");
    }

    public void saveUserInfo() {
        postShowLoading(true);
        // Gender is sent as a number: isBoy true sends 1, false sends 2. The first argument is
        // passed as null.
        mModel.updateUserInfo(null, (String) nickname.get(), (String) birthDate.get(), !((boolean) isBoy.get()) ? 2 : 1)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onResponse(BaseRep<Object> rep) {
                postShowLoading(false);
                if (rep.code == 200) {
                    AppToastUtils.showToast("修改成功！");
                    // Only a 200 reply broadcasts the update and closes the screen. Any other code
                    // just toasts, and the screen stays open.
                    EventBusUtils.postEvent(new Event(EventCode.UPDATE_USERINFO));
                    postFinishActivityEvent();
                } else {
                    AppToastUtils.showToast("修改失败！");
                }
            }
        });
    }

}
