/*
 * Runs a photo chat screen. It shows a picture passed in by intent and picks a character from a
 * role list. It uploads the photo, then lets the user hold a mic button to talk, and turns
 * recognized speech into chat requests whose replies are spoken aloud. Touch handling drives
 * SpeechChatManager recording, and its recognition and synthesis callbacks come back through the
 * two inner callback classes, which move to the UI thread and update MainViewModel fields. Replies
 * arrive as view-model events observed in initViewObservable, which fill the subtitle and
 * suggested questions and start speech. One Lottie view moves among silence, opening, click,
 * broadcast and sleep animations, tracked by aiLottieType, and the end of the opening animation is
 * what sends the first photo request.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.callback.ActionCallback;
import app.callback.AsrEventCallback;
import app.callback.SynthesisCallback;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.lorvevia.api.entity.ai.AiActionLottie;
import com.lorvevia.api.entity.ai.ChatAsrModel;
import com.lorvevia.api.entity.ai.ChatAstObservableModel;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.ChatTTSResultModel;
import com.lorvevia.api.entity.login.MmdConfig;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiPhotoBinding;
import com.lorvevia.ddtx.listener.br.VolumeChangeReceiver;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import app.voicechat.SpeechChatManager;

import app.core.AnalyticsEvents;
import app.core.RouteNavigator;
import app.core.SpeechHelper;

import image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import log.AiLog;

import permission.PermissionResult;

public class AiPhotoActivity extends BaseMvvmActivity<ActivityAiPhotoBinding, MainViewModel> {

  /**
   * Stream handle returned by the last SoundPool.play call for the tap sound.
   */
  public int streamId;
  public AudioManager audioManager = null;
  /**
   * Updated only by requestAudioFocus and by a full focus loss. speakText refuses to speak while
   * this is false.
   */
  public boolean hasAudioFocus = false;
  public SpeechChatManager ttsHelper;
  public AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
  /**
   * Both callbacks are created with the activity and handed to the engine in selectCartoon. Each
   * of them drops its events while isRecording is set.
   */
  public AsrEventCallback asrCallback = new AsrCallbackImpl();
  public SynthesisCallback ttsCallback = new TtsCallbackImpl();
  public Vibrator vibrator;
  /**
   * Millisecond timestamp used as the chat session key. It is regenerated in onNewIntent, so each
   * new photo starts a new session.
   */
  public String sessionId;
  public String uri;
  public String imagePath;
  public SoundPool soundPool;
  public int soundId;
  /**
   * Set when a reply ended with finish_reason "length". When the 1402 synthesis action later
   * arrives and the speaking animation is not running, this flag makes the activity send a
   * follow-up request automatically.
   */
  public boolean lengthLimited;
  /**
   * Last type passed to playLottie: 0 silence, 1 opening, 2 click, 3 broadcast, 4 sleep. It is
   * stored even when that type had no URL and nothing played.
   */
  public int aiLottieType;
  /**
   * Set when the app settings screen is opened, so the next checkMicPermission in onResume records
   * a permission-result event once and then clears it.
   */
  public boolean micEventPending = false;
  /**
   * Request id of the latest synthesized audio, used as the key into playedMap.
   */
  public String lastReqId;
  /**
   * Server id of the last reply. The saved synthesis audio is uploaded against it, and it is
   * skipped when empty or "0".
   */
  public String messageId;
  /**
   * True between onPause and onResume. The 1401 synthesis action checks it to stop speech instead
   * of animating while the screen is hidden.
   */
  public boolean paused;
  public boolean ttsBusy;
  public float touchDownX;
  public float touchDownY;
  /**
   * Maps a synthesis request id to true once its audio has been saved, so repeated 1407 actions
   * for the same id do not save or upload again.
   */
  public ConcurrentHashMap playedMap = new ConcurrentHashMap();

  @Override
  public void initData() {
    // The engine helper is created here so that initView, the observers and the callbacks can use
    // it later. The engine itself is started only in selectCartoon.
    ttsHelper = new SpeechChatManager(this);
    ttsHelper.prepareEnvironment();
    // Transient focus loss only stops speech. Full loss also clears hasAudioFocus, so the next
    // speakText must win focus again before speaking.
    audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
      public void onAudioFocusChange(int audioFocusChange) {
        switch (audioFocusChange) {
          case AudioManager.AUDIOFOCUS_GAIN:
            AiLog.debug("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
            return;
          case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            AiLog.debug("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
            stopTts();
            return;
          case AudioManager.AUDIOFOCUS_LOSS:
            AiLog.debug("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
            stopTts();
            hasAudioFocus = false;
            return;
        }
      }
    };
    audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // Prefixing with an empty string turns the timestamp into text. For example, 1700000000000
    // becomes "1700000000000".
    sessionId = "" + System.currentTimeMillis();
  }

  @Override
  public void initView() {
    // The display URI and the local file path come from the launching intent. Without extras both
    // stay null, while a missing key gives an empty string.
    Bundle args = getIntent().getExtras();
    String str = "";
    if (args != null) {
      uri = args.getString("uri", str);
      imagePath = args.getString("path", str);
    }
    // The receiver listens for the system volume-changed broadcast. The activity's VOLUME_CHANGE
    // handling is what updates the muted flag.
    VolumeChangeReceiver br = new VolumeChangeReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.media.VOLUME_CHANGED_ACTION");
    registerReceiver(br, filter);
    // The mic button is driven by raw touch events rather than clicks, so press, drag and release
    // can each be handled.
    mBinding.micButton.setOnTouchListener(new TouchListener());
    ((MainViewModel) mViewModel).pageSource.set("home");
    // The end of an animation moves the character state along. An ended opening animation sends
    // the photo request and falls back to silence. An ended click animation returns to silence, or
    // hides the action view when no silence URL exists, unless the character is sleeping.
    mBinding.aiLottie.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        AiLog.info("lottie_log", "onAnimationEnd  aiLottieType:" + aiLottieType);
        if (aiLottieType == 1) {

          sendPhotoRequest();
          playSilenceLottie();

        } else if (aiLottieType == 2 && !((MainViewModel) mViewModel).isSleeping) {
          if (!TextUtils.isEmpty(((MainViewModel) mViewModel).silenceLottie.get())) {
            // Silence is started only if nothing else began playing in the meantime, so a newer
            // animation is not cut off.
            if (!mBinding.aiLottie.isAnimating()) {
              playLottieType(0);
            }
          } else {
            ((MainViewModel) mViewModel).actionLottieVisible.set(Boolean.FALSE);
          }
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        AiLog.info("lottie_log", "onAnimationCancel  aiLottieType:" + aiLottieType);
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });


    // The intro overlay plays once when the screen opens and is hidden when it finishes.
    mBinding.introLottie.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mBinding.introLottie.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });

    // Before the voice guide has been seen, the guide replaces the mic icon. onMicClick marks the
    // guide as shown on the first permitted press.
    if (AppPrefs.isVoiceGuideShown()) {
      mBinding.micGuide.setVisibility(View.GONE);
      mBinding.micIcon.setVisibility(View.VISIBLE);

    } else {
      mBinding.micGuide.setVisibility(View.VISIBLE);
      mBinding.micIcon.setVisibility(View.GONE);
    }


    // Short tap sound played through a small SoundPool. Its id is kept in soundId for
    // ipClickEvent.
    AudioAttributes aa = new AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_GAME)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build();
    soundPool = new SoundPool.Builder()
      .setMaxStreams(5)
      .setAudioAttributes(aa)
      .build();
    soundId = soundPool.load(this, R.raw.libai_tap, 1);


    // Starts the startup chain: the config result is handled in appConfigEvent, which always ends
    // by calling fetchCartoons(0).
    mViewModel.loadAppConfig();
    ImageLoader.loadRoundedCorners(this, uri, DensityUtil.dp2px(10.0F), true, mBinding.photoImage);
    mBinding.introLottie.setVisibility(View.VISIBLE);
    mBinding.introLottie.playAnimation();


  }

  /**
   * Returning true on ACTION_DOWN claims the gesture, so the later move, up and cancel events
   * reach this listener too.
   */
  public class TouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // Presses with no network, or on devices matched by DeviceUtils.isHuawei with no logged-in
        // user, are consumed without starting a recording.
        if (!NetworkUtils.isConnected()) {
          AppToastUtils.showToastResource(R.string.check_network);
          return true;
        }
        if (DeviceUtils.isHuawei(AiPhotoActivity.this) && !User.isLogin()) {
          RouteNavigator.navigateToLoginDialog(false, "account");
          return true;
        }
        // The press position is stored so that handleSwipe can measure how far the finger has
        // moved.
        touchDownX = event.getRawX();
        touchDownY = event.getRawY();
        onMicClick();
        return true;
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        onTouchRelease();
        return true;
      } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
        onTouchRelease();
        return true;
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        handleSwipe(event);
      }
      return false;
    }
  }

  /**
   * Toggles sendOnRelease by drag distance while recording. Movement up-left cancels sending when
   * either axis moves more than 150 px. Down-left cancels on horizontal movement alone, and
   * up-right on vertical movement alone. For example, pressing at (500,800) and dragging to
   * (300,790) gives moveX −200 and moveY −10, the up-left case, so the send is cancelled. Drags
   * down-right, or along one axis exactly, leave the flag as it is. Moving back inside 150 px sets
   * it to true again.
   */
  public final void handleSwipe(MotionEvent event) {
    // talkReleased is true whenever no talk is in progress, so drags outside a recording are
    // ignored.
    if (((MainViewModel) mViewModel).talkReleased.get()) {

      return;
    }
    float x = event.getRawX();
    float y = event.getRawY();


    float moveX = x - touchDownX;
    float moveY = y - touchDownY;


    float positiveX = Math.abs(x - touchDownX);
    float positiveY = Math.abs(y - touchDownY);


    if (moveX < 0 && moveY < 0) {

      if (positiveX > 150 || positiveY > 150) {

        // Each branch writes only on a change, so repeated move events do not rewrite the same
        // value.
        if (!((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(false);
      } else {
        if (((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(true);
      }
      return;
    } else if (moveX < 0 && moveY > 0) {

      if (positiveX > 150) {

        if (!((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(false);
      } else {
        if (((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(true);
      }
      return;
    } else if (moveY < 0 && moveX > 0) {
      if (positiveY > 150) {

        if (!((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(false);
      } else {
        if (((MainViewModel) mViewModel).sendOnRelease.get())
          return;
        ((MainViewModel) mViewModel).sendOnRelease.set(true);
      }
      return;
    }

  }

  /**
   * Runs on both up and cancel. It ends the recording and passes sendOnRelease, so a recording
   * that was swiped away is stopped without being sent.
   */
  public final void onTouchRelease() {
    ((MainViewModel) mViewModel).talkReleased.set(true);
    ((MainViewModel) mViewModel).isRecording.set(false);
    mBinding.recordingLayout.setVisibility(View.GONE);

    if (ttsHelper != null)
      ttsHelper.stopRecording(((MainViewModel) mViewModel).sendOnRelease.get());

  }

  /**
   * Any current speech is stopped first, so the user can interrupt the character by pressing the
   * mic.
   */
  public final void onMicClick() {
    stopTts();


    // With permission granted, the stored denial flags are cleared so a later denial is judged
    // again from scratch. Recording cannot start until a character is selected.
    if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {

      AppPrefs.setMicDeniedForever(false);
      AppPrefs.setMicDenied(false);
      if (((MainViewModel) mViewModel).currentCartoon.get() == null) {
        AppToastUtils.showToast("Ai角色加载中，请稍等...");
        return;
      }
      if (!AppPrefs.isVoiceGuideShown()) {
        AppPrefs.setVoiceGuideShown(true);
        mBinding.micGuide.setVisibility(View.GONE);
        mBinding.micIcon.setVisibility(View.VISIBLE);
        //语音过渡动画
      }
      // Recording starts asynchronously. onTalkStart runs only when the engine reports success.
      ttsHelper.startSpeaking(new ActionCallback() {
        @Override
        public void onFailure() {
          AppToastUtils.showToastResource(R.string.rsa_fail);
        }

        @Override
        public void onSuccess() {
          onTalkStart();
        }
      });

    } else {
      // When DeviceUtils.isVivo matches and an earlier denial was stored, only a toast is shown
      // and no new request is made.
      if (DeviceUtils.isVivo(AiPhotoActivity.this) && AppPrefs.isMicDenied()) {
        AppToastUtils.showToastResource(R.string.no_microphone_permission);
        return;
      }
      // The explanation tip is hidden again in onMicPermissionResult once the system dialog
      // answers.
      if (!AppPrefs.isMicDeniedForever()) {
        ((MainViewModel) mViewModel).micPermissionTipVisible.set(true);
      }
      rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
        .subscribe((PermissionResult permission) -> onMicPermissionResult(permission));
    }
  }

  /**
   * Marks the talk as active with sending on by default, which handleSwipe may later switch off.
   * It also stops the speaking animation and pauses the idle countdown and loop timers so the
   * sleep animation cannot start mid-talk.
   */
  public final void onTalkStart() {
    ((MainViewModel) mViewModel).isRecording.set(true);
    ((MainViewModel) mViewModel).sendOnRelease.set(true);
    ((MainViewModel) mViewModel).talkReleased.set(false);
    mBinding.recordingLayout.setVisibility(View.VISIBLE);
    if (((MainViewModel) mViewModel).recording.get()) {
      stopAnimation();
    }
    if (vibrator != null)
      vibrator.vibrate(100);
    AttributionSdk.getAttributionManger().trackOnce("key_action");
    TrackSdk.onEvent("ai_talk", "ai_user_talk_click", "aiphoto");
    AnalyticsEvents.trackTalkClick("aiphoto");
    mViewModel.disposeCountdown();
    mViewModel.disposeLoopTimer();
  }

  @Override
  public Class<MainViewModel> onBindViewModel() {
    return MainViewModel.class;
  }

  @Override
  public int onBindVariableId() {
    return 1;
  }

  /**
   * All view-model events are wired here. Each handler updates shared view-model fields or
   * activity fields and may start speech or animations.
   */
  @Override
  public void initViewObservable() {
    ((MainViewModel) mViewModel).reloadEvent().observe(this, e -> {
      showLoading(false);
      ((MainViewModel) mViewModel).loadRoleList();
      refreshVipState();
    });
    ((MainViewModel) mViewModel).roleListEvent().observe(this, e -> selectCartoon());
    ((MainViewModel) mViewModel).chatResultEvent().observe(this, e -> {
      // A null result only clears the auto-continue flag. Welcome messages are ignored entirely.
      if (e == null) {
        lengthLimited = false;
        return;
      }
      if (e.isWelcomeMsg) {
        return;
      }
      // The truncation flag is derived from each reply: "length" sets it and anything else clears
      // it.
      if (!TextUtils.isEmpty(e.finish_reason) && e.finish_reason.equals("length")) {
        lengthLimited = true;
      } else
        lengthLimited = false;
      ((MainViewModel) mViewModel).inputContent.set(e.content);
      mBinding.subtitleText.setContent(((MainViewModel) mViewModel).inputContent.get());
      ((MainViewModel) mViewModel).saveChatMessage(((MainViewModel) mViewModel).currentCartoon.get().id, e.role, e.content, e.scene_type);
      // Clearing isWaitingReply here lets countdownFinishEvent animate the subtitle again.
      clearLoadingFlag();
      showQuestions(e);
      // If the user is already holding the mic, the reply is shown but not spoken, and its audio
      // is not uploaded.
      if (((MainViewModel) mViewModel).isRecording.get())
        return;
      // The user's own recorded audio is uploaded only when the reply carries both the audio path
      // and the user message id.
      if (!TextUtils.isEmpty(e.text_audio) && e.user_message_id != 0) {
        ((MainViewModel) mViewModel).uploadAudio(e.text_audio, "1", "" + e.user_message_id);
      }
      if (e.message_id != 0) {
        messageId = "" + e.message_id;
      }

      // Speaks only when the engine is idle. Otherwise the truncation flag is cleared so no
      // automatic continuation is sent.
      if (!ttsHelper.isActive()) {
        speakText(e.content);
      } else {
        lengthLimited = false;
      }
      ((MainViewModel) mViewModel).bottomBoxVisible.set(true);
      ((MainViewModel) mViewModel).likeEnabled.set(true);
      ((MainViewModel) mViewModel).refreshUiState();
    });

    ((MainViewModel) mViewModel).voiceInputEvent().observe(this, e -> {
      // true replays the current subtitle text through onInputPrefilled. false silences both
      // speech and the speaking animation.
      if (e) {
        onInputPrefilled();
        mBinding.subtitleText.setContent(((MainViewModel) mViewModel).inputContent.get());
      } else {
        stopTts();
        stopAnimation();
      }
    });
    ((MainViewModel) mViewModel).getOpenSettingsEvent().observe(this, e -> {
      // Sets the flag first so that onResume, after the user returns from settings, logs the
      // permission result.
      micEventPending = true;
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", "com.lorvevia.ddtx", null));
      startActivity(intent);
    });
    ((MainViewModel) mViewModel).getRetryEvent().observe(this, e -> {
      if (ApiUtils.isNetworkConnected(this))
        ((MainViewModel) mViewModel).fetchCartoons(0);
    });

    ((MainViewModel) mViewModel).appConfigEvent().observe(this, e -> {
      if (e != null) {
        // applyConfig returns false in every case, so a non-null config still goes on to fetch the
        // role list.
        if (applyConfig(e))
          return;
        ((MainViewModel) mViewModel).fetchCartoons(0);

      } else {
        ((MainViewModel) mViewModel).fetchCartoons(0);
      }
    });
    ((MainViewModel) mViewModel).countdownFinishEvent().observe(this, e -> {
      // The subtitle scroll-out runs only when the content is collapsed, no reply is pending and
      // the engine is not flagged as muted.
      if (!((MainViewModel) mViewModel).contentExpanded.get()) {
        if (((MainViewModel) mViewModel).isWaitingReply.get()) {
          return;
        }
        if (ttsHelper != null && ttsHelper.isMuted())
          return;
        // Slides the subtitle 200 px up over 350 ms. When it ends, likes are disabled, and after
        // 150 ms the view is moved back to rest.
        ObjectAnimator scrollToLastLineAnim = ObjectAnimator.ofFloat(mBinding.subtitleLayout, "translationY", 0f, -200f);
        scrollToLastLineAnim.setDuration(350);
        scrollToLastLineAnim.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // Checked again at the end because speech may have started while the animation ran.
            if (ttsHelper != null && ttsHelper.isMuted())
              return;
            ((MainViewModel) mViewModel).likeEnabled.set(false);
            ((MainViewModel) mViewModel).refreshUiState();
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                mBinding.subtitleLayout.setTranslationY(0);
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
        scrollToLastLineAnim.start();
      }

    });

    ((MainViewModel) mViewModel).ipClickEvent().observe(this, e -> {
      if (vibrator != null)
        vibrator.vibrate(100);
      // Plays the tap sound at full left and right volume, priority 1, no loop, normal rate.
      streamId = soundPool.play(soundId, 1, 1, 1, 0, 1f);
      if (((MainViewModel) mViewModel).recording.get()) {
        stopAnimation();
      }
      stopTts();
      // The click animation replaces whatever is playing. Speech and the speaking animation are
      // stopped first so they do not overlap it.
      playLottieType(2);
    });
    ((MainViewModel) mViewModel).countdownEvent().observe(this, e -> {

      // When the idle countdown fires, the sleep animation is used if the character has one,
      // otherwise silence.
      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).sleepLottie.get())) {
        playLottieType(4);
      } else {

        playSilenceLottie();
      }


    });

    ((MainViewModel) mViewModel).getAiPhotoEvent().observe(this, e -> {
      // The camera flow opens only once a character is selected. It asks for permission when
      // needed and shows a toast if the permission was refused without a rationale.
      if (((MainViewModel) mViewModel).currentCartoon.get() != null) {
        TrackSdk.onEvent("aiphoto", "aiphoto_entrance_click", "aiphoto");
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
          rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe((PermissionResult permission) -> {
            if (permission.granted) {
              RouteNavigator.navigateToAiTakePhoto();

            } else if (!permission.shouldShowRationale) {
              AppToastUtils.showToastResource(R.string.no_camera_permission);

            }
          });
        } else {
          RouteNavigator.navigateToAiTakePhoto();

        }
      }
    });
    ((MainViewModel) mViewModel).topicEvent().observe(this, e -> {
      // Handled like chatResultEvent, but it also stores the reply's image id, which later chat
      // requests send. A null topic resets that id to 0.
      if (e != null) {
        if (!TextUtils.isEmpty(e.finish_reason) && e.finish_reason.equals("length")) {
          lengthLimited = true;
        } else
          lengthLimited = false;
        ((MainViewModel) mViewModel).imageId.set(e.image_id);
        ((MainViewModel) mViewModel).inputContent.set(e.content);
        mBinding.subtitleText.setContent(((MainViewModel) mViewModel).inputContent.get());
        ((MainViewModel) mViewModel).saveChatMessage(((MainViewModel) mViewModel).currentCartoon.get().id, e.role, e.content, e.scene_type);
        clearLoadingFlag();
        showQuestions(e);

        if (((MainViewModel) mViewModel).isRecording.get())
          return;
        if (e.message_id != 0) {
          messageId = "" + e.message_id;
        }

        if (!ttsHelper.isActive()) {
          speakText(e.content);
        } else {
          lengthLimited = false;
        }
        ((MainViewModel) mViewModel).bottomBoxVisible.set(true);
        ((MainViewModel) mViewModel).likeEnabled.set(true);
        ((MainViewModel) mViewModel).refreshUiState();
      } else {


        ((MainViewModel) mViewModel).imageId.set(0);
      }
    });
    ((MainViewModel) mViewModel).optionEvent().observe(this, e -> {
      ((MainViewModel) mViewModel).disposeChatTimer();
      // The event value is the 1-based option index. An option is sent only while its question is
      // visible, so a tap on a hidden option does nothing.
      if (e == 1) {
        if (!((MainViewModel) mViewModel).question1Visible.get())
          return;
        sendTextMessage(((MainViewModel) mViewModel).option1Text.get());
      } else if (e == 2) {
        if (!((MainViewModel) mViewModel).question2Visible.get())
          return;
        sendTextMessage(((MainViewModel) mViewModel).option2Text.get());
      } else if (e == 3) {
        if (!((MainViewModel) mViewModel).question3Visible.get())
          return;
        sendTextMessage(((MainViewModel) mViewModel).option3Text.get());
      } else if (e == 4) {
        if (!((MainViewModel) mViewModel).question4Visible.get())
          return;
        sendTextMessage(((MainViewModel) mViewModel).option4Text.get());
      }
    });
  }

  /**
   * Falls back to hiding the action view when the character has no silence animation.
   */
  public final void playSilenceLottie() {

    if (!TextUtils.isEmpty(((MainViewModel) mViewModel).silenceLottie.get())) {
      playLottieType(0);
    } else {
      ((MainViewModel) mViewModel).actionLottieVisible.set(Boolean.FALSE);
    }
  }


  /**
   * Does nothing until a character is chosen and the photo file exists. Otherwise the chat state
   * is reset and the photo is uploaded under the current session.
   */
  private void sendPhotoRequest() {
    if (((MainViewModel) mViewModel).currentCartoon.get() == null)
      return;
    File file = new File(imagePath);
    if (!file.exists()) {
      return;
    }
    resetChatState();
    ((MainViewModel) mViewModel).uploadPhoto(((MainViewModel) mViewModel).currentCartoon.get().id, imagePath, sessionId);
  }

  /**
   * Shows one to four suggested questions. An array of four or more fills all four slots and
   * ignores the rest. A null or empty array leaves visibility untouched; resetChatState hid the
   * options before the request. Images are loaded the same way but their visibility is not
   * changed.
   */
  public final void showQuestions(ChatResult e) {
    if (e.question != null && e.question.length > 0) {
      if (e.question.length == 1) {
        ((MainViewModel) mViewModel).option1Text.set(e.question[0]);
        ((MainViewModel) mViewModel).question1Visible.set(true);
        ((MainViewModel) mViewModel).question2Visible.set(false);
        ((MainViewModel) mViewModel).question3Visible.set(false);
        ((MainViewModel) mViewModel).question4Visible.set(false);
      } else if (e.question.length == 2) {
        ((MainViewModel) mViewModel).option1Text.set(e.question[0]);
        ((MainViewModel) mViewModel).option2Text.set(e.question[1]);
        ((MainViewModel) mViewModel).question1Visible.set(true);
        ((MainViewModel) mViewModel).question2Visible.set(true);
        ((MainViewModel) mViewModel).question3Visible.set(false);
        ((MainViewModel) mViewModel).question4Visible.set(false);
      } else if (e.question.length == 3) {
        ((MainViewModel) mViewModel).option1Text.set(e.question[0]);
        ((MainViewModel) mViewModel).option2Text.set(e.question[1]);
        ((MainViewModel) mViewModel).option3Text.set(e.question[2]);
        ((MainViewModel) mViewModel).question1Visible.set(true);
        ((MainViewModel) mViewModel).question2Visible.set(true);
        ((MainViewModel) mViewModel).question3Visible.set(true);
        ((MainViewModel) mViewModel).question4Visible.set(false);
      } else {
        ((MainViewModel) mViewModel).option1Text.set(e.question[0]);
        ((MainViewModel) mViewModel).option2Text.set(e.question[1]);
        ((MainViewModel) mViewModel).option3Text.set(e.question[2]);
        ((MainViewModel) mViewModel).option4Text.set(e.question[3]);
        ((MainViewModel) mViewModel).question1Visible.set(true);
        ((MainViewModel) mViewModel).question2Visible.set(true);
        ((MainViewModel) mViewModel).question3Visible.set(true);
        ((MainViewModel) mViewModel).question4Visible.set(true);
      }
    }
    if (e.question_image != null && e.question_image.length > 0) {
      if (e.question_image.length == 1) {
        ImageLoader.loadUrlFromView(e.question_image[0], mBinding.questionImage1);
      } else if (e.question_image.length == 2) {
        ImageLoader.loadUrlFromView(e.question_image[0], mBinding.questionImage1);
        ImageLoader.loadUrlFromView(e.question_image[1], mBinding.questionImage2);
      } else if (e.question_image.length == 3) {
        ImageLoader.loadUrlFromView(e.question_image[0], mBinding.questionImage1);
        ImageLoader.loadUrlFromView(e.question_image[1], mBinding.questionImage2);
        ImageLoader.loadUrlFromView(e.question_image[2], mBinding.questionImage3);
      } else {
        ImageLoader.loadUrlFromView(e.question_image[0], mBinding.questionImage1);
        ImageLoader.loadUrlFromView(e.question_image[1], mBinding.questionImage2);
        ImageLoader.loadUrlFromView(e.question_image[2], mBinding.questionImage3);
        ImageLoader.loadUrlFromView(e.question_image[3], mBinding.questionImage4);
      }
    }
  }

  /**
   * Prepares the view model for a new request. It clears the subtitle, hides the options and sets
   * isWaitingReply, which the reply handlers clear again through clearLoadingFlag.
   */
  public final void resetChatState() {
    ((MainViewModel) mViewModel).disposeChatTimer();
    ((MainViewModel) mViewModel).inputContent.set("");
    ((MainViewModel) mViewModel).bottomBoxVisible.set(true);
    ((MainViewModel) mViewModel).isWaitingReply.set(true);
    ((MainViewModel) mViewModel).extraVisible.set(false);
    ((MainViewModel) mViewModel).contentExpanded.set(false);
    ((MainViewModel) mViewModel).likeEnabled.set(true);
    ((MainViewModel) mViewModel).question1Visible.set(false);
    ((MainViewModel) mViewModel).question2Visible.set(false);
    ((MainViewModel) mViewModel).question3Visible.set(false);
    ((MainViewModel) mViewModel).question4Visible.set(false);
    ((MainViewModel) mViewModel).resetChatState();

    ((MainViewModel) mViewModel).refreshUiState();
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_ai_photo;
  }

  @Override
  public boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public boolean isRegisterKeyboardListener() {
    return true;
  }

  /**
   * The new intent replaces the old one so that later getIntent calls see the new photo. A new
   * session id separates this photo's chat. The request is sent directly, without waiting for the
   * opening animation.
   */
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    Bundle args = intent.getExtras();
    if (args != null) {
      uri = args.getString("uri", "");
      imagePath = args.getString("path", "");
    }
    sessionId = "" + System.currentTimeMillis();
    ImageLoader.loadRoundedCorners(this, uri, DensityUtil.dp2px(10.0F), true, mBinding.photoImage);
    sendPhotoRequest();
  }

  /**
   * Sends a fixed follow-up user message. It is used after a truncated reply has finished
   * speaking.
   */
  public final void sendContinueMessage() {
    ArrayList msgList = new ArrayList();
    ChatMsgBean msg = new ChatMsgBean();
    msg.role = 1;
    msg.content = "继续";
    msgList.add(msg);
    sendChatMessage(true, msgList, null);
  }

  /**
   * Stops speech and the speaking animation before sending, so an option tap interrupts the
   * current reply.
   */
  public final void sendTextMessage(String text) {
    stopTts();
    stopAnimation();
    ArrayList msgList = new ArrayList();
    ChatMsgBean msg = new ChatMsgBean();
    msg.role = 1;
    msg.content = text;
    msgList.add(msg);
    sendChatMessage(true, msgList, null);
  }

  /**
   * Despite its name, the boolean only decides whether the chat state is reset before the request.
   * A null or empty audio path is sent as an empty string.
   */
  public final void sendChatMessage(boolean isImage, ArrayList<ChatMsgBean> chatMessages, String audioPath) {
    if (isImage) {
      resetChatState();
    }
    if (((MainViewModel) mViewModel).currentCartoon.get() == null) return;
    ((MainViewModel) mViewModel).aiChatPhotoRequest(((MainViewModel) mViewModel).currentCartoon.get().id, sessionId, ((MainViewModel) mViewModel).imageId.get(), chatMessages, TextUtils.isEmpty(audioPath) ? "" : audioPath);


  }

  /**
   * Called from onResume to catch permission changes made in system settings while the screen was
   * hidden.
   */
  public final void checkMicPermission() {
    if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {

      if (micEventPending) {
        TrackSdk.onEvent("app", "permission.result", "microphone");
      }
      ((MainViewModel) mViewModel).micPermissionMissing.set(false);
      ((MainViewModel) mViewModel).micPermissionTipVisible.set(false);
    } else {
      ((MainViewModel) mViewModel).micPermissionMissing.set(true);
    }
    ((MainViewModel) mViewModel).refreshUiState();
    micEventPending = false;
  }

  @Override
  public ViewModelProvider.Factory onBindViewModelFactory() {
    return MainViewModelFactory.getInstance(getApplication());
  }

  /**
   * 收到events
   */
  @Override
  public void receiveEvent(Event event) {
    // Events are checked independently, so one event code can only match its own branch.
    if (event.getCode() == EventCode.TOKEN_ERROR) {
      refreshVipState();
    }
    // After a successful login the loader is shown and the role list is fetched again.
    if (event.getCode() == EventCode.LOGIN && ((boolean) event.getData())) {
      showLoading(true);
      mViewModel.fetchCartoons(0);
    }
    if (event.getCode() == EventCode.LOGOUT) {
      refreshVipState();
    }
    if (event.getCode() == EventCode.UPDATE_USERINFO) {
      mViewModel.fetchCartoons(0);
    }
    if (event.getCode() == EventCode.VOLUME_CHANGE) {
      // Reads the current music volume and marks the screen muted when it is zero.
      int volume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
      ((MainViewModel) mViewModel).isMuted.set(volume == 0);
      ((MainViewModel) mViewModel).refreshUiState();
    }
    if (event.getCode() == EventCode.APP_USE_TIME_HINT) {


      // A usage-time hint silences speech and the speaking animation.
      if (ttsHelper != null && ttsHelper.isEngineReady()) {
        stopTts();
      }
      if (((MainViewModel) mViewModel).recording.get()) {
        stopAnimation();
      }
    }
    // The photo request is retried after the login dialog closes with a true result.
    if (event.getCode() == EventCode.LOGIN_DIALOG_FINISH) {
      if ((boolean) event.getData()) {

        sendPhotoRequest();
      }

    }
    if (event.getCode() == EventCode.FINISH_UPGRADE) {
      mViewModel.fetchCartoons(0);
    }

  }


  private void refreshVipState() {

    // Logged-out users are always shown as non-VIP.
    if (User.isLogin()) {

      User user = User.getCurrent();
      ((MainViewModel) mViewModel).isVip.set(user.isVip());
      ((MainViewModel) mViewModel).isLoggedIn.set(true);
    } else {
      ((MainViewModel) mViewModel).isVip.set(false);
      ((MainViewModel) mViewModel).isLoggedIn.set(false);
    }
  }


  /**
   * app页面展示出来
   */
  @Override
  public void onResume() {
    // Clears the paused flag and restarts the idle countdown that onPause disposed.
    super.onResume();
    paused = false;
    checkMicPermission();
    TrackSdk.onEvent("app", "home_show");
    AnalyticsEvents.trackHomePageShow();
    mViewModel.startCountdown();

  }

  /**
   * Empty text is skipped. Focus is requested on every call, and speech starts only if focus is
   * currently held.
   */
  public final void speakText(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
    requestAudioFocus();
    if (!hasAudioFocus) {
      return;
    }
    if (ttsHelper != null)
      ttsHelper.speak(text);
  }

  /**
   * Replays the current subtitle only when the engine is idle and no reply is pending. It also
   * sets the recording flag and starts the speaking animation, which the 1402 synthesis action
   * later stops.
   */
  public final void onInputPrefilled() {
    if (ttsHelper != null && ttsHelper.isActive()) {
      return;
    }

    if (((MainViewModel) mViewModel).isWaitingReply.get()) {
      return;
    }

    if (!TextUtils.isEmpty(((MainViewModel) mViewModel).inputContent.get())) {
      stopTts();
      speakText(((MainViewModel) mViewModel).inputContent.get());
      ((MainViewModel) mViewModel).recording.set(true);
      mBinding.speakingLottie.playAnimation();
    }
  }

  /**
   * A result that is neither failed nor granted leaves hasAudioFocus at its previous value.
   */
  public final void requestAudioFocus() {
    if (audioManager != null) {
      int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
        hasAudioFocus = false;
      } else if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        hasAudioFocus = true;
      }
    }
  }

  public final void stopTts() {
    if (ttsHelper != null)
      ttsHelper.stopTts();
  }

  /**
   * Stops speech, the speaking animation and all timers. Any opening, click or broadcast animation
   * is replaced by silence, so the screen resumes idle.
   */
  @Override
  public void onPause() {
    super.onPause();
    paused = true;
    if (ttsHelper != null && ttsHelper.isEngineReady()) {
      stopTts();
    }
    if (((MainViewModel) mViewModel).recording.get()) {
      stopAnimation();
    }
    mViewModel.disposeCountdown();
    mViewModel.disposeChatTimer();
    mViewModel.disposeLoopTimer();
    // Sleep and silence are already idle loops, so only types 1 to 3 are swapped out.
    if (aiLottieType == 1 || aiLottieType == 2 || aiLottieType == 3) {
      playSilenceLottie();
    }
  }

  /**
   * Clears the recording flag and pauses the speaking animation. Several handlers check that flag
   * before calling this.
   */
  public final void stopAnimation() {
    ((MainViewModel) mViewModel).recording.set(false);
    mBinding.speakingLottie.pauseAnimation();
  }

  /**
   * Releases the vibrator, audio focus, engine and sound pool before the base class tears down the
   * view.
   */
  @Override
  public void onDestroy() {
    if (vibrator != null)
      vibrator.cancel();
    vibrator = null;
    if (audioManager != null && audioFocusListener != null) {
      audioManager.abandonAudioFocus(audioFocusListener);
    }
    audioManager = null;
    if (ttsHelper != null) {
      ttsHelper.release();
    }
    if (soundPool != null) {
      soundPool.release();
      soundPool = null;
    }
    super.onDestroy();
  }

  /**
   * Sorts the character's animation URLs by action type. A later entry of the same type overrides
   * an earlier one, and entries with empty URLs are skipped. It then plays the opening animation
   * if there is one, otherwise silence.
   */
  public final void loadActionLotties(ArrayList<AiActionLottie> actionLotties, boolean isSelect) {
    for (int i = 0; i < actionLotties.size(); i++) {
      if (actionLotties.get(i).getAction_type().equals("click")) {
        if (TextUtils.isEmpty(actionLotties.get(i).getLottie()))
          continue;
        ((MainViewModel) mViewModel).clickLottie.set(actionLotties.get(i).getLottie());
      } else if (actionLotties.get(i).getAction_type().equals("opening")) {
        if (TextUtils.isEmpty(actionLotties.get(i).getLottie()))
          continue;
        ((MainViewModel) mViewModel).openingLottie.set(actionLotties.get(i).getLottie());
      } else if (actionLotties.get(i).getAction_type().equals("silence")) {
        if (TextUtils.isEmpty(actionLotties.get(i).getLottie()))
          continue;
        ((MainViewModel) mViewModel).silenceLottie.set(actionLotties.get(i).getLottie());

      } else if (actionLotties.get(i).getAction_type().equals("broadcast")) {
        if (TextUtils.isEmpty(actionLotties.get(i).getLottie()))
          continue;
        ((MainViewModel) mViewModel).broadcastLottie.set(actionLotties.get(i).getLottie());
      } else if (actionLotties.get(i).getAction_type().equals("sleep")) {
        if (TextUtils.isEmpty(actionLotties.get(i).getLottie()))
          continue;
        ((MainViewModel) mViewModel).sleepLottie.set(actionLotties.get(i).getLottie());
      }
    }

    //判断有没开场白动画，没有则播放静默动画，没有静默动画则不播放
    if (!TextUtils.isEmpty(((MainViewModel) mViewModel).openingLottie.get())) {


      playLottie(1, isSelect);

    } else {
      playSilenceLottie();
    }

  }

  /**
   * Shorthand for playLottie without the selection delay.
   */
  public final void playLottieType(int type) {
    playLottie(type, false);
  }

  /**
   * Each branch runs only when its URL is non-empty. It cancels any running animation, loads the
   * URL and plays it. Silence, broadcast and sleep loop forever; opening and click play once, so
   * their end reaches the listener in initView.
   */
  public final void playLottie(int type, boolean isSelect) {
    if (type == 0) { //静默

      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).silenceLottie.get())) {
        if (mBinding.aiLottie.isAnimating()) {
          mBinding.aiLottie.pauseAnimation();
          mBinding.aiLottie.cancelAnimation();
        }
        mBinding.aiLottie.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).silenceLottie.get());
        mBinding.aiLottie.playAnimation();
        ((MainViewModel) mViewModel).actionLottieVisible.set(true);
      }

    } else if (type == 1) {//开场白


      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).openingLottie.get())) {

        // When isSelect is true, the opening animation starts after 1900 ms and the current
        // animation is not cancelled first.
        if (isSelect) {

          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mBinding.aiLottie.setRepeatCount(0);
              mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).openingLottie.get());
              mBinding.aiLottie.playAnimation();
              ((MainViewModel) mViewModel).actionLottieVisible.set(true);
            }
          }, 1900);
        } else {
          if (mBinding.aiLottie.isAnimating()) {
            mBinding.aiLottie.pauseAnimation();
            mBinding.aiLottie.cancelAnimation();
          }

          mBinding.aiLottie.setRepeatCount(0);
          mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).openingLottie.get());
          mBinding.aiLottie.playAnimation();
          ((MainViewModel) mViewModel).actionLottieVisible.set(true);
        }
      }
    } else if (type == 2) { //点击


      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).clickLottie.get())) {
        if (mBinding.aiLottie.isAnimating()) {
          mBinding.aiLottie.pauseAnimation();
          mBinding.aiLottie.cancelAnimation();
        }
        // When the click animation is already loaded (aiLottieType is 2), it is replayed from the
        // loaded composition without fetching the URL again.
        if (aiLottieType != 2) {

          mBinding.aiLottie.setRepeatCount(0);
          mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).clickLottie.get());
        }

        mBinding.aiLottie.playAnimation();
        ((MainViewModel) mViewModel).actionLottieVisible.set(true);
      }
    } else if (type == 3) { //广播
      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).broadcastLottie.get())) {
        if (mBinding.aiLottie.isAnimating()) {
          mBinding.aiLottie.pauseAnimation();
          mBinding.aiLottie.cancelAnimation();
        }

        mBinding.aiLottie.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).broadcastLottie.get());
        mBinding.aiLottie.playAnimation();
        ((MainViewModel) mViewModel).actionLottieVisible.set(true);
      }
    } else if (type == 4) { //休眠
      if (!TextUtils.isEmpty(((MainViewModel) mViewModel).sleepLottie.get())) {
        if (mBinding.aiLottie.isAnimating()) {
          mBinding.aiLottie.pauseAnimation();
          mBinding.aiLottie.cancelAnimation();
        }

        mBinding.aiLottie.setRepeatCount(LottieDrawable.INFINITE);
        mBinding.aiLottie.setAnimationFromUrl(((MainViewModel) mViewModel).sleepLottie.get());
        mBinding.aiLottie.playAnimation();
        ((MainViewModel) mViewModel).actionLottieVisible.set(true);
      }
    }


    // Recorded last, so the animation-end listener sees the type that was just requested.
    aiLottieType = type;
  }

  /**
   * The payload is parsed as an error model. Only error codes "4000" and "4003" produce the
   * network toast; other errors and unparseable text are ignored.
   */
  public final void showChatError(String obj) {
    ChatErrorModel error = IgnoreGson.fromJson2(obj, ChatErrorModel.class);
    if (error != null && ("4000".equals(error.err_code) || "4003".equals(error.err_code))) {
      ToastUtils.showShort(getString(R.string.check_network_one));
    }
  }

  /**
   * Receives synthesis engine events, drops them while the user is recording, and handles each
   * listed action code on the UI thread. Codes not listed are ignored.
   */
  public class TtsCallbackImpl implements SynthesisCallback {
    @Override
    public void onMessage(int action, byte[] data, int timestamp) {
      if (((MainViewModel) mViewModel).isRecording.get())
        return;
      // The raw bytes are decoded with the platform default charset for use in the error handler.
      String obj = new String(data);

      switch (action) {

        // Marks the engine as muted, reads the request id and saves the audio for that id once.
        // The saved file is uploaded against the current reply's messageId. Any parse or save
        // exception only clears the busy flag.
        case 1407:


          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              try {

                if (ttsHelper != null)
                  ttsHelper.setMuted(true);
                ChatTTSResultModel ttsModel = IgnoreGson.fromJsonBytes(data, ChatTTSResultModel.class);
                lastReqId = ttsModel.reqid;
                if (!(playedMap.containsKey(lastReqId) && (boolean) playedMap.get(lastReqId)) && !ttsBusy) {
                  ttsBusy = true;
                  String audioPath = SpeechHelper.saveTtsAudio(lastReqId);
                  if (!TextUtils.isEmpty(audioPath)) {
                    playedMap.put(lastReqId, true);
                    if (!TextUtils.isEmpty(messageId) && !messageId.equals("0"))
                      ((MainViewModel) mViewModel).uploadAudio(audioPath, "1", messageId);
                  }
                  ttsBusy = false;
                }
              } catch (Exception e) {
                ttsBusy = false;
              }
            }
          });
          break;

        // Clears the muted flag and shows the error toast for the payload.
        case 1003:
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (ttsHelper != null)
                ttsHelper.setMuted(false);
              AiPhotoActivity.this.showChatError(obj);
            }
          });
          break;

        // Ends playback. A running speaking animation is stopped and the truncation flag dropped;
        // otherwise a pending truncation sends the continue message. Both paths then return to
        // silence and restart the subtitle and idle countdowns.
        case 1402:

          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if ((boolean) ((MainViewModel) mViewModel).recording.get()) {
                stopAnimation();

                lengthLimited = false;
              } else if (lengthLimited) {
                lengthLimited = false;
                sendContinueMessage();
              }
              if (ttsHelper != null)
                ttsHelper.setMuted(false);
              playSilenceLottie();

              ((MainViewModel) mViewModel).startChatCountdown();
              ((MainViewModel) mViewModel).startCountdown();

            }
          });
          break;
        // If the screen is paused or the engine is active, speech is stopped. Otherwise the
        // broadcast animation plays while speaking, or silence if there is none. Both chat timers
        // are disposed so they cannot fire during playback.
        case 1401:

          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (ttsHelper != null) {
                if (paused || ttsHelper.isActive()) {
                  stopTts();
                } else {
                  if (!TextUtils.isEmpty(((MainViewModel) mViewModel).broadcastLottie.get())) {
                    playLottieType(3);
                  } else {
                    playSilenceLottie();
                  }
                }

                ((MainViewModel) mViewModel).disposeChatTimer();
                ((MainViewModel) mViewModel).disposeLoopTimer();
              }
            }
          });

          break;

        // Same cleanup as 1132 without the continue step: it clears the muted and truncation
        // flags, returns to silence and restarts both countdowns.
        case 1002:

          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (ttsHelper != null)
                ttsHelper.setMuted(false);
              lengthLimited = false;
              playSilenceLottie();
              ((MainViewModel) mViewModel).startChatCountdown();
              ((MainViewModel) mViewModel).startCountdown();

            }
          });
          break;
      }
    }
  }

  /**
   * Forwards recognition events to onAsrEvent, except while isRecording is set.
   */
  public class AsrCallbackImpl implements AsrEventCallback {
    @Override
    public void onEvent(int action, String result) {
      if (((MainViewModel) mViewModel).isRecording.get())
        return;
      AiPhotoActivity.this.onAsrEvent(action, result);
    }
  }

  /**
   * app回调结果处理
   */

  public final void onAsrEvent(int status, String result) {
    // 1001 is only logged. 1002 restarts the subtitle countdown when likes are enabled. 1003 shows
    // the error. 1204 passes the result to recognizeSpeech. Other codes are ignored.
    switch (status) {
      case 1001:
        AiLog.debug("dev_log_ai", "asr:Callback: 引擎启动成功: data: " + result);
        break;
      case 1002:
        AiLog.debug("dev_log_ai", "asr:Callback: 引擎关闭: data: " + result);
        if ((boolean) ((MainViewModel) mViewModel).likeEnabled.get()) {
          mViewModel.startChatCountdown();
        }
        break;

      case 1003:
        AiLog.debug("dev_log_ai", "asr:Callback: 错误信息: " + result);
        AiPhotoActivity.this.showChatError(result);
        break;
      case 1204:
        AiLog.debug("dev_log_ai", "asr:Callback: ASR 当前请求最终结果");
        //语音转文字成功
        recognizeSpeech(result);
        break;
      default:
        break;
    }
  }

  /**
   * Parses the result and saves the recorded audio on an io thread, then delivers on the main
   * thread. Only the first result's text is used. Missing pieces produce an empty model, and an
   * error produces null; both end in sendRecognizedSpeech doing nothing.
   */
  public void recognizeSpeech(String result) {
    Observable.create(new ObservableOnSubscribe<ChatAstObservableModel>() {
      @Override
      public void subscribe(ObservableEmitter<ChatAstObservableModel> emitter) throws Exception {
        SpeechHelper.initSpeechEnvironment();
        ChatAsrModel speechModel = IgnoreGson.fromJson2(result, ChatAsrModel.class);
        ChatAstObservableModel model = new ChatAstObservableModel();
        if (speechModel == null || TextUtils.isEmpty(speechModel.reqid) || speechModel.result == null || speechModel.result.size() == 0 || speechModel.result.get(0) == null || TextUtils.isEmpty(speechModel.result.get(0).text)) {
          emitter.onNext(model);
          emitter.onComplete();
          return;
        }

        model.resultTxt = speechModel.result.get(0).text;
        model.asrAudioFilePath = SpeechHelper.saveAsrAudio(speechModel.reqid);
        emitter.onNext(model);
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<ChatAstObservableModel>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ChatAstObservableModel chatAstObservableModel) {
          AiPhotoActivity.this.sendRecognizedSpeech(chatAstObservableModel);
        }

        @Override
        public void onError(Throwable e) {
          AiPhotoActivity.this.sendRecognizedSpeech(null);
        }

        @Override
        public void onComplete() {

        }
      });
  }

  /**
   * Sends recognized text as a user message with its saved audio path, after recording the usage
   * events.
   */
  public final void sendRecognizedSpeech(ChatAstObservableModel result) {
    if (result == null || TextUtils.isEmpty(result.resultTxt))
      return;
    TrackSdk.onEvent("ai_talk", "ai_user_talk_sent", "aiphoto");
    AnalyticsEvents.trackTalkSent("aiphoto");
    AttributionSdk.getAttributionManger().trackOnce("play_callback");
    ArrayList msgList = new ArrayList();
    ChatMsgBean msg = new ChatMsgBean();
    msg.role = 1;
    msg.content = result.resultTxt;
    msgList.add(msg);
    sendChatMessage(true, msgList, result.asrAudioFilePath);
  }

  /**
   * Copies the subtitle and idle timeouts into the view model. A zero from the config leaves zero.
   * It returns false for any input, so the caller always fetches the role list next.
   */
  public final boolean applyConfig(MmdConfig e) {


    if (e.getSubtitles_disappear_time() != 0) {
      ((MainViewModel) mViewModel).chatCountdownSeconds = e.getSubtitles_disappear_time();
    } else {
      ((MainViewModel) mViewModel).chatCountdownSeconds = 0;
    }

    if (e.getIp_sleep_time() != 0) {
      ((MainViewModel) mViewModel).countdownSeconds = e.getIp_sleep_time();
    } else {
      ((MainViewModel) mViewModel).countdownSeconds = 0;
    }

    return false;
  }
  /*选定卡通形象，将形象信息交给引擎*/

  public final void selectCartoon() {
    // Uses the saved character id when its entry has status 1. Otherwise, only if currentCartoon
    // is still null, it takes the first entry marked selected "1" with status 1 and saves that id.
    // With no match it returns.
    if (((MainViewModel) mViewModel).roleList.get() == null)
      return;
    int id = AppPrefs.getSelectedCartoonId();
    if (id != -1) {
      for (int i = 0; i < ((MainViewModel) mViewModel).roleList.get().size(); i++) {
        if (((MainViewModel) mViewModel).roleList.get().get(i).id == id && ((MainViewModel) mViewModel).roleList.get().get(i).status == 1) {
          ((MainViewModel) mViewModel).currentCartoon.set(((MainViewModel) mViewModel).roleList.get().get(i));
          break;
        }
      }
    }

    if (((MainViewModel) mViewModel).currentCartoon.get() == null) {

      for (int i = 0; i < ((MainViewModel) mViewModel).roleList.get().size(); i++) {
        if (((MainViewModel) mViewModel).roleList.get().get(i).getSelected().equals("1") && ((MainViewModel) mViewModel).roleList.get().get(i).status == 1) {
          ((MainViewModel) mViewModel).currentCartoon.set(((MainViewModel) mViewModel).roleList.get().get(i));
          AppPrefs.setSelectedCartoonId(((MainViewModel) mViewModel).roleList.get().get(i).id);
          break;
        }
      }
    }
    if (((MainViewModel) mViewModel).currentCartoon.get() == null)
      return;
    // Images and animations are loaded only after a character has been chosen.
    ImageLoader.loadUrlWithPlaceholders(this, ((MainViewModel) mViewModel).currentCartoon.get().bg_image, false, R.drawable.icon_main_bg, R.drawable.icon_main_bg, mBinding.bgImage);
    ImageLoader.loadUrlDontAnimate(this, ((MainViewModel) mViewModel).currentCartoon.get().image, true, mBinding.cartoonImage);
    ((MainViewModel) mViewModel).clickLottie.set(null);
    ((MainViewModel) mViewModel).openingLottie.set(null);
    ((MainViewModel) mViewModel).silenceLottie.set(null);
    ((MainViewModel) mViewModel).broadcastLottie.set(null);
    ((MainViewModel) mViewModel).sleepLottie.set(null);


    // The animation URLs were cleared above, so a character without a given type does not keep the
    // previous character's URL.
    if (((MainViewModel) mViewModel).currentCartoon.get().action_lotties != null && ((MainViewModel) mViewModel).currentCartoon.get().action_lotties.size() > 0) {
      loadActionLotties(((MainViewModel) mViewModel).currentCartoon.get().action_lotties, false);
    } else {
      ((MainViewModel) mViewModel).actionLottieVisible.set(false);
    }

    if (!TextUtils.isEmpty(((MainViewModel) mViewModel).currentCartoon.get().bg_lottie)) {
      mBinding.bgLottie.setVisibility(View.VISIBLE);
      mBinding.bgLottie.setAnimationFromUrl(((MainViewModel) mViewModel).currentCartoon.get().bg_lottie);
    } else
      mBinding.bgLottie.setVisibility(View.GONE);


    ((MainViewModel) mViewModel).cartoonName.set(((MainViewModel) mViewModel).currentCartoon.get().name);
    // The engine is configured for this character and started with both callbacks before any
    // speech is possible.
    ttsHelper.setChatModel(((MainViewModel) mViewModel).currentCartoon.get());
    ttsHelper.start(true, asrCallback, ttsCallback);

    // Without an opening animation nothing would send the photo when the animation ended, so it is
    // sent here directly.
    if (TextUtils.isEmpty(((MainViewModel) mViewModel).openingLottie.get())) {
      sendPhotoRequest();
    }
  }

  /**
   * Hides the tip and either clears the missing-permission flag or stores a denial flag and shows
   * a toast. The stored flags decide onMicClick's behaviour on the next press.
   */
  public final void onMicPermissionResult(PermissionResult permission) {
    ((MainViewModel) mViewModel).micPermissionTipVisible.set(false);
    if (permission.granted) {
      /**
       * 有权限
       */
      TrackSdk.onEvent("app", "permission.result", "microphone", "allow");
      ((MainViewModel) mViewModel).micPermissionMissing.set(false);
      mViewModel.refreshUiState();
    } else {
      boolean denyForever = permission.shouldShowRationale;
      TrackSdk.onEvent("app", "permission.result", "microphone", "disallow");
      if (denyForever) {
        AppPrefs.setMicDenied(true);
      } else {
        AppPrefs.setMicDeniedForever(true);
      }
      AppToastUtils.showToastResource(R.string.no_microphone_permission);
    }
  }

  /**
   * Marks the pending reply as received. The reply handlers call it before speaking.
   */
  public final void clearLoadingFlag() {
    ((MainViewModel) mViewModel).isWaitingReply.set(false);
  }
}
