/*
 * Activity on route "/app/aty/vipdialog" that shows the VIP dialog layout, logs a show event
 * tagged with its source, and speaks a fixed prompt in the voice of the current character.
 * initData builds the speech player and focus listener and asks the view model for the role list.
 * When that list arrives, the observer picks a character, starts the player and schedules the
 * prompt 300 ms later. Speaking needs audio focus. onPause stops speech and cancels a pending
 * prompt, and onDestroy also gives up focus and releases the player.
 */
package com.lorvevia.ddtx.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.callback.SynthesisCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.databinding.ActivityVipDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;

import log.AiLog;
import app.network.RxTransformers;
import app.voicechat.SpeechChatManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/aty/vipdialog")
public class VipDialogActivity extends BaseMvvmActivity<ActivityVipDialogBinding, MainViewModel> {
    /**
     * Static text returned by getPromptText and spoken once, after the player starts.
     */
    public static String promptText = "小朋友，开通会员后，你就能解锁更多超精彩的内容哦！快来一起探索吧！";
    /**
     * Filled from the intent extra "source" by the generated injector. initView copies it into the
     * view model and the tracking event.
     */
    @Autowired
    public String source;
    /**
     * Toggled by onPause and onResume. The synthesis callback reads it so speech is stopped while
     * the activity is in the background.
     */
    public boolean paused;
    /**
     * Subscription of the delayed prompt, kept so onPause and onDestroy can cancel it before it
     * fires.
     */
    public Disposable playDisposable;
    public SpeechChatManager speechPlayer;

    public class MessageCallback implements SynthesisCallback {
        @Override
        public void onMessage(int type, byte[] data, int len) {
            // No message type is handled while the view model's speechDisabled flag is set.
            if (mViewModel.speechDisabled.get()) {
                return;
            }
            // The whole array is decoded with the platform default charset, because the error path
            // parses it as JSON.
            String msg = new String(data);
            switch (type) {
                case 1401:
                    // Type 1401 only matters when the activity is paused, in which case TTS is
                    // stopped.
                    if (speechPlayer != null) {
                        if (paused) {
                            pauseSpeech();
                        }
                    }
                    break;
                case 1003:
                    showNetworkError(msg);
                    break;
            }
        }
    }

    public SynthesisCallback messageCallback = new MessageCallback();

    private void pauseSpeech() {
        if (speechPlayer != null) {
            speechPlayer.stopTts();
        }
    }

    /**
     * Unparsable JSON yields null and shows nothing. Only error codes "4000" and "4003" raise the
     * network toast.
     */
    private void showNetworkError(String msg) {
        ChatErrorModel errorModel = IgnoreGson.fromJson2(msg, ChatErrorModel.class);
        if (errorModel != null) {
            if ("4000".equals(errorModel.err_code) || "4003".equals(errorModel.err_code)) {
                ToastUtils.showShort(getString(R.string.check_network_one));
            }
        }
    }

    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener focusListener = null;
    /**
     * Set by requestAudioFocus and cleared on permanent focus loss. speakIfFocused speaks only
     * while it is true.
     */
    public boolean hasAudioFocus = false;

    /**
     * Does nothing until initData assigns audioManager. A result other than failed or granted
     * leaves the flag as it was.
     */
    private void requestAudioFocus() {
        if (null != audioManager) {
            int result = audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                hasAudioFocus = false;
            } else if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    /**
     * Emits one item after 300 ms, switched to the main thread by the transformer, then speaks the
     * prompt. Errors are swallowed.
     */
    private void scheduleDelayedSpeech() {
        Observable.just(1)
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        playDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        speakIfFocused(getPromptText());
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
     * Focus is requested again right before each utterance. An empty prompt or refused focus skips
     * speaking without retrying.
     */
    private void speakIfFocused(String prompt) {
        if (TextUtils.isEmpty(prompt)) {
            return;
        }
        requestAudioFocus();
        if (!hasAudioFocus) {
            return;
        }
        if (speechPlayer != null) {
            speechPlayer.speak(prompt);
        }
    }

    public static String getPromptText() {
        return promptText;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vip_dialog;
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
    public void initView() {
        // A null source passes through unchanged to both the view model and the event.
        mViewModel.vipSource.set(source);
        TrackSdk.onEvent("buy", "vip_dialog_show", "", source);
    }


    @Override
    public void initData() {
        // The player must exist before the role list arrives, since the observer configures it.
        speechPlayer = new SpeechChatManager(this);
        // Permanent loss stops speech and clears the flag, so the next speak re-requests focus.
        // Transient loss only stops speech. Regaining focus just logs and does not resume
        // speaking.
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                        pauseSpeech();
                        hasAudioFocus = false;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 短暂失去焦点
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        pauseSpeech();
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                        break;
                }
            }
        };
        audioManager = (AudioManager) (getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
        mViewModel.loadRoleList();
        // Posts event code 33 on the event bus.
        EventBusUtils.postEvent(new Event<>(33));
    }

    @Override
    public void initViewObservable() {
        // Runs each time the role list event fires. Nothing happens while the list is null.
        mViewModel.roleListEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.roleList.get() != null) {
                    // A stored id of -1 means no saved choice. A match needs the same id and
                    // status 1.
                    int currentId = AppPrefs.getSelectedCartoonId();

                    if (currentId != -1) {
                        for (int i = 0; i < mViewModel.roleList.get().size(); i++) {
                            if (mViewModel.roleList.get().get(i).id == currentId) {
                                if (mViewModel.roleList.get().get(i).status == 1) {
                                    mViewModel.currentCartoon.set(mViewModel.roleList.get().get(i));
                                    break;
                                }
                            }
                        }
                    }
                    // Fallback when there is no usable saved choice: the first role with
                    // getSelected() equal to "1" and status 1 becomes current, and its id is
                    // saved. Example: the saved id is 5 but role 5 has status 0, so role 7 marked
                    // "1" with status 1 is chosen and 7 is stored.
                    if (mViewModel.currentCartoon.get() == null) {
                        for (int i = 0; i < mViewModel.roleList.get().size(); i++) {
                            if (mViewModel.roleList.get().get(i).getSelected().equals("1")) {
                                if (mViewModel.roleList.get().get(i).status == 1) {
                                    mViewModel.currentCartoon.set(mViewModel.roleList.get().get(i));
                                    AppPrefs.setSelectedCartoonId(mViewModel.roleList.get().get(i).id);
                                    break;
                                }
                            }
                        }
                    }
                    // Without a character the player is never started and no prompt is scheduled.
                    // The player starts first so it is ready when the prompt fires 300 ms later.
                    if (mViewModel.currentCartoon.get() != null) {
                        speechPlayer.setChatModel(mViewModel.currentCartoon.get());
                        speechPlayer.start(true, null, messageCallback);
                        scheduleDelayedSpeech();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The pending prompt is cancelled before the player is released, so onNext cannot speak
        // through a released player.
        if (playDisposable != null) {
            playDisposable.dispose();
            playDisposable = null;
        }
        if (audioManager != null) {
            if (focusListener != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
        audioManager = null;
        // 释放播放
        if (speechPlayer != null) {
            speechPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only clears the flag. Speech stopped in onPause and a prompt cancelled there are not
        // restarted.
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set before stopping, so any 1401 message arriving afterwards also stops
        // speech.
        paused = true;
        pauseSpeech();
        if (playDisposable != null) {
            playDisposable.dispose();
        }
    }
}
