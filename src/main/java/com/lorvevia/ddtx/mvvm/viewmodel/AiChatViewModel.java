/*
 * Backs the riddle chat screen: it holds observable UI state, turns clicks into one-shot
 * SingleLiveEvent signals for the view, and runs AiModel requests whose results go into observable
 * fields or out through events. Loading runs as a chain: loadHistory fetches the first chat page,
 * fires the history event, then calls loadCartoons, which fetches riddle categories and fires the
 * cartoons event. sendChatMessage saves the user's first context message locally before it asks
 * the model for a reply. Every click handler returns early when FastClickUtil reports a fast
 * repeat click.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import observer.ResponseObserver;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;

import app.core.RouteNavigator;
import app.model.AiModel;
import app.network.RxTransformers;

import java.io.File;
import java.util.ArrayList;

public class AiChatViewModel extends BaseViewModel<AiModel> {

    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> inputText = new ObservableField<>();
    public ObservableField<String> placeholderText = new ObservableField<>();
    public ObservableField<Integer> titleText = new ObservableField<>();
    public ObservableField<String> promptText = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<String> textModeHint = new ObservableField<>();
    public ObservableField<String> imageModeHint = new ObservableField<>();

    /**
     * These events stay null until their getter runs, so reading a field directly before that
     * gives null.
     */
    public SingleLiveEvent cameraEvent;
    public SingleLiveEvent galleryEvent;
    public SingleLiveEvent sendTextEvent;
    public SingleLiveEvent sendImageEvent;
    public SingleLiveEvent sendEnabledEvent;

    /**
     * The two modes start opposite, with image mode on and text mode off; onTextSendClick branches
     * only on isTextMode.
     */
    public ObservableField<Boolean> isTextMode = new ObservableField<>(false);
    public ObservableField<Boolean> isImageMode = new ObservableField<>(true);
    public ObservableField<Boolean> isSendEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);
    public ObservableField<Boolean> isGalleryVisible = new ObservableField<>(true);

    public ObservableField<Boolean> isPhotoVisible = new ObservableField<>(false);
    public ObservableField<Boolean> isAlbumVisible = new ObservableField<>(true);
    /**
     * isBusy starts true, so onTextSendClick sends nothing until something else sets it to false.
     */
    public ObservableField<Boolean> isBusy = new ObservableField<>(true);
    public ObservableField<ChatCartoonsModel> selectedCartoon = new ObservableField<>();
    public ObservableField<ArrayList<ChatCartoonsModel>> chatHistory = new ObservableField<>();
    public ObservableField<ArrayList> cartoonList = new ObservableField<>();

    public SingleLiveEvent albumEvent;
    public SingleLiveEvent photoEvent;
    public SingleLiveEvent shutterEvent;
    public SingleLiveEvent riddleSelectEvent;
    public SingleLiveEvent historyEvent;
    public SingleLiveEvent chatResultEvent;
    public SingleLiveEvent cartoonsEvent;

    public ObservableField<Boolean> isKeyboardShown = new ObservableField<>(false);
    
    public ObservableField<Boolean> isVoiceMode = new ObservableField<>(false);
    
    // 快门防重复点击
    public boolean isShooting = false;

    public AiChatViewModel(@NonNull Application application, AiModel model) {
        super(application, model);
        hintText.set("请选择谜语的类别");
    }

    /**
     * Saves the first context entry under the selected cartoon's id with scene type 3, whatever
     * role_id and scene_type are, and only then sends the request. A null selectedCartoon or an
     * empty context throws before any request is made. Chat result observers get the data on
     * success and null for every other response code.
     */
    public void sendChatMessage(int role_id, String text, int scene_type, ArrayList<ChatMsgBean> context, String text_audio) {
        saveChatMessage(selectedCartoon.get().id, context.get(0).role, context.get(0).content, 3);
        // This request uses bindUntilStop, while the other requests here use bindLifecycle.
        mModel.aiRiddle(role_id, text, scene_type, context)
                .compose(RxTransformers.bindUntilStop(getLifecycleProvider()))
                .subscribe(new ResponseObserver<ChatResult>() {
                    @Override
                    public void onResponse(BaseRep<ChatResult> result) {
                        if (result.code == 200 && result.data != null) {
                            // Attaches the caller's audio string to the reply so observers receive
                            // it together with the result.
                            result.data.text_audio = text_audio;
                            getChatResultEvent().setValue(result.data);
                        } else if (result.code == 5000009) {
                            AppToastUtils.showToast(result.msg);
                            RouteNavigator.navigateToVipDialog("riddle");
                            getChatResultEvent().setValue(null);
                        } else {
                            getChatResultEvent().setValue(null);
                        }
                    }
                });

    }

    public SingleLiveEvent getHistoryEvent() {
        // Stores the createLiveData result back in the field, so the next call passes that stored
        // event back into createLiveData.
        return historyEvent = createLiveData(historyEvent);
    }

    public void loadHistory() {
        mModel.getChatList(1,20).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep baseRep) {
                if (baseRep.code == 200) {
                    // Only a non-empty list replaces chatHistory, so an empty first page keeps any
                    // earlier history value.
                    if(baseRep.data != null && ((ArrayList) baseRep.data).size() > 0){
                        chatHistory.set((ArrayList) baseRep.data);
                    }
                }
                // Runs after every response, including failed codes: the history event fires first
                // and the categories load right after.
                getHistoryEvent().call();
                loadCartoons();
            }
        });
    }

    public SingleLiveEvent getChatResultEvent() {
        return chatResultEvent = createLiveData(chatResultEvent);
    }

    public SingleLiveEvent getCameraEvent() {
        return cameraEvent = createLiveData(cameraEvent);
    }

    public SingleLiveEvent getGalleryEvent() {
        return galleryEvent = createLiveData(galleryEvent);
    }

    public SingleLiveEvent getSendTextEvent() {
        return sendTextEvent = createLiveData(sendTextEvent);
    }

    public SingleLiveEvent getSendEnabledEvent() {
        return sendEnabledEvent = createLiveData(sendEnabledEvent);
    }

    public SingleLiveEvent getSendImageEvent() {
        return sendImageEvent = createLiveData(sendImageEvent);
    }

    public void loadCartoons() {
        mModel.getRiddleCategory()
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onResponse(BaseRep baseRep) {
                        // Loading is hidden on every response before the code is checked; a 200
                        // with null data hides it but fires no event.
                        postShowLoading(false);
                        if (baseRep.code == 200) {
                            if (baseRep.data != null) {
                                cartoonList.set((ArrayList) baseRep.data);
                                getCartoonsEvent().call();
                            }
                        } else {
                            AppToastUtils.showToastResource(R.string.check_network);
                        }
                    }
                });
    }

    public SingleLiveEvent getCartoonsEvent() {
        return cartoonsEvent = createLiveData(cartoonsEvent);
    }

    public SingleLiveEvent getRiddleSelectEvent() {
        return riddleSelectEvent = createLiveData(riddleSelectEvent);
    }

    public SingleLiveEvent getAlbumEvent() {
        return albumEvent = createLiveData(albumEvent);
    }

    public SingleLiveEvent getPhotoEvent() {
        return photoEvent = createLiveData(photoEvent);
    }

    public SingleLiveEvent getShutterEvent() {
        return shutterEvent = createLiveData(shutterEvent);
    }

    public void saveChatMessage(int role_id, int role, String text, int scene_type) {
        // Without a current user, the message is saved with an empty user id; the time is the
        // device clock in epoch milliseconds.
        User user = User.getCurrent();
        ChatMsgModel message = new ChatMsgModel();
        message.setDevice_key(DeviceUtils.getDeviceId(ApiUtils.application));
        message.setUser_id(user != null ? user.getUser_id() : "");
        message.setRole_id(role_id);
        message.setRole(role);
        message.setContent(text);
        message.setScene_type(scene_type);
        message.setTime(System.currentTimeMillis());
        mModel.saveChatMessage(message);
    }

    /**
     * Toggles sending only through the event: when isSendEnabled is true it posts false, and
     * otherwise it posts true only if inputText is non-empty. The flag itself is not changed here.
     */
    public void onSendClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        if(isSendEnabled.get()){
            getSendEnabledEvent().setValue(false);
        } else {
            if (!TextUtils.isEmpty(inputText.get())) {
                getSendEnabledEvent().setValue(true);
            }
        }
    }

    public void onRiddleSelectClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        getRiddleSelectEvent().call();
    }

    public void onGalleryClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        getGalleryEvent().call();
    }

    public void onTextSendClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        if(isBusy.get()){
            return;
        }
        // Text mode needs a non-empty promptText to fire the text event; image mode needs a
        // non-empty errorText to fire the image event.
        if(isTextMode.get()){
            if (!TextUtils.isEmpty(promptText.get())) {
                getSendTextEvent().call();
            }
        } else {
            if (!TextUtils.isEmpty(errorText.get())) {
                getSendImageEvent().call();
            }
        }
    }

    public void onCameraClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        getCameraEvent().call();
    }

    public void onAlbumClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        getAlbumEvent().call();
    }

    public void onPhotoClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        getPhotoEvent().call();
    }

    public void onShutterClick() {
        if(FastClickUtil.isFastClick()){
            return;
        }
        // isShooting is set before the event fires and is never reset in this class, so later
        // shutter clicks are ignored until something else sets it back to false.
        if(isShooting){
            return;
        }
        isShooting = true;
        TrackSdk.onEvent("aiphoto","aiphoto_shutter_click");
        getShutterEvent().call();
    }

    public void uploadPhoto(String filePath, String role, String duration) {
        boolean upload = false;
        // Uploads only when duration is non-empty and not "0": "0" or an empty value skips the
        // request, while "3" sends the file with its role and duration.
        if(!TextUtils.isEmpty(duration) && !duration.equals("0")){
            upload = true;
        }
        if (upload) {
            mModel.uploadAudio(new File(filePath), role, duration).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
                @Override
                public void onResponse(BaseRep baseRep) {
                    int code = baseRep.code;
                }
            });
        }
    }
}
