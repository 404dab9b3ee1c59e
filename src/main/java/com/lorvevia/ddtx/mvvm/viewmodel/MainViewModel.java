/*
 * Backs the home chat screen and the account, user-centre, AI photo, VIP and character screens
 * that share it: data-binding ObservableFields hold what the layouts show, and SingleLiveEvent
 * fields carry one-off signals to those screens. Tap handlers mostly return at once when
 * FastClickUtil.isFastClick() is true, then record tracking events, route through ARouter or
 * RouteNavigator, or fire an event. Load methods call the inherited mModel and write each response
 * into fields or events, often emitting null on a failure code so observers still hear back. Four
 * RxJava timers run alongside: the idle topic loop, the sleep countdown, the chat countdown and
 * the 350 ms tap window, each keeping its Disposable in a field that its dispose method cancels
 * before any restart. Many user actions call startLoop, so the idle loop starts again from its
 * first delay after each interaction.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lorvevia.api.db.entity.chat.ChatMsgModel;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatHint;
import com.lorvevia.api.entity.ai.ChatLike;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.ChatTopic;
import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.LoginInfo;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.entity.user.UploadPic;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import app.model.AiModel;

import app.core.AnalyticsEvents;
import app.core.RouteNavigator;

import observer.ResponseObserver;

import app.network.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.AiLog;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * AiModel is the model type handed to BaseViewModel; every request below goes through the
 * inherited mModel and, except checkRefresh and the timers, is composed with
 * RxTransformers.bindLifecycle on the view model's lifecycle provider.
 */
public class MainViewModel extends BaseViewModel<AiModel> {

    public SingleLiveEvent countdownFinishEvent;

    public SingleLiveEvent ipClickEvent;

    public SingleLiveEvent clickPanelEvent;

    public SingleLiveEvent<ChatResult> topicEvent;

    public SingleLiveEvent<Integer> optionEvent;


    public SingleLiveEvent<ChatLike> todayMissionData;

    public SingleLiveEvent<ChatLike> likeInfoEvent;

    public SingleLiveEvent logoffDialogEvent;

    public SingleLiveEvent chatResetEvent;

    public SingleLiveEvent<ChatResult> chatResultData;


    /**
     * Index into intervalSeconds for the running idle loop, kept in 0 to 2; scheduleLoop sets it
     * back to 0 on a fresh start or once it passes 2.
     */
    public int loopIndex;

    /**
     * Each of these four holds the subscription of one timer, stored in that timer's onSubscribe,
     * so the matching dispose method can cancel it and a restart never leaves two copies running.
     */
    public Disposable loopDisposable;

    public Disposable countdownDisposable;

    public Disposable chatDisposable;

    public Disposable clickDisposable;

    /**
     * True while a click-hint request is pending; loadClickHint drops any call made meanwhile, and
     * all three terminal callbacks clear it.
     */
    public boolean requestInFlight;

    /**
     * True from a tap on the character until its 350 ms window closes and the hint request has
     * been handed off.
     */
    public boolean clicking;


    public SingleLiveEvent showBindEvent;

    public SingleLiveEvent reloadEvent;

    public SingleLiveEvent roleListEvent;

    public SingleLiveEvent<ChatResult> chatResultEvent;

    public SingleLiveEvent<Boolean> voiceInputEvent;

    public SingleLiveEvent guestEvent;

    public SingleLiveEvent closeEvent;

    public SingleLiveEvent errorEvent;

    public SingleLiveEvent switchEvent;

    public SingleLiveEvent accountEvent;

    public SingleLiveEvent<Integer> replyModeEvent;

    public SingleLiveEvent<MmdConfig> appConfigEvent;

    public SingleLiveEvent tapLimitEvent;

    public SingleLiveEvent countdownEvent;


    public String releaseText = "松开发送";

    public String cancelText = "取消发送";

    public String collapseText = "收起";

    public String expandText = "展开";

    public String emptyText = "";


    public String version = "v1.0.16";

    public ObservableField detail = new ObservableField<>();

    public ObservableField cache = new ObservableField<>();

    public ObservableField<String> phoneNumber = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>("");


    public ObservableField dialogShown = new ObservableField<>(false);

    public ObservableField<Boolean> logoffConfirmed = new ObservableField<>(false);


    public ObservableField subtitle = new ObservableField<>("");

    public ObservableField hintText = new ObservableField<>("");

    public ObservableField extra = new ObservableField<>();

    public ObservableField<String> inputContent = new ObservableField<>();

    public ObservableField<String> point1 = new ObservableField<>();

    public ObservableField<String> point2 = new ObservableField<>();

    public ObservableField<String> point3 = new ObservableField<>();


    public ObservableField<Boolean> visible = new ObservableField<>(true);

    public ObservableField restricted = new ObservableField<>(false);

    public ObservableField showGuide = new ObservableField<>(false);

    public ObservableField showTips = new ObservableField<>(false);

    public ObservableField pendingConfirm = new ObservableField<>(false);

    public ObservableField inCall = new ObservableField<>(false);

    public ObservableField inSession = new ObservableField<>(false);

    public ObservableField ready = new ObservableField<>(true);

    public ObservableField canRetry = new ObservableField<>(true);

    public ObservableField hasSession = new ObservableField<>(false);

    public ObservableField enabled = new ObservableField<>(false);

    public ObservableField canSend = new ObservableField<>(true);

    public ObservableField<Boolean> recording = new ObservableField<>(false);

    public ObservableField introShown = new ObservableField<>(false);

    public ObservableField switchState = new ObservableField<>(false);

    public ObservableField<ChatCartoonsModel> currentCartoon = new ObservableField<>();

    public ObservableField<ArrayList<ChatCartoonsModel>> roleList = new ObservableField<>();


    public ObservableField<Boolean> hasBindPhone = new ObservableField<>(false);

    /**
     * Starts from the saved preference, so the hint setting survives a restart; toggleClear writes
     * each change back.
     */
    public ObservableField<Boolean> clearEnabled = new ObservableField<>(AppPrefs.isClearEnabled());


    public ObservableField<Boolean> hasHint = new ObservableField<>(false);

    /**
     * Starts null and gets its first value from updateHintVisible, which must run before anything
     * unboxes it.
     */
    public ObservableField<Boolean> showHintBar = new ObservableField<>();


    public ObservableField sendAllowed = new ObservableField<>(true);


    public ObservableField pendingVoice = new ObservableField<>();

    /**
     * Starts null; loadTopic sets it true and loadAiHint false, which tells toggleClear which
     * source the current hints came from.
     */
    public ObservableField<Boolean> isTopicMode = new ObservableField<>();

    public ObservableField loaded = new ObservableField<>(false);


    public ObservableField draft1 = new ObservableField<>("");
    public ObservableField draft2 = new ObservableField<>("");
    public ObservableField draft3 = new ObservableField<>("");
    public ObservableField draft4 = new ObservableField<>("");
    public ObservableField draft5 = new ObservableField<>("");


    public ObservableField<String> option1Text = new ObservableField<>("");
    public ObservableField<String> option2Text = new ObservableField<>("");
    public ObservableField<String> option3Text = new ObservableField<>("");
    public ObservableField<String> option4Text = new ObservableField<>("");


