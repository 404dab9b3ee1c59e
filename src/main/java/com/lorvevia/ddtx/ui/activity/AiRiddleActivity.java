/*
 * Runs a voice riddle game in which the user picks a riddle category, the selected AI role asks
 * riddles through chat requests, and the user answers by holding a voice button. Startup loads
 * history, then loadSelectedCategory picks the role and starts the speech engine with the ASR and
 * TTS listeners; when the category list arrives, either a first-run guide or the category dialog
 * opens. A chosen category arrives in receiveEvent and leads to a "请出题" or "继续下一题" chat message,
 * and the chat-result observer splits each reply into a riddle, a Yes/No verdict and spoken text.
 * Recorded answers go from the ASR final-result event through handleAsrJson and onAsrResult back
 * into sendChatMessage. View-model flags such as isBusy, isAlbumVisible and isSendEnabled, and
 * fields such as answerMode, messageId and awaitingRiddleStart, are shared by these paths and
 * decide what may speak or send.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActionCallback;
import app.callback.AsrEventCallback;
import guide.GuideListener;
import app.callback.SynthesisCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvevia.api.entity.ai.ChatAsrModel;
import com.lorvevia.api.entity.ai.ChatAstObservableModel;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.ChatRiddleCategories;
import com.lorvevia.api.entity.ai.ChatTTSResultModel;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityAiRiddleBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import app.core.AnalyticsEvents;
import app.core.RouteNavigator;
import app.core.SpeechHelper;
import image.ImageLoader;
import log.AiLog;
import app.network.RxTransformers;
import permission.PermissionResult;
import com.alibaba.android.arouter.launcher.ARouter;
import app.voicechat.SpeechChatManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.xml.listeners.OnParticleSystemUpdateListener;

@Route(path = "/app/aty/riddle")
public class AiRiddleActivity extends BaseMvvmActivity<ActivityAiRiddleBinding, AiChatViewModel> {
    /**
     * Spoken at guide step 3.
     */
    public static String nextQuestionTip = "点击这个按钮可以切换下一题，好了，你学会了吗？";
    /**
     * Spoken 300 ms after guide step 1, through scheduleIntroSpeech.
     */
    public static String introText = "欢迎来到猜谜语小游戏，在游戏开始之前，先让我为你介绍一下玩法吧，我们首先要选择谜语的分类才能开始答题哦，中间这个按钮是语音按钮哦，长按即可告诉我答案";
    /**
     * Spoken at guide step 2.
     */
    public static String skipText = "如果答不出来也不要紧，我们可以切换分类";
    /**
     * Sent with every chat request. It is set to the current millisecond time as a string in
     * initData and again on each category choice, so each category gets its own request id.
     */
    public String requestId;
    /**
     * Id of the latest assistant message, taken from chat results whose message_id is non-zero.
     * The TTS listener uploads synthesized audio under it unless it is empty or "0".
     */
    public String messageId = "";
    public SpeechChatManager ttsPlayer;
    /**
     * True until the first category is chosen. It is passed to the category dialog as isFirst, and
     * it sends the first choice through startIntroRiddle instead of requesting a riddle at once.
     */
    public boolean firstCategory = true;
    /**
     * Set in onPause and cleared in onResume. While it is set, guide steps are not voiced and a
     * first-run guide is skipped.
     */
    public boolean isPaused;
    /**
     * Written by parseYesNo for the reply being handled and read right after in the chat-result
     * observer to choose between the success effect and a plain reveal.
     */
    public int answerMode;
    public Vibrator vibrator;
    /**
     * Content board size in pixels, computed once by adjustLayoutSizes. Both stay zero until then,
     * which is how the layout listener tells whether sizing is still needed.
     */
    public int layoutWidth, layoutHeight;
    /**
     * Handle of the pending 300 ms intro speech. onPause and the use-time hint event dispose it so
     * the intro does not play after leaving the page.
     */
    public Disposable delayDisposable;
    /**
     * Request id of the last TTS result event handled.
     */
    public String currentReqId;
    /**
     * Guard around saving one TTS result. It is set while saving and reset afterwards, also when
     * an exception is thrown.
     */
    public boolean ttsBusy;
    /**
     * Set by startIntroRiddle. When the TTS listener's 1402 case runs while this is set, it clears
     * the flag and requests the first riddle, so the first question waits for that event after the
     * intro prompt.
     */
    public boolean awaitingRiddleStart;
    public SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load and stream id of the latest play, kept so onPause can
     * stop the success sound.
     */
    public int successSoundId, successStreamId;
    public AudioManager audioManager = null;

    /**
     * 是否有焦点
     */
    public boolean hasAudioFocus = false;
    /**
     * 焦点监听器
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = null;
    /**
     * Listener instances handed to ttsPlayer.start in loadSelectedCategory.
     */
    public AsrEventCallback asrCallback = new AsrEventListener();
    public SynthesisCallback ttsCallback = new TtsEventListener();

    /**
     * Heart drawable shape built in initSoundPool and mixed into the confetti shapes.
     */
    public nl.dionsegijn.konfetti.core.models.Shape.DrawableShape heartShape = null;
    /**
     * Maps a TTS request id to true once its audio has been saved, so repeated result events for
     * the same id neither save nor upload again.
     */
    public ConcurrentHashMap playedReqIds = new ConcurrentHashMap();

    /**
     * Asks for lasting music-stream focus before each utterance. A failure clears hasAudioFocus
     * and a grant sets it; any other return value leaves the previous value, and with no
     * AudioManager nothing changes.
     */
    private void requestAudioFocus() {
        if (audioManager != null) {
            //请求音频焦点
            int audioFocusRequest = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            //判断焦点请求结果
            if (audioFocusRequest == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                hasAudioFocus = false;
            } else if (audioFocusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }


    /**
     * Runs once the root layout has been laid out, when screen-based sizes can be applied. It
     * sizes the board only while layoutWidth or layoutHeight is still zero, and it removes itself
     * either way so it does not run on every layout pass. Exceptions are swallowed.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            try {
                if (layoutWidth > 0 && layoutHeight > 0) {
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    adjustLayoutSizes();
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Called from initView. Exceptions while getting the observer are swallowed.
     */
    private void addLayoutListener() {
        try {
            ViewTreeObserver vto = mBinding.rootLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
        }
    }

    /**
     * Turns a recognized utterance into a user chat message. A null model or empty text sends
     * nothing. Otherwise three tracking calls fire, a one-element list holding role 1 and the text
     * is built, and the list is sent in the current category (titleText) with the saved recording
     * path.
     */
    private void onAsrResult(ChatAstObservableModel chatModel) {
        if (chatModel != null) {
            if (!TextUtils.isEmpty(chatModel.resultTxt)) {
                TrackSdk.onEvent("ai_talk", "ai_user_talk_sent", "game");
                AnalyticsEvents.trackTalkSent("riddle");
                AttributionSdk.getAttributionManger().trackOnce("play_callback");
                ArrayList<ChatMsgBean> chatMsgs = new ArrayList<>();
                ChatMsgBean chat = new ChatMsgBean();
                chat.role = 1;
                chat.content = chatModel.resultTxt;
                chatMsgs.add(chat);
                sendChatMessage(true, mViewModel.titleText.get(), chatMsgs, chatModel.asrAudioFilePath);
            }
        }
    }

    /**
     * Dispatches ASR engine events by code. As the log texts label them, 1001 and 1002 only log,
     * 1204 carries the final result JSON for handleAsrJson, and 1003 carries error JSON that may
     * raise a network toast. Other codes are ignored.
     */
    private void onAsrEvent(int event, String data) {
        switch (event) {
            case 1001:
                AiLog.log("dev_log_ai", "asr:Callback: 引擎启动成功: data: " + data);
                break;
            case 1002:
                AiLog.log("dev_log_ai", "asr:Callback: 引擎关闭: data: " + data);
                break;
            case 1204:
                AiLog.log("dev_log_ai", "asr:Callback: ASR 当前请求最终结果");
                handleAsrJson(data);
                break;
            case 1003:
                AiLog.log("dev_log_ai", "asr:Callback: 错误信息: " + data);
                showNetworkErrorIfNeeded(data);
                break;
        }
    }

    /**
     * Handles the microphone permission answer and always resets isVoiceMode. On a denial it
     * records in AppPrefs whether the system would still show a rationale (it can ask again) or
     * not (never ask again), then shows the no-microphone toast. startVoiceRecognition reads these
     * flags on the next press.
     */
    private void onMicPermissionResult(PermissionResult permission) {
        mViewModel.isVoiceMode.set(Boolean.FALSE);
        if (permission.granted) {
            TrackSdk.onEvent("app", "permission.result", "microphone", "allow");
        } else {
            boolean shouldShowRequestPermissionRationale = permission.shouldShowRationale;
            TrackSdk.onEvent("app", "permission.result", "microphone", "disallow");
            if (shouldShowRequestPermissionRationale) {
                // 拒绝，但仍可再次申请
                AppPrefs.setMicPermissionRationale(true);
            } else {
                // 拒绝并勾选never ask again
                AppPrefs.setMicPermissionNeverAsk(true);
            }
            AppToastUtils.showToastResource(R.string.no_microphone_permission);
        }
    }

    /**
     * Clears isSendEnabled and pauses the speaking animation. Callers check isSendEnabled first,
     * so this runs only while the animation is marked active.
     */
    private void stopGuideAnimation() {
        mViewModel.isSendEnabled.set(Boolean.FALSE);
        mBinding.speakingAnimation.pauseAnimation();
    }

    private void stopTts() {
        if (ttsPlayer != null) {
            ttsPlayer.stopTts();
        }
    }

    /**
     * Speaks inputText with the speaking animation. It skips while the engine is active or while
     * isAlbumVisible marks a request in progress. Setting isSendEnabled here is what later lets
     * stopGuideAnimation stop the animation.
     */
    private void speakPendingText() {
        if ((ttsPlayer != null && ttsPlayer.isActive()) || mViewModel.isAlbumVisible.get()) {
            return;
        }
        if (!TextUtils.isEmpty(mViewModel.inputText.get())) {
            stopTts();
            speak(mViewModel.inputText.get());
            mViewModel.isSendEnabled.set(Boolean.TRUE);
            mBinding.speakingAnimation.playAnimation();
        }
    }

    /**
     * Cancels vibration, gives back audio focus, and releases the speech manager and the sound
     * pool before the base class teardown.
     */
    @Override
    public void onDestroy() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        vibrator = null;
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        audioManager = null;
        if (ttsPlayer != null) {
            ttsPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * Starts a voice answer when the button is pressed. Speech is stopped first so the recording
     * does not pick it up. With permission, the stored denial flags are reset and recording starts
     * through ttsPlayer, whose success callback switches the UI to recording. Without a selected
     * role only a loading toast shows.
     */
    private void startVoiceRecognition() {
        stopTts();
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            AppPrefs.setMicPermissionNeverAsk(false);
            AppPrefs.setMicPermissionRationale(false);
            if (mViewModel.selectedCartoon.get() != null) {
                ttsPlayer.startSpeaking(new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        onVoicePressStart();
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
            // Without permission, devices matched by the brand check in DeviceUtils only get a
            // toast after an earlier first refusal. isVoiceMode is raised during the request
            // unless a rationale was recorded before, and onMicPermissionResult lowers it again.
            if (DeviceUtils.isVivo(this)) {
                boolean firstRefused = AppPrefs.isMicFirstRefused();
                if (firstRefused) {
                    AppToastUtils.showToastResource(R.string.no_microphone_permission);
                    return;
                }
            }
            boolean shouldShowRequestPermissionRationale = AppPrefs.isMicPermissionRationale();
            if (!shouldShowRequestPermissionRationale) {
                mViewModel.isVoiceMode.set(Boolean.TRUE);
            }
            rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(permission -> onMicPermissionResult(permission));
        }
    }

    /**
     * Ends a voice answer on finger up or cancel. It hides the recording UI and tells ttsPlayer to
     * stop recording, passing isGalleryVisible, which onVoicePressStart set to true.
     */
    private void startVoiceInput() {
        mViewModel.isImageMode.set(Boolean.TRUE);
        mViewModel.isRecording.set(Boolean.FALSE);
        mBinding.recordingLayout.setVisibility(View.GONE);
        if (ttsPlayer != null) {
            ttsPlayer.stopRecording(mViewModel.isGalleryVisible.get());
        }
    }

    /**
     * Creates the speech manager and the focus listener, gets the system services, seeds requestId
     * and starts loading history. The history event that follows drives loadSelectedCategory.
     */
    @Override
    public void initData() {
        ttsPlayer = new SpeechChatManager(this);
        // A full focus loss stops speech and clears hasAudioFocus, so the next speak asks for
        // focus again. A transient loss only stops speech, and regaining focus only logs.
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                        stopTts();
                        hasAudioFocus = false;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        stopTts();
                        break;
                }
            }
        };
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        requestId = "" + System.currentTimeMillis();
        showLoading(true);
        mViewModel.loadHistory();
    }

    /**
     * Registers layout sizing, the voice button touch handler, the sound pool and the guide
     * callbacks. initSoundPool must run before playSuccessEffect, which uses soundPool without a
     * null check.
     */
    @Override
    public void initView() {
        addLayoutListener();
        mBinding.voiceButton.setOnTouchListener(new VoiceTouchListener());
        initSoundPool();
        mBinding.guideView.setOnGuideListener(new GuideListener() {
            @Override
            public void onStep(int step) {
                if (!isPaused) {
                    handleGuideStep(step);
                }
            }

            @Override
            public void onFinish() {
                onGuideDone();
                mViewModel.isKeyboardShown.set(Boolean.FALSE);
                showCategoryPrompt();
            }
        });
    }

    /**
     * Called by sendChatMessage when isTalkButton is true. It clears the shown text and raises
     * isAlbumVisible, which marks a request in progress until clearGeneratingFlag lowers it on the
     * reply.
     */
    public final void resetInputState() {
        mViewModel.inputText.set("");
        mViewModel.isPhotoVisible.set(Boolean.TRUE);
        mViewModel.isAlbumVisible.set(Boolean.TRUE);
    }

    /**
     * Empty text speaks nothing, and so does a failed focus request made here.
     */
    private void speak(String text) {
        if (TextUtils.isEmpty(text)) return;
        requestAudioFocus();
        if (!hasAudioFocus) {
            return;
        }
        if (ttsPlayer != null) {
            ttsPlayer.speak(text);
        }
    }

    /**
     * Delays the intro by 300 ms and delivers it on the main thread through RxTransformers. The
     * Disposable is saved so a pause can cancel the intro before it speaks. Errors are ignored.
     */
    public final void scheduleIntroSpeech() {
        Observable.just(1).delay(300, TimeUnit.MILLISECONDS).compose(RxTransformers.ioToMainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                delayDisposable = d;
            }

            @Override
            public void onNext(Object o) {
                stopTts();
                speak(introText);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sizes the content board at 182/195 of screen height with a 245:182 aspect ratio, and places
     * the children as fractions of that board. With integer arithmetic and a 1950 px screen:
     * height 1820, width 2450, top margin 285, center block 1490 by 630 with a 165 margin, square
     * image 630, bottom margins 150, side margins 100, and voice button width (2450 - 200) / 3 =
     * 750.
     */
    private void adjustLayoutSizes() {
        com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        layoutHeight = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 182 / 195);
        layoutWidth = layoutHeight * 245 / 182;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.contentBoard.getLayoutParams();
        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;
        mBinding.contentBoard.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mBinding.topLayout.getLayoutParams();
        layoutParams1.topMargin = layoutHeight * 57 / 364;
        mBinding.topLayout.setLayoutParams(layoutParams1);

        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mBinding.centerLayout.getLayoutParams();
        layoutParams2.width = layoutWidth * 149 / 245;
        layoutParams2.height = layoutHeight * 63 / 182;
        layoutParams2.topMargin = layoutHeight * 33 / 364;
        mBinding.centerLayout.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) mBinding.centerImageLayout.getLayoutParams();
        layoutParams3.width = layoutHeight * 63 / 182;
        layoutParams3.height = layoutHeight * 63 / 182;
        mBinding.centerImageLayout.setLayoutParams(layoutParams3);
        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) mBinding.bottomLayout.getLayoutParams();
        layoutParams4.bottomMargin = layoutHeight * 15 / 182;
        layoutParams4.leftMargin = layoutWidth * 2 / 49;
        layoutParams4.rightMargin = layoutWidth * 2 / 49;
        mBinding.bottomLayout.setLayoutParams(layoutParams4);

        ConstraintLayout.LayoutParams layoutParams5 = (ConstraintLayout.LayoutParams) mBinding.voiceButton.getLayoutParams();
        layoutParams5.width = (layoutWidth - layoutWidth * 4 / 49) / 3;
        layoutParams5.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams5.bottomMargin = layoutHeight * 15 / 182;
        mBinding.voiceButton.setLayoutParams(layoutParams5);
    }

    /**
     * Shows a freshly received riddle. It lowers isBusy so the controls work again, leaves text
     * mode, and sets the hint to "打一" plus the category name, e.g. "打一动物" for a category named 动物.
     */
    public final void showRiddleQuestion() {
        mViewModel.isBusy.set(Boolean.FALSE);
        mViewModel.isTextMode.set(Boolean.FALSE);
        String placeholderText = mViewModel.placeholderText.get();
        mViewModel.hintText.set("打一" + placeholderText);
    }

    /**
     * 取出【】中的谜面，逗号和句号换成换行
     */
    public final String extractRiddleAnswer(String text) {
        // Returns the text between the first 【 and the next 】, with Chinese commas and full stops
        // turned into line breaks. It returns "" when a bracket is missing or that part is empty.
        // Example: "听好【红公鸡，绿尾巴。】猜吧" gives "红公鸡\n绿尾巴\n". A non-empty result is how the chat
        // observer tells a new riddle from a verdict.
        if (TextUtils.isEmpty(text) || !text.contains("【") || !text.contains("】")) {
            return "";
        }
        String[] hints = text.split("【");
        if (hints.length > 1 && !TextUtils.isEmpty(hints[1]) && hints[1].contains("】")) {
            String answers[] = hints[1].split("】");
            if (answers.length > 0 && !TextUtils.isEmpty(answers[0])) {
                String answer = answers[0];
                if (answer.contains("，")) {
                    answer = answer.replaceAll("，", "\n");
                }
                if (answer.contains("。")) {
                    answer = answer.replaceAll("。", "\n");
                }
                return answer;
            }
        }
        return "";
    }

    public final void speakRiddleName() {
        if ((ttsPlayer != null && ttsPlayer.isActive()) || mViewModel.isAlbumVisible.get()) {
            return;
        }
        if (mViewModel.isSendEnabled.get()) {
            stopGuideAnimation();
        }
        if (!TextUtils.isEmpty(mViewModel.textModeHint.get())) {
            stopTts();
            speak(mViewModel.textModeHint.get());
        }
    }

    /**
     * 去掉开头的Yes/No，并记下判定结果（0无，1答对，2答错）
     */
    public final String parseYesNo(String text) {
        // Trims the reply and, when it starts with Yes or No, removes that prefix and stores the
        // verdict. If one of the listed punctuation forms appears, the first 4 (Yes) or 3 (No)
        // characters are cut; otherwise every occurrence of the word is removed. Example: "Yes！真棒"
        // gives "真棒" with answerMode 1, and "No，再想想" gives "再想想" with 2. Any other text comes back
        // trimmed with 0.
        answerMode = 0;
        text = text.trim();
        if (text.contains("Yes") && text.startsWith("Yes")) {
            if (text.contains("Yes!") || text.contains("Yes！") || text.contains("Yes，") || text.contains("Yes。") || text.contains("Yes,")) {
                text = text.substring(4, text.length());
            } else {
                text = text.replaceAll("Yes", "");
            }
            answerMode = 1;
        } else if (text.contains("No") && text.startsWith("No")) {
            if (text.contains("No!") || text.contains("No！") || text.contains("No，") || text.contains("No。") || text.contains("No,")) {
                text = text.substring(3, text.length());
            } else {
                text = text.replaceAll("No", "");
            }
            answerMode = 2;
        }
        return text;
    }

    /**
     * Switches the UI into recording once ttsPlayer.startSpeaking succeeds. It sets the recording
     * flags, shows the recording layout, vibrates for 100 ms and tracks the talk click.
     */
    private void onVoicePressStart() {
        mViewModel.isRecording.set(Boolean.TRUE);
        mViewModel.isGalleryVisible.set(Boolean.TRUE);
        mViewModel.isImageMode.set(Boolean.FALSE);
        mBinding.recordingLayout.setVisibility(View.VISIBLE);
        if (mViewModel.isSendEnabled.get()) {
            stopGuideAnimation();
        }
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
        TrackSdk.onEvent("ai_talk", "ai_user_talk_click", "game");
        AnalyticsEvents.trackTalkClick("riddle");
    }

    /**
     * Plays the loaded success sound once at full volume and runs the success animation with two
     * confetti bursts. One burst leaves the left edge at -45 degrees and the other the right edge
     * at 225, each emitting 30 pieces per second for 3 seconds. The animation view is hidden again
     * when a burst reports that it has ended.
     */
    public final void playSuccessEffect() {
        successStreamId = soundPool.play(successSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        mBinding.successAnimation.setVisibility(View.VISIBLE);
        mBinding.successAnimation.playAnimation();
        final EmitterConfig emitterConfig = new Emitter(3, TimeUnit.SECONDS).perSecond(30);
        final Party partyLeft = new PartyFactory(emitterConfig)
                .angle(-45)
                .spread(30)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, heartShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(10f, 30f)
                .position(new Position.Relative(0.0, 0.5))
                .build();
        final Party partyRight = new PartyFactory(emitterConfig)
                .angle(225)
                .spread(30)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, heartShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(10f, 30f)
                .position(new Position.Relative(1.0, 0.5))
                .build();
        mBinding.konfettiView.start(new Party[]{partyLeft, partyRight});
        mBinding.konfettiView.setOnParticleSystemUpdateListener(new OnParticleSystemUpdateListener() {
            @Override
            public void onParticleSystemStarted(KonfettiView konfettiView, Party party, int i) {

            }

            @Override
            public void onParticleSystemEnded(KonfettiView konfettiView, Party party, int i) {
                mBinding.successAnimation.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Parses the ASR result JSON on an io thread, since this step also prepares the speech
     * environment and saves the recording to a file. It then hands the model to onAsrResult on the
     * main thread. A missing request id, an empty result list or empty first text emits a model
     * whose text is never assigned. A failure passes null, which onAsrResult ignores.
     */
    public void handleAsrJson(String json) {
        io.reactivex.Observable
                .create(new ObservableOnSubscribe<ChatAstObservableModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<ChatAstObservableModel> emitter) {
                        SpeechHelper.initSpeechEnvironment();
                        ChatAsrModel chatModel = IgnoreGson.fromJson2(json, ChatAsrModel.class);
                        ChatAstObservableModel observable = new ChatAstObservableModel();
                        if (chatModel == null || TextUtils.isEmpty(chatModel.reqid) || chatModel.result == null ||
                                chatModel.result.size() == 0 || chatModel.result.get(0) == null || TextUtils.isEmpty(chatModel.result.get(0).text)) {
                            emitter.onNext(observable);
                            emitter.onComplete();
                            return;
                        }
                        observable.resultTxt = chatModel.result.get(0).text;
                        observable.asrAudioFilePath = SpeechHelper.saveAsrAudio(chatModel.reqid);
                        emitter.onNext(observable);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ChatAstObservableModel>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(ChatAstObservableModel value) {
                        onAsrResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAsrResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for a new riddle in the current category. It stops speech and the animation, resets the
     * hint to "打一" plus the category name, and sends "请出题" as a user message. It runs after the
     * intro prompt (through the 1402 case) and on later category choices.
     */
    public final void requestNewRiddle() {
        stopTts();
        stopGuideAnimation();
        String placeholderText = mViewModel.placeholderText.get();
        mViewModel.hintText.set("打一" + placeholderText);
        ArrayList<ChatMsgBean> chatMsgs = new ArrayList<>();
        ChatMsgBean chat = new ChatMsgBean();
        chat.role = 1;
        chat.content = "请出题";
        chatMsgs.add(chat);
        sendChatMessage(true, mViewModel.titleText.get(), chatMsgs, null);
    }

    /**
     * Lowers the in-progress flag raised by resetInputState, which lets the speak helpers run
     * again.
     */
    public final void clearGeneratingFlag() {
        mViewModel.isAlbumVisible.set(Boolean.FALSE);
    }

    /**
     * Sets the choose-a-category prompt as pending text, only when the engine is ready. It is not
     * spoken here; speakPendingText is what voices inputText.
     */
    public final void showCategoryPrompt() {
        if (ttsPlayer != null && ttsPlayer.isEngineReady()) {
            stopTts();
            mViewModel.inputText.set("小朋友，来选一选猜谜语的类别吧");
            mViewModel.isPhotoVisible.set(Boolean.TRUE);
            mViewModel.isAlbumVisible.set(Boolean.FALSE);
        }
    }

    public final void onGuideDone() {
        openCategoryDialog();
    }

    /**
     * Voices the guide steps. Step 1 uses the delayed intro, and steps 2 and 3 speak right away
     * after stopping speech. Other steps are silent.
     */
    public final void handleGuideStep(int step) {
        switch (step) {
            case 1:
                scheduleIntroSpeech();
                break;
            case 2:
                stopTts();
                speak(skipText);
                break;
            case 3:
                stopTts();
                speak(nextQuestionTip);
                break;
        }
    }

    /**
     * Builds the heart confetti shape and a game-usage SoundPool with up to 5 streams, then starts
     * loading the success sound. Loading finishes asynchronously, so a play before it completes
     * may be silent.
     */
    public final void initSoundPool() {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart);
        heartShape = new Shape.DrawableShape(drawable, true);
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        successSoundId = soundPool.load(this, R.raw.riddlesuccess, 1);
    }

    /**
     * Runs on the first category choice when the engine is ready. It sets awaitingRiddleStart,
     * then shows and speaks the intro prompt; the riddle itself is requested later from the TTS
     * listener. If the engine is not ready, nothing happens and no riddle is requested from here.
     */
    public final void startIntroRiddle() {
        if (ttsPlayer != null && ttsPlayer.isEngineReady()) {
            awaitingRiddleStart = true;
            stopTts();
            stopGuideAnimation();
            String riddlePrompt = "我来出题啦，你可要听好呦";
            mViewModel.inputText.set(riddlePrompt);
            mViewModel.isPhotoVisible.set(Boolean.TRUE);
            mViewModel.isAlbumVisible.set(Boolean.FALSE);
            speak(riddlePrompt);
        }
    }

    /**
     * Sends "继续下一题" to get the next riddle in the same category, resetting the hint first.
     * sendChatMessage also clears the shown text and marks a request in progress.
     */
    public final void continueNextRiddle() {
        String placeholderText = mViewModel.placeholderText.get();
        mViewModel.hintText.set("打一" + placeholderText);
        ArrayList<ChatMsgBean> chatMsgs = new ArrayList<>();
        ChatMsgBean chat = new ChatMsgBean();
        chat.role = 1;
        chat.content = "继续下一题";
        chatMsgs.add(chat);
        sendChatMessage(true, mViewModel.titleText.get(), chatMsgs, null);
    }

    /**
     * Opens the category dialog route with isFirst and the cartoonList contents as a Serializable
     * extra. It does nothing until that list is loaded.
     */
    public final void openCategoryDialog() {
        if (mViewModel.cartoonList.get() != null) {
            ARouter
                    .getInstance()
                    .build("/app/aty/selectcatrgorydialog")
                    .withBoolean("isFirst", firstCategory)
                    .withSerializable("categorys", (Serializable) mViewModel.cartoonList.get())
                    .navigation();
        }
    }

    /**
     * Speaks the riddle text kept in imageModeHint, under the same guards as speakRiddleName.
     */
    public final void speakRiddleText() {
        if ((ttsPlayer != null && ttsPlayer.isActive()) || mViewModel.isAlbumVisible.get()) {
            return;
        }
        if (mViewModel.isSendEnabled.get()) {
            stopGuideAnimation();
        }
        if (!TextUtils.isEmpty(mViewModel.imageModeHint.get())) {
            stopTts();
            speak(mViewModel.imageModeHint.get());
        }
    }

    /**
     * Reveals the riddle's answer item. The hint becomes the name plus the pinyin in parentheses,
     * e.g. "苹果(píng guǒ)", text mode turns on, and the item image loads into answerImage without
     * cache.
     */
    public final void showRiddleItem() {
        mViewModel.hintText.set(mViewModel.textModeHint.get() + "(" + mViewModel.errorText.get() + ")");
        mViewModel.isTextMode.set(Boolean.TRUE);
        String url = mViewModel.promptText.get();
        ImageLoader.loadRoundedNoCache(this, url, DensityUtil.dp2px(10.0F), R.drawable.icon_default_avatar, R.drawable.icon_default_avatar, mBinding.answerImage);
    }

    /**
     * Shows the check-network toast when the error JSON carries code "4000" or "4003". A null
     * parse result or any other code is ignored.
     */
    private void showNetworkErrorIfNeeded(String data) {
        ChatErrorModel errorModel = IgnoreGson.fromJson2(data, ChatErrorModel.class);
        if (errorModel != null && ("4000".equals(errorModel.err_code) || "4003".equals(errorModel.err_code))) {
            ToastUtils.showShort(getString(R.string.check_network_one));
        }
    }

    @Override
    public void initViewObservable() {
        // History loaded: choose the role and start the speech engine.
        mViewModel.getHistoryEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                loadSelectedCategory();
            }
        });
        mViewModel.getChatResultEvent().observe(this, new androidx.lifecycle.Observer<ChatResult>() {
            @Override
            public void onChanged(ChatResult chatResult) {
                if (chatResult != null) {
                    // A switching_type of 1 turns the reply into a category change. It is refused
                    // with a toast while a riddle is being fetched; otherwise the in-progress and
                    // animation state are cleared and the category dialog opens.
                    if (chatResult.switching_type == 1) {
                        if (mViewModel.cartoonList.get() != null) {
                            if (mViewModel.isBusy.get()) {
                                AppToastUtils.showToast("出题中，请稍后再试！");
                                return;
                            }
                            if (mViewModel.isAlbumVisible.get()) {
                                mViewModel.isAlbumVisible.set(Boolean.FALSE);
                            }
                            if (mViewModel.isSendEnabled.get()) {
                                stopGuideAnimation();
                            }
                            mViewModel.inputText.set("小朋友，来选一选猜谜语的类别吧");
                            stopTts();
                            openCategoryDialog();
                        }
                    } else {
                        // The verdict is parsed from the content, but the unparsed content is what
                        // gets saved. This branch reads selectedCartoon.id, so it expects a role
                        // to be selected.
                        String parsedText = parseYesNo(chatResult.content);
                        mViewModel.inputText.set(parsedText);
                        mViewModel.saveChatMessage(mViewModel.selectedCartoon.get().id, chatResult.role, chatResult.content, chatResult.scene_type);
                        clearGeneratingFlag();
                        // Uploads the user's recorded audio under the user message id when both
                        // are present.
                        if (!TextUtils.isEmpty(chatResult.text_audio) && chatResult.user_message_id != 0) {
                            mViewModel.uploadPhoto(chatResult.text_audio, "3", "" + chatResult.user_message_id);
                        }
                        if (chatResult.message_id != 0) {
                            messageId = "" + chatResult.message_id;
                        }
                        // A bracketed riddle means a new question, which is shown and clears
                        // isBusy. Without one, answerMode from parseYesNo picks the success effect
                        // plus a reveal (1), a plain reveal (2) or neither (0).
                        String answerText = extractRiddleAnswer(chatResult.content);
                        if (chatResult.riddle_item != null) {
                            mViewModel.textModeHint.set(chatResult.riddle_item.name);
                            mViewModel.promptText.set(chatResult.riddle_item.image);
                            mViewModel.errorText.set(chatResult.riddle_item.pinyin);
                        }
                        if (!TextUtils.isEmpty(answerText)) {
                            mViewModel.imageModeHint.set(answerText);
                            showRiddleQuestion();
                            TrackSdk.onEvent("ai_talk", "game_riddle_play", "riddle_" + (chatResult.riddle_item != null ? chatResult.riddle_item.name : ""));
                        } else if (answerMode == 1) {
                            playSuccessEffect();
                            showRiddleItem();
                        } else if (answerMode == 2) {
                            showRiddleItem();
                        }
                        // Speaks the parsed reply unless the engine is already active.
                        if (!ttsPlayer.isActive()) {
                            speak(parsedText);
                        }
                    }
                } else {
                    if (mViewModel.isBusy.get()) {
                    }
                }
            }
        });
        // Category list arrived. On first run the guide is shown, unless the page is paused: then
        // the guide flag stays unset and the dialog opens directly. Later runs open the dialog and
        // set the category prompt.
        mViewModel.getCartoonsEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.cartoonList.get() != null) {
                    boolean shown = AppPrefs.isRiddleGuideShown();
                    if (!shown) {
                        if (!isPaused) {
                            AppPrefs.setRiddleGuideShown();
                            startGuide();
                        } else {
                            mViewModel.isKeyboardShown.set(Boolean.FALSE);
                            onGuideDone();
                        }
                    } else {
                        onGuideDone();
                        mViewModel.isKeyboardShown.set(Boolean.FALSE);
                        showCategoryPrompt();
                    }
                }
            }
        });
        // A true value voices the pending text; a false value stops speech and the animation.
        mViewModel.getSendEnabledEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    speakPendingText();
                } else {
                    stopTts();
                    stopGuideAnimation();
                }
            }
        });
        mViewModel.getSendImageEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                speakRiddleText();
            }
        });
        mViewModel.getSendTextEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                speakRiddleName();
            }
        });
        // Next-riddle request: refused with a toast while busy and ignored while a request is in
        // progress. Otherwise it leaves text mode, marks busy and sends "继续下一题".
        mViewModel.getPhotoEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.isBusy.get()) {
                    AppToastUtils.showToast("出题中，请稍后再试！");
                    return;
                }
                if (mViewModel.isAlbumVisible.get()) {
                    return;
                }
                if (mViewModel.isTextMode.get()) {
                    mViewModel.isTextMode.set(Boolean.FALSE);
                }
                mViewModel.isBusy.set(Boolean.TRUE);
                if (mViewModel.isSendEnabled.get()) {
                    stopGuideAnimation();
                }
                stopTts();
                continueNextRiddle();
            }
        });
        // Same guards as the photo event, then the category dialog opens without marking busy.
        mViewModel.getAlbumEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.isBusy.get()) {
                    AppToastUtils.showToast("出题中，请稍后再试！");
                    return;
                }
                if (mViewModel.isAlbumVisible.get()) {
                    return;
                }
                if (mViewModel.isSendEnabled.get()) {
                    stopGuideAnimation();
                }
                stopTts();
                openCategoryDialog();
            }
        });
    }

    /**
     * Picks the active role from chatHistory. It first tries the id saved in AppPrefs (-1 means
     * none) if that entry has status 1, then the first entry marked selected "1" with status 1,
     * whose id is then saved. A found role gets its riddle background, becomes the speech
     * manager's chat model and starts the engine with both listeners. If none is found the engine
     * is not started, and a voice press only shows a loading toast.
     */
    private void loadSelectedCategory() {
        if (mViewModel.chatHistory.get() != null) {
            int selectedId = AppPrefs.getSelectedCartoonId();
            if (selectedId != -1) {
                for (int i = 0; i < mViewModel.chatHistory.get().size(); i++) {
                    if (mViewModel.chatHistory.get().get(i).id == selectedId && mViewModel.chatHistory.get().get(i).status == 1) {
                        mViewModel.selectedCartoon.set(mViewModel.chatHistory.get().get(i));
                        break;
                    }
                }
            }
            if (mViewModel.selectedCartoon.get() == null) {
                for (int i = 0; i < mViewModel.chatHistory.get().size(); i++) {
                    if (mViewModel.chatHistory.get().get(i).getSelected().equals("1") && mViewModel.chatHistory.get().get(i).status == 1) {
                        mViewModel.selectedCartoon.set(mViewModel.chatHistory.get().get(i));
                        AppPrefs.setSelectedCartoonId(mViewModel.chatHistory.get().get(i).id);
                        break;
                    }
                }
            }
            if (mViewModel.selectedCartoon.get() != null) {
                //加载选中角色的谜语背景图
                ImageLoader.loadUrlWithPlaceholders(this, mViewModel.selectedCartoon.get().riddle_image, true, R.drawable.icon_ai_star_default, R.drawable.icon_ai_star_default, mBinding.riddleBackground);
                ttsPlayer.setChatModel(mViewModel.selectedCartoon.get());
                ttsPlayer.start(true, asrCallback, ttsCallback);
            }
        }
    }

    /**
     * Sends chat messages for the selected role with the current requestId and category. A null or
     * empty audio path becomes "". With isTalkButton true the input state is reset first. Without
     * a selected role nothing is sent.
     */
    public final void sendChatMessage(boolean isTalkButton, int category, ArrayList<ChatMsgBean> chatMsgs, String path) {
        if (isTalkButton) {
            resetInputState();
        }
        if (mViewModel.selectedCartoon.get() != null) {
            mViewModel.sendChatMessage(mViewModel.selectedCartoon.get().id, requestId, category, chatMsgs, (TextUtils.isEmpty(path) ? "" : path));
        }
    }

    /**
     * Raises the keyboard flag and starts the guide, only when a role is selected.
     */
    public final void startGuide() {
        if (mViewModel.selectedCartoon.get() != null) {
            mViewModel.isKeyboardShown.set(Boolean.TRUE);
            mBinding.guideView.startGuide();
        }
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_ai_riddle;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class<AiChatViewModel> onBindViewModel() {
        return AiChatViewModel.class;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Silences everything on pause. It cancels the pending intro, stops the success sound stream,
     * stops speech if the engine is ready and pauses the animation.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        if (soundPool != null) {
            soundPool.stop(successStreamId);
        }
        if (ttsPlayer != null && ttsPlayer.isEngineReady()) {
            stopTts();
        }
        if (mViewModel.isSendEnabled.get()) {
            stopGuideAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        AnalyticsEvents.trackRiddlePageShow();
    }

    @Override
    public void receiveEvent(Event event) {
        // The use-time hint silences speech the same way onPause does, but without setting
        // isPaused.
        if (event.getCode() == EventCode.APP_USE_TIME_HINT) {
            if (delayDisposable != null) {
                delayDisposable.dispose();
            }
            if (ttsPlayer != null && ttsPlayer.isEngineReady()) {
                stopTts();
            }
            if (mViewModel.isSendEnabled.get()) {
                stopGuideAnimation();
            }
        }
        // A category choice starts a new request id and stores the category name (used in the
        // hint) and id (sent as the category). It marks the page busy until a riddle arrives. The
        // first choice goes through the spoken intro; later ones request a riddle directly.
        if (event.getCode() == EventCode.SELECT_CATEGORY) {
            ChatRiddleCategories categories = (ChatRiddleCategories) event.getData();
            if (categories != null) {
                requestId = "" + System.currentTimeMillis();
                mViewModel.placeholderText.set(categories.name);
                mViewModel.titleText.set(categories.id);
                mViewModel.isBusy.set(Boolean.TRUE);
                if (firstCategory) {
                    firstCategory = false;
                    startIntroRiddle();
                } else {
                    requestNewRiddle();
                }
            }
        }
        if (event.getCode() == EventCode.FINISH_RIDDLE) {
            finish();
        }

    }

    /**
     * Drives a press-and-hold voice answer. A press is refused with a toast when offline or while
     * a riddle is being fetched; on devices matched by the brand check in DeviceUtils, a
     * logged-out user gets a login prompt instead. Otherwise recording starts. Release and cancel
     * both end recording. Returning true for the press keeps the gesture's later events coming to
     * this listener.
     */
    public class VoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!NetworkUtils.isConnected()) {
                    AppToastUtils.showToastResource(R.string.check_network);
                    return true;
                }
                if (DeviceUtils.isHuawei(AiRiddleActivity.this)) {
                    if (!User.isLogin()) {
                        RouteNavigator.navigateToLoginDialog(false, "account");
                        return true;
                    }
                }
                if (mViewModel.isBusy.get()) {
                    AppToastUtils.showToast("出题中，请稍后再试！");
                    return true;
                }
                startVoiceRecognition();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                startVoiceInput();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                startVoiceInput();
                return true;
            } else {
                int action = event.getAction();
            }
            return false;
        }
    }

    /**
     * Handles speech synthesis events, decoding the payload up front as a String with the platform
     * charset. The 1003, 1407 and 1402 cases move their work to the main thread with
     * runOnUiThread; the 1401 case calls stopTts on the calling thread.
     */
    public class TtsEventListener implements SynthesisCallback {
        @Override
        public void onMessage(int event, final byte[] bytes, int extra) {
            final String result = new String(bytes);
            switch (event) {
                case 1003:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showNetworkErrorIfNeeded(result);
                        }
                    });
                    break;
                case 1407:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Saves the synthesized audio for a result id only once. Ids already
                            // marked in playedReqIds are skipped, and so is re-entry while ttsBusy
                            // is set. The id is marked only when a path comes back, and the file
                            // is uploaded under messageId when that is set and not "0". Any
                            // exception, including one from a null parse, just resets ttsBusy.
                            try {
                                ChatTTSResultModel chatModel = IgnoreGson.fromJsonBytes(bytes, ChatTTSResultModel.class);
                                currentReqId = chatModel.reqid;
                                if (playedReqIds.containsKey(currentReqId) && (boolean) playedReqIds.get(currentReqId)) {
                                    return;
                                }
                                if (ttsBusy) {
                                    return;
                                }
                                ttsBusy = true;
                                String savedAudioPath = SpeechHelper.saveTtsAudio(currentReqId);
                                if (!TextUtils.isEmpty(savedAudioPath)) {
                                    playedReqIds.put(currentReqId, true);
                                    if (!TextUtils.isEmpty(messageId) && !messageId.equals("0")) {
                                        mViewModel.uploadPhoto(savedAudioPath, "3", messageId);
                                    }
                                }
                                ttsBusy = false;
                            } catch (Exception e) {
                                ttsBusy = false;
                            }
                        }
                    });
                    break;
                case 1402:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewModel.isSendEnabled.get()) {
                                stopGuideAnimation();
                            }
                            // This is where the first riddle is requested after startIntroRiddle's
                            // prompt.
                            if (awaitingRiddleStart) {
                                awaitingRiddleStart = false;
                                requestNewRiddle();
                            }
                        }
                    });
                    break;
                case 1401:
                    // Stops speech when this event arrives while the engine is active.
                    if (ttsPlayer != null && ttsPlayer.isActive()) {
                        stopTts();
                    }
                    break;
            }
        }
    }

    /**
     * Forwards every ASR event to onAsrEvent.
     */
    public class AsrEventListener implements AsrEventCallback {
        @Override
        public void onEvent(int event, String data) {
            onAsrEvent(event, data);
        }
    }
}
