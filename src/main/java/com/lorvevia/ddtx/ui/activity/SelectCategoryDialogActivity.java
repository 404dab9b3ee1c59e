/*
 * Shows a horizontal list of riddle categories, speaks a short prompt, and posts the chosen
 * category on the event bus before closing. initData builds the speech player and the audio-focus
 * listener and asks the view model to load history. When the history event fires, its observer
 * picks a character, starts the speech player with messageListener and schedules the prompt 300 ms
 * later; the prompt plays only if audio focus is granted. Pausing stops speech and cancels the
 * pending prompt, and categoryClicked together with isFirst decides whether closing also posts
 * FINISH_RIDDLE.
 */
package com.lorvevia.ddtx.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.entity.ai.ChatRiddleCategories;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.AiRiddleCategoryAdapter;
import com.lorvevia.ddtx.databinding.ActivitySelectCategoryDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;

import app.core.AnalyticsEvents;
import app.network.RxTransformers;
import app.voicechat.SpeechChatManager;
import app.callback.SynthesisCallback;
import log.AiLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/aty/selectcatrgorydialog")
public class SelectCategoryDialogActivity extends BaseMvvmActivity<ActivitySelectCategoryDialogBinding, AiChatViewModel> {

    /**
     * Filled from the "isFirst" extra. When true, FINISH_RIDDLE is posted exactly once: by
     * finish() if no category was tapped, or by the camera-event observer if one was.
     */
    @Autowired
    public boolean isFirst;

    /**
     * Raw list from the "categorys" extra. The click handler casts its elements to
     * ChatRiddleCategories and posts the tapped element itself as the selection.
     */
    @Autowired(name = "categorys")
    public ArrayList categories;

    public AiRiddleCategoryAdapter categoryAdapter;
    public SpeechChatManager ttsPlayer;

    public boolean paused;
    /**
     * Set on a category tap before finish() runs, so finish() skips its FINISH_RIDDLE post on that
     * path.
     */
    public boolean categoryClicked;
    /**
     * Holds the pending prompt timer so onPause and onDestroy can cancel it before it speaks.
     */
    public Disposable delayDisposable;

    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener focusListener = null;
    /**
     * Set by requestAudioFocus and cleared on a permanent focus loss; speakMessage speaks only
     * while it is true.
     */
    public boolean hasAudioFocus = false;