    public ObservableField flag1 = new ObservableField<>(false);
    public ObservableField flag2 = new ObservableField<>(false);
    public ObservableField flag3 = new ObservableField<>(false);
    public ObservableField flag4 = new ObservableField<>(false);
    public ObservableField flag5 = new ObservableField<>(false);
    public ObservableField flag6 = new ObservableField<>(false);
    public ObservableField flag7 = new ObservableField<>(false);
    public ObservableField flag8 = new ObservableField<>(false);
    public ObservableField flag9 = new ObservableField<>(false);

    public ObservableField inputText = new ObservableField<>("");


    public ObservableField counter = new ObservableField<>(0);

    // Delays (seconds) between successive topic refreshes
    public List intervalSeconds = Arrays.asList(60, 240, 540);

    /**
     * Taps counted by countTap since the last tapLimitEvent, from 0 to 10.
     */
    public int tapCount = 0;

    /**
     * Taps on the character inside the current 350 ms window; sent with the hint request and then
     * reset to 0.
     */
    public int clickCount = 0;

    /**
     * Length in seconds of the sleep countdown; while it is 0, its starting value, startCountdown
     * does nothing.
     */
    public int countdownSeconds = 0;

    /**
     * Length in seconds of the chat countdown; while it is 0, its starting value,
     * startChatCountdown does nothing.
     */
    public int chatCountdownSeconds = 0;


    public MainViewModel(@NonNull Application application, AiModel model) {
        super(application, model);
    }

    /**
     * Like every SingleLiveEvent accessor here, it stores what createLiveData returns for the
     * current field and hands it back; the field is assigned nowhere else, so read it through the
     * accessor, since the raw field is null before the first call.
     */
    public SingleLiveEvent tapLimitEvent() {
        tapLimitEvent = createLiveData(tapLimitEvent);
        return tapLimitEvent;
    }

