/*
 * Backs the album video player and its AI partner chat through data-binding fields that layouts
 * read, and through one-shot SingleLiveEvents that the screen observes. Most tap handlers first
 * drop repeated taps via FastClickUtil, then flip a field or post a value to an event. Requests go
 * through MainModel, bound to the lifecycle provider, and their responses are written into fields
 * or posted as events; a failed request often still posts null or a fallback so observers learn it
 * finished. The control panel's auto-hide shares isPanelOpen and timerDisposable across
 * onPanelToggle, startTimer, cancelTimer and cancelAutoHide.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.text.TextUtils;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.ai.Breakpoint;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.VideoBreakPoints;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.entity.video.QualityData;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;

import observer.ResponseObserver;

import app.core.AnalyticsEvents;
import app.core.RouteNavigator;
import app.model.MainModel;
import app.network.RxTransformers;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnimViewModel extends BaseViewModel<MainModel> {
    public androidx.databinding.ObservableField cover;
    public androidx.databinding.ObservableField title;
    public androidx.databinding.ObservableField subtitle;
    public androidx.databinding.ObservableField author;
    public androidx.databinding.ObservableField quality;
    public androidx.databinding.ObservableField duration;
    public androidx.databinding.ObservableField coverUrl;
    public androidx.databinding.ObservableField inputText;
    public androidx.databinding.ObservableField sendContent;
    public androidx.databinding.ObservableField<Album> albumInfo;
    public androidx.databinding.ObservableField albumTitle;
    
    /**
     * The three state integers start at 0; only currentState is read here, where a value of 4
     * blocks both next paths.
     */
    public androidx.databinding.ObservableField<java.lang.Integer> defaultState;
    public androidx.databinding.ObservableField<java.lang.Integer> lastState;
    public androidx.databinding.ObservableField<java.lang.Integer> currentState;
    /**
     * Starts true, and onPanelToggle returns at once while it is true, so the panel cannot be
     * toggled until it is set false; it is unboxed on read, so it must never be set to null.
     */
    public androidx.databinding.ObservableField<java.lang.Boolean> isLocked;
    public androidx.databinding.ObservableField<java.lang.Boolean> isAutoHide;
    public androidx.databinding.ObservableField<java.lang.Boolean> isFlagged;
    public androidx.databinding.ObservableField<java.lang.Boolean> isVisible;
    public androidx.databinding.ObservableField<java.lang.Boolean> isPlaying;
    public androidx.databinding.ObservableField<java.lang.Boolean> isSending;
    public androidx.databinding.ObservableField<java.lang.Boolean> isRecording;
    /**
     * Written by the toggle, the 5-second timer, the breakpoint dialog and the confirm and cancel
     * handlers; cancelAutoHide only restarts the timer while this is true.
     */
    public androidx.databinding.ObservableField<java.lang.Boolean> isPanelOpen;
    public androidx.databinding.ObservableField<java.lang.Boolean> isMuted;
    public androidx.databinding.ObservableField<java.lang.Boolean> isEnabled;
    public androidx.databinding.ObservableField<java.lang.Boolean> isSaving;
    public java.lang.String releaseToSendText;
    public java.lang.String cancelSendText;
    public java.lang.String emptyText;
    
    public androidx.databinding.ObservableField chatList;
    public androidx.databinding.ObservableField<List<ChatCartoonsModel>> categoryList;
    public androidx.databinding.ObservableField isRefreshing;
    public androidx.databinding.ObservableField isLoggedIn;
    public androidx.databinding.ObservableField isFirstLoad;
    public androidx.databinding.ObservableField isSelected;
    public androidx.databinding.ObservableField isPlayingAudio;
    public androidx.databinding.ObservableField isNormal;
    public androidx.databinding.ObservableField audioPath;
    /**
     * Cleared at the start of loadBreakpoints and set only when the latest response holds a
     * non-empty list.
     */
    public androidx.databinding.ObservableField<List<Breakpoint>> breakpoints;
    /**
     * The first breakpoint whose mode is "2", or null when there is none; showBreakpointDialog
     * needs both this and the list to be non-null.
     */
    public androidx.databinding.ObservableField breakpoint;
    public androidx.databinding.ObservableField pendingText;
    
    /**
     * Set only by loadAlbumList, and only for a non-empty page; true when the page came back full.
     */
    public boolean hasMore;
    
    /**
     * Subscription of the most recent startTimer; it is never cleared, so cancelTimer may dispose
     * an already finished one, which RxJava treats as a no-op.
     */
    public io.reactivex.rxjava3.disposables.Disposable timerDisposable;

    public AnimViewModel(@androidx.annotation.NonNull android.app.Application application, MainModel model) {
        super(application, model);
        cover = new androidx.databinding.ObservableField<java.lang.Object>();
        title = new androidx.databinding.ObservableField<java.lang.Object>();
        subtitle = new androidx.databinding.ObservableField<java.lang.Object>();
        author = new androidx.databinding.ObservableField<java.lang.Object>();
        quality = new androidx.databinding.ObservableField<java.lang.Object>();
        duration = new androidx.databinding.ObservableField<java.lang.Object>();
        coverUrl = new androidx.databinding.ObservableField<java.lang.Object>();
        // The text fields start as "" rather than null, so string reads and casts on them need no
        // null check.
        inputText = new androidx.databinding.ObservableField<java.lang.Object>("");
        sendContent = new androidx.databinding.ObservableField<java.lang.Object>("");
        albumInfo = new androidx.databinding.ObservableField<>();
        albumTitle = new androidx.databinding.ObservableField<java.lang.Object>();
        defaultState = new androidx.databinding.ObservableField<java.lang.Integer>(0);
        lastState = new androidx.databinding.ObservableField<java.lang.Integer>(0);
        currentState = new androidx.databinding.ObservableField<java.lang.Integer>(0);
        isLocked = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        isAutoHide = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isFlagged = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isVisible = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        isPlaying = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isSending = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isRecording = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isPanelOpen = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isMuted = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isEnabled = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        isSaving = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        releaseToSendText = "松开发送";
        cancelSendText = "取消发送";
        emptyText = "";
        chatList = new androidx.databinding.ObservableField<java.lang.Object>();
        categoryList = new androidx.databinding.ObservableField<>();
        isRefreshing = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isLoggedIn = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        isFirstLoad = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        isSelected = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isPlayingAudio = new androidx.databinding.ObservableField<java.lang.Boolean>(false);
        isNormal = new androidx.databinding.ObservableField<java.lang.Boolean>(true);
        audioPath = new androidx.databinding.ObservableField<java.lang.Object>();
        breakpoints = new androidx.databinding.ObservableField<>();
        breakpoint = new androidx.databinding.ObservableField<java.lang.Object>();
        pendingText = new androidx.databinding.ObservableField<java.lang.Object>();
        hasMore = false;
    }

    /**
     * toggle panel
     */
    public void onPanelToggle() {
        if (isLocked.get()) return;
        if (isAutoHide.get()) { // 当面板是自动隐藏时，点击按钮后，亮起，并开始计时; 再次点击 关闭，并取消计时
            // The new value is read back after the flip: opening starts a fresh 5-second close
            // timer, closing disposes it, so the panel never closes twice.
            isPanelOpen.set(!isPanelOpen.get());
            if (isPanelOpen.get()) {
                startTimer();
            } else {
                cancelTimer();
            }
        }

        if (isFlagged.get()) {
        } else {
        }
    }

    /**
     * switch state
     */
    public void showStateOne() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Posts 1 to stateEvent; showStateFour posts 4 the same way.
        getStateEvent().setValue(1);
    }

    public void showStateFour() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getStateEvent().setValue(4);
    }

    public void showBreakpointDialog() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Opens the dialog only after loadBreakpoints found a mode "2" breakpoint, and closes the
        // panel so the two do not overlap.
        if (breakpoints.get() != null && breakpoint.get() != null) {
            getDialogEvent().setValue(true);
            isPanelOpen.set(false);
        }
    }

    public void dismissBreakpointDialog() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getDialogEvent().setValue(false);
    }

    public void onBackClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getBackEvent().call();
        // Restarts the auto-hide countdown rather than stopping it, so the panel stays open
        // another 5 seconds after this tap.
        cancelAutoHide();
    }

    public void onNextClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // State 4 blocks advancing; whoever shows that state must write 4 to currentState for this
        // guard to hold.
        if (currentState.get() == 4) return;
        getNextEvent().call();
        cancelAutoHide();
    }

    /**
     * The same advance as onNextClick, but it skips the fast-click check and does not touch the
     * auto-hide timer, so a call from code is never swallowed by a recent tap.
     */
    public void nextSilently() {
        if (currentState.get() == 4) return;
        getNextEvent().call();
    }

    public void onBindToggle() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Playing audio posts false to stop it; otherwise it posts true only when audioPath holds
        // a non-empty CharSequence, since a null path counts as empty and returns.
        if ((Boolean) isPlayingAudio.get()) {
            getBindEvent().setValue(false);
        } else {
            if (TextUtils.isEmpty((CharSequence) audioPath.get())) {
                return;
            }
            getBindEvent().setValue(true);
        }
    }

    public void onVipClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Logs the VIP exposure to two trackers, then opens the web page route with the base URL
        // and a "video" source.
        TrackSdk.onEvent("buy", "vip_show", "", "video");
        AnalyticsEvents.trackVipDialogShow("videos");
        ARouter.getInstance().build("/app/aty/web").withString("url", AppConstants.baseUrl).withString("source", "video").navigation();
    }

    public void onConfirmClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The event is posted before the panel is hidden; onCancelClick does the same with
        // cancelEvent.
        getConfirmEvent().call();
        isPanelOpen.set(false); // hide panel immediately
    }

    public void onCancelClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getCancelEvent().call();
        isPanelOpen.set(false); // hide panel immediately
    }

    public void startSend() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // isSending is set before toggleEvent fires, so observers read the new value; a second
        // start while sending is ignored.
        if (isSending.get()) return;

        isSending.set(true);
        getToggleEvent().call();
    }

    public void stopSend() {
        // While sending, the && short-circuits and the fast-click check is skipped, so a stop that
        // ends a send is never dropped as a repeated tap.
        if (!isSending.get() && FastClickUtil.isFastClick()) {
            return;
        }
        if (!isSending.get()) return;
        isSending.set(false);
        getToggleEvent().call();
    }

    public void startTimer() {
        // Emits a single value after 5 seconds; the lifecycle binding stops it when the lifecycle
        // ends.
        Observable.just(1).delay(5, TimeUnit.SECONDS) // close the panel after 5 seconds
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider())).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so cancelTimer can stop the pending close.
                timerDisposable = disposable;
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Object o) {
                // Closes only if the panel is still open; if it was closed in the meantime, the
                // emission does nothing.
                if (isPanelOpen.get()) {
                    isPanelOpen.set(!isPanelOpen.get());
                }
            }
        });
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Disposes the pending close and, when auto-hide is on and the panel is open, starts a new
     * one; for example, a panel opened at 0 s and tapped at 3 s now closes at 8 s instead of 5 s.
     */
    public void cancelAutoHide() {
        cancelTimer();
        if (isAutoHide.get() && isPanelOpen.get()) {
            startTimer();
        }
    }

    /**
     * upload audio
     */
    public void uploadAudio(String audioPath, String roleId, String role) {
        // An empty role or a role of "0" skips the upload entirely.
        if (TextUtils.isEmpty(role) || role.equals("0")) {
            return;
        }

        mModel.uploadAudio(new File(audioPath), roleId, role).compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onResponse(BaseRep rep) {
                        int code = rep.code;
                    }
                });
    }

    /**
     * sendAiPartner
     */
    public void sendAiPartner(int roleId, String role, int aiMode, String date, String timbre, ArrayList pictures, String audioText) {
        // audioText is not sent to the server; it is attached to the returned ChatResult so the
        // screen gets it back with the reply.
        mModel.sendAiPartner(roleId, role, aiMode, date, timbre, pictures)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onResponse(BaseRep rep) {
                        int code = rep.code;
                        // Only a 200 with data returns early with the result; code 5000009 shows
                        // the message and the VIP dialog, then falls through, so every failure
                        // posts null to chatResultEvent.
                        if (code == 200) {
                            if(rep.data != null){
                                ((ChatResult) rep.data).text_audio = audioText;
                                getChatResultEvent().setValue((ChatResult) rep.data);
                                return;
                            }
                        } else if (code == 5000009) {
                            AppToastUtils.showToast(rep.msg);
                            RouteNavigator.navigateToVipDialog("aico");
                        }
                        getChatResultEvent().setValue(null);
                    }
                });
    }

    public void loadCategories() {
        // The loading indicator is hidden first thing in onResponse, before the code is checked.
        postShowLoading(true);
        mModel.getCategory()
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onResponse(BaseRep rep) {
                        postShowLoading(false);
                        if (rep.code == 200) {
                            getCategoryListEvent().setValue((List) rep.data);
                        } else {
                            AppToastUtils.showToastResource(R.string.check_network);
                        }
                    }
                });
    }

    public void loadChatList() {
        // Always asks for page 1 with 20 items; a non-empty result goes into categoryList, an
        // empty or failed one leaves the old value, and loadedEvent fires either way.
        mModel.getChatList(1, 20).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep rep) {
                if (rep.code == 200 && rep.data != null && ((ArrayList) rep.data).size() > 0) {
                    categoryList.set((ArrayList) rep.data);
                }
                getLoadedEvent().call();
            }
        });
    }

    public void loadAlbumList(int alId, int curPage, int pageSize) {
        mModel.getAlbumList(alId, curPage, pageSize).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep rep) {
                if (rep.code == 200) {
                    // A total of 0 or an empty page emits null and leaves hasMore as it was.
                    if (rep.total != 0 && rep.data != null && ((List) rep.data).size() > 0) {
                        // A full page means there may be more; with pageSize 20, 20 items gives
                        // true and 13 gives false.
                        hasMore = ((List) rep.data).size() >= pageSize;
                        getChatListEvent().setValue((List) rep.data);
                    } else {
                        getChatListEvent().setValue(null);
                    }
                } else {
                    // A non-200 response only shows a toast and posts no event, so observers do
                    // not learn that the request finished.
                    AppToastUtils.showToastResource(R.string.check_network);
                }
            }
        });
    }

    public void loadAlbumDetail(int aiId, int albumId) {
        mModel.getAlbumDetail(aiId, albumId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep rep) {
                // Only hides the loading indicator, and this method never shows it; albumEvent
                // fires on both outcomes, and a failure leaves albumInfo null.
                postShowLoading(false);
                if (rep.code == 200) {
                    albumInfo.set((Album) rep.data);
                } else {
                    albumInfo.set(null);
                }
                getAlbumEvent().call();
            }
        });
    }

    public void loadUserInfo(int aiId) {
        mModel.getUserInfo(aiId)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onResponse(BaseRep rep) {
                        // Replaces the current user only on success; a failure leaves the stored
                        // user untouched.
                        if (rep.code == 200 && rep.data != null) {
                            User.setCurrent((User) rep.data);
                        }
                    }
                });
    }

    /**
     * Builds a local chat record for this device; with no current user the user id is "", action
     * is stored as the message's role, and the time is in epoch milliseconds.
     */
    public void saveChatMessage(int id, int action, String content, int type) {
        User user = User.getCurrent();
        ChatMsgModel chatMsgModel = new ChatMsgModel();
        chatMsgModel.setDevice_key(DeviceUtils.getDeviceId(ApiUtils.application));
        chatMsgModel.setUser_id(user != null ? user.getUser_id() : "");
        chatMsgModel.setRole_id(id);
        chatMsgModel.setRole(action);
        chatMsgModel.setContent(content);
        chatMsgModel.setScene_type(type);
        chatMsgModel.setTime(System.currentTimeMillis());
        mModel.saveChatMessage(chatMsgModel);
    }

    public void loadQualities(int vid, int currentQualityType) {
        mModel.getAlbumQualityList(vid).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep rep) {
                // Both branches post a QualityData that carries the requested type; a failure
                // sends null qualities, so the observer can tell the two apart.
                if (rep.code == 200) {
                    QualityData data = new QualityData();
                    data.setQualities((List) rep.data);
                    data.setType(currentQualityType);
                    getQualityEvent().setValue(data);
                } else {
                    QualityData data = new QualityData();
                    data.setQualities(null);
                    data.setType(currentQualityType);
                    getQualityEvent().setValue(data);
                }
            }
        });
    }

    /**
     * Counts breakpoint requests so that only the newest response is applied.
     */
    private int breakpointsRequestId;

    public void loadBreakpoints(int id) {
        // Clearing both values first keeps the breakpoint dialog disabled until this request
        // answers.
        breakpoint.set(null);
        breakpoints.set(null);
        // Captured per request; if load(5) takes id 1 and load(6) then takes id 2, a late answer
        // for 5 sees 1 != 2 and is dropped.
        final int requestId = ++breakpointsRequestId;
        mModel.getVideoBreakpoints(id).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver() {
            @Override
            public void onResponse(BaseRep rep) {
                if (requestId != breakpointsRequestId) {
                    return;
                }
                if (rep.code == 200 && rep.data != null) {
                    VideoBreakPoints data = (VideoBreakPoints) rep.data;
                    if (data.getBreakpoints() != null && data.getBreakpoints().size() > 0) {
                        breakpoints.set(data.getBreakpoints());

                        for (int i = 0; i < data.getBreakpoints().size(); i++) {
                            // A breakpoint with a null mode would throw here; the loop stops at
                            // the first "2", and with none found breakpoint stays null.
                            if (((Breakpoint) data.getBreakpoints().get(i)).getMode().equals("2")) {
                                breakpoint.set((Breakpoint) data.getBreakpoints().get(i));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    public SingleLiveEvent dialogEvent;

    /**
     * Each getter passes its field to the base class's createLiveData and stores the result back,
     * so the field holds whatever that call returns.
     */
    public SingleLiveEvent getDialogEvent() {
        dialogEvent = createLiveData(dialogEvent);
        return dialogEvent;
    }

    public SingleLiveEvent toggleEvent;

    public SingleLiveEvent getToggleEvent() {
        toggleEvent = createLiveData(toggleEvent);
        return toggleEvent;
    }

    public SingleLiveEvent albumEvent;

    public SingleLiveEvent getAlbumEvent() {
        albumEvent = createLiveData(albumEvent);
        return albumEvent;
    }

    public SingleLiveEvent chatListEvent;

    public SingleLiveEvent getChatListEvent() {
        chatListEvent = createLiveData(chatListEvent);
        return chatListEvent;
    }

    public SingleLiveEvent categoryListEvent;

    public SingleLiveEvent getCategoryListEvent() {
        categoryListEvent = createLiveData(categoryListEvent);
        return categoryListEvent;
    }

    public SingleLiveEvent stateEvent;

    /**
     * Carries 1 or 4 from showStateOne and showStateFour.
     */
    public SingleLiveEvent getStateEvent() {
        stateEvent = createLiveData(stateEvent);
        return stateEvent;
    }

    public SingleLiveEvent loadedEvent;

    public SingleLiveEvent getLoadedEvent() {
        loadedEvent = createLiveData(loadedEvent);
        return loadedEvent;
    }

    public SingleLiveEvent chatResultEvent;

    /**
     * Carries the ChatResult on success, or null for any failure.
     */
    public SingleLiveEvent getChatResultEvent() {
        chatResultEvent = createLiveData(chatResultEvent);
        return chatResultEvent;
    }

    public SingleLiveEvent backEvent;

    public SingleLiveEvent getBackEvent() {
        backEvent = createLiveData(backEvent);
        return backEvent;
    }

    public SingleLiveEvent nextEvent;

    public SingleLiveEvent getNextEvent() {
        nextEvent = createLiveData(nextEvent);
        return nextEvent;
    }

    public SingleLiveEvent bindEvent;

    /**
     * Carries false to stop the playing audio and true to start it.
     */
    public SingleLiveEvent getBindEvent() {
        bindEvent = createLiveData(bindEvent);
        return bindEvent;
    }

    public SingleLiveEvent qualityEvent;

    public SingleLiveEvent getQualityEvent() {
        qualityEvent = createLiveData(qualityEvent);
        return qualityEvent;
    }

    public SingleLiveEvent confirmEvent;

    public SingleLiveEvent getConfirmEvent() {
        confirmEvent = createLiveData(confirmEvent);
        return confirmEvent;
    }

    public SingleLiveEvent cancelEvent;

    public SingleLiveEvent getCancelEvent() {
        cancelEvent = createLiveData(cancelEvent);
        return cancelEvent;
    }

    // ---- Album screen (AlbumActivity, activity_album) and the cartoon world's paging ----

    /** Playback state of the album player: 1 playing, 2 paused, 3 stopped, 4 failed. */
    public androidx.databinding.ObservableField<Integer> playState = new androidx.databinding.ObservableField<>(0);
    public androidx.databinding.ObservableField<Integer> currentIndex = new androidx.databinding.ObservableField<>(0);
    public androidx.databinding.ObservableField<Integer> currentQuality = new androidx.databinding.ObservableField<>(0);
    public androidx.databinding.ObservableField<VideoInfo> currentVideo = new androidx.databinding.ObservableField<>();
    public androidx.databinding.ObservableField<Breakpoint> currentBreakpoint = new androidx.databinding.ObservableField<>();
    /**
     * Starts at "1".
     */
    public androidx.databinding.ObservableField<String> breakpointMode = new androidx.databinding.ObservableField<>("1");
    public androidx.databinding.ObservableField<ChatCartoonsModel> selectedCartoon = new androidx.databinding.ObservableField<>();

    public androidx.databinding.ObservableField<String> positionText = new androidx.databinding.ObservableField<>("00:00");
    /**
     * The leading slash lets this field sit right after positionText, giving "00:00/00:00".
     */
    public androidx.databinding.ObservableField<String> durationText = new androidx.databinding.ObservableField<>("/00:00");
    public androidx.databinding.ObservableField<String> playingText = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> videoCover = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> videoName = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> qualityName = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> vipButtonText = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> vipHintText = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> replyText = new androidx.databinding.ObservableField<>("");
    public androidx.databinding.ObservableField<String> confirmText = new androidx.databinding.ObservableField<>("");

    /** Exactly one of the three player modes is on: small (1), full (2) or chat (3). */
    public androidx.databinding.ObservableField<Boolean> isSmallMode = new androidx.databinding.ObservableField<>(true);
    public androidx.databinding.ObservableField<Boolean> isFullMode = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> isChatMode = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> smallControlsVisible = new androidx.databinding.ObservableField<>(true);
    /**
     * Toggled by onRenderViewClick in full mode and by every onVideoLayerClick.
     */
    public androidx.databinding.ObservableField<Boolean> fullControlsVisible = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> isPaused = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> playingInfoVisible = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> hasRecommend = new androidx.databinding.ObservableField<>(false);
    /** The selection panel's tab: false = episodes (0), true = "you may like" albums (1). */
    public androidx.databinding.ObservableField<Boolean> qualityTabSelected = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> networkConnected = new androidx.databinding.ObservableField<>(true);
    public androidx.databinding.ObservableField<Boolean> showPermissionTip = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> recording = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> recordStopped = new androidx.databinding.ObservableField<>(true);
    public androidx.databinding.ObservableField<Boolean> sendOnRelease = new androidx.databinding.ObservableField<>(true);
    public androidx.databinding.ObservableField<Boolean> requesting = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> replyPending = new androidx.databinding.ObservableField<>(false);
    public androidx.databinding.ObservableField<Boolean> speaking = new androidx.databinding.ObservableField<>(false);

    /** Page asked for next by the cartoon world screen. */
    public int page;

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Tap on the player: the small player grows to full screen; on the full-screen player it shows
     * or hides the controls.
     */
    public void onRenderViewClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Small mode is checked first; when neither small nor full mode is set, for example in
        // chat mode, the tap does nothing.
        if (isSmallMode.get()) {
            getPlayerModeEvent().setValue(1);
        } else if (isFullMode.get()) {
            fullControlsVisible.set(!fullControlsVisible.get());
        }
    }

    public void onVideoLayerClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Unlike onRenderViewClick, this toggles the full-screen controls whatever mode is set.
        fullControlsVisible.set(!fullControlsVisible.get());
    }

    /**
     * Back from full screen to the small player; from the small player it leaves the screen.
     */
    public void onBackArrowClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Any mode other than full, chat mode included, finishes the screen.
        if (isFullMode.get()) {
            getPlayerModeEvent().setValue(4);
        } else {
            postFinishActivityEvent();
        }
    }

    public void onTitlePlayClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getPlayClickEvent().call();
    }

    /**
     * Speaks the AI partner's last reply again, or stops it while it is being spoken.
     */
    public void onPlayPauseClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Posts the opposite of speaking but does not change it, so speaking must be updated
        // elsewhere or repeated taps keep posting the same value.
        getSpeakEvent().setValue(!speaking.get());
    }

    /**
     * From the full-screen player it opens the AI partner chat; in the chat it closes it.
     */
    public void onChatEntryClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Full mode is checked first; in small mode neither branch runs and nothing is posted.
        if (isFullMode.get()) {
            getChatModeEvent().setValue(true);
        } else if (isChatMode.get()) {
            getChatModeEvent().setValue(false);
        }
    }

    public void onTitleActionClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getQualityDialogEvent().call();
    }

    public void onCollectClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        getEpisodeDialogEvent().call();
    }

    /** Selects the episodes tab. */
    public void onPlayerContainerClick() {
        // Without a fast-click guard, a repeated tap just sets the same tab again.
        qualityTabSelected.set(false);
        getTabSwitchEvent().setValue(false);
    }

    /** Selects the "you may like" tab. */
    public void onPlayerFrameClick() {
        qualityTabSelected.set(true);
        getTabSwitchEvent().setValue(true);
    }

    public SingleLiveEvent tabSwitchEvent;

    public SingleLiveEvent getTabSwitchEvent() {
        tabSwitchEvent = createLiveData(tabSwitchEvent);
        return tabSwitchEvent;
    }

    public SingleLiveEvent playClickEvent;

    public SingleLiveEvent getPlayClickEvent() {
        playClickEvent = createLiveData(playClickEvent);
        return playClickEvent;
    }

    /** 1 = grow the small player to full screen, 4 = back to the small player. */
    public SingleLiveEvent playerModeEvent;

    /**
     * Fed only by onRenderViewClick (1) and onBackArrowClick (4).
     */
    public SingleLiveEvent getPlayerModeEvent() {
        playerModeEvent = createLiveData(playerModeEvent);
        return playerModeEvent;
    }

    public SingleLiveEvent qualityDialogEvent;

    public SingleLiveEvent getQualityDialogEvent() {
        qualityDialogEvent = createLiveData(qualityDialogEvent);
        return qualityDialogEvent;
    }

    public SingleLiveEvent episodeDialogEvent;

    public SingleLiveEvent getEpisodeDialogEvent() {
        episodeDialogEvent = createLiveData(episodeDialogEvent);
        return episodeDialogEvent;
    }

    public SingleLiveEvent chatModeEvent;

    public SingleLiveEvent getChatModeEvent() {
        // Carries true to open the chat from full screen and false to close it.
        chatModeEvent = createLiveData(chatModeEvent);
        return chatModeEvent;
    }

    public SingleLiveEvent speakEvent;

    public SingleLiveEvent getSpeakEvent() {
        // Carries true to start speaking and false to stop.
        speakEvent = createLiveData(speakEvent);
        return speakEvent;
    }
}
