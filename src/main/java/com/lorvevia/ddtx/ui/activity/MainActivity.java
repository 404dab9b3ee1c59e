/*
 * Drives the home chat screen of an animated AI character: a press-and-hold button records speech,
 * the final recognition result is parsed on an IO thread and sent as a chat request, and the reply
 * is shown as a subtitle and spoken through SpeechChatManager. Startup runs as a chain of
 * view-model events: loadAppConfig feeds appConfigEvent, which calls fetchCartoons, and
 * roleListEvent then runs selectCartoon, which starts speech with the ASR and TTS callbacks. One
 * Lottie view plays per-character clips, and actionMode records which kind was last requested. The
 * view model's isRecording flag gates the reply and speech callbacks, while needContinue links a
 * reply cut off by length to an automatic follow-up request.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionCallback;
import app.callback.AsrEventCallback;
import app.callback.SynthesisCallback;
import app.core.AnalyticsEvents;
import app.core.RouteNavigator;
import app.core.SpeechHelper;
import image.ImageLoader;
import log.AiLog;
import permission.PermissionResult;
import com.alibaba.android.arouter.launcher.ARouter;
import app.voicechat.SpeechChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvevia.api.entity.ai.AiActionLottie;
import com.lorvevia.api.entity.ai.ChatAsrModel;
import com.lorvevia.api.entity.ai.ChatAstObservableModel;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.entity.ai.ChatIntent;
import com.lorvevia.api.entity.ai.ChatLike;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatTTSResultModel;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.entity.login.UpgradeUrl;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.ChatSearchAdapter;
import com.lorvevia.ddtx.databinding.ActivityMainBinding;
import com.lorvevia.ddtx.listener.br.VolumeChangeReceiver;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.service.AppUseService;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.lib_common.util.PopupUtils;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered as an ARouter route so this screen can be opened by path. Speech, audio focus, sound
 * and gesture state live in the fields below, and most of them are shared between lifecycle
 * methods and the speech callbacks.
 */
@Route(path = "/app/aty/main")
public class MainActivity extends BaseMvvmActivity<ActivityMainBinding, MainViewModel> {
    public AudioManager audioManager = null;
    /**
     * Set only from the result of requestAudioFocus and cleared on permanent focus loss. speakText
     * refuses to speak while it is false, so a failed focus request silently drops the reply
     * audio.
     */
    public boolean hasAudioFocus = false;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
    public Vibrator vibrator;
    /**
     * Set true in onPause and false in onResume. The TTS type 1401 handler reads it, so output
     * that begins while the screen is hidden is stopped instead of animated.
     */
    public boolean isPaused; //已经暂停
    public SpeechChatManager speechManager;
    /**
     * Current time in milliseconds as text, fixed once in initData and sent with every chat
     * request, so all turns during this activity's life share one value.
     */
    public String sessionId;
    public ChatSearchAdapter searchAdapter;
    /**
     * Backing list for searchAdapter. handleIntents replaces its contents, and the item click
     * listener reads it by adapter position, so the list and the adapter must stay in step.
     */
    public List<Album> searchResults;
    /**
     * Both callbacks are created with the activity and handed to speechManager.start in
     * selectCartoon and applyCartoonUi. Each one ignores events while the view model reports
     * isRecording.
     */
    public AsrEventCallback asrCallback = new AsrCallback();
    public SynthesisCallback ttsCallback = new TtsCallback();

    public boolean autoLogin;
    /**
     * Time of the previous back press. onBackPressed exits only if the next press comes within
     * 2000 ms of it.
     */
    public long lastBackPressTime = 0L;
    /**
     * Raised just before the app settings page opens. refreshPermissionState, run from onResume on
     * return, logs the microphone result once and then clears it.
     */
    public boolean fromPermissionSettings = false;
    /**
     * True when the last reply ended with finish_reason "length". When TTS type 1402 arrives and
     * no replay is running, the handler clears it and sends a continue message.
     */
    public boolean needContinue;
    public String ttsReqId;
    /**
     * Guard held only around the synchronous save in the type 1407 handler, and reset on both the
     * normal path and the exception path.
     */
    public boolean isUploadingTts;
    /**
     * Message id of the latest reply, kept as text. TTS audio is uploaded against it, and the
     * upload is skipped while it is empty or "0".
     */
    public String lastMessageId;
    /**
     * Holds each reqid whose saved audio path was non-empty, so the 1407 handler saves and uploads
     * a given reqid at most once. If a save returns an empty path, that reqid is not recorded and
     * is tried again on the next 1407 message.
     */
    public ConcurrentHashMap<String, Boolean> uploadedTts = new ConcurrentHashMap<>();

    /**
     * Kind of clip last requested from lottieAction: 0 silence, 1 opening, 2 click, 3 broadcast, 4
     * sleep, as chosen in playLottieForState. It is updated even when the matching URL is empty,
     * and both the lottieAction end listener and onPause branch on it.
     */
    public int actionMode;
    /**
     * Created in initView with at most 5 simultaneous streams, then released and set to null in
     * onDestroy.
     */
    public SoundPool soundPool;
    public int tapSoundId;
    public int giftSoundId;
    public int tapStreamId;
    public int giftStreamId;
    /**
     * Raw screen coordinates of the ACTION_DOWN that started voice input. handleSwipeGesture
     * measures all later movement from this point.
     */
    public float touchDownX;
    public float touchDownY;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isRegisterKeyboardListener() {
        return true;
    }

