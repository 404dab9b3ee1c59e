/*
 * Shows a four-column grid of AI chat roles received through the router and handles a tap in one
 * of two ways. initView keeps only the injected roles whose status is not 2, and a one-time layout
 * listener sizes the dialog from the screen height. A status-1 role is posted as SELECT_AI_ROLE
 * and the dialog closes. A status-3 role is loaded into the SpeechChatManager, which is started
 * with two callbacks, and an arrival notice is spoken after a 200 ms delay if audio focus is
 * granted. onPause cancels the pending delay and stops speech; onDestroy abandons focus and
 * releases the manager.
 */
package com.lorvevia.ddtx.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.SelectAiRoleAdapter;
import com.lorvevia.ddtx.databinding.ActivitySelectAiRoleDialogBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.lib_common.util.FastClickUtil;
import com.lorvevia.track.TrackSdk;

import app.voicechat.SpeechChatManager;
import app.network.RxTransformers;

import app.callback.AsrEventCallback;
import app.callback.SynthesisCallback;
import log.AiLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/aty/selectairoledialog")
public class SelectAiRoleDialogActivity extends BaseMvvmActivity<ActivitySelectAiRoleDialogBinding, MainViewModel> {

    /**
     * Raw list from the "chatCartoonList" extra; each element is cast to ChatCartoonsModel when
     * filtered.
     */
    public ArrayList chatCartoons;
    /**
     * The list given to the adapter; click positions index into this list, not chatCartoons.
     */
    public ArrayList<ChatCartoonsModel> onlineRoles;
    public SelectAiRoleAdapter roleAdapter;
    public int screenWidth;
    public int screenHeight;
    public int contentWidth;
    public int contentHeight;
    /**
     * Set by onPause and cleared by onResume; read when message type 1401 arrives.
     */
    public boolean paused;
    /**
     * Holds only the most recent delayed-speech subscription, so onPause can cancel just that one.
     */
    public Disposable delayDisposable;
    public SpeechChatManager chatHelper;
    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
    /**
     * Set by requestAudioFocus and cleared on permanent focus loss; speakText speaks only while it
     * is true.
     */
    public boolean hasAudioFocus = false;
    public AsrEventCallback textCallback = new TextMessageCallback();
    public SynthesisCallback binaryCallback = new BinaryMessageCallback();

    /**
     * Receives speech-recognition events and ignores every one.
     */
    public class TextMessageCallback implements AsrEventCallback {

        @Override
        public void onEvent(int messageType, String text) {
        }
    }

    /**
     * Handles binary messages from the speech manager.
     */
    public class BinaryMessageCallback implements SynthesisCallback {