    public void openHelp() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Opens the shared web screen with the help page address, titled with the privacy policy
        // title constant.
        ARouter.getInstance().build("/app/aty/web")
                .withString("url", AppConstants.helpPageUrl)
                .withString("title", AppConstants.privacyPolicyTitle)
                .navigation();
    }

    public SingleLiveEvent closeEvent() {
        closeEvent = createLiveData(closeEvent);
        return closeEvent;
    }

    /**
     * A logged-in user gets accountEvent for the screen to handle; anyone else gets the login
     * dialog with source "account".
     */
    public void checkLoginForVipClick() {
        if (FastClickUtil.isFastClick()) return;
        if (User.isLogin()) {
            accountEvent().call();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public SingleLiveEvent showBindEvent() {
        showBindEvent = createLiveData(showBindEvent);
        return showBindEvent;
    }

    /**
     * The role picker needs a loaded list: roleList stays null until loadRoleList gets a non-empty
     * success, and in that case the user sees the error toast and errorEvent fires instead.
     */
    public void onSwitchRoleClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (roleList.get() != null) {
            TrackSdk.onEvent("switch", "switch_click");
            RouteNavigator.navigateToSelectAiRoleDialog((ArrayList<ChatCartoonsModel>) roleList.get());
            // Opening the picker counts as activity, so the idle loop starts over from its first
            // delay.
            startLoop();
        } else {
            AppToastUtils.showToastResource(R.string.ai_info_error);
            errorEvent().call();
        }
    }

    public SingleLiveEvent<Boolean> voiceInputEvent() {
        voiceInputEvent = createLiveData(voiceInputEvent);
        return voiceInputEvent;
    }

    /**
     * Picking a reply mode stops the chat countdown, hides the current hints and emits mode 1;
     * onTopicClick2 and onTopicClick3 are identical but emit 2 and 3.
     */
    public void onTopicClick() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        disposeChatTimer();
        // trackOnce records the key-action attribution event; the same call sits in every entry
        // that counts as a key action.
        AttributionSdk.getAttributionManger().trackOnce("key_action");
        TrackSdk.onEvent("topic", "topic_click", ((Boolean) isTopicMode.get()) ? "topic" : "reply");
        hasHint.set(false);
        updateHintVisible();
        replyModeEvent().setValue(1);
        startLoop();
    }

    public SingleLiveEvent accountEvent() {
        accountEvent = createLiveData(accountEvent);
        return accountEvent;
    }

    /**
     * Same steps as onTopicClick, with reply mode 2.
     */
    public void onTopicClick2() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        disposeChatTimer();
        AttributionSdk.getAttributionManger().trackOnce("key_action");
        TrackSdk.onEvent("topic", "topic_click", ((Boolean) isTopicMode.get()) ? "topic" : "reply");
        hasHint.set(false);
        updateHintVisible();
        replyModeEvent().setValue(2);
        startLoop();
    }

    public SingleLiveEvent switchEvent() {
        switchEvent = createLiveData(switchEvent);
        return switchEvent;
    }

    /**
     * Same steps as onTopicClick, with reply mode 3.
     */
    public void onTopicClick3() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        disposeChatTimer();
        AttributionSdk.getAttributionManger().trackOnce("key_action");
        TrackSdk.onEvent("topic", "topic_click", ((Boolean) isTopicMode.get()) ? "topic" : "reply");
        hasHint.set(false);
        updateHintVisible();
        replyModeEvent().setValue(3);
        startLoop();
    }

    public SingleLiveEvent guestEvent() {
        guestEvent = createLiveData(guestEvent);
        return guestEvent;
    }

    /**
     * Records the VIP page view under the given source twice, once through TrackSdk and once
     * through AnalyticsEvents, then opens the base URL in the web screen with that source
     * attached.
     */
    public void openVipPage(String source) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        TrackSdk.onEvent("buy", "vip_show", "", source);
        AnalyticsEvents.trackVipDialogShow(source);
        ARouter.getInstance().build("/app/aty/web")
                .withString("url", AppConstants.baseUrl)
                .withString("source", source)
                .navigation();
    }

    /**
     * Publishes today's mission, or null for a failure code or empty data, so a failed load also
     * clears the previous mission and refreshUiState then hides the mission entry.
     */
    public void loadTodayMission() {
        mModel.getTodayMission().compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatLike>() {
            @Override
            public void onResponse(BaseRep<ChatLike> rep) {
                if (rep.code == 200 && rep.data != null) {
                    todayMissionData().setValue(rep.data);
                } else {
                    todayMissionData().setValue(null);
                }
            }
        });
    }

    /**
     * Setting the field to null after disposing makes a second call a no-op; the other dispose
     * methods follow the same rule.
     */
    public void disposeClickTimer() {
        if (clickDisposable != null) {
            clickDisposable.dispose();
            clickDisposable = null;
        }
    }

    public SingleLiveEvent<ChatLike> todayMissionData() {
        todayMissionData = createLiveData(todayMissionData);
        return todayMissionData;
    }

    /**
     * Clearing isSleeping here means a plain stop, with no new countdown started, also leaves the
     * character awake.
     */
    public void disposeCountdown() {
        isSleeping = false;
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Loads today's reward for the role into chatResultData, with null for a failure code or
     * missing data.
     */
    public void loadChatResult(int roleId) {
        mModel.getTodayReward(roleId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatResult>() {
            @Override
            public void onResponse(BaseRep<ChatResult> rep) {
                if (rep.code == 200 && rep.data != null) {
                    chatResultData().setValue(rep.data);
                } else {
                    chatResultData().setValue(null);
                }
            }
        });
    }

    /**
     * Called by the topic taps and the character tap, so the chat countdown cannot finish in the
     * middle of an interaction.
     */
    public void disposeChatTimer() {
        if (chatDisposable != null) {
            chatDisposable.dispose();
            chatDisposable = null;
        }
    }

    public SingleLiveEvent<ChatResult> chatResultData() {
        chatResultData = createLiveData(chatResultData);
        return chatResultData;
    }

    public void disposeLoopTimer() {
        if (loopDisposable != null) {

            loopDisposable.dispose();

            loopDisposable = null;
        }
    }

    public SingleLiveEvent countdownEvent() {
        countdownEvent = createLiveData(countdownEvent);
        return countdownEvent;
    }

    /**
     * The guard keeps a zero or negative length from completing at once and firing
     * countdownFinishEvent, or from making intervalRange throw on a negative count.
     */
    public void startChatCountdown() {
        if (chatCountdownSeconds <= 0) {

            return;
        }
        disposeChatTimer();
        // With start 1, count n, no initial delay and a 1 s period, ticks 1 to n land at 0 to n−1
        // seconds and completion follows the last one, so a setting of 30 finishes after about 29
        // s.
        Observable.intervalRange(1, chatCountdownSeconds, 0, 1, TimeUnit.SECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
                // The disposable stored in onSubscribe is always set by now, because Rx calls
                // onSubscribe before any other callback.
                chatDisposable.dispose();
            }

            public void onTick(Long aLong) {
            }


            @Override
            public void onComplete() {
                // With no character chosen the countdown ends silently.
                if (currentCartoon.get() != null) {

                    countdownFinishEvent().call();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

                chatDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }
        });
    }

    /**
     * Loads the topic talking points for a role into point1 to point3 and shows the hint bar only
     * when at least three came back.
     */
    public void loadTopic(int roleId) {
        mModel.getTopic(roleId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatTopic>() {
            @Override
            public void onResponse(BaseRep<ChatTopic> rep) {
                if (rep.code == 200) {
                    ChatTopic data = rep.data;
                    // Fewer than three points hides the bar, and points beyond the third are
                    // ignored; when hidden, point1 to point3 keep their old text.
                    if (data != null && data.getTopic_point() != null && data.getTopic_point().length >= 3) {
                        point1.set(data.getTopic_point()[0]);
                        point2.set(data.getTopic_point()[1]);
                        point3.set(data.getTopic_point()[2]);
                        hasHint.set(true);
                    } else {
                        hasHint.set(false);
                    }
                } else {
                    hasHint.set(false);
                }
                // Set on every response path, including failure codes, so the hint source always
                // reflects the last topic load.
                isTopicMode.set(true);
                updateHintVisible();
            }
        });
    }

    /**
     * Restarts the idle cycle: whatever delay was running is dropped and the 60 s wait begins
     * again.
     */
    public void startLoop() {
        scheduleLoop(false);
    }

    public SingleLiveEvent<Integer> replyModeEvent() {
        replyModeEvent = createLiveData(replyModeEvent);
        return replyModeEvent;
    }

    // Refreshes topic and greeting after each delay in intervalSeconds, then stops
    public void scheduleLoop(boolean advance) {
        // Cancelling first keeps at most one loop timer alive, whether called from a tap or from
        // the previous timer's own onComplete.
        disposeLoopTimer();
        // Trace: startLoop gives index 0 and waits 60 s; each completion advances to 1 (240 s),
        // then 2 (540 s); the next advance reaches 3, resets to 0 and returns, so three refreshes
        // run and the loop stops until startLoop is called again.
        if (!advance) {
            loopIndex = 0;
        } else {
            loopIndex++;
        }
        if (loopIndex > 2) {
            loopIndex = 0;
            return;
        }
        // The list holds boxed Integers behind a raw List, hence the cast; the tick count equals
        // the delay in seconds, e.g. 240 ticks for index 1.
        Observable.intervalRange(1, (Integer) intervalSeconds.get(loopIndex), 0, 1, TimeUnit.SECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
                loopDisposable.dispose();
            }

            public void onTick(Long aLong) {

            }

            @Override
            public void onComplete() {

                // Without a character nothing is loaded and nothing is rescheduled, so the loop
                // ends here; loopIndex keeps its value until the next startLoop resets it.
                if (currentCartoon.get() != null) {
                    loadTopic(((ChatCartoonsModel) currentCartoon.get()).id);
                    // Type 2 asks for a greeting during idle time; loadGreeting marks the result
                    // as a welcome message before emitting it.
                    loadGreeting(((ChatCartoonsModel) currentCartoon.get()).id, 2);
                    // Rescheduling inside onComplete disposes the subscription that is just
                    // finishing, which has no effect on a completed subscription.
                    scheduleLoop(true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                loopDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }
        });
    }

    public SingleLiveEvent errorEvent() {
        errorEvent = createLiveData(errorEvent);
        return errorEvent;
    }

    /**
     * Same timer shape as the chat countdown; each start first calls disposeCountdown, which
     * cancels a running countdown and wakes the character.
     */
    public void startCountdown() {
        if (countdownSeconds <= 0) {
            return;
        }
        disposeCountdown();
        Observable.intervalRange(1, countdownSeconds, 0, 1, TimeUnit.SECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onError(Throwable e) {
                countdownDisposable.dispose();
            }

            public void onTick(Long aLong) {
            }

            @Override
            public void onComplete() {
                if (currentCartoon.get() != null) {
                    // isSleeping is set before the event fires, so an observer of countdownEvent
                    // already reads the character as asleep.
                    isSleeping = true;
                    countdownEvent().call();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }
        });
    }

    /**
     * Hides the loading indicator on every outcome and stores the user only on a successful
     * response with data.
     */
    public void loadUserInfo(int userId) {
        mModel.getUserInfo(userId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<User>() {
            @Override
            public void onResponse(BaseRep<User> rep) {
                postShowLoading(false);
                if (rep.code == 200 && rep.data != null) {
                    User.setCurrent(rep.data);
                }
                // Runs whether or not the load succeeded, so reloadEvent follows every user
                // response 200 ms later.
                checkRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // A refused request (HTTP 401 for a user logged out) hides it too.
                postShowLoading(false);
                super.onError(e);
            }
        });
    }

    /**
     * Emits true on showBindEvent for a logged-in user; others get the login dialog instead.
     */
    public void requireLoginForBind() {
        if (User.isLogin()) {
            showBindEvent().setValue(true);
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }


    public SingleLiveEvent reloadEvent() {
        reloadEvent = createLiveData(reloadEvent);
        return reloadEvent;
    }

    /**
     * On code 200 shows the success toast and posts UPDATE_USERINFO on the event bus; other codes
     * produce nothing here.
     */
    public void updateUserInfo(String avatar, String nickname, String birthday, int gender) {
        mModel.updateUserInfo(avatar, nickname, birthday, gender).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<User>() {
            @Override
            public void onResponse(BaseRep<User> rep) {
                if (rep.code == 200) {
                    AppToastUtils.showToast("修改成功");
                    EventBusUtils.postEvent(new Event<>(EventCode.UPDATE_USERINFO));
                }
            }
        });
    }

    /**
     * Stores one chat line through the model with the device id, the current user's id, the role,
     * the content, the scene type and the current time in milliseconds.
     */
    public void saveChatMessage(int roleId, int role, String content, int sceneType) {
        User current = User.getCurrent();
        ChatMsgModel message = new ChatMsgModel();
        message.setDevice_key(DeviceUtils.getDeviceId(ApiUtils.application));
        // With no current user the id is "", so the line is still saved, tied only to the device
        // key.
        String userId = current != null ? current.getUser_id() : "";
        message.setUser_id(userId);
        message.setRole_id(roleId);
        message.setRole(role);
        message.setContent(content);
        message.setScene_type(sceneType);
        message.setTime(System.currentTimeMillis());
        mModel.saveChatMessage(message);
    }

    public void uploadAudio(String filePath, String roleId, String duration) {
        // An empty duration or one equal to "0" skips the upload; "0.0" would not, since the check
        // is a string comparison.
        if (!TextUtils.isEmpty(duration) && !duration.equals("0")) {
            mModel.uploadAudio(new File(filePath), roleId, duration).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<String>() {
                @Override
                public void onResponse(BaseRep<String> rep) {
                    int code = rep.code;
                }
            });
        }
    }

    /**
     * Here success is code 0, unlike the 200 the ResponseObserver handlers check; the loading
     * indicator shown by onLogoffClick is hidden on both success and error.
     */
    public void logoffAccount() {
        (mModel.logoff()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
            @Override
            public void onError(Throwable e) {
                postShowLoading(false);
                AiLog.logError("logoff error: " + e);
                AppToastUtils.showToast("注销账号失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginInfo rep) {
                postShowLoading(false);
                if (rep.code != 0) {
                    AppToastUtils.showToast("注销账号失败");
                } else {
                    // The local logout comes before the LOGOUT and LOGOFF bus events, so listeners
                    // already see a logged-out user, and the screen is finished last.
                    User.logout();
                    EventBusUtils.postEvent(new Event<>(EventCode.LOGOUT));
                    EventBusUtils.postEvent(new Event<>(EventCode.LOGOFF));
                    postFinishActivityEvent();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uploads the file with type "1"; on success only the first returned URL is used.
     */
    public void uploadPicture(File file) {
        mModel.uploadPicture(file, "1").compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ArrayList<UploadPic>>() {
            @Override
            public void onResponse(BaseRep<ArrayList<UploadPic>> rep) {
                if (rep.code == 200 && rep.data != null && rep.data.size() > 0) {
                    // Sends only the avatar: nickname and birthday go as null and gender as 0.
                    updateUserInfo(rep.data.get(0).getUrl(), null, null, 0);
                } else {
                    AppToastUtils.showToast("上传失败！");
                }
            }
        });
    }

    /**
     * Success is code 0; the loading indicator from onLogoutClick is hidden in onNext and in
     * onError, and a null response leaves everything as it is.
     */
    public void logoutAccount() {
        (mModel.logout()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
            @Override
            public void onError(Throwable e) {
                postShowLoading(false);
                AiLog.logError("");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginInfo rep) {
                postShowLoading(false);
                if (rep != null) {
                    if (rep.code != 0) {
                        AppToastUtils.showToast("退出登录失败");
                    } else {
                        // Same order as account removal: local logout, then the LOGOUT event, then
                        // the activity is finished; only LOGOFF is not posted.
                        User.logout();
                        EventBusUtils.postEvent(new Event<>(EventCode.LOGOUT));
                        postShowLoading(false);
                        postFinishActivityEvent();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void openAbout() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/app/aty/about")
                .navigation();
    }

    public void openAccount() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The account screen is opened only for a logged-in user; anyone else gets the login
        // dialog with source "account".
        if (User.isLogin()) {
            ARouter.getInstance().build("/app/aty/account").navigation();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public void openFeedback() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Feedback is likewise limited to logged-in users; the web screen gets the feedback URL
        // and no title.
        if (User.isLogin()) {
            ARouter.getInstance().build("/app/aty/web")
                    .withString("url", AppConstants.feedbackUrl)
                    .navigation();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public void toggleLogoffConfirm() {
        if (FastClickUtil.isFastClick()) return;
        // onLogoffClick goes ahead only while this is true; each tap flips it, e.g. two
        // quick-but-allowed taps return it to false.
        logoffConfirmed.set(!(Boolean) logoffConfirmed.get());
    }

    // Taps within 350 ms are counted together and sent as one request
    public void onIpClick() {
        // Tracking label is id and name joined by an underscore, e.g. "7_name" for character 7.
        if (currentCartoon.get() != null) {
            TrackSdk.onEvent("ip", "ip_click", ((ChatCartoonsModel) currentCartoon.get()).id + "_" + ((ChatCartoonsModel) currentCartoon.get()).name);
        }
        ipClickEvent().call();
        // Each tap cancels the pending window and opens a new one; taps at 0, 100 and 200 ms leave
        // one timer that ends at 550 ms and sends a count of 3.
        disposeClickTimer();
        // The chat countdown is stopped too, since a tap is an interaction.
        disposeChatTimer();
        clickCount++;
        clicking = true;
        Observable.timer(350, TimeUnit.MILLISECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onError(Throwable e) {
                clickDisposable.dispose();
            }

            public void onTick(Long aLong) {
            }

            @Override
            public void onComplete() {
                // The log line has a fixed tag and reports the tap count of the window.
                AiLog.logDebug("yuyuyu", "当前点击次数：" + clickCount);
                if (currentCartoon.get() != null) {
                    // The request goes out only with a character chosen, and is dropped by
                    // loadClickHint if an earlier one is still pending.
                    loadClickHint(((ChatCartoonsModel) currentCartoon.get()).id, clickCount);
                }
                // The count is reset even when no request went out, so taps made without a
                // character are discarded.
                clickCount = 0;
                startLoop();
                clicking = false;
            }

            @Override
            public void onSubscribe(Disposable d) {

                clickDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                onTick(aLong);
            }
        });
    }

    public void showLogoffDialog() {
        if (FastClickUtil.isFastClick()) return;
        // true asks the screen to show the account-removal dialog; hideLogoffDialog sends false.
        logoffDialogEvent().setValue(true);
    }

    public void hideLogoffDialog() {
        if (FastClickUtil.isFastClick()) return;
        logoffDialogEvent().setValue(false);
    }

    public void onCloseClick() {
        if (FastClickUtil.isFastClick()) return;
        // Hands the close tap to the screen through chatResetEvent.
        chatResetEvent().call();
    }

    public void aiChatRequest(int id, String role, int type, ArrayList<ChatMsgBean> dialogList, String url) {
        // Needs a chosen character and a non-empty dialogList; the first entry is saved locally
        // with scene type 1, under the current character's id rather than the id parameter.
        saveChatMessage(((ChatCartoonsModel) currentCartoon.get()).id, dialogList.get(0).role, dialogList.get(0).content, 1);

        mModel.aiChat(id, role, type, dialogList).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatResult>() {
            @Override
            public void onResponse(BaseRep<ChatResult> rep) {
                if (rep.code == 200 && rep.data != null) {
                    // The url argument is stored in the reply's text_audio before the reply is
                    // emitted.
                    rep.data.text_audio = url;
                    chatResultEvent().setValue(rep.data);

                } else if (rep.code == 5000009) {
                    // Code 5000009 shows the server's message and opens the VIP dialog with source
                    // "aichat"; each branch emits once, null on any failure, so every handled
                    // response ends the wait.
                    AppToastUtils.showToast(rep.msg);
                    RouteNavigator.navigateToVipDialog("aichat");
                    chatResultEvent().setValue(null);

                } else {
                    chatResultEvent().setValue(null);
                }
            }
        });
    }

    public void onClickPanelClick() {
        if (FastClickUtil.isFastClick()) return;
        // Hands the panel tap to the screen through clickPanelEvent.
        clickPanelEvent().call();
    }

    public SingleLiveEvent clickPanelEvent() {
        clickPanelEvent = createLiveData(clickPanelEvent);
        return clickPanelEvent;
    }


    public void aiChatPhotoRequest(int id, String role, int type, ArrayList<ChatMsgBean> dialogList, String url) {
        // Same response handling as aiChatRequest, but nothing is saved locally before sending.
        mModel.aiChatPhoto(id, role, type, dialogList).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatResult>() {
            @Override
            public void onResponse(BaseRep<ChatResult> rep) {
                if (rep.code == 200 && rep.data != null) {
                    rep.data.text_audio = url;
                    chatResultEvent().setValue(rep.data);
                } else if (rep.code == 5000009) {
                    AppToastUtils.showToast(rep.msg);
                    RouteNavigator.navigateToVipDialog("aichat");
                    chatResultEvent().setValue(null);
                } else {
                    chatResultEvent().setValue(null);
                }
            }
        });
    }

    public void openAnimWorld() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        AttributionSdk.getAttributionManger().trackOnce("key_action");
        TrackSdk.onEvent("animation", "animation_entrance_click");
        ARouter.getInstance().build("/app/aty/animworld").navigation();
    }

    public void uploadPhoto(int id, String filePath, String role) {
        // The photo is uploaded with the id as a string, e.g. "12"; results go to topicEvent, null
        // on failure, with the same VIP handling for code 5000009.
        mModel.uploadAiPhoto(new File(filePath), id + "", role).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatResult>() {
            @Override
            public void onResponse(BaseRep<ChatResult> rep) {
                if (rep.code == 200 && rep.data != null) {
                    topicEvent().setValue(rep.data);
                } else if (rep.code == 5000009) {
                    AppToastUtils.showToast(rep.msg);
                    RouteNavigator.navigateToVipDialog("aichat");
                    topicEvent().setValue(null);
                } else {
                    topicEvent().setValue(null);
                }
            }
        });
    }

    public void onVoiceToggle() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // While recording, the tap emits false; otherwise it emits true only when there is typed
        // text, and does nothing else when the text is empty.
        if ((Boolean) recording.get()) {
            voiceInputEvent().setValue(false);
        } else if (!TextUtils.isEmpty((CharSequence) inputContent.get())) {
            voiceInputEvent().setValue(true);
        }
        // Runs on every allowed tap, including those that emitted nothing.
        startLoop();
    }

    public void loadAppConfig() {
        // Publishes the app configuration, or null for a failure code or missing data.
        mModel.appConfig().compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<MmdConfig>() {
            @Override
            public void onResponse(BaseRep<MmdConfig> rep) {
                if (rep.code == 200 && rep.data != null) {
                    appConfigEvent().setValue(rep.data);
                } else {
                    appConfigEvent().setValue(null);
                }
            }
        });
    }

    public void openUserCenter() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/app/aty/usercenter").navigation();
    }

    public void updateSendEnabled() {
        // All four must hold, e.g. with the initial values hasSession is false, so sending starts
        // disabled until a session is marked.
        boolean enabledState = (Boolean) hasSession.get()
                && !(Boolean) inCall.get()
                && !(Boolean) restricted.get()
                && (Boolean) sendAllowed.get();
        enabled.set(enabledState);
    }

    public void showBindPhoneDialog() {
        RouteNavigator.navigateToBindPhoneDialog(false);
    }

    public void updateHintVisible() {
        // The bar shows only when there are hints and the user keeps them enabled, e.g. hints
        // loaded but the setting off gives false.
        showHintBar.set((Boolean) hasHint.get() && (Boolean) clearEnabled.get());
    }

    public void onVipDialogClick(String source) {
        if (FastClickUtil.isFastClick()) return;
        // Records both the dialog tap and the VIP page view, opens the page with the source, then
        // finishes the activity hosting the dialog.
        TrackSdk.onEvent("buy", "vip_dialog_click", "", source);
        TrackSdk.onEvent("buy", "vip_show", "", source);
        AnalyticsEvents.trackVipDialogShow(source);

        ARouter.getInstance().build("/app/aty/web")
                .withString("url", AppConstants.baseUrl)
                .withString("source", source)
                .navigation();
        postFinishActivityEvent();
    }

    public void checkRefresh() {
        // Fires reloadEvent once after 200 ms; the subscription is not kept, so it cannot be
        // cancelled, and an error is ignored.
        Observable.just(1).delay(200, TimeUnit.MILLISECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {

                reloadEvent().call();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onVipDialogCancel(String source) {
        if (FastClickUtil.isFastClick()) return;
        // Records the cancel under the given source and finishes the hosting activity.
        TrackSdk.onEvent("buy", "vip_dialog_cancel", "", source);
        postFinishActivityEvent();
    }

    public void loadClickHint(int roleId, int count) {
        // At most one click-hint request at a time; a call made while one is pending is dropped,
        // not queued.
        if (requestInFlight) {
            return;
        }
        requestInFlight = true;
        mModel.getAIClickHint(roleId, count).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<BaseRep<ChatResult>>() {
            @Override
            public void onError(Throwable e) {
                requestInFlight = false;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRep<ChatResult> rep) {
                if (rep.code == 200) {
                    // Only code 200 emits, possibly with null data; any other code leaves
                    // chatResultEvent untouched.
                    chatResultEvent().setValue(rep.data);
                }
                // Cleared in onNext, onError and onComplete alike, so neither a failure nor a
                // success can leave later taps blocked.
                requestInFlight = false;
            }

            @Override
            public void onComplete() {
                requestInFlight = false;
            }
        });
    }

    public void checkBindPhone() {
        if (FastClickUtil.isFastClick()) return;
        // Logged-in users pass on to requireLoginForBind, which checks login again before
        // emitting.
        if (User.isLogin()) {
            requireLoginForBind();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public void loadAiHint(int roleId) {
        // Same shape as loadTopic but fills the points from the prompt array and marks the hints
        // as not topic-based.
        mModel.getAIHint(roleId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatHint>() {
            @Override
            public void onResponse(BaseRep<ChatHint> rep) {
                if (rep.code == 200) {
                    ChatHint data = rep.data;
                    if (data != null && data.getPrompt() != null && data.getPrompt().length >= 3) {
                        point1.set(data.getPrompt()[0]);
                        point2.set(data.getPrompt()[1]);
                        point3.set(data.getPrompt()[2]);
                        hasHint.set(true);
                    } else {
                        hasHint.set(false);
                    }
                } else {
                    hasHint.set(false);
                }
                isTopicMode.set(false);
                updateHintVisible();
            }
        });
    }

    public void onSwitchClick() {
        if (FastClickUtil.isFastClick()) return;
        // Emits the current switchState as it stands; this method does not change the field
        // itself.
        switchEvent().setValue((Boolean) switchState.get());
        startLoop();
    }

    public SingleLiveEvent logoffDialogEvent() {

        logoffDialogEvent = createLiveData(logoffDialogEvent);
        return logoffDialogEvent;
    }

    public void openEdit() {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        if (User.isLogin()) {

            ARouter.getInstance().build("/app/aty/edit").navigation();
        } else {

            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public void loadAiLikeInfo(int roleId) {

        // Publishes the like info, or null on failure; onLikeLevelClick treats null like no
        // affection and opens the guide.
        mModel.getAiLikeInfo(roleId).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatLike>() {
            @Override
            public void onResponse(BaseRep<ChatLike> rep) {
                if (rep.code == 200 && rep.data != null) {

                    likeInfoEvent().setValue(rep.data);
                } else {

                    likeInfoEvent().setValue(null);
                }
            }
        });
    }

    public void toggleClear() {

        // Flips the setting, saves it, then recomputes the bar; this order keeps the preference,
        // the field and the bar in step.
        clearEnabled.set(!(Boolean) clearEnabled.get());

        AppPrefs.setClearEnabled((Boolean) clearEnabled.get());

        updateHintVisible();

        // showHintBar is non-null here because updateHintVisible has just run, and isTopicMode is
        // read only when the bar shows, which needs hasHint true, set only by the two loads that
        // also set isTopicMode.
        if ((Boolean) showHintBar.get() && (Boolean) isTopicMode.get() && currentCartoon.get() != null) {

            // Turning the bar back on while the hints came from topics reloads them so the points
            // are current.
            loadTopic(((ChatCartoonsModel) currentCartoon.get()).id);
        }

        // Records "open" or "close" by the new value of the setting.
        TrackSdk.onEvent("clear", "clear_click", ((Boolean) clearEnabled.get()) ? "open" : "close");

        startLoop();
    }

    public SingleLiveEvent<ChatLike> likeInfoEvent() {
        likeInfoEvent = createLiveData(likeInfoEvent);
        return likeInfoEvent;
    }

    public void openGame() {
        if (FastClickUtil.isFastClick()) {
            return;
        }


        // The game entry needs a chosen character; without one the user sees the error toast and
        // errorEvent fires.
        if (currentCartoon.get() != null) {
            AttributionSdk.getAttributionManger().trackOnce("key_action");
            TrackSdk.onEvent("game", "game_entrance_click");
            RouteNavigator.navigateToRiddle();
        } else {

            AppToastUtils.showToastResource(R.string.ai_info_error);
            errorEvent().call();
        }
    }

    public SingleLiveEvent chatResetEvent() {
        chatResetEvent = createLiveData(chatResetEvent);
        return chatResetEvent;
    }

    public void showLoginDialog() {
        if (FastClickUtil.isFastClick()) {
            return;
        }

        // Always opens the login dialog with source "account", whatever the login state.
        RouteNavigator.navigateToLoginDialog(false, "account");
    }

    // Fires tapLimitEvent on the eleventh tap, then starts counting again
    public void countTap() {
        int count = tapCount;
        if (count >= 10) {
            tapCount = 0;
            tapLimitEvent().call();
        } else {
            count++;
            tapCount = count;
        }
    }

    public SingleLiveEvent<ChatResult> topicEvent() {
        topicEvent = createLiveData(topicEvent);
        return topicEvent;
    }

    public void openLogoff() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Opens the account-removal screen.
        ARouter.getInstance().build("/app/aty/logoff").navigation();
    }

    public SingleLiveEvent countdownFinishEvent() {
        countdownFinishEvent = createLiveData(countdownFinishEvent);
        return countdownFinishEvent;
    }

    public void onLogoffClick() {
        if (FastClickUtil.isFastClick()) return;
        // Without the confirmation toggled on, removal does not start and guestEvent fires
        // instead; with it, loading shows until logoffAccount answers.
        if ((Boolean) logoffConfirmed.get()) {
            postShowLoading(true);
            logoffAccount();
        } else {
            guestEvent().call();
        }
    }

    public SingleLiveEvent<MmdConfig> appConfigEvent() {
        appConfigEvent = createLiveData(appConfigEvent);
        return appConfigEvent;
    }

    public void openCancellation() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Opens the cancellation page in the web screen.
        ARouter.getInstance().build("/app/aty/web")
                .withString("url", AppConstants.cancellationUrl)
                .navigation();
    }


    public void loadBindPhone() {

        // Finds the user's bound phone among the login's auth types and updates hasBindPhone and
        // phoneNumber.
        mModel.getBindPhone().compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginInfo loginInfo) {


                String phone = "";

                boolean found = false;

                if (loginInfo != null && loginInfo.getAuthTypes() != null && loginInfo.getAuthTypes().size() > 0) {

                    for (int i = 0; i < loginInfo.getAuthTypes().size(); i++) {
                        // Takes the first "mobile" entry with a non-empty name; a "mobile" entry
                        // with an empty name is passed over and the search goes on.
                        if (loginInfo.getAuthTypes().get(i).getType().equals("mobile") && !TextUtils.isEmpty(loginInfo.getAuthTypes().get(i).getUuidName())) {

                            phone = loginInfo.getAuthTypes().get(i).getUuidName();

                            found = true;
                            break;
                        }
                    }
                    hasBindPhone.set(found);
                } else {

                    hasBindPhone.set(false);
                }

                // Set on every response, so phoneNumber is "" whenever no phone was found.
                phoneNumber.set(phone);
            }

            @Override
            public void onError(Throwable e) {

                // A failed request counts as no phone bound.
                hasBindPhone.set(false);
                phoneNumber.set("");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onLogoutClick() {
        if (FastClickUtil.isFastClick()) return;
        // Shows loading first; logoutAccount hides it when the response or the error arrives.
        postShowLoading(true);
        logoutAccount();
    }

    public SingleLiveEvent roleListEvent() {
        roleListEvent = createLiveData(roleListEvent);
        return roleListEvent;
    }

    public void onCloseClick2() {
        if (FastClickUtil.isFastClick()) return;
        closeEvent().call();
    }

    public void loadRoleList() {

        // Asks for page 1 with 20 entries per page.
        mModel.getChatList(1, 20).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ArrayList<ChatCartoonsModel>>() {

            @Override
            public void onResponse(BaseRep<ArrayList<ChatCartoonsModel>> rep) {
                // The list is replaced only by a non-empty success, so a failed reload keeps the
                // previous list, and before any success roleList stays null.
                if (rep.code == 200 && rep.data != null && rep.data.size() > 0) {

                    roleList.set(rep.data);
                }
                // Fires whatever the outcome, so the screen can read roleList and show retry when
                // it is still null.
                roleListEvent().call();
            }
        });
    }

    public void checkFastClick() {

        FastClickUtil.isFastClick();
    }

    public SingleLiveEvent<ChatResult> chatResultEvent() {
        chatResultEvent = createLiveData(chatResultEvent);
        return chatResultEvent;
    }

    public void onOption1Click() {
        if (FastClickUtil.isFastClick()) return;
        // The option tap emits its number, 1 to 4, only while that option has text; an empty
        // option does nothing.
        if (!TextUtils.isEmpty((CharSequence) option1Text.get())) {
            optionEvent().setValue(1);
        }
    }

    public SingleLiveEvent ipClickEvent() {
        ipClickEvent = createLiveData(ipClickEvent);
        return ipClickEvent;
    }

    public void onOption2Click() {
        if (FastClickUtil.isFastClick()) return;
        if (!TextUtils.isEmpty((CharSequence) option2Text.get())) {
            optionEvent().setValue(2);
        }
    }

    public SingleLiveEvent<Integer> optionEvent() {
        optionEvent = createLiveData(optionEvent);
        return optionEvent;
    }

    public void onOption3Click() {
        if (FastClickUtil.isFastClick()) return;
        if (!TextUtils.isEmpty((CharSequence) option3Text.get())) {
            optionEvent().setValue(3);
        }
    }

    /**
     * Loads a greeting of the given type; loadGreeting is also called by the idle loop with type
     * 2.
     */
    public void loadGreeting(int roleId, int type) {

        mModel.getGreeting(roleId, type).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<ChatResult>() {
            @Override
            public void onResponse(BaseRep<ChatResult> rep) {
                // A 200 with data emits it marked as a welcome message, a 200 without data emits
                // null, and any other code emits nothing.
                if (rep.code == 200) {
                    ChatResult data = rep.data;
                    if (data != null) {
                        data.isWelcomeMsg = true;
                        chatResultEvent().setValue(data);
                    } else {
                        chatResultEvent().setValue(null);
                    }
                }
            }
        });
    }

    public void onOption4Click() {
        if (FastClickUtil.isFastClick()) return;
        if (!TextUtils.isEmpty((CharSequence) option4Text.get())) {
            optionEvent().setValue(4);
        }
    }

    // ---- The home screen (MainActivity, ActivityMainBindingImpl) and the other screens on this
    // view model (AI photo, account, user centre, VIP and character dialogs): their state, the
    // events they observe and the taps that have no twin above. ----

    /** The page this view model serves, for tracking: "home", "mine". */
    public ObservableField<String> pageSource = new ObservableField<>("");

    public ObservableField<String> cartoonName = new ObservableField<>("");
    /**
     * Held as text, starting at "0".
     */
    public ObservableField<String> likeLevel = new ObservableField<>("0");
    public ObservableField<String> accountName = new ObservableField<>("");
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> ageText = new ObservableField<>("");
    public ObservableField<String> vipButtonText = new ObservableField<>("");
    public ObservableField<String> vipTipText = new ObservableField<>("");
    /** Where the VIP dialog was opened from ("aichat", "riddle", ...), passed on with its taps. */
    public ObservableField<String> vipSource = new ObservableField<>();

    /** The current character's animations, by action type; null when it has none. */
    public ObservableField<String> clickLottie = new ObservableField<>();
    public ObservableField<String> openingLottie = new ObservableField<>();
    public ObservableField<String> silenceLottie = new ObservableField<>();
    public ObservableField<String> broadcastLottie = new ObservableField<>();
    public ObservableField<String> sleepLottie = new ObservableField<>();
    public ObservableField<Boolean> actionLottieVisible = new ObservableField<>(false);

    /** The talk button is held. */
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);
    /** Releasing the button sends what was said; false once the finger swiped away to cancel. */
    public ObservableField<Boolean> sendOnRelease = new ObservableField<>(true);
    public ObservableField<Boolean> talkReleased = new ObservableField<>(true);
    public ObservableField<Boolean> isWaitingReply = new ObservableField<>(false);
    public ObservableField<Boolean> bottomBoxVisible = new ObservableField<>(false);
    /** The reply bubble is up (set with each reply, cleared when the bubble slides away). */
    public ObservableField<Boolean> likeEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> retryVisible = new ObservableField<>(false);
    public ObservableField<Boolean> searchListVisible = new ObservableField<>(false);
    public ObservableField<Boolean> searchPanelExpanded = new ObservableField<>(false);
    public ObservableField<Boolean> isMuted = new ObservableField<>(false);
    public ObservableField<Boolean> isMissionEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> missionRewardReady = new ObservableField<>(false);
    public ObservableField<Boolean> missionStep1Done = new ObservableField<>(false);
    public ObservableField<Boolean> missionStep2Done = new ObservableField<>(false);
    public ObservableField<Boolean> missionStep3Done = new ObservableField<>(false);
    public ObservableField<Boolean> missionStep4Done = new ObservableField<>(false);
    public ObservableField<Boolean> missionStep5Done = new ObservableField<>(false);
    public ObservableField<Boolean> micPermissionMissing = new ObservableField<>(false);
    public ObservableField<Boolean> micPermissionTipVisible = new ObservableField<>(false);
    public ObservableField<Boolean> cameraPermissionTipVisible = new ObservableField<>(false);
    public ObservableField<Boolean> storagePermissionTipVisible = new ObservableField<>(false);
    public ObservableField<Boolean> isVip = new ObservableField<>(false);
    public ObservableField<Boolean> isLoggedIn = new ObservableField<>(false);
    /** Synthesis messages are ignored while set. */
    public ObservableField<Boolean> speechDisabled = new ObservableField<>(false);
    /** Always true: for the parts of a layout that are always shown. */
    public ObservableField<Boolean> shown = new ObservableField<>(true);

    /** The AI photo screen: the photo's id, its suggested questions and the expanded content. */
    public ObservableField<Integer> imageId = new ObservableField<>(0);
    public ObservableField<Boolean> question1Visible = new ObservableField<>(false);
    public ObservableField<Boolean> question2Visible = new ObservableField<>(false);
    public ObservableField<Boolean> question3Visible = new ObservableField<>(false);
    public ObservableField<Boolean> question4Visible = new ObservableField<>(false);
    public ObservableField<Boolean> contentExpanded = new ObservableField<>(false);
    public ObservableField<Boolean> extraVisible = new ObservableField<>(false);

    /** The character went to sleep: the sleep countdown ran out; any countdown restart wakes it. */
    public boolean isSleeping;

    /** The talk button's text when idle. */
    public String speakHint = "按住说话";

    /** The reply bubble shows while a reply is on screen. */
    public ObservableField<Boolean> bubbleVisible = new ObservableField<Boolean>(bottomBoxVisible, likeEnabled) {
        @Override
        public Boolean get() {
            // Derived from its two dependencies, so a change to either re-notifies the binding;
            // get ignores any stored value.
            return on(bottomBoxVisible) && on(likeEnabled);
        }
    };

    /** Held and not swiped away: releasing now sends. */
    public ObservableField<Boolean> talkSendEnabled = new ObservableField<Boolean>(isRecording, sendOnRelease) {
        @Override
        public Boolean get() {
            // e.g. held with sendOnRelease true gives true; sliding away sets sendOnRelease false
            // and this turns false while the button is still held.
            return on(isRecording) && on(sendOnRelease);
        }
    };

    /** The search list is folded: its arrow points down to unfold it. */
    public ObservableField<Boolean> searchArrowDown = new ObservableField<Boolean>(searchPanelExpanded) {
        @Override
        public Boolean get() {
            // Inverse of searchPanelExpanded; while that is still null this reads as true, since
            // on treats null as false.
            return !on(searchPanelExpanded);
        }
    };

    public SingleLiveEvent aiPhotoEvent;
    public SingleLiveEvent<Boolean> likePopupEvent;
    public SingleLiveEvent missionRewardEvent;
    public SingleLiveEvent<Boolean> searchToggleEvent;
    public SingleLiveEvent openSettingsEvent;
    public SingleLiveEvent retryEvent;
    public SingleLiveEvent pickAvatarEvent;
    public SingleLiveEvent restPopupEvent;

    private static boolean on(ObservableField<Boolean> field) {
        // Null counts as false, so a field that was never set cannot cause an unboxing exception.
        return Boolean.TRUE.equals(field.get());
    }

    public SingleLiveEvent getAiPhotoEvent() {
        aiPhotoEvent = createLiveData(aiPhotoEvent);
        return aiPhotoEvent;
    }

    /** true: the guide to the affection levels; false: the current level in detail. */
    public SingleLiveEvent<Boolean> getLikePopupEvent() {
        likePopupEvent = createLiveData(likePopupEvent);
        return likePopupEvent;
    }

    public SingleLiveEvent getMissionRewardEvent() {
        missionRewardEvent = createLiveData(missionRewardEvent);
        return missionRewardEvent;
    }

    /** true: unfold the search list; false: fold it. */
    public SingleLiveEvent<Boolean> getSearchToggleEvent() {
        searchToggleEvent = createLiveData(searchToggleEvent);
        return searchToggleEvent;
    }

    public SingleLiveEvent getOpenSettingsEvent() {
        openSettingsEvent = createLiveData(openSettingsEvent);
        return openSettingsEvent;
    }

    public SingleLiveEvent getRetryEvent() {
        retryEvent = createLiveData(retryEvent);
        return retryEvent;
    }

    public SingleLiveEvent getPickAvatarLiveData() {
        pickAvatarEvent = createLiveData(pickAvatarEvent);
        return pickAvatarEvent;
    }

    public SingleLiveEvent getShowRestPopupLiveData() {
        restPopupEvent = createLiveData(restPopupEvent);
        return restPopupEvent;
    }

    /**
     * The characters, and for a logged-in user the user too (their VIP state may have changed);
     * reloadEvent follows the user, roleListEvent the characters.
     */
    public void fetchCartoons(int action) {
        // The action argument is passed to loadUserInfo as its id; the character list loads
        // whether or not anyone is logged in.
        if (User.isLogin()) {
            loadUserInfo(action);
        }
        loadRoleList();
    }

    /** The user's state as the screen shows it, after the user was loaded. */
    public void refreshUser() {
        User user = User.getCurrent();
        // isVip needs a login, a current user and that user's VIP flag, so it is false after a
        // logout even if a user object is left.
        isLoggedIn.set(User.isLogin());
        isVip.set(User.isLogin() && user != null && user.isVip());
    }

    /** The camera button: the screen checks the character and the permissions. */
    public void onCameraClick() {
        if (FastClickUtil.isFastClick()) return;
        getAiPhotoEvent().call();
    }

    /** The affection level: its guide while the child has no affection yet, else the detail. */
    public void onLikeLevelClick() {
        if (FastClickUtil.isFastClick()) return;
        ChatLike like = likeInfoEvent().getValue();
        // e.g. no like info loaded or trust 0 gives true, the guide; trust 3 gives false, the
        // detail.
        getLikePopupEvent().setValue(like == null || like.getTrust_value() == 0);
    }

    public void onMissionClick() {
        if (FastClickUtil.isFastClick()) return;
        getMissionRewardEvent().call();
    }

    public void onSearchToggleClick() {
        if (FastClickUtil.isFastClick()) return;
        // Emits the opposite of the current expanded state; the field is not changed here.
        getSearchToggleEvent().setValue(!on(searchPanelExpanded));
    }

    public void onSearchCloseClick() {
        if (FastClickUtil.isFastClick()) return;
        // Hides the search list directly, with no event.
        searchListVisible.set(false);
    }

    public void onRetryClick() {
        if (FastClickUtil.isFastClick()) return;
        // Hands the retry tap to the screen through the retry event.
        getRetryEvent().call();
    }

    /** A new avatar is picked only by a logged-in user; others are asked to log in. */
    public void onAvatarClick() {
        if (FastClickUtil.isFastClick()) return;
        if (User.isLogin()) {
            getPickAvatarLiveData().call();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    /** The rest settings are kept per user: others are asked to log in. */
    public void onRestClick() {
        if (FastClickUtil.isFastClick()) return;
        if (User.isLogin()) {
            getShowRestPopupLiveData().call();
        } else {
            RouteNavigator.navigateToLoginDialog(false, "account");
        }
    }

    public void onSecondaryButtonClick() {
        if (FastClickUtil.isFastClick()) return;
        // Flips the expanded content of the AI photo screen; null counts as false, so the first
        // tap expands it.
        contentExpanded.set(!on(contentExpanded));
    }

    /** The like level of the current character; nothing without one. */
    public void requestLikeInfo() {
        if (currentCartoon.get() != null) {
            // loadAiLikeInfo publishes the result, or null, on likeInfoEvent.
            loadAiLikeInfo(currentCartoon.get().id);
        }
    }

    /**
     * A chat that counts for the daily mission: its steps light up at once, and the next mission
     * request brings the server's count.
     */
    public void reportMissionChat(int cartoonId) {
        ChatLike mission = todayMissionData().getValue();
        // Nothing changes with no mission loaded or once it is finished (is_finished 1).
        if (mission == null || mission.getIs_finished() == 1) {
            return;
        }
        // Changes the cached mission object itself, e.g. 2 completed becomes 3, then sets it again
        // so observers are notified of the change.
        mission.setCompleted_times(mission.getCompleted_times() + 1);
        todayMissionData().setValue(mission);
    }

    /** A new question: the hints belonged to the last exchange. */
    public void resetChatState() {
        // Hides the hints without clearing point1 to point3; the next topic or hint load replaces
        // them.
        hasHint.set(false);
        updateHintVisible();
    }

    /**
     * Brings what the bindings show in line with the state: the mission entry and its reward mark
     * follow the mission last loaded, retry shows while no character list could be had.
     */
    public void refreshUiState() {
        ChatLike mission = todayMissionData().getValue();
        isMissionEnabled.set(mission != null);
        // e.g. a mission with is_finished 1 and reward_claimed 0 shows the reward mark; once the
        // reward is claimed it goes away.
        missionRewardReady.set(mission != null && mission.getIs_finished() == 1 && mission.getReward_claimed() == 0);
        // Retry shows only while no character list has ever been loaded; a failed reload with an
        // old list keeps it hidden.
        retryVisible.set(roleList.get() == null);
        // notifyChange makes the bindings read the three derived fields again now, even if none of
        // their dependencies just changed.
        bubbleVisible.notifyChange();
        talkSendEnabled.notifyChange();
        searchArrowDown.notifyChange();
    }
}
