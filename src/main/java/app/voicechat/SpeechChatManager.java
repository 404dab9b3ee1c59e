/*
 * Runs one voice-chat session on two speech engines: recognition messages go from the ASR listener
 * through onRecognitionMessage to the AsrEventCallback, and synthesis messages go from the TTS
 * listener to the SynthesisCallback. setChatModel must come before start, which stores both
 * callbacks and then initializes ASR followed by TTS. startSpeaking schedules recognition on the
 * shared Handler after a delay, and stopRecording and release cancel that pending task. The active
 * flag and delayedTask are shared across these methods.
 */
package app.voicechat;

import android.os.Handler;

import app.callback.ActionCallback;
import app.callback.AsrEventCallback;
import app.callback.SynthesisCallback;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.util.AppToastUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import app.base.BaseChatController;

import app.core.SpeechHelper;

import log.AiLog;

/**
 * 声音通话基础管理
 */
public class SpeechChatManager extends BaseChatController {
    //asr引擎
    public SpeechEngine asrEngine = null;
    public SpeechEngine.SpeechListener asrListener = null;
    //tts引擎
    public SpeechEngine ttsEngine = null;
    public SpeechEngine.SpeechListener ttsListener = null;

    /**
     * Both init methods write this flag, and start runs initTts last, so after start it reflects
     * the TTS result alone.
     */
    public boolean engineReady;
    public AsrEventCallback recognitionCallback;
    public SynthesisCallback ttsCallback;
    /**
     * Set true only inside the posted recognition task; stopRecording reads it to choose between
     * its two stop directives.
     */
    public boolean active;
    public boolean muted;

    public RxAppCompatActivity activity;
    /**
     * Built with the no-argument constructor during construction, so it posts to the Looper of the
     * thread that creates this manager, and that thread must have one.
     */
    public Handler handler = new Handler();
    /**
     * Holds at most one pending recognition start; each place that replaces or cancels it removes
     * it from the handler first.
     */
    public Runnable delayedTask = null;
    public ChatCartoonsModel chatModel;