        @Override
        public void onMessage(int messageType, byte[] rawData, int rawSize) {
            // While the view model's speechDisabled flag is set, every message is dropped.
            if (mViewModel.speechDisabled.get()) {
                return;
            }
            // The whole rawData array is decoded with the platform default charset; rawSize is not
            // used.
            String text = new String(rawData);
            switch (messageType) {
                case 1003:
                    // Handed to the UI thread because showChatError shows a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showChatError(text);
                        }
                    });
                    break;
                case 1401:
                    // Speech stops when the activity is paused or the manager reports itself
                    // active.
                    if (chatHelper != null && (paused || chatHelper.isActive())) {
                        stopSpeaking();
                    }
                    break;
            }
        }
    }

    private void stopSpeaking() {
        if (chatHelper != null) {
            chatHelper.stopTts();
        }
    }

    private void showChatError(String text) {
        // An unparsable body gives null and shows nothing; only err_code "4000" or "4003" shows
        // the network toast.
        ChatErrorModel errorModel = (ChatErrorModel) IgnoreGson.fromJson2(text, ChatErrorModel.class);
        if (errorModel != null && ("4000".equals(errorModel.err_code) || "4003".equals(errorModel.err_code))) {
            ToastUtils.showShort(getString(R.string.check_network_one));
        }
    }

    private void speakText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Focus is requested on every call; a result other than granted or failed leaves
        // hasAudioFocus at its previous value.
        requestAudioFocus();
        if (!hasAudioFocus) {
            return;
        }
        if (chatHelper != null) {
            chatHelper.speak(text);
        }
    }

    @Override
    public void onDestroy() {
        // Focus is abandoned before the manager is released, and nulling audioManager turns later
        // focus requests into no-ops.
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        audioManager = null;
        if (chatHelper != null) {
            chatHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Cancelling the pending delay keeps a queued notice from being spoken after the activity
        // leaves the foreground.
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        // Speech is stopped only once the engine reports ready.
        if (chatHelper != null && chatHelper.isEngineReady()) {
            stopSpeaking();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void initData() {
        chatHelper = new SpeechChatManager(this);
        chatHelper.prepareEnvironment();
        // Permanent loss stops speech and clears hasAudioFocus, so the next speakText must win
        // focus again. Transient loss only stops speech, and a gain is only logged.
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                        stopSpeaking();
                        hasAudioFocus = false;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        stopSpeaking();
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        AiLog.log("dev_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                        break;
                }
            }
        };
        // The audio service is taken from the application context.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_select_ai_role_dialog;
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
        onlineRoles = new ArrayList<ChatCartoonsModel>();
        roleAdapter = new SelectAiRoleAdapter();
        // The listener is registered before the list is built; the grid is sized only when the
        // first layout pass runs.
        registerLayoutListener();
        initRoleList();
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * Sizes the dialog only while contentWidth or contentHeight is unset, then removes itself so
     * it runs once; any exception is swallowed.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (contentWidth <= 0 || contentHeight <= 0) {
                    adjustLayoutSizes();
                }
                mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } catch (Exception e) {
            }
        }
    };

    private void adjustLayoutSizes() {
        int w = ScreenUtils.getScreenWidth();
        screenWidth = w;
        screenHeight = ScreenUtils.getScreenHeight();
        // The dialog size is derived from the screen height
        contentHeight = screenHeight * 111 / 130;
        // Integer division truncates. Example: screenHeight 1300 gives contentHeight 1110 and
        // contentWidth 1110*163/111 = 1630.
        contentWidth = contentHeight * 163 / 111;

        ConstraintLayout.LayoutParams selectAiRoleLayoutLayoutParams = (ConstraintLayout.LayoutParams) mBinding.selectAiRoleLayout.getLayoutParams();
        selectAiRoleLayoutLayoutParams.width = contentWidth;
        selectAiRoleLayoutLayoutParams.height = contentHeight;
        mBinding.selectAiRoleLayout.setLayoutParams(selectAiRoleLayoutLayoutParams);

        // Continuing the example, the list is 1630*420/489 = 1400 wide and 1110*64/111 = 640 high,
        // with a top margin of 1110*106/333 = 353.
        int roleListWidth = contentWidth * 420 / 489;
        int roleListHeight = contentHeight * 64 / 111;
        int roleListMarginTop = contentHeight * 106 / 333;
        RelativeLayout.LayoutParams roleListLayoutParams = (RelativeLayout.LayoutParams) mBinding.selectAiRoleRecycler.getLayoutParams();
        roleListLayoutParams.width = roleListWidth;
        roleListLayoutParams.height = roleListHeight;
        roleListLayoutParams.topMargin = roleListMarginTop;
        mBinding.selectAiRoleRecycler.setLayoutParams(roleListLayoutParams);
        // Continuing the example, each item is 1400/4 = 350 wide, which matches the four-column
        // grid.
        int roleItemWidth = roleListWidth / 4;
        // The adapter is redrawn so existing items pick up the new size.
        if (roleAdapter != null) {
            roleAdapter.setItemSize(roleItemWidth);
            roleAdapter.notifyDataSetChanged();
        }
    }

    private void requestAudioFocus() {
        if (audioManager != null) {
            // Asks for full focus on the music stream with the same listener that onDestroy
            // abandons.
            int focusResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                hasAudioFocus = false;
            } else if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    private void registerLayoutListener() {
        try {
            mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {
        }
    }

    private void initRoleList() {
        // Four columns, matching roleListWidth / 4 in adjustLayoutSizes.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.selectAiRoleRecycler.setLayoutManager(layoutManager);
        // Entries with status 2 are left out; with a null or empty chatCartoons, onlineRoles stays
        // empty.
        if (chatCartoons != null && chatCartoons.size() > 0) {
            onlineRoles.clear();
            for (int i = 0; i < chatCartoons.size(); i++) {
                if (((ChatCartoonsModel) chatCartoons.get(i)).status != 2) {
                    onlineRoles.add((ChatCartoonsModel) chatCartoons.get(i));
                }
            }
        }
        roleAdapter.submitList(onlineRoles);
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ChatCartoonsModel>() {
            @Override
            public void onClick(BaseQuickAdapter<ChatCartoonsModel, ?> adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Logs the tap with an "id_name" label for the role.
                TrackSdk.onEvent("switch", "switch_role_click", onlineRoles.get(position).id + "_" + onlineRoles.get(position).name);
                if (((ChatCartoonsModel) onlineRoles.get(position)).status == 1) {
                    // Listeners receive the full ChatCartoonsModel, and the dialog closes right
                    // after posting.
                    EventBusUtils.postEvent(new Event<ChatCartoonsModel>(EventCode.SELECT_AI_ROLE, (ChatCartoonsModel) onlineRoles.get(position)));
                    finish();
                } else if (((ChatCartoonsModel) onlineRoles.get(position)).status == 3) {
                    //人物守在时空隧道里，还没有上线
                    chatHelper.setChatModel((ChatCartoonsModel) onlineRoles.get(position));
                    // chatHelper is created in initData and used here without a null check; the
                    // role is set before start so the session uses it.
                    chatHelper.start(true, textCallback, binaryCallback);
                    int nextOnlineTime = ((ChatCartoonsModel) onlineRoles.get(position)).getNextOnlineTime();
                    // A value of 0 or less gives the "arrives today" phrase; otherwise the number
                    // is inserted, so 2 gives "2天后到达基地".
                    String onlineTime = nextOnlineTime <= 0 ? "今天到达基地" : nextOnlineTime + "天后到达基地";
                    //提示语：检测到小探险家超能力！旺财正在时空隧道穿梭中，预计后天到达基地
                    String text = "检测到小探险家超能力！" + ((ChatCartoonsModel) onlineRoles.get(position)).name + "正在时空隧道穿梭中，预计" + onlineTime;
                    // The notice is spoken later so that start() has run before speakText.
                    speakAfterDelay(text);
                }
            }
        });
        mBinding.selectAiRoleRecycler.setAdapter(roleAdapter);
    }

    public final void speakAfterDelay(String text) {
        // Emits once after 200 ms through RxTransformers.ioToMainThread(). Each call overwrites
        // delayDisposable, and errors are ignored.
        Observable.just(1).delay(200, TimeUnit.MILLISECONDS).compose(RxTransformers.ioToMainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        delayDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        speakText(text);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