    @Override
    public void initData() {
        ttsPlayer = new SpeechChatManager(SelectCategoryDialogActivity.this);
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int mFocusType) {
                switch (mFocusType) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        AiLog.debug("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                        break;
                    // A transient loss stops speech but leaves hasAudioFocus true, so a later
                    // speakMessage asks for focus again.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        AiLog.debug("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        stopTts();
                        break;
                    // Ducking is ignored, so speech keeps playing.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        AiLog.debug("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                        stopTts();
                        hasAudioFocus = false;
                        break;
                    default:
                        break;
                }
            }
        };
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // The result arrives through getHistoryEvent, which initViewObservable observes.
        mViewModel.loadHistory();
    }

    @Override
    public void initView() {
        setupCategoryList();
    }

    private void setupCategoryList() {
        LinearLayoutManager categoryManager = new LinearLayoutManager(this);
        categoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.categoryRecycler.setLayoutManager(categoryManager);
        categoryAdapter = new AiRiddleCategoryAdapter();
        categoryAdapter.submitList(categories);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Must be set before finish(), which reads it to decide whether to post
                // FINISH_RIDDLE.
                categoryClicked = true;
                TrackSdk.onEvent("game", "game_category_click");
                AnalyticsEvents.trackRiddleCategory(((ChatRiddleCategories) categories.get(i)).name);
                EventBusUtils.postEvent(new Event<>(EventCode.SELECT_CATEGORY, categories.get(i)));
                finish();
            }
        });
        mBinding.categoryRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_select_category_dialog;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return AiChatViewModel.class;
    }

    /**
     * 绑定ViewModel 工厂
     */
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        mViewModel.getHistoryEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // With no history loaded, no character is chosen and nothing is spoken.
                if (mViewModel.chatHistory.get() == null) {
                    return;
                }
                // First choice is the saved character id, used only if its entry has status 1; an
                // id of -1 skips this lookup.
                int id = AppPrefs.getSelectedCartoonId();
                if (id != -1) {
                    for (int i = 0; i < mViewModel.chatHistory.get().size(); i++) {
                        if (mViewModel.chatHistory.get().get(i).id == id && mViewModel.chatHistory.get().get(i).status == 1) {
                            mViewModel.selectedCartoon.set(mViewModel.chatHistory.get().get(i));
                            break;
                        }
                    }
                }
                // Fallback: the first entry whose selected value is "1" and whose status is 1. Its
                // id is saved, so the first loop finds it next time. For example, if the saved id
                // is 7 but entry 7 has status 0, and entry 3 is marked "1" with status 1, entry 3
                // is chosen and 3 is saved.
                if (mViewModel.selectedCartoon.get() == null) {
                    for (int i = 0; i < mViewModel.chatHistory.get().size(); i++) {
                        if (mViewModel.chatHistory.get().get(i).getSelected().equals("1") && mViewModel.chatHistory.get().get(i).status == 1) {
                            mViewModel.selectedCartoon.set(mViewModel.chatHistory.get().get(i));
                            AppPrefs.setSelectedCartoonId(mViewModel.chatHistory.get().get(i).id);
                            break;
                        }
                    }
                }
                // If no entry qualifies, speech is never started and no prompt is scheduled.
                if (mViewModel.selectedCartoon.get() == null) {
                    return;
                }
                ttsPlayer.setChatModel(mViewModel.selectedCartoon.get());
                ttsPlayer.start(true, null, messageListener);
                scheduleGreeting();
            }
        });

        mViewModel.getCameraEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // finish() already posts FINISH_RIDDLE when isFirst is set and no category was
                // tapped. This branch covers the tapped case, so with isFirst true one post
                // happens either way.
                boolean first = isFirst;
                finish();
                if (first && categoryClicked) {
                    EventBusUtils.postEvent(new Event<>(EventCode.FINISH_RIDDLE));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
        // Focus is released only if both objects exist. audioManager is then cleared, so a late
        // focus request does nothing.
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        audioManager = null;
        if (ttsPlayer != null) {
            ttsPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() on every close path, including the category tap and the camera
        // event.
        if (!categoryClicked && isFirst) {
            EventBusUtils.postEvent(new Event<>(EventCode.FINISH_RIDDLE));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by MessageListener, which stops speech when message 1401 arrives while the screen
        // is paused.
        paused = true;
        stopTts();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

    }

    public SynthesisCallback messageListener = new MessageListener();

    public class MessageListener implements SynthesisCallback {
        @Override
        public void onMessage(int id, byte[] message, int chatId) {
            // All speech messages are dropped while the view model reports recording.
            if (mViewModel.isRecording.get()) {
                return;
            }
            // The payload bytes are decoded with the platform default charset.
            String str = new String(message);
            // Message id 1003 carries a JSON error body for handleErrorResponse, and 1401 stops
            // speech only while paused. Any other id is ignored.
            switch (id) {
                case 1003:
                    handleErrorResponse(str);
                    break;
                case 1401:
                    if (ttsPlayer != null && paused) {
                        stopTts();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void handleErrorResponse(String str) {
        // A body that fails to parse yields null and is ignored. Only error codes "4000" and
        // "4003" show the network toast; any other code stays silent.
        ChatErrorModel model = IgnoreGson.fromJson2(str, ChatErrorModel.class);
        if (model != null) {
            if ("4000".equals(model.err_code) || "4003".equals(model.err_code)) {
                ToastUtils.showShort(getString(R.string.check_network_one));
            }
        }
    }

    private void scheduleGreeting() {
        // Emits once after 300 ms and is delivered through the io-to-main transformer. onSubscribe
        // stores the disposable so a pause or destroy before the delay ends cancels the prompt.
        // Errors are swallowed.
        Observable.just(1)
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        delayDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        speakMessage("小朋友，来选一选猜谜语的类别吧");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void speakMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Focus is requested on every call. If the request is refused, the message is dropped and
        // not queued.
        requestAudioFocus();
        if (!hasAudioFocus) {
            return;
        }
        if (ttsPlayer != null) {
            ttsPlayer.speak(message);
        }
    }

    private void requestAudioFocus() {
        if (audioManager != null) {
            int ret = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // Any result other than failed or granted leaves hasAudioFocus as it was.
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                hasAudioFocus = false;
            } else if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    private void stopTts() {
        if (ttsPlayer != null) {
            ttsPlayer.stopTts();
        }
    }
}