    public SpeechChatManager(RxAppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 通话释放
     */
    public void release() {
        // The engine is reused by later init calls only while this field is non-null, so nulling
        // it forces a fresh engine next time.
        if (asrEngine != null) {
            asrEngine.destroyEngine();
        }
        asrEngine = null;

        if (ttsEngine != null) {
            ttsEngine.destroyEngine();
        }
        ttsEngine = null;

        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
        delayedTask = null;

        recognitionCallback = null;
        ttsCallback = null;
        // The init methods and prepareEnvironment read activity, so none of them can run after
        // release.
        activity = null;
    }

    /**
     * 弹出提示
     */
    public final void reportInitError() {
        AppToastUtils.showToast("引擎初始化失败");
    }

    /**
     * asr初始化
     *
     * @param saveRecording 是否设置录音保存路径
     */
    public void initAsr(boolean saveRecording) {
        // Creates the engine only on first use; later calls reconfigure and re-initialize the same
        // instance.
        if (asrEngine == null) {
            asrEngine = SpeechEngineGenerator.getInstance();
            asrEngine.createEngine();
            asrEngine.setContext(activity.getApplicationContext());
        }
        // Reads chatModel.attributes, so the chat model must be set beforehand; start guards this,
        // but a direct call does not.
        SpeechHelper.configureAsr(asrEngine, chatModel.attributes.asr);
        if (saveRecording) {
            asrEngine.setOptionString("asr_rec_path", SpeechHelper.getAsrTempDir());
        }
        // A nonzero result shows the error toast and leaves no new listener attached.
        if (asrEngine.initEngine() != 0) {
            reportInitError();
            engineReady = false;
        } else {
            asrListener = new SpeechEngine.SpeechListener() {
                public void onSpeechMessage(int type, byte[] data, int len) {
                    SpeechChatManager.this.onRecognitionMessage(type, data, len);
                }
            };
            asrEngine.setListener(asrListener);
            engineReady = true;
        }
    }

    public void start(boolean saveRecording, AsrEventCallback recognition, SynthesisCallback tts) {
        // Without a model, start returns before storing callbacks or touching either engine.
        if (chatModel == null) {
            return;
        }
        this.recognitionCallback = recognition;
        this.ttsCallback = tts;
        initAsr(saveRecording);
        initTts();
    }

    public final void initTts() {
        if (ttsEngine == null) {
            ttsEngine = SpeechEngineGenerator.getInstance();
            ttsEngine.createEngine();
            ttsEngine.setContext(activity.getApplicationContext());
        }
        SpeechHelper.configureTts(ttsEngine, chatModel.attributes.tts);
        if (ttsEngine.initEngine() != 0) {
            reportInitError();
            engineReady = false;
        } else {
            ttsListener = new SpeechEngine.SpeechListener() {
                public void onSpeechMessage(int type, byte[] data, int len) {
                    // Checked on every message because release nulls the callback while the engine
                    // may still deliver messages.
                    if (ttsCallback != null) {
                        ttsCallback.onMessage(type, data, len);
                    }
                }
            };
            ttsEngine.setListener(ttsListener);
            engineReady = true;
        }
    }

    public boolean isEngineReady() {
        return this.engineReady;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * asr识别结果
     *
     * @param type
     * @param data
     * @param len
     */
    public final void onRecognitionMessage(int type, byte[] data, int len) {
        // Decodes the whole array with the platform default charset; len is not used.
        String text = new String(data);
        if (this.recognitionCallback != null) {
            this.recognitionCallback.onEvent(type, text);
        }
    }

    /**
     * 关闭TTS
     */
    public void stopTts() {
        if (ttsEngine != null) {
            try {
                // Two directives in order, with any exception swallowed, so stopping never fails
                // for the caller.
                ttsEngine.sendDirective(1500, "");
                ttsEngine.sendDirective(2001, "");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 预准备
     */
    public void prepareEnvironment() {
        SpeechEngineGenerator.PrepareEnvironment(activity.getApplicationContext(), activity.getApplication());
    }

    /**
     * 模型配置
     *
     * @param model
     */
    public void setChatModel(ChatCartoonsModel model) {
        this.chatModel = model;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * 开始语音识别
     *
     * @param callback
     */
    public void startSpeaking(ActionCallback callback) {
        // Cleared and any earlier pending start cancelled first, so repeated calls leave a single
        // scheduled task.
        active = false;
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            delayedTask = null;
        }

        delayedTask = new Runnable() {
            @Override
            public void run() {
                if (asrEngine == null) {
                    return;
                }
                // Set before the directives run, so active stays true even when a later directive
                // fails.
                active = true;

                SpeechHelper.disableAsrAutoStop(asrEngine);

                // A nonzero result reports failure to the callback and shows the error toast.
                if (asrEngine.sendDirective(2001, "") != 0) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    reportInitError();
                    return;
                }

                int result = asrEngine.sendDirective(1000, "");

                // This result returns quietly, calling neither callback method and showing no
                // toast.
                if (result == -700) {
                    return;
                }

                if (result != 0) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    reportInitError();
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };

        // The start runs 100 ms later on the handler's thread, not within this call.
        handler.postDelayed(delayedTask, 100);
    }

    /**
     * tts转换
     *
     * @param text
     */
    public void speak(String text) {
        if (ttsEngine == null) {
            AiLog.log("AiChatManager", "TTS异常");
        } else {
            // If this directive fails, the text is dropped without a log or callback.
            if (ttsEngine.sendDirective(2001, "") != 0) {
                return;
            }
            SpeechHelper.configureTtsText(ttsEngine, text);
            // The result of this start directive is not checked.
            ttsEngine.sendDirective(1000, "");
        }
    }


    /**
     * 结束asr录音
     *
     * @param sync
     */
    public void stopRecording(boolean sync) {
        try {
            if (this.asrEngine != null) {
                // With recognition already running and sync requested, only directive 1100 is
                // sent; otherwise any pending start is cancelled and directive 2001 is sent. Both
                // branches clear active.
                if (active && sync) {
                    active = false;
                    asrEngine.sendDirective(1100, "");
                } else {
                    active = false;
                    handler.removeCallbacks(delayedTask);
                    delayedTask = null;
                    asrEngine.sendDirective(2001, "");
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