    @Override
    public void initData() {
        // Created and prepared first. stopAiSpeech and the speech callbacks null-check it, but
        // selectCartoon and applyCartoonUi call it directly.
        speechManager = new SpeechChatManager(this);
        speechManager.prepareEnvironment();
        // Permanent focus loss stops speech and clears hasAudioFocus. Transient loss only stops
        // speech and leaves the flag true. Gain is only logged, so nothing resumes on its own.
        audioFocusListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                    //失去焦点
                    stopAiSpeech();
                    hasAudioFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                    //暂时失去焦点
                    stopAiSpeech();
                    break;
                default:
                    break;
            }
        };
        // Taken from the application context. onDestroy abandons focus with the same listener
        // before setting this field to null.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sessionId = System.currentTimeMillis() + "";
        initSearchList();
    }

    /**
     * 初始化搜索列表
     */
    public final void initSearchList() {
        // Sets up a horizontal result strip. A click reads searchResults at the clicked position.
        // Entries of type 1 are tracked as a riddle and open the game through the view model.
        // Every other entry opens the album route with its id, its title, a description that falls
        // back to an empty string, and type 1.
        searchAdapter = new ChatSearchAdapter();
        searchResults = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvSearch.setLayoutManager(linearLayoutManager);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchResults != null) {
                    if (searchResults.get(position).getType() == 1) {
                        TrackSdk.onEvent("ai_function", "search_result_click", searchResults.get(position).getTitle(), "riddle");
                        mViewModel.openGame();
                    } else {
                        TrackSdk.onEvent("ai_function", "search_result_click", "album_" + searchResults.get(position).getId() + "_" + searchResults.get(position).getTitle(), "video");
                        ARouter.getInstance().build("/app/aty/album")
                                .withInt("albumId", searchResults.get(position).getId())
                                .withString("albumName", searchResults.get(position).getTitle())
                                .withString("description", searchResults.get(position).getDescription() != null ? searchResults.get(position).getDescription() : "")
                                .withInt("type", 1)
                                .navigation();
                    }
                }
            }
        });
        mBinding.rvSearch.setAdapter(searchAdapter);
    }

    @Override
    public void initView() {
        // Listens for the platform volume-changed broadcast action. The mute flag itself is
        // updated in receiveEvent on EventCode.VOLUME_CHANGE.
        VolumeChangeReceiver volumeReceiver = new VolumeChangeReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
        // All press, release and swipe handling for the talk button lives in TalkTouchListener.
        mBinding.btnTalk.setOnTouchListener(new TalkTouchListener());
        mViewModel.pageSource.set("home");
        startService(new Intent(getApplicationContext(), AppUseService.class));
        // End listener for the character clip view. Silence, broadcast and sleep clips use repeat
        // count -1 and do not end on their own, so the branches below act on the one-shot opening
        // (mode 1) and click (mode 2) clips.
        mBinding.lottieAction.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the opening clip, the hint, greeting and mission are loaded for the
                // current character, and the view then falls back to the looping silence clip, or
                // is hidden if the character has none.
                if (actionMode == 1) {

                    prepareCartoon();

                    playSilenceAnimation();

                } else if (actionMode == 2 && !mViewModel.isSleeping) {
                    // After a click clip, unless the view model reports sleeping: the view returns
                    // to silence when a silence URL exists and no other clip has already started;
                    // otherwise it is hidden.
                    if (!TextUtils.isEmpty(mViewModel.silenceLottie.get())) {
                        if (!mBinding.lottieAction.isAnimating()) {
                            playAnimationByMode(0);
                        }
                    } else {
                        mViewModel.actionLottieVisible.set(false);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The switch, intro and gift overlays are one-shot. Each listener hides its clip (and
        // mask) when it ends, so callers only need to show the overlay and play it.
        mBinding.lottieSwitch.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieSwitch.setVisibility(View.GONE);
                mBinding.switchMask.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mBinding.lottieIntro.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieIntro.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mBinding.lottieGift.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lottieGift.setVisibility(View.GONE);
                mBinding.giftMask.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The first-use guide stays visible until startVoiceInput records it as shown. From then
        // on the short hint is displayed instead.
        if (AppPrefs.isTalkGuideShown()) {

            mBinding.talkGuide.setVisibility(View.GONE);
            mBinding.talkHint.setVisibility(View.VISIBLE);

        } else {
            mBinding.talkGuide.setVisibility(View.VISIBLE);
            mBinding.talkHint.setVisibility(View.GONE);
        }
        // Uses game usage with the sonification content type for the short tap and gift effects.
        // Both samples load asynchronously with priority 1, and their ids are kept for later play
        // calls.
        soundPool = new SoundPool.Builder().setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes
                        .Builder().
                        setUsage(AudioAttributes.USAGE_GAME).
                        setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                        build()).build();
        tapSoundId = soundPool.load(MainActivity.this, R.raw.libai_tap, 1);
        giftSoundId = soundPool.load(MainActivity.this, R.raw.open_mission_gift, 1);
        // The intro clip plays once at start and hides itself through the listener above.
        mBinding.lottieIntro.setVisibility(View.VISIBLE);
        mBinding.lottieIntro.playAnimation();
        // Starts the startup chain. Its result arrives in appConfigEvent, which normally leads to
        // fetchCartoons and then to selectCartoon.
        mViewModel.loadAppConfig();
    }

    @Override
    public void initViewObservable() {
        // After a reload, the loading indicator shown on login is hidden, and the user data and
        // avatar are refreshed.
        mViewModel.reloadEvent().observe(this, aBoolean -> {
            showLoading(false);
            mViewModel.refreshUser();
            refreshUserAvatar();
        });
        mViewModel.roleListEvent().observe(this, chatCartoonsModelHashMap -> {
            selectCartoon();
        });
        // Reply handler. Results that arrive while the talk button is held are dropped. The reply
        // text becomes the subtitle, is saved, ends the waiting state, and is spoken unless the
        // recognizer is listening. The handler then refreshes intents, mission reporting, like and
        // mission info, and the trust change.
        mViewModel.chatResultEvent().observe(this, chatResult -> {

            if (mViewModel.isRecording.get()) {
                return;
            }

            if (chatResult != null) {

                // Example: finish_reason "length" sets needContinue to true; "stop", an empty
                // value or null sets it to false.
                if (!TextUtils.isEmpty(chatResult.finish_reason) && chatResult.finish_reason.equals("length")) {
                    needContinue = true;
                } else {
                    needContinue = false;
                }

                mViewModel.inputContent.set(chatResult.content);

                mBinding.subtitleView.setContent(mViewModel.inputContent.get());

                // The message is saved under the current character's id, with the role and scene
                // type taken from the result.
                mViewModel.saveChatMessage(mViewModel.currentCartoon.get().id, chatResult.role, chatResult.content, chatResult.scene_type);

                finishWaiting();

                // The user's speech audio is uploaded only when the result carries both a
                // text_audio value and a non-zero user_message_id.
                if (!TextUtils.isEmpty(chatResult.text_audio) && chatResult.user_message_id != 0) {
                    mViewModel.uploadAudio(chatResult.text_audio, "1", chatResult.user_message_id + "");
                }

                // A zero message_id leaves lastMessageId as it was, so later TTS uploads still
                // target the previous value.
                if (chatResult.message_id != 0) {
                    lastMessageId = chatResult.message_id + "";
                }

                // While the recognizer is listening, the reply is not spoken and needContinue is
                // cleared, so a later TTS type 1402 cannot send a continue request for this reply.
                if (!speechManager.isListening()) {
                    speakText(chatResult.content);
                } else {
                    needContinue = false;
                }
                //显示底部的 小框框
                mViewModel.bottomBoxVisible.set(true);

                //可以点赞了
                mViewModel.likeEnabled.set(true);

                mViewModel.refreshUiState();

                // A non-empty intent list fills the search strip. Otherwise any strip left over
                // from an earlier reply is hidden.
                if (chatResult.intent_recognition != null && chatResult.intent_recognition.size() > 0) {
                    handleIntents(chatResult.intent_recognition);
                } else {
                    hideSearchList();
                }

                // Welcome messages do not count toward the daily mission. Other replies are
                // reported only while missions are enabled.
                if (mViewModel.isMissionEnabled.get() && !chatResult.isWelcomeMsg) {
                    mViewModel.reportMissionChat(mViewModel.currentCartoon.get().id);
                }
                refreshLikeInfo();
                refreshMissionInfo();
                // A trust_value of 0 shows nothing; showTrustChange returns at once for zero.
                showTrustChange(chatResult.trust_value);
            } else {
                needContinue = false;
            }
        });

        // true replays the current reply text and refreshes the subtitle. false stops both the
        // voice and the replay indicator.
        mViewModel.voiceInputEvent().observe(this, isChat -> {
            if (isChat) {
                startReplay();
                mBinding.subtitleView.setContent(mViewModel.inputContent.get());
            } else {
                stopAiSpeech();
                stopTalkPlayback();
            }
        });
        // Opens the system app-details page for the fixed package name. fromPermissionSettings is
        // set first, so the return through onResume logs the microphone state.
        mViewModel.getOpenSettingsEvent().observe(this, aBoolean -> {

            fromPermissionSettings = true;

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "com.lorvevia.ddtx", (String) null);
            intent.setData(uri);
            startActivity(intent);
        });
        // Reloads the character list only when the network is connected; otherwise the retry tap
        // does nothing.
        mViewModel.getRetryEvent().observe(this, aBoolean -> {
            if (ApiUtils.isNetworkConnected(MainActivity.this)) {
                mViewModel.fetchCartoons(0);
            }
        });
        // Suggested-reply buttons. The chat timer, speech and replay are stopped first, even for
        // types outside 1 to 3, which then return without sending. Types 1, 2 and 3 send point1,
        // point2 or point3 as a user message with resendType 1. Example: type 2 sends the text
        // held in point2.
        mViewModel.replyModeEvent().observe(this, type -> {

            mViewModel.disposeChatTimer();
            stopAiSpeech();
            stopTalkPlayback();
            ArrayList chatMsgBeanArrayList = new ArrayList<>();
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.role = 1;

            String content = "";

            if (type == 1) {
                content = mViewModel.point1.get();
            } else if (type == 2) {
                content = mViewModel.point2.get();
            } else if (type == 3) {
                content = mViewModel.point3.get();
            } else {
                return;
            }
            chatMsgBean.content = content;
            chatMsgBeanArrayList.add(chatMsgBean);
            sendChatMessage(true, chatMsgBeanArrayList, null, 1);
        });
        // A null config falls back to the static stars image. When applyRemoteConfig opens the
        // upgrade dialog it returns true and characters are not fetched here; receiveEvent fetches
        // them on FINISH_UPGRADE.
        mViewModel.appConfigEvent().observe(this, mmdConfig -> {
            if (mmdConfig != null) {
                if (applyRemoteConfig(mmdConfig)) {
                    return;
                }
            } else {
                mBinding.lottieStars.setVisibility(View.GONE);
                mBinding.ivStars.setVisibility(View.VISIBLE);
            }
            mViewModel.fetchCartoons(0);
        });
        // true expands the search panel with a grow animation. false shrinks it, and the expanded
        // flag flips only when that animation ends.
        mViewModel.getSearchToggleEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                playToggleAnimation();
            } else {

                playHideAnimation();
            }
        });

        // When the countdown ends with no search strip showing, no reply pending and no speech
        // running, the bubble slides up 200 px over 350 ms. At the end, if speech still has not
        // started, the like button is disabled and the bubble is put back at offset 0 after 150
        // ms.
        mViewModel.countdownFinishEvent().observe(this, aBoolean -> {
            if (!mViewModel.searchListVisible.get() && !mViewModel.isWaitingReply.get()) {

                if (speechManager != null && speechManager.isSpeaking()) {
                    return;
                }
                ObjectAnimator translationY = ObjectAnimator.ofFloat(mBinding.bubbleLayout, "translationY", 0, -200f);
                translationY.setDuration(350);
                translationY.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked again because speech may have started during the 350 ms slide.
                        // In that case the method returns before the reset, and the bubble keeps
                        // its -200 offset.
                        if (speechManager != null && speechManager.isSpeaking()) {
                            return;
                        }

                        mViewModel.likeEnabled.set(false);
                        mViewModel.refreshUiState();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.bubbleLayout.setTranslationY(0);
                            }
                        }, 150);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                translationY.start();
            }
        });
        // Tap on the character: a 100 ms vibration, the tap sound at full volume on both channels
        // with no loop and normal rate, any replay and speech stopped, then the click clip.
        mViewModel.ipClickEvent().observe(this, aBoolean -> {
            if (vibrator != null) {
                vibrator.vibrate(100);
            }
            tapStreamId = soundPool.play(tapSoundId, 1, 1, 1, 0, 1);

            if (mViewModel.recording.get()) {
                stopTalkPlayback();
            }
            stopAiSpeech();
            playAnimationByMode(2);
        });
        // Countdown tick: the sleep clip if the character has one, otherwise silence.
        mViewModel.countdownEvent().observe(this, aBoolean -> {
            if (!TextUtils.isEmpty(mViewModel.sleepLottie.get())) {
                playAnimationByMode(4);
            } else {
                playSilenceAnimation();
            }
        });
        // The AI photo entry needs the camera and an image-read permission, asked in that order,
        // with a tip shown while each dialog is up. From API 33 the image permission is
        // READ_MEDIA_IMAGES; below that it is READ_EXTERNAL_STORAGE. Navigation happens only when
        // both are granted, and a denied camera ends the flow with its own toast.
        mViewModel.getAiPhotoEvent().observe(this, aBoolean -> {
            if (mViewModel.currentCartoon.get() == null) {
                return;
            }
            TrackSdk.onEvent("aiphoto", "aiphoto_entrance_click", "home");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    mViewModel.cameraPermissionTipVisible.set(true);

                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean1 -> {

                        mViewModel.cameraPermissionTipVisible.set(false);

                        if (aBoolean1) {

                            if (rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                                RouteNavigator.navigateToAiTakePhoto();
                            } else {
                                mViewModel.storagePermissionTipVisible.set(true);
                                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(aBoolean12 -> {
                                    mViewModel.storagePermissionTipVisible.set(false);
                                    if (aBoolean12) {
                                        RouteNavigator.navigateToAiTakePhoto();
                                    } else {
                                        AppToastUtils.showToastResource(R.string.no_permission);
                                    }
                                });
                            }

                        } else {
                            AppToastUtils.showToastResource(R.string.no_camera_permission);
                        }
                    });
                } else if (rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    RouteNavigator.navigateToAiTakePhoto();
                } else {
                    mViewModel.storagePermissionTipVisible.set(true);
                    rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(aBoolean1 -> {
                        mViewModel.storagePermissionTipVisible.set(false);
                        if (aBoolean1) {
                            RouteNavigator.navigateToAiTakePhoto();
                        } else {
                            AppToastUtils.showToastResource(R.string.no_permission);
                        }
                    });
                }
            } else {
                if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    mViewModel.cameraPermissionTipVisible.set(true);

                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean1 -> {

                        mViewModel.cameraPermissionTipVisible.set(false);

                        if (aBoolean1) {
                            if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                RouteNavigator.navigateToAiTakePhoto();
                            } else {
                                mViewModel.storagePermissionTipVisible.set(true);
                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean12 -> {
                                    mViewModel.storagePermissionTipVisible.set(false);
                                    if (aBoolean12) {
                                        RouteNavigator.navigateToAiTakePhoto();
                                    } else {
                                        AppToastUtils.showToastResource(R.string.no_storage_permission);
                                    }
                                });
                            }

                        } else {
                            AppToastUtils.showToastResource(R.string.no_camera_permission);
                        }
                    });
                } else if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    RouteNavigator.navigateToAiTakePhoto();
                } else {
                    mViewModel.storagePermissionTipVisible.set(true);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean1 -> {
                        mViewModel.storagePermissionTipVisible.set(false);
                        if (aBoolean1) {
                            RouteNavigator.navigateToAiTakePhoto();
                        } else {
                            AppToastUtils.showToastResource(R.string.no_storage_permission);
                        }

                    });
                }
            }
        });
        // true shows the like guide. false shows the detail popup with the level and a
        // "trust/next" text, which defaults to "0/10" before like info has loaded. Example: trust
        // 35 and next level 50 give "35/50".
        mViewModel.getLikePopupEvent().observe(this, isOpen -> {
            if (isOpen) {
                PopupUtils.showLikeGuide(this, mBinding.likeAnchor);
            } else {
                String max = "0/10";
                if (mViewModel.likeInfoEvent().getValue() != null) {
                    ChatLike chatLike = mViewModel.likeInfoEvent().getValue();
                    max = chatLike.getTrust_value() + "/" + chatLike.getNext_level_value();
                }
                PopupUtils.showLikeDetail(this, mBinding.likeAnchor, mViewModel.likeLevel.get(), max);
            }
        });

        // Reward tap. With no mission data or no character, a default loading text is toasted. A
        // finished, unclaimed mission plays the gift sound and clip, swaps the reward view for the
        // normal one, and reloads chat results. A finished, claimed mission toasts the
        // already-claimed text. An unfinished mission does nothing.
        mViewModel.getMissionRewardEvent().observe(this, aBoolean -> {
            String content = "获取每日任务中...";
            if (mViewModel.todayMissionData().getValue() != null && mViewModel.currentCartoon.get() != null) {
                ChatLike chatLike = mViewModel.todayMissionData().getValue();
                if (chatLike.getIs_finished() == 1 && chatLike.getReward_claimed() == 0) {

                    giftStreamId = soundPool.play(giftSoundId, 1, 1, 1, 0, 1);

                    mBinding.lottieGift.setVisibility(View.VISIBLE);
                    mBinding.giftMask.setVisibility(View.VISIBLE);
                    mBinding.lottieGift.playAnimation();
                    mBinding.missionNormal.setVisibility(View.VISIBLE);
                    mBinding.missionReward.setVisibility(View.GONE);


                    // Only the cached object is changed, so LiveData observers are not notified. A
                    // second tap does see claimed as 1 and shows the already-claimed toast.
                    mViewModel.todayMissionData().getValue().setReward_claimed(1);

                    mViewModel.loadChatResult(mViewModel.currentCartoon.get().id);
                    return;
                } else if (chatLike.getIs_finished() == 1 && chatLike.getReward_claimed() == 1) {
                    content = "任务奖励已领取，请明日再来～";
                } else {
                    return;
                }
            }
            AppToastUtils.showToast(content);
        });

        // Both branches call updateMission. With null, it shows the normal mission view and leaves
        // the step flags unchanged.
        mViewModel.todayMissionData().observe(this, chatLike -> {
            if (chatLike != null) {
                updateMission(chatLike);
            } else {
                updateMission(null);
            }
        });

        mViewModel.likeInfoEvent().observe(this, chatLike -> {
            if (chatLike != null) {
                updateLikeLevel(chatLike);
            } else {
                updateLikeLevel(null);
            }
        });

        // A second result stream that only updates trust, like and mission info. It skips a zero
        // trust_value before calling showTrustChange.
        mViewModel.chatResultData().observe(this, chatResult -> {
            if (chatResult != null) {
                if (chatResult.trust_value != 0) {
                    showTrustChange(chatResult.trust_value);
                }
                refreshLikeInfo();
                refreshMissionInfo();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the activity exits. A
        // second press at 12,100 ms is 2,100 ms after the first one, so it only shows the toast
        // again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            AppToastUtils.showToast("再点一次返回退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown reverses initView and initData: the usage service is stopped, vibration
        // cancelled, focus abandoned with the same listener, the speech manager and sound pool
        // released, and clip listeners removed before the base class runs.
        stopService(new Intent(getApplicationContext(), AppUseService.class));
        if (vibrator != null) vibrator.cancel();
        vibrator = null;
        if (audioManager != null) {
            if (audioFocusListener != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
        audioManager = null;
        if (speechManager != null) {
            speechManager.release();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        mBinding.lottieAction.removeAllAnimatorListeners();
        super.onDestroy();
    }

    /**
     * Leaving the screen stops voice output and replay, and cancels the view model's loop, chat
     * and sleep timers. Opening, click and broadcast clips return to silence, while silence and
     * sleep clips are left as they are. onResume restarts the loop and the sleep countdown.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (speechManager != null) {
            if (speechManager.isPlaying()) {
                stopAiSpeech();
            }
        }
        if (mViewModel.recording.get()) {
            stopTalkPlayback();
        }
        mViewModel.disposeLoopTimer();
        mViewModel.disposeChatTimer();
        mViewModel.disposeCountdown();

        if (actionMode == 1 || actionMode == 2 || actionMode == 3) {
            playSilenceAnimation();
        }
    }

    /**
     * The microphone is checked again because it may have been changed in system settings. The
     * loop and sleep countdown stopped in onPause restart, the page view is logged, and like and
     * mission data are refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        refreshPermissionState();
        mViewModel.startLoop();
        TrackSdk.onEvent("app", "home_show");
        AnalyticsEvents.trackHomePageShow();
        mViewModel.startCountdown();
        refreshLikeInfo();
        refreshMissionInfo();
    }

    /**
     * Each event code has its own if. Login with true data, user-info updates and finished
     * upgrades all reload the character list through fetchCartoons(0).
     */
    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.TOKEN_ERROR) {
            refreshUserAvatar();
        }

        if (event.getCode() == EventCode.LOGIN && ((boolean) event.getData())) {
            showLoading(true);
            mViewModel.fetchCartoons(0);
        }

        if (event.getCode() == EventCode.LOGOUT) {
            refreshUserAvatar();
        }

        if (event.getCode() == EventCode.UPDATE_USERINFO) {
            mViewModel.fetchCartoons(0);
        }

        if (event.getCode() == EventCode.VOLUME_CHANGE) {
            // Stream type 3 is the platform's STREAM_MUSIC value; a volume of 0 marks the screen
            // as muted.
            int volume = VolumeUtils.getVolume(3);
            mViewModel.isMuted.set(volume == 0);
            mViewModel.refreshUiState();
        }

        if (event.getCode() == EventCode.APP_USE_TIME_HINT) {
            if (speechManager != null) {
                if (speechManager.isPlaying()) {
                    stopAiSpeech();
                }
            }
            if (mViewModel.recording.get()) {
                stopTalkPlayback();
            }
        }

        // After the login dialog closes with true, the current character gets its hint, greeting
        // and mission. selectCartoon skips this step when it opens the dialog.
        if (event.getCode() == EventCode.LOGIN_DIALOG_FINISH && ((boolean) event.getData())) {
            prepareCartoon();
        }

        if (event.getCode() == EventCode.FINISH_UPGRADE) {
            mViewModel.fetchCartoons(0);
        }

        // Choosing the character that is already active is ignored. Otherwise the switch clip and
        // mask play over the screen, and the new id is saved so selectCartoon picks it on later
        // loads. applyCartoonUi then rebuilds the character UI.
        if (event.getCode() == EventCode.SELECT_AI_ROLE && event.getData() != null) {
            ChatCartoonsModel chatCartoonsModel = (ChatCartoonsModel) event.getData();
            if (chatCartoonsModel != null) {
                if (mViewModel.currentCartoon.get() != null && mViewModel.currentCartoon.get().id == chatCartoonsModel.id) {
                    return;
                }
                mBinding.lottieSwitch.setVisibility(View.VISIBLE);
                mBinding.switchMask.setVisibility(View.VISIBLE);
                mBinding.lottieSwitch.playAnimation();
                mViewModel.currentCartoon.set(chatCartoonsModel);
                AppPrefs.setCartoonId(chatCartoonsModel.id);
                applyCartoonUi();
            }
        }
    }

    /**
     * 语音识别的时候，把上次问答停止再开始。
     */
    private void startVoiceInput() {
        // Any voice output is stopped first. With the microphone granted, both denial markers are
        // reset, the guide is marked shown once, and recording starts only when a character is
        // loaded; its success callback sets the recording state. Without the permission, devices
        // matched by the DeviceUtils check with a remembered permanent denial get only a toast.
        // Otherwise the tip shows, unless a rationale was already shown, and the permission is
        // requested.
        stopAiSpeech();
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            //如果有权限重置权限弹框的显示标识
            AppPrefs.setMicDeniedForever(false);
            AppPrefs.setMicRationaleShown(false);
            if (mViewModel.currentCartoon.get() != null) {

                if (!AppPrefs.isTalkGuideShown()) {

                    AppPrefs.setTalkGuideShown(true);
                    mBinding.talkGuide.setVisibility(View.GONE);
                    mBinding.talkHint.setVisibility(View.VISIBLE);
                }

                speechManager.startSpeaking(new ActionCallback() {
                    @Override
                    public void onSuccess() {

                        onTalkButtonClicked();
                    }

                    @Override
                    public void onFailure() {
                        AppToastUtils.showToastResource(R.string.rsa_fail);
                    }
                });
            } else {
                AppToastUtils.showToast("Ai角色加载中，请稍等...");
            }
        } else {
            if (DeviceUtils.isVivo(this) && AppPrefs.isMicDeniedForever()) {
                AppToastUtils.showToastResource(R.string.no_microphone_permission);
                return;
            }

            if (!AppPrefs.isMicRationaleShown()) {
                mViewModel.micPermissionTipVisible.set(true);
            }
            rxPermissions
                    .requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(permissionResult -> {
                        handleMicPermissionResult(permissionResult);
                    });
        }
    }

    /**
     * Runs after the permission dialog. Granted clears the missing flag. Denied with
     * shouldShowRationale true remembers that a rationale was shown, which hides the tip next
     * time. Denied with it false is remembered as a permanent denial.
     */
    private void handleMicPermissionResult(PermissionResult permissionResult) {
        mViewModel.micPermissionTipVisible.set(false);
        if (permissionResult.granted) {
            TrackSdk.onEvent("app", "permission.result", "microphone", "allow");
            mViewModel.micPermissionMissing.set(false);
            mViewModel.refreshUiState();

        } else {
            boolean showRat = permissionResult.shouldShowRationale;
            TrackSdk.onEvent("app", "permission.result", "microphone", "disallow");
            if (showRat) {
                AppPrefs.setMicRationaleShown(true);
            } else {
                AppPrefs.setMicDeniedForever(true);
            }
            AppToastUtils.showToastResource(R.string.no_microphone_permission);
        }
    }

    private void onTalkButtonClicked() {
        // Runs once recording has started. isRecording true makes the ASR, TTS and reply handlers
        // drop their events while the button is held. sendOnRelease starts true, so a release
        // without a swipe sends. talkReleased false lets handleSwipeGesture act.
        mViewModel.isRecording.set(true);
        mViewModel.sendOnRelease.set(true);
        mViewModel.talkReleased.set(false);
        mBinding.recordingLayout.setVisibility(View.VISIBLE);
        if (mViewModel.recording.get()) {
            // 取消语音问答
            stopTalkPlayback();
        }
        if (vibrator != null) {
            vibrator.vibrate(100);  //启动震动,参数为震动的时长,单位是毫秒
        }
        AttributionSdk.getAttributionManger().trackOnce("key_action");
        TrackSdk.onEvent("ai_talk", "ai_user_talk_click", "home");
        AnalyticsEvents.trackTalkClick("home");
        // The loop and sleep countdown stop for the whole hold; stopVoiceInput restarts only the
        // loop.
        mViewModel.disposeLoopTimer();
        mViewModel.disposeCountdown();
    }

    /**
     * Ends a hold. isRecording is cleared before stopRecording, so any ASR event that arrives
     * after this point passes AsrCallback. sendOnRelease, possibly set to false by a swipe, is
     * passed through as the stop argument.
     */
    private void stopVoiceInput() {
        mViewModel.talkReleased.set(true);
        mViewModel.isRecording.set(false);
        mBinding.recordingLayout.setVisibility(View.GONE);
        if (speechManager != null) {
            speechManager.stopRecording(mViewModel.sendOnRelease.get());
        }
        mViewModel.startLoop();
    }

    /**
     * 重新播报当前回复
     */
    private void startReplay() {
        // Replays the latest reply text unless the recognizer is listening or a reply is still
        // pending; an empty reply does nothing. The view model's recording flag and the speaker
        // clip mark the replay until stopTalkPlayback runs.
        if (speechManager != null && speechManager.isListening()) {
            return;
        }
        if (mViewModel.isWaitingReply.get()) {
            return;
        }
        if (!TextUtils.isEmpty(mViewModel.inputContent.get())) {
            stopAiSpeech();
            speakText(mViewModel.inputContent.get());
            mViewModel.recording.set(true);
            mBinding.lottieSpeaker.playAnimation();
        }
    }

    /**
     * Clears the replay flag. The speaker clip is paused, not reset.
     */
    private void stopTalkPlayback() {
        mViewModel.recording.set(false);
        mBinding.lottieSpeaker.pauseAnimation();
    }

    /**
     * 处理语音手势滑动事件
     *
     * @param event 滑动事件
     */
    private void handleSwipeGesture(MotionEvent event) {

        // Decides, while the button is held, whether release should send. Up-left cancels beyond
        // 150 px on either axis, down-left beyond 150 px horizontally, and up-right beyond 150 px
        // vertically; moving back within the limit sends again. Down-right moves, and moves with a
        // zero change on an axis, change nothing. Example: down at (500, 800), move to (320, 760):
        // changes are -180 and -40, so the move is up-left, and the 180 px offset is over 150, so
        // sendOnRelease becomes false.
        if (mViewModel.talkReleased.get()) return;

        float currentX = event.getRawX();
        float currentY = event.getRawY();
        float changeX = currentX - touchDownX;
        float changeY = currentY - touchDownY;
        float offsetX = Math.abs(currentX - touchDownX);
        float offsetY = Math.abs(currentY - touchDownY);
        if (changeX < 0 && changeY < 0) {
            if (offsetX > 150 || offsetY > 150) {
                // The early returns skip the set when the flag already holds the target value.
                if (!mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(false);
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }

        } else if (changeX < 0 && changeY > 0) {

            if (offsetX > 150) {
                if (!mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(false);
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }

        } else if (changeY < 0 && changeX > 0) {

            if (offsetY > 150) {
                if (!mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(false);
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }

        }
    }

    /**
     * A press needs a network. Without one, the listener toasts and consumes the event without
     * recording. On devices matched by the DeviceUtils check, a logged-out user gets the login
     * dialog instead of recording. Release and cancel both end voice input, even after such an
     * early exit. Moves update the swipe state and are not consumed.
     */
    public class TalkTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!NetworkUtils.isConnected()) {
                    AppToastUtils.showToastResource(R.string.check_network);
                    return true;
                }

                if (DeviceUtils.isHuawei(MainActivity.this) && !User.isLogin()) {
                    RouteNavigator.navigateToLoginDialog(false, "account");
                } else {

                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();

                    startVoiceInput();
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                stopVoiceInput();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopVoiceInput();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                handleSwipeGesture(event);
            }
            return false;
        }
    }

    /**
     * Logged-in users get their rounded avatar, loaded without cache, with the default avatar as
     * both placeholder and error image. Logged-out users get the default image, and VIP is
     * cleared.
     */
    private void refreshUserAvatar() {

        if (User.isLogin()) {
            User user = User.getCurrent();
            mViewModel.isVip.set(user.isVip());
            ImageLoader.loadRoundedNoCache(this, user.getAvatar(), DensityUtil.dp2px(16f), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, mBinding.ivAvatar);
            mViewModel.isLoggedIn.set(true);
        } else {
            mViewModel.isVip.set(false);
            ImageLoader.loadResource(this, R.drawable.icon_default_avatar, mBinding.ivAvatar);
            mViewModel.isLoggedIn.set(false);
        }
    }

    /**
     * Loads the hint, a greeting (second argument 1) and today's mission for the current
     * character. Nothing happens before a character is chosen.
     */
    private void prepareCartoon() {
        if (mViewModel.currentCartoon.get() != null) {
            mViewModel.loadAiHint(mViewModel.currentCartoon.get().id);
            mViewModel.loadGreeting(mViewModel.currentCartoon.get().id, 1);

            refreshMissionInfo();
        }
    }

    /**
     * Rebuilds the UI after the user switches character. Clip URLs are cleared before
     * applyActions, so a clip type the new character lacks does not keep the old URL. Unlike
     * selectCartoon, the opening clip is not played here, and prepareCartoon runs only when no
     * opening URL exists.
     */
    public final void applyCartoonUi() {

        if (mViewModel.currentCartoon.get() != null) {

            // The background image uses the default background as both placeholder and error
            // image.
            ImageLoader.loadUrlWithPlaceholders(this, mViewModel.currentCartoon.get().bg_image, false, R.drawable.icon_main_bg, R.drawable.icon_main_bg, mBinding.ivBg);
            ImageLoader.loadUrlDontAnimate(this, mViewModel.currentCartoon.get().image, true, mBinding.ivCartoon);

            mViewModel.clickLottie.set(null);
            mViewModel.openingLottie.set(null);
            mViewModel.silenceLottie.set(null);
            mViewModel.broadcastLottie.set(null);
            mViewModel.sleepLottie.set(null);
            if (mViewModel.currentCartoon.get().action_lotties != null && mViewModel.currentCartoon.get().action_lotties.size() > 0) {
                applyActions(mViewModel.currentCartoon.get().action_lotties, true);
            } else {
                mViewModel.actionLottieVisible.set(false);
            }

            if (!TextUtils.isEmpty(mViewModel.currentCartoon.get().bg_lottie)) {
                mBinding.lottieBg.setVisibility(View.VISIBLE);
                mBinding.lottieBg.setAnimationFromUrl(mViewModel.currentCartoon.get().bg_lottie);
            } else {
                mBinding.lottieBg.setVisibility(View.GONE);
            }

            mViewModel.cartoonName.set(mViewModel.currentCartoon.get().name);

            speechManager.setCartoon(mViewModel.currentCartoon.get());

            // setCartoon is called before start, and speech restarts with the same two callbacks
            // each time.
            speechManager.start(true, asrCallback, ttsCallback);

            if (TextUtils.isEmpty(mViewModel.openingLottie.get())) {
                prepareCartoon();
            }
        }
    }

    /**
     * Picks the character after the list loads. It first tries the saved id, if that entry has
     * status 1. Otherwise it takes the first entry whose selected field is "1" and whose status is
     * 1, and saves that id. A currentCartoon that is already set is kept when neither pass
     * matches. Example: saved id 7 with status 0 fails the first pass, so the entry marked
     * selected is used.
     */
    private void selectCartoon() {
        if (mViewModel.roleList.get() != null) {
            // A saved id of -1 skips the first pass.
            int cartoon_id = AppPrefs.getCartoonId();
            if (cartoon_id != -1) {
                for (int i = 0; i < mViewModel.roleList.get().size(); i++) {
                    if (mViewModel.roleList.get().get(i).id == cartoon_id && mViewModel.roleList.get().get(i).status == 1) {
                        mViewModel.currentCartoon.set(mViewModel.roleList.get().get(i));
                        break;
                    }
                }
            }

            if (mViewModel.currentCartoon.get() == null) {

                for (int i = 0; i < mViewModel.roleList.get().size(); i++) {
                    if (mViewModel.roleList.get().get(i).getSelected().equals("1") && mViewModel.roleList.get().get(i).status == 1) {

                        mViewModel.currentCartoon.set(mViewModel.roleList.get().get(i));
                        AppPrefs.setCartoonId(mViewModel.roleList.get().get(i).id);
                        break;
                    }
                }
            }

            if (mViewModel.currentCartoon.get() != null) {

                ImageLoader.loadUrlWithPlaceholders(this, mViewModel.currentCartoon.get().bg_image, false, R.drawable.icon_main_bg, R.drawable.icon_main_bg, mBinding.ivBg);
                ImageLoader.loadUrlDontAnimate(this, mViewModel.currentCartoon.get().image, true, mBinding.ivCartoon);

                mViewModel.clickLottie.set(null);
                mViewModel.openingLottie.set(null);
                mViewModel.silenceLottie.set(null);
                mViewModel.broadcastLottie.set(null);
                mViewModel.sleepLottie.set(null);
                boolean hasOpening;
                if (mViewModel.currentCartoon.get().action_lotties != null && mViewModel.currentCartoon.get().action_lotties.size() > 0) {
                    hasOpening = applyActions(mViewModel.currentCartoon.get().action_lotties, false);
                } else {
                    mViewModel.actionLottieVisible.set(false);
                    hasOpening = false;
                }

                if (!TextUtils.isEmpty(mViewModel.currentCartoon.get().bg_lottie)) {
                    mBinding.lottieBg.setVisibility(View.VISIBLE);
                    mBinding.lottieBg.setAnimationFromUrl(mViewModel.currentCartoon.get().bg_lottie);
                } else {
                    mBinding.lottieBg.setVisibility(View.GONE);
                }

                mViewModel.cartoonName.set(mViewModel.currentCartoon.get().name);

                speechManager.setCartoon(mViewModel.currentCartoon.get());

                speechManager.start(true, asrCallback, ttsCallback);

                // With remote auto-login on and no user, the login dialog opens, and
                // prepareCartoon waits for LOGIN_DIALOG_FINISH. With an opening clip, the clip
                // plays once and its end listener calls prepareCartoon. Otherwise prepareCartoon
                // runs now.
                if (autoLogin && !User.isLogin()) {
                    RouteNavigator.navigateToLoginDialog(true, "onboarding");
                } else if (hasOpening) {
                    if (!TextUtils.isEmpty(mViewModel.openingLottie.get())) {
                        playLottieForState(1, false);
                    }
                } else {
                    prepareCartoon();
                }
            }
        }
    }

    /**
     * Drops recognizer events while the talk button is held and forwards the rest to
     * handleAsrCallback.
     */
    public class AsrCallback implements AsrEventCallback {

        @Override
        public void onEvent(int type, String data) {
            if (mViewModel.isRecording.get()) {
                return;
            }
            handleAsrCallback(type, data);
        }
    }

    /**
     * Output events arrive with a type and a byte payload, and all UI work is posted with
     * runOnUiThread. Events are ignored while the talk button is held. The payload is decoded as
     * text with the platform default charset.
     */
    public class TtsCallback implements SynthesisCallback {

        @Override
        public void onMessage(int type, byte[] data, int len) {

            if (mViewModel.isRecording.get()) {
                return;
            }

            String content = new String(data);

            switch (type) {
                // Type 1002: marks the manager not playing, drops any pending continue, returns to
                // silence, and restarts the chat and sleep countdowns.
                case 1002:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (speechManager != null) {
                                speechManager.setPlaying(false);
                            }

                            needContinue = false;
                            playSilenceAnimation();

                            mViewModel.startChatCountdown();
                            mViewModel.startCountdown();
                        }
                    });

                    break;
                // Type 1003: marks the manager not playing and passes the payload to
                // showNetworkErrorIfNeeded.
                case 1003:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (speechManager != null) {
                                speechManager.setPlaying(false);
                            }

                            showNetworkErrorIfNeeded(content);
                        }
                    });
                    break;
                // Type 1401: with the screen visible and the recognizer idle, the broadcast clip
                // plays, or silence if there is none; otherwise voice output is stopped at once.
                // The chat and sleep timers are cancelled either way, and only types 1002 and 1402
                // restart them.
                case 1401:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (speechManager != null) {
                                if (!isPaused && !speechManager.isListening()) {
                                    if (!TextUtils.isEmpty(mViewModel.broadcastLottie.get())) {
                                        playAnimationByMode(3);
                                    } else {
                                        playSilenceAnimation();
                                    }
                                } else {
                                    stopAiSpeech();
                                }
                                mViewModel.disposeChatTimer();
                                mViewModel.disposeCountdown();
                            }
                        }
                    });
                    break;

                // Type 1402: a running replay just ends and cancels any pending continue;
                // otherwise a pending continue is consumed and sent. Either way, playing is
                // cleared, silence returns and both countdowns restart.
                case 1402:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (mViewModel.recording.get()) {
                                stopTalkPlayback();
                                needContinue = false;
                            } else if (needContinue) {

                                needContinue = false;
                                sendContinueMessage();
                            }

                            if (speechManager != null) {
                                speechManager.setPlaying(false);
                            }

                            playSilenceAnimation();
                            mViewModel.startChatCountdown();
                            mViewModel.startCountdown();
                        }
                    });
                    break;
                // Type 1407: marks the manager playing, reads reqid from the JSON payload and,
                // once per reqid, saves the audio and uploads it against lastMessageId. Example:
                // three 1407 messages with reqid "a" save once, because the map entry added after
                // the first non-empty path stops the next two. Any exception only resets the
                // upload guard.
                case 1407:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                if (speechManager != null) {
                                    speechManager.setPlaying(true);
                                }

                                ChatTTSResultModel chatTTSResultModel = (ChatTTSResultModel) IgnoreGson.fromJsonBytes(data, ChatTTSResultModel.class);
                                ttsReqId = chatTTSResultModel.reqid;

                                if ((!uploadedTts.containsKey(ttsReqId) || !uploadedTts.get(ttsReqId)) && !isUploadingTts) {
                                    isUploadingTts = true;
                                    String path = SpeechHelper.saveTtsAudio(ttsReqId);
                                    if (!TextUtils.isEmpty(path)) {
                                        uploadedTts.put(ttsReqId, true);
                                        if (!TextUtils.isEmpty(lastMessageId) && !lastMessageId.equals("0")) {

                                            mViewModel.uploadAudio(path, "1", lastMessageId);
                                        }
                                    }
                                    isUploadingTts = false;
                                }
                            } catch (Exception e) {
                                isUploadingTts = false;
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 异步解析ASR结果
     *
     * @param resultJson 识别结果
     */
    public void recognizeSpeech(final String resultJson) {

        // Parses the final recognition JSON on an IO thread and saves its audio, then handles the
        // outcome on the main thread. Only a result with a reqid and a non-empty first text gives
        // text and an audio path. Anything else emits an empty model, which handleAsrResult
        // ignores, just as it ignores the null sent on error.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {

                SpeechHelper.initSpeechEnvironment();

                ChatAsrModel aiAsr = (ChatAsrModel) IgnoreGson.fromJson2(resultJson, ChatAsrModel.class);
                ChatAstObservableModel chatAstObservableModel = new ChatAstObservableModel();
                if (aiAsr != null && !TextUtils.isEmpty(aiAsr.reqid) && aiAsr.result != null && aiAsr.result.size() != 0 && aiAsr.result.get(0) != null && !TextUtils.isEmpty(aiAsr.result.get(0).text)) {
                    chatAstObservableModel.resultTxt = aiAsr.result.get(0).text;
                    chatAstObservableModel.asrAudioFilePath = SpeechHelper.saveAsrAudio(aiAsr.reqid);

                    emitter.onNext(chatAstObservableModel);
                    emitter.onComplete();
                } else {
                    emitter.onNext(chatAstObservableModel);
                    emitter.onComplete();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ChatAstObservableModel chatAstObservableModel = (ChatAstObservableModel) o;
                        handleAsrResult(chatAstObservableModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleAsrResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests lasting focus on the music stream with the shared listener. Granted sets
     * hasAudioFocus, failed clears it, and any other result leaves the previous value.
     */
    private void requestAudioFocus() {
        if (audioManager != null) {
            int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                hasAudioFocus = false;
            } else if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    /**
     * Empty text is never spoken. Focus is requested for every utterance, so a flag cleared by an
     * earlier loss can recover. Without focus the text is dropped, and this method changes no clip
     * or countdown.
     */
    private void speakText(String content) {
        if (TextUtils.isEmpty(content)) return;

        requestAudioFocus();

        if (!hasAudioFocus) {
            return;
        }

        if (speechManager != null) {
            speechManager.speak(content);
        }
    }

    /**
     * showAnim resets the reply area into the waiting state before the request. With no current
     * character the reset still happens, but nothing is sent. A null or empty audioPath is sent as
     * an empty string. Callers pass resendType 0 for recognised speech and continue requests, and
     * 1 for suggested replies.
     */
    public final void sendChatMessage(boolean showAnim, ArrayList chatMsgBeanArrayList, String audioPath, int resendType) {
        if (showAnim) {
            resetForNewChat();
        }
        if (mViewModel.currentCartoon.get() != null) {
            mViewModel.aiChatRequest(mViewModel.currentCartoon.get().id, sessionId, resendType, chatMsgBeanArrayList, TextUtils.isEmpty(audioPath) ? "" : audioPath);
        }
    }

    /**
     * Runs after a reply cut off by length: the loop restarts, then a fixed user message is sent
     * with resendType 0 and no audio.
     */
    private void sendContinueMessage() {
        mViewModel.startLoop();
        ArrayList chatMsgBeanArrayList = new ArrayList<>();
        ChatMsgBean chatMsgBean = new ChatMsgBean();
        chatMsgBean.role = 1;
        chatMsgBean.content = "继续";
        chatMsgBeanArrayList.add(chatMsgBean);
        sendChatMessage(true, chatMsgBeanArrayList, null, 0);
    }

    /**
     * Maps mission progress to five step flags. A finished mission sets all five; if its reward is
     * unclaimed, the reward view replaces the normal one and the method returns early. An
     * unfinished mission lights the first completed_times steps for counts 1 to 4 and none for any
     * other count. Example: completed_times 3 lights steps 1 to 3. Every other path, including
     * null input, ends with the normal view shown.
     */
    public final void updateMission(ChatLike chatLike) {
        if (chatLike != null) {
            if (chatLike.getIs_finished() == 1) {
                mViewModel.missionStep1Done.set(true);
                mViewModel.missionStep2Done.set(true);
                mViewModel.missionStep3Done.set(true);
                mViewModel.missionStep4Done.set(true);
                mViewModel.missionStep5Done.set(true);
                if (chatLike.getReward_claimed() != 1) {
                    mBinding.missionNormal.setVisibility(View.GONE);
                    mBinding.missionReward.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                if (chatLike.getCompleted_times() == 1) {
                    mViewModel.missionStep1Done.set(true);
                    mViewModel.missionStep2Done.set(false);
                    mViewModel.missionStep3Done.set(false);
                    mViewModel.missionStep4Done.set(false);
                    mViewModel.missionStep5Done.set(false);
                } else if (chatLike.getCompleted_times() == 2) {
                    mViewModel.missionStep1Done.set(true);
                    mViewModel.missionStep2Done.set(true);
                    mViewModel.missionStep3Done.set(false);
                    mViewModel.missionStep4Done.set(false);
                    mViewModel.missionStep5Done.set(false);
                } else if (chatLike.getCompleted_times() == 3) {
                    mViewModel.missionStep1Done.set(true);
                    mViewModel.missionStep2Done.set(true);
                    mViewModel.missionStep3Done.set(true);
                    mViewModel.missionStep4Done.set(false);
                    mViewModel.missionStep5Done.set(false);
                } else if (chatLike.getCompleted_times() == 4) {
                    mViewModel.missionStep1Done.set(true);
                    mViewModel.missionStep2Done.set(true);
                    mViewModel.missionStep3Done.set(true);
                    mViewModel.missionStep4Done.set(true);
                    mViewModel.missionStep5Done.set(false);
                } else {
                    mViewModel.missionStep1Done.set(false);
                    mViewModel.missionStep2Done.set(false);
                    mViewModel.missionStep3Done.set(false);
                    mViewModel.missionStep4Done.set(false);
                    mViewModel.missionStep5Done.set(false);
                }
            }
        }
        mBinding.missionNormal.setVisibility(View.VISIBLE);
        mBinding.missionReward.setVisibility(View.GONE);
    }

    /**
     * Mission data is fetched only once a character exists; the result comes back through
     * todayMissionData.
     */
    public final void refreshMissionInfo() {
        if (mViewModel.currentCartoon.get() != null) {
            mViewModel.loadTodayMission();
        }
    }

    /**
     * Requests like info whether or not a character is set; the result comes back through
     * likeInfoEvent.
     */
    public final void refreshLikeInfo() {
        mViewModel.requestLikeInfo();
    }

    public final void hideSearchList() {
        mViewModel.searchListVisible.set(false);
    }

    /**
     * Resets the reply area before a request. It cancels the subtitle timer, clears the text,
     * shows the bottom box, marks the reply as pending, hides retry and search, and enables like.
     * The view model then resets its chat state and recomputes the UI.
     */
    private void resetForNewChat() {
        mViewModel.disposeChatTimer();
        mViewModel.inputContent.set("");
        mViewModel.bottomBoxVisible.set(true);
        mViewModel.isWaitingReply.set(true);
        mViewModel.retryVisible.set(false);
        mViewModel.searchListVisible.set(false);
        mViewModel.likeEnabled.set(true);
        mViewModel.resetChatState();
        mViewModel.refreshUiState();
    }

    /**
     * Level thresholds: below 21 the base icon, 21 to 50 silver, 51 to 80 gold, 81 and above
     * diamond. Example: level 50 is silver and 51 is gold. Progress comes from exp_percent. A null
     * value resets the icon, sets the level text to "0" and the progress to 0.
     */
    public final void updateLikeLevel(ChatLike chatLike) {
        if (chatLike != null) {
            int levelIcon;
            if (chatLike.getTrust_level() < 21) {
                levelIcon = R.drawable.icon_ai_like_level;
            } else if (chatLike.getTrust_level() < 51) {
                levelIcon = R.drawable.icon_ai_like_silver;
            } else if (chatLike.getTrust_level() < 81) {
                levelIcon = R.drawable.icon_ai_like_gold;
            } else {
                levelIcon = R.drawable.icon_ai_like_diamond;
            }
            mBinding.ivLikeLevel.setImageResource(levelIcon);
            mViewModel.likeLevel.set("" + chatLike.getTrust_level());
            mBinding.likeProgress.setProgress(chatLike.getExp_percent());
        } else {
            mBinding.ivLikeLevel.setImageResource(R.drawable.icon_ai_like_level);
            mViewModel.likeLevel.set("0");
            mBinding.likeProgress.setProgress(0);
        }
    }

    /**
     * Only album-list and riddle intents with intention_matched 1 and non-empty data are used; any
     * other entry is skipped and leaves the strip alone. Album-list data is a JSON array of
     * albums. Riddle data is a single album, marked type 1 so the click listener opens the game.
     * Each used intent clears the list, so the last matching intent wins, and the strip is then
     * shown collapsed.
     */
    public final void handleIntents(List<ChatIntent> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIntention_name().equals(AppConstants.INTENT_ALBUM_LIST) && list.get(i).getIntention_matched() == 1) {
                if (TextUtils.isEmpty(list.get(i).getData())) {
                    continue;
                }
                String field = list.get(i).getData();
                List<Album> albums = new Gson().fromJson(field, new TypeToken<List<Album>>() {
                }.getType());
                if (albums != null && albums.size() > 0) {
                    searchResults.clear();
                    searchResults.addAll(albums);
                    searchAdapter.submitList(searchResults);
                    mBinding.rvSearch.scrollToPosition(0);
                }
            } else if (list.get(i).getIntention_name().equals(AppConstants.INTENT_RIDDLE) && list.get(i).getIntention_matched() == 1) {
                if (TextUtils.isEmpty(list.get(i).getData())) {
                    continue;
                }
                String field = list.get(i).getData();
                Album album = new Gson().fromJson(field, new TypeToken<Album>() {
                }.getType());
                if (album != null) {
                    album.setType(1);

                    searchResults.clear();
                    searchResults.add(album);
                    searchAdapter.submitList(searchResults);
                    mBinding.rvSearch.scrollToPosition(0);
                }
            } else {
                continue;
            }
            mViewModel.searchListVisible.set(true);
            mViewModel.searchPanelExpanded.set(false);
        }
    }

    /**
     * Brings the microphone flags in line with the current grant after returning to the screen.
     * The result is logged only on return from the settings page, and the flag is cleared in every
     * case.
     */
    private void refreshPermissionState() {
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            if (fromPermissionSettings) {
                TrackSdk.onEvent("app", "permission.result", "microphone");
            }
            mViewModel.micPermissionMissing.set(false);
            mViewModel.micPermissionTipVisible.set(false);
        } else {
            mViewModel.micPermissionMissing.set(true);
        }
        mViewModel.refreshUiState();
        fromPermissionSettings = false;
    }

    /**
     * Applies the remote config and returns true only when it opened the upgrade dialog. The last
     * "AutoLogin" switch decides autoLogin, with value 1 meaning on. A star animation URL replaces
     * the static image. The subtitle and sleep times set the two countdown lengths, and each is 0
     * when absent.
     */
    private boolean applyRemoteConfig(MmdConfig mmdConfig) {

        if (mmdConfig.getControl_switch() != null && mmdConfig.getControl_switch().size() > 0) {
            for (int i = 0; i < mmdConfig.getControl_switch().size(); i++) {
                if (mmdConfig.getControl_switch().get(i).getKey().equals("AutoLogin")) {

                    int value = mmdConfig.getControl_switch().get(i).getValue();

                    autoLogin = value == 1;
                }
            }
        }

        if (!TextUtils.isEmpty(mmdConfig.getAnimation_stars_lottie_pro())) {
            mBinding.lottieStars.setAnimationFromUrl(mmdConfig.getAnimation_stars_lottie_pro());
            mBinding.lottieStars.setVisibility(View.VISIBLE);
            mBinding.ivStars.setVisibility(View.GONE);
        } else {
            mBinding.lottieStars.setVisibility(View.GONE);
            mBinding.ivStars.setVisibility(View.VISIBLE);
        }
        if (mmdConfig.getSubtitles_disappear_time() != 0) {
            mViewModel.chatCountdownSeconds = mmdConfig.getSubtitles_disappear_time();
        } else {
            mViewModel.chatCountdownSeconds = 0;
        }
        if (mmdConfig.getIp_sleep_time() != 0) {
            mViewModel.countdownSeconds = mmdConfig.getIp_sleep_time();
        } else {
            mViewModel.countdownSeconds = 0;
        }
        // Upgrade check: with an app_version set and new_version not marked ignored, the fixed
        // value 17 must not exceed app_version. Example: app_version "20" passes, "16" does not. A
        // non-numeric app_version makes Integer.parseInt throw. version_upgrade 1 opens the dialog
        // with false as its first argument, 2 with true, and either case needs a download URL for
        // this build's channel.
        if (mmdConfig.getUpgrade_config() != null && !TextUtils.isEmpty(mmdConfig.getUpgrade_config().getApp_version())) {
            String lu = mmdConfig.getUpgrade_config().getApp_version();
            String lv = mmdConfig.getUpgrade_config().getNew_version();
            boolean flag = AppPrefs.isVersionIgnored(lv);
            if (!flag && !TextUtils.isEmpty(lu)) {
                int localCurrentVersion = Integer.parseInt("17");
                if (localCurrentVersion <= Integer.parseInt(lu)) {
                    int lx = mmdConfig.getVersion_upgrade();
                    if (lx == 1) {
                        if (mmdConfig.getUpgrade_config().getDownload_url() != null && mmdConfig.getUpgrade_config().getDownload_url().size() > 0) {
                            if (!TextUtils.isEmpty(getDownloadUrl(mmdConfig.getUpgrade_config().getDownload_url()))) {
                                RouteNavigator.navigateToUpgradeDialog(false, lv, getDownloadUrl(mmdConfig.getUpgrade_config().getDownload_url()), new ArrayList<String>(Arrays.asList(mmdConfig.getUpgrade_config().getUpgrade_content())));
                                return true;
                            }
                        }
                    } else if (lx == 2) {
                        if (mmdConfig.getUpgrade_config().getDownload_url() != null && mmdConfig.getUpgrade_config().getDownload_url().size() > 0) {
                            if (!TextUtils.isEmpty(getDownloadUrl(mmdConfig.getUpgrade_config().getDownload_url()))) {
                                RouteNavigator.navigateToUpgradeDialog(true, lv, getDownloadUrl(mmdConfig.getUpgrade_config().getDownload_url()), new ArrayList<String>(Arrays.asList(mmdConfig.getUpgrade_config().getUpgrade_content())));
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the URL of the first entry whose channel_name equals the build channel from
     * DeviceUtils. An empty list, or no match, returns an empty string, and the upgrade check then
     * skips the dialog.
     */
    public String getDownloadUrl(List<UpgradeUrl> post_list) {
        if (post_list != null && post_list.size() > 0) {
            String channel = DeviceUtils.getChannel(getApplication());
            for (int i = 0; i < post_list.size(); i++) {
                if (channel.equals(post_list.get(i).getChannel_name())) {
                    return post_list.get(i).getDownload_url();
                }
            }
        }
        return "";
    }

    /**
     * Copies per-type clip URLs from the character's action list into the view model. Unknown
     * types and empty URLs are ignored, and a later entry of the same type overwrites an earlier
     * one. Returns true when an opening clip exists; otherwise it starts the silence clip at once
     * and returns false. Every element is cast to AiActionLottie.
     */
    public final boolean applyActions(ArrayList lottieArrayList, boolean fromSwitch) {
        for (int i = 0; i < lottieArrayList.size(); i++) {
            if (((AiActionLottie) lottieArrayList.get(i)).getAction_type().equals("click")) {
                if (!TextUtils.isEmpty(((AiActionLottie) lottieArrayList.get(i)).getLottie())) {
                    mViewModel.clickLottie.set(((AiActionLottie) lottieArrayList.get(i)).getLottie());
                }
            } else if (((AiActionLottie) lottieArrayList.get(i)).getAction_type().equals("opening")) {
                if (!TextUtils.isEmpty(((AiActionLottie) lottieArrayList.get(i)).getLottie())) {
                    mViewModel.openingLottie.set(((AiActionLottie) lottieArrayList.get(i)).getLottie());
                }
            } else if (((AiActionLottie) lottieArrayList.get(i)).getAction_type().equals("silence")) {
                if (!TextUtils.isEmpty(((AiActionLottie) lottieArrayList.get(i)).getLottie())) {
                    mViewModel.silenceLottie.set(((AiActionLottie) lottieArrayList.get(i)).getLottie());
                }
            } else if (((AiActionLottie) lottieArrayList.get(i)).getAction_type().equals("broadcast")) {
                if (!TextUtils.isEmpty(((AiActionLottie) lottieArrayList.get(i)).getLottie())) {
                    mViewModel.broadcastLottie.set(((AiActionLottie) lottieArrayList.get(i)).getLottie());
                }
            } else if (((AiActionLottie) lottieArrayList.get(i)).getAction_type().equals("sleep")) {
                if (!TextUtils.isEmpty(((AiActionLottie) lottieArrayList.get(i)).getLottie())) {
                    mViewModel.sleepLottie.set(((AiActionLottie) lottieArrayList.get(i)).getLottie());
                }
            }
        }
        if (!TextUtils.isEmpty(mViewModel.openingLottie.get())) {
            return true;
        } else {
            playSilenceAnimation();
            return false;
        }
    }

    /**
     * Floats the score text up 60 px while fading it out over 1.5 s. Both animators have explicit
     * start values, so each run starts at offset 0 and full opacity even after an earlier run left
     * the text faded.
     */
    public final void playScoreAnimationInternal() {
        mBinding.tvScore.setVisibility(View.VISIBLE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mBinding.tvScore, "translationY", 0f, -60f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.tvScore, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, alpha);
        set.setDuration(1500);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * A zero change shows nothing. Negative numbers already carry their minus sign, and positive
     * ones get "+". Example: 5 shows "+5 好感度" and -3 shows "-3 好感度".
     */
    public final void showTrustChange(int score) {
        if (score == 0) return;

        String sign = score < 0 ? "" : "+";
        mBinding.tvScore.setText(sign + score + " 好感度");
        playScoreAnimationInternal();
    }

    /**
     * Ends the waiting state that resetForNewChat set, once a reply arrives.
     */
    private void finishWaiting() {
        mViewModel.isWaitingReply.set(false);
    }

    /**
     * Tracks the send, then sends the recognised text as a single user message with its saved
     * audio path. Null results and empty text are dropped without any feedback.
     */
    private void handleAsrResult(ChatAstObservableModel chatAstObservableModel) {
        if (chatAstObservableModel != null && !TextUtils.isEmpty(chatAstObservableModel.resultTxt)) {

            TrackSdk.onEvent("ai_talk", "ai_user_talk_sent", "home");
            AnalyticsEvents.trackTalkSent("home");

            AttributionSdk.getAttributionManger().trackOnce("play_callback");

            ArrayList chatMsgBeanArrayList = new ArrayList<>();
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.role = 1;
            chatMsgBean.content = chatAstObservableModel.resultTxt;
            chatMsgBeanArrayList.add(chatMsgBean);

            sendChatMessage(true, chatMsgBeanArrayList, chatAstObservableModel.asrAudioFilePath, 0);
        }
    }

    /**
     * Recognizer events: 1204 carries the final result and goes to recognizeSpeech, 1003 carries
     * error JSON for showNetworkErrorIfNeeded, and 1001 and 1002 are only logged.
     */
    private void handleAsrCallback(int type, String data) {
        switch (type) {
            case 1001:
                AiLog.log("dev_log_ai", "asr:Callback: 引擎启动成功: data: " + data);
                break;
            case 1204:
                AiLog.log("dev_log_ai", "asr:Callback: ASR 当前请求最终结果");
                recognizeSpeech(data);
                break;
            case 1002:
                AiLog.log("dev_log_ai", "asr:Callback: 引擎关闭: data: " + data);
                break;
            case 1003:
                AiLog.log("dev_log_ai", "asr:Callback: 错误信息: " + data);
                showNetworkErrorIfNeeded(data);
                break;
            default:
                break;
        }
    }

    /**
     * The one stop point for voice output, used by focus loss, taps, replies, events and lifecycle
     * methods. It does nothing before speechManager exists.
     */
    private void stopAiSpeech() {
        if (speechManager != null) {
            speechManager.stop();
        }
    }

    /**
     * Flips searchPanelExpanded first, so the panel is already expanded while its height grows
     * from 0 to full over 200 ms, pivoting on the top edge 100 px from the left.
     */
    public final void playToggleAnimation() {

        mViewModel.searchPanelExpanded.set(!mViewModel.searchPanelExpanded.get());

        AnimationSet animationSet = new AnimationSet(true);// true、表示共享插值器
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 100, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(animation);
        mBinding.searchPanel.setAnimation(animation);
    }

    /**
     * Shrinks the panel's height to 0 around the same pivot over 200 ms. searchPanelExpanded flips
     * only when the animation ends, so the panel stays expanded while it shrinks.
     */
    public final void playHideAnimation() {
        AnimationSet animationSet = new AnimationSet(true);// true、表示共享插值器
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 100, 0);
        animation.setDuration(200);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewModel.searchPanelExpanded.set(!mViewModel.searchPanelExpanded.get());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(animation);
        mBinding.searchPanel.startAnimation(animation);
    }

    private void playAnimationByMode(int v) {
        playLottieForState(v, false);
    }

    /**
     * Loads and plays the clip for mode v. Modes 0 (silence), 3 (broadcast) and 4 (sleep) loop
     * forever with repeat -1, while 1 (opening) and 2 (click) play once. A running clip is paused
     * and cancelled before the switch. A mode whose URL is empty changes nothing on screen but
     * still becomes actionMode.
     */
    private void playLottieForState(int v, boolean showDelay) {
        if (v == 0) {
            if (!TextUtils.isEmpty(mViewModel.silenceLottie.get())) {
                if (mBinding.lottieAction.isAnimating()) {
                    mBinding.lottieAction.pauseAnimation();
                    mBinding.lottieAction.cancelAnimation();
                }
                mBinding.lottieAction.setRepeatCount(-1);
                mBinding.lottieAction.setAnimationFromUrl(mViewModel.silenceLottie.get());
                mBinding.lottieAction.playAnimation();
                mViewModel.actionLottieVisible.set(true);
            }
        } else if (v == 1) {
            if (!TextUtils.isEmpty(mViewModel.openingLottie.get())) {
                if (showDelay) {
                    Handler uiHandler = new Handler();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            mBinding.lottieAction.setRepeatCount(0);
                            mBinding.lottieAction.setAnimationFromUrl(mViewModel.openingLottie.get());
                            mBinding.lottieAction.playAnimation();
                            mViewModel.actionLottieVisible.set(true);
                        }
                    }, 1900);
                } else {
                    if (mBinding.lottieAction.isAnimating()) {
                        mBinding.lottieAction.pauseAnimation();
                        mBinding.lottieAction.cancelAnimation();
                    }
                    mBinding.lottieAction.setRepeatCount(0);
                    mBinding.lottieAction.setAnimationFromUrl(mViewModel.openingLottie.get());
                    mBinding.lottieAction.playAnimation();
                    mViewModel.actionLottieVisible.set(true);
                }
            }
        } else if (v == 2) {
            if (!TextUtils.isEmpty(mViewModel.clickLottie.get())) {
                if (mBinding.lottieAction.isAnimating()) {
                    mBinding.lottieAction.pauseAnimation();
                    mBinding.lottieAction.cancelAnimation();
                }
                // When the last mode was already click, the loaded click clip is replayed without
                // setting its URL again.
                if (actionMode != 2) {
                    mBinding.lottieAction.setRepeatCount(0);
                    mBinding.lottieAction.setAnimationFromUrl(mViewModel.clickLottie.get());
                }
                mBinding.lottieAction.playAnimation();
                mViewModel.actionLottieVisible.set(true);
            }
        } else if (v == 3) {
            if (!TextUtils.isEmpty(mViewModel.broadcastLottie.get())) {
                if (mBinding.lottieAction.isAnimating()) {
                    mBinding.lottieAction.pauseAnimation();
                    mBinding.lottieAction.cancelAnimation();
                }
                mBinding.lottieAction.setRepeatCount(-1);
                mBinding.lottieAction.setAnimationFromUrl(mViewModel.broadcastLottie.get());
                mBinding.lottieAction.playAnimation();
                mViewModel.actionLottieVisible.set(true);
            }
        } else if (v == 4) {
            if (!TextUtils.isEmpty(mViewModel.sleepLottie.get())) {
                if (mBinding.lottieAction.isAnimating()) {
                    mBinding.lottieAction.pauseAnimation();
                    mBinding.lottieAction.cancelAnimation();
                }
                mBinding.lottieAction.setRepeatCount(-1);
                mBinding.lottieAction.setAnimationFromUrl(mViewModel.sleepLottie.get());
                mBinding.lottieAction.playAnimation();
                mViewModel.actionLottieVisible.set(true);
            }
        }
        actionMode = v;
    }

    /**
     * When the character has no silence clip, the clip view is hidden and actionMode keeps its
     * previous value.
     */
    private void playSilenceAnimation() {
        if (!TextUtils.isEmpty(mViewModel.silenceLottie.get())) {
            playAnimationByMode(0);
        } else {
            mViewModel.actionLottieVisible.set(false);
        }
    }

    /**
     * Parses the error JSON and shows the network toast only for err_code "4000" or "4003". Other
     * codes and unparsable payloads show nothing.
     */
    private void showNetworkErrorIfNeeded(String content) {
        ChatErrorModel errorModel = (ChatErrorModel) IgnoreGson.fromJson2(content, ChatErrorModel.class);
        if (errorModel != null) {
            if ("4000".equals(errorModel.err_code) || "4003".equals(errorModel.err_code)) {
                ToastUtils.showShort(getString(R.string.check_network_one));
                return;
            }
            return;
        }
    }
}
