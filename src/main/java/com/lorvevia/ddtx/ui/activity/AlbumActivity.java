/*
 * Plays the videos of an album and, at timed breakpoints, pauses for a voice chat with a selected
 * character. Album details, quality lists, breakpoints and chat replies arrive as view-model
 * events observed in initViewObservable, and the activity turns them into calls on the
 * AliyunRenderView player and on a SpeechChatManager. The player moves between an embedded box,
 * full screen and a shrunk corner view beside the character; updateControlState records the mode
 * and four animator methods move the view. While playing full screen, each position update is
 * checked against the breakpoints, and a hit pauses the video, shrinks it and sends an opening
 * chat message. Push-to-talk recordings are then recognised, sent, answered and spoken until a
 * reply brings the player back. Watch time, play position and quality preference are kept in
 * fields and AppPrefs, then reported or saved in onDestroy.
 */
package com.lorvevia.ddtx.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActionCallback;
import app.callback.AsrEventCallback;
import app.callback.SynthesisCallback;
import app.core.AnalyticsEvents;
import app.core.RouteNavigator;
import app.core.SpeechHelper;
import log.AiLog;
import permission.PermissionResult;
import com.alibaba.android.arouter.launcher.ARouter;
import app.voicechat.SpeechChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevia.api.entity.ai.Breakpoint;
import com.lorvevia.api.entity.ai.ChatAsrModel;
import com.lorvevia.api.entity.ai.ChatAstObservableModel;
import com.lorvevia.api.entity.ai.ChatCartoonsModel;
import com.lorvevia.api.entity.ai.ChatErrorModel;
import com.lorvevia.api.entity.ai.ChatMsgBean;
import com.lorvevia.api.entity.ai.ChatResult;
import com.lorvevia.api.entity.ai.ChatTTSResultModel;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.entity.video.Album;
import com.lorvevia.api.entity.video.QualityData;
import com.lorvevia.api.entity.video.VideoInfo;
import com.lorvevia.api.entity.video.VideoQuality;
import com.lorvevia.api.util.ApiUtils;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.adapter.AnimViewPagerAdapter;
import com.lorvevia.ddtx.databinding.ActivityAlbumBinding;
import com.lorvevia.ddtx.mvvm.factory.MainViewModelFactory;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.ui.fragment.VideoSelectionFragment;
import com.lorvevia.ddtx.view.RoundOutlineProvider;
import com.lorvevia.ddtx.view.player.AliyunRenderView;
import com.lorvevia.ddtx.view.player.GlobalPlayerConfig;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.mvvm.BaseMvvmActivity;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.DensityUtil;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.lorvevia.track.TrackSdk;
import com.dalnotra.attribution.AttributionSdk;

import image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reached through ARouter at this path. mBinding and mViewModel come from BaseMvvmActivity and are
 * used throughout. Many fields are public because the inner listener and callback classes read and
 * write them directly.
 */
@Route(path = "/app/aty/album")
public class AlbumActivity extends BaseMvvmActivity<ActivityAlbumBinding, AnimViewModel> {
    /**
     * Both are created in initTts. onDestroy abandons focus with this listener and then clears the
     * manager reference, so focus requests after destruction do nothing.
     */
    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
    /**
     * albumId keys the saved play position and the last played video id. The album-change event
     * replaces both albumId and albumTitle, so onDestroy saves under the album on screen at that
     * moment. videoCover is only copied into the view model in showNowPlaying.
     */
    public int albumId;
    public String albumTitle;
    public String videoCover;

    /**
     * Set on the first preparation that reports a positive duration. Nothing in this class sets it
     * back to false, so the resume-from-saved-position branch of onPrepared runs at most once per
     * activity instance.
     */
    public boolean prepared;
    /**
     * Filled by computeLayout. The player fields describe the embedded 16:9 box and its margins.
     * The small fields and translations describe where the corner view sits during chat; the
     * animators move between these and the full screen size.
     */
    public int screenWidth, screenHeight;
    public int playerWidth, playerHeight, playerLeftMargin, playerTopMargin;
    public int smallPlayerWidth, smallPlayerHeight, translationX, translationY;
    /**
     * Latest playback position in milliseconds from the player's CurrentPosition info. It is
     * zeroed on completion, sent as the position in mode "2" chat requests, reused as the seek
     * target after a quality switch, and saved in onDestroy.
     */
    public long currentPosition;
    /**
     * Raw lists created in initLists and refilled by refreshQualityList and refreshEpisodeList.
     * They are handed to the selection dialogs and posted with VIDEO_AUTO_NEXT. The quality-change
     * event indexes qualities by the same index it uses on the current video's quality list, so
     * both must keep the same order.
     */
    public ArrayList episodes, qualities;
    /**
     * Raised by the quality-change event just before the new URL is loaded. The next onPrepared
     * consumes it and seeks back to currentPosition.
     */
    public boolean seekPending;

    /**
     * When 1, every play first asks the view model for the video's qualities and continues from
     * the quality event. Any other value plays the stored URL directly. It is also passed to
     * loadAlbumDetail.
     */
    public int playMode;
    public List fragments;
    public AnimViewPagerAdapter pagerAdapter;
    public VideoSelectionFragment episodeFragment;
    public VideoSelectionFragment qualityFragment;

    /**
     * Set once in initTts from the current time in milliseconds and sent with every chat request
     * made by this activity instance.
     */
    public String requestId;
    public SpeechChatManager speechChatManager;

    // VOICE CHAT: TTS variables
    public boolean audioFocusGranted = false;
    /**
     * Both values are in milliseconds. lastSeekPosition marks where the current watch segment
     * began: it is the seek target set in onPrepared, and 0 when no seek happened.
     * accumulatedPosition adds up the segments of videos that played to completion, and onDestroy
     * reports it in seconds.
     */
    public long lastSeekPosition = 0; // 上次seek的位置
    public long accumulatedPosition = 0; // 累计播放时长

    /**
     * needReplay is set by a chat reply that contains the word sendContinue sends; the TTS end
     * event then grows the player back to full screen and resumes it. answerTruncated is set when
     * the reply's finish_reason is "length" and makes that same event request more with
     * sendContinue.
     */
    public boolean needReplay;
    public boolean answerTruncated;
    /**
     * String form of the last reply's message_id. It is attached when synthesized audio is
     * uploaded in the type 1407 TTS callback.
     */
    public String messageId;

    /**
     * Obtained in initTts, vibrated for 100 ms when recording starts, and cancelled and cleared in
     * onDestroy.
     */
    public Vibrator vibrator;
    /**
     * Raw screen coordinates recorded on ACTION_DOWN. handleSwipe measures every later move
     * against them.
     */
    public float touchStartX, touchStartY;


    // VOICE CHAT: ASR/TTS callbacks
    public AsrEventCallback asrCallback = new AsrCallback();

    public SynthesisCallback ttsCallback = new TtsCallback();
    /**
     * The cache maps a TTS request id to true once its audio was saved and an upload started. A
     * repeated type 1407 callback for the same id then uploads nothing. Entries are never removed
     * in this class. ttsPlaying guards the save-and-upload step while it runs.
     */
    public String currentTtsRequestId;
    public boolean ttsPlaying;
    public ConcurrentHashMap<String, Boolean> ttsResultCache = new ConcurrentHashMap<>();

    /**
     * computeLayout needs measured heights, so it runs from the first global layout pass. The
     * listener removes itself in both branches, so layout is computed at most once per
     * registration, and skipped if the player sizes are already set.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (playerWidth <= 0 || playerHeight <= 0) {
                    computeLayout();
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                } else {
                    mBinding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Seek bar units are whole seconds: onPrepared sets its max from the duration and onPlayerInfo
     * sets its progress. While the user drags, the view model's timer is cancelled and only the
     * position text follows the thumb. On release the timer restarts and the player seeks to
     * progress times 1000 ms; for example, progress 75 seeks to 75000 ms.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                mViewModel.positionText.set(formatTime(progress));
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mViewModel.cancelTimer();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mViewModel.startTimer();
            mBinding.playerView.seekTo(seekBar.getProgress() * 1000, IPlayer.SeekMode.Accurate);
        }
    };

    /**
     * Replays the stored reply text through TTS when the speak event asks for it. It does nothing
     * while the chat manager is active, while a chat request is still in flight, or when no reply
     * text is stored. Otherwise it stops any current synthesis, speaks the text and starts the
     * speaking animation.
     */
    private void sendPendingText() {
        if (speechChatManager != null && speechChatManager.isActive()) {
            return;
        }
        if (!mViewModel.requesting.get()) {
            if (!TextUtils.isEmpty(mViewModel.replyText.get())) {
                stopSpeechChat();
                speakText(mViewModel.replyText.get());
                mViewModel.speaking.set(true);
                mBinding.speakAnim.playAnimation();
            }
        }
    }

    /**
     * Runs on each press of the voice button. Any TTS is stopped first so playback does not
     * overlap the recording. With microphone permission and a selected character, the manager's
     * startSpeaking callback starts recording on success. Without permission the system request is
     * made, but its result handler only records flags and shows a toast, so that press does not
     * start recording.
     */
    private void requestMicAndListen() {
        stopSpeechChat();
        boolean voice_chat_open = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        if (voice_chat_open) {
            // A grant clears both stored denial flags, so the vivo early return below no longer
            // applies once access has been given.
            AppPrefs.setMicDenied(false);
            AppPrefs.setMicNeverAsk(false);
            if (mViewModel.selectedCartoon.get() != null) {
                speechChatManager.startSpeaking(new ActionCallback() {
                    @Override
                    public void onFailure() {
                        AppToastUtils.showToastResource(R.string.rsa_fail);
                    }


                    @Override
                    public void onSuccess() {
                        startRecording();
                    }
                });
            } else {
                AppToastUtils.showToast("Ai角色加载中，请稍等...");
            }

        } else {
            // On vivo devices a previously stored denial stops here with a toast and makes no new
            // system request.
            if (DeviceUtils.isVivo(this) && AppPrefs.isMicDenied()) {
                AppToastUtils.showToastResource(R.string.no_microphone_permission);
                return;
            }
            // The permission tip is shown only while AppPrefs reports that the microphone was not
            // asked for yet. onMicPermissionResult hides it again.
            if (!AppPrefs.isMicAsked()) mViewModel.showPermissionTip.set(true);
            rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(result -> onMicPermissionResult(result));
        }
    }

    /**
     * Decides whether releasing the button will send the recording, by looking at the finger's
     * offset from the press point. Up-left cancels sending when either axis moves more than 150
     * px, down-left only checks X, and up-right only checks Y. Example: a press at (500, 800)
     * moved to (400, 600) gives x -100 and y -200; offsetY 200 > 150 clears sendOnRelease. Moving
     * back to (480, 780) sets it again. Down-right moves, or moves with zero on one axis, change
     * nothing.
     */
    private void handleSwipe(MotionEvent motionEvent) {
        if (mViewModel.recordStopped.get()) {
            return;
        }
        float end_x = motionEvent.getRawX();
        float end_y = motionEvent.getRawY();
        float x = end_x - touchStartX;
        float y = end_y - touchStartY;
        float offsetX = Math.abs(end_x - touchStartX);
        float offsetY = Math.abs(end_y - touchStartY);
        if (x < 0 && y < 0) {
            if (offsetX > 150 || offsetY > 150) {
                if (mViewModel.sendOnRelease.get()) {
                    mViewModel.sendOnRelease.set(false);
                }
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }
        } else if (x < 0 && y > 0) {
            if (offsetX > 150) {
                if (mViewModel.sendOnRelease.get()) {
                    mViewModel.sendOnRelease.set(false);
                }
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }
        } else if (y < 0 && x > 0) {
            if (offsetY > 150) {
                if (mViewModel.sendOnRelease.get()) {
                    mViewModel.sendOnRelease.set(false);
                }
            } else {
                if (mViewModel.sendOnRelease.get()) {
                    return;
                }
                mViewModel.sendOnRelease.set(true);
            }
        }
    }


    /**
     * Marks recording as stopped so later move events are ignored, hides the recording view, and
     * tells the manager whether to send the audio using the sendOnRelease flag that handleSwipe
     * maintained.
     */
    private void stopRecording() {
        mViewModel.recordStopped.set(true);
        mViewModel.recording.set(false);
        mBinding.recordingView.setVisibility(View.GONE);
        if (speechChatManager != null) {
            speechChatManager.stopRecording(mViewModel.sendOnRelease.get());
        }
    }

    /**
     * Resets the gesture state so a fresh press sends by default. Any speaking animation is
     * cleared, a short vibration is given, and the talk click is tracked in both analytics
     * systems.
     */
    private void startRecording() {
        mViewModel.recording.set(true);
        mViewModel.sendOnRelease.set(true);
        mViewModel.recordStopped.set(false);
        mBinding.recordingView.setVisibility(View.VISIBLE);
        if (mViewModel.speaking.get()) {
            resetTtsFlag();
        }
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
        TrackSdk.onEvent("ai_talk", "ai_user_talk_click", "animation");
        AnalyticsEvents.trackTalkClick("videos");
    }

    /**
     * Push-to-talk on the voice icon. ACTION_DOWN checks the network, and on Huawei devices the
     * login, before recording the start point and asking for the microphone. Both UP and CANCEL
     * end the recording, so a gesture taken over by a parent still stops it.
     */
    public class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (!NetworkUtils.isConnected()) {
                    AppToastUtils.showToastResource(R.string.check_network);
                    return true;
                }
                // Only Huawei devices require a logged-in user here; others skip to recording.
                if (DeviceUtils.isHuawei(AlbumActivity.this)) {
                    if (!User.isLogin()) {
                        RouteNavigator.navigateToLoginDialog(false, "account");
                        return true;
                    }
                }
                touchStartX = motionEvent.getRawX();
                touchStartY = motionEvent.getRawY();
                requestMicAndListen();
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                handleSwipe(motionEvent);
                return false;
            }
            return false;
        }
    }

    /**
     * Picks the chat character once the list has loaded. First choice is the id stored in
     * AppPrefs, if that entry has status 1. Failing that, it takes the first entry whose selected
     * value is "1" with status 1, and stores that id. If a character is found, its image is shown
     * and the speech manager is given the model and started with both callbacks. With no match
     * nothing starts, and requestMicAndListen will keep showing the loading toast.
     */
    private void restoreSelectedCartoon() {
        if (mViewModel.categoryList.get() != null) {
            int cartoonId = AppPrefs.getSelectedCartoonId();
            if (cartoonId != -1) {
                for (int i = 0; i < mViewModel.categoryList.get().size(); i++) {
                    if (mViewModel.categoryList.get().get(i).id == cartoonId) {
                        if (mViewModel.categoryList.get().get(i).status == 1) {
                            mViewModel.selectedCartoon.set(mViewModel.categoryList.get().get(i));
                            break;
                        }
                    }
                }
            }
            // A stored id that is missing or whose status is not 1 falls through to this default
            // pick.
            if (mViewModel.selectedCartoon.get() == null) {
                for (int i = 0; i < mViewModel.categoryList.get().size(); i++) {
                    if (mViewModel.categoryList.get().get(i).getSelected().equals("1")) {
                        if (mViewModel.categoryList.get().get(i).status == 1) {
                            mViewModel.selectedCartoon.set(mViewModel.categoryList.get().get(i));
                            AppPrefs.setSelectedCartoonId(mViewModel.categoryList.get().get(i).id);
                            break;
                        }
                    }
                }
            }
            if (mViewModel.selectedCartoon.get() != null) {
                ImageLoader.loadUrlWithPlaceholders(this, mViewModel.selectedCartoon.get().image, true, R.drawable.ip, R.drawable.ip, mBinding.ivCartoon);
                speechChatManager.setChatModel(mViewModel.selectedCartoon.get());
                speechChatManager.start(true, asrCallback, ttsCallback);
            }
        }
    }

    /**
     * Clears the in-flight flag that resetTtsText raised, which lets sendPendingText run again.
     */
    private void clearSendingFlag() {
        mViewModel.requesting.set(false);
    }

    /**
     * Empty text is ignored. Audio focus is requested on every call, and speech goes ahead only
     * when the flag says focus is held. A failed request returns without speaking, and so does a
     * delayed grant, since requestAudioFocus leaves the flag unchanged on that result.
     */
    private void speakText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        requestAudioFocus();
        if (!audioFocusGranted) {
            return;
        }
        if (speechChatManager != null) {
            speechChatManager.speak(text);
        }
    }

    /**
     * Drops every ASR event unless the screen is in chat mode, so recognitions that finish after
     * leaving chat send nothing.
     */
    public class AsrCallback implements AsrEventCallback {
        @Override
        public void onEvent(int type, String asrResult) {
            if (!mViewModel.isChatMode.get()) {
                return;
            }
            onAsrCallback(type, asrResult);
        }
    }

    /**
     * Handles synthesis events from the speech engine, again only in chat mode. Cases 1401 and
     * 1002 run on the callback's own thread; the others post their work to the UI thread because
     * they touch views or view-model state.
     */
    public class TtsCallback implements SynthesisCallback {
        @Override
        public void onMessage(int type, byte[] info, int infolen) {
            if (!mViewModel.isChatMode.get()) {
                return;
            }
            // Decodes the payload with the platform default charset. Only the type 1003 branch
            // uses this text.
            String text = new String(info);
            switch (type) {
                // Type 1401 stops synthesis when the manager reports itself active.
                case 1401:
                    if (speechChatManager != null && speechChatManager.isActive()) {
                        stopSpeechChat();
                    }
                    break;
                // Type 1407 carries JSON with the request id. The audio for that id is saved once
                // through SpeechHelper and uploaded with the last reply's messageId. The cache
                // blocks repeats, and a parse failure only resets ttsPlaying.
                case 1407:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ChatTTSResultModel result = IgnoreGson.fromJsonBytes(info, ChatTTSResultModel.class);
                                currentTtsRequestId = result.reqid;
                                // An id already marked true in the cache is skipped, so each id
                                // uploads at most once.
                                if (ttsResultCache.containsKey(currentTtsRequestId) && ttsResultCache.get(currentTtsRequestId)) {
                                } else {
                                    if (!ttsPlaying) {
                                        ttsPlaying = true;
                                        String ttsPath = SpeechHelper.saveTtsAudio(currentTtsRequestId);
                                        if (!TextUtils.isEmpty(ttsPath)) {
                                            ttsResultCache.put(currentTtsRequestId, true);
                                            mViewModel.uploadAudio(ttsPath, "1", messageId+"");
                                        }
                                        ttsPlaying = false;
                                    }
                                }
                            } catch (Exception e) {
                                ttsPlaying = false;
                            }
                        }
                    });
                    break;
                // Type 1402 ends the speaking animation. Because resetTtsFlag also clears
                // answerTruncated, a continuation is requested only when the speaking flag was
                // already off. Example: speaking false, answerTruncated true, needReplay false
                // leads to sendContinue. When needReplay is set, the player instead grows back to
                // full screen and resumes playing, and the mode returns to full.
                case 1402:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewModel.speaking.get()) {
                                resetTtsFlag();
                                answerTruncated = false;
                            }
                            if (needReplay) {
                                answerTruncated = false;
                                animateToSmall();
                                updateControlState(2);
                            } else if (!mViewModel.speaking.get() && answerTruncated) {
                                answerTruncated = false;
                                sendContinue();
                            }

                            needReplay = false;
                        }
                    });
                    break;
                // Type 1003 passes its decoded text to the same error handler that ASR errors use.
                case 1003:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleAsrError(text);
                        }
                    });
                    break;
                // Type 1002 only drops the pending continuation.
                case 1002:
                    answerTruncated = false;
                    break;
            }
        }
    }

    /**
     * Prepares the UI for a new answer: clears the shown reply, marks one as pending and raises
     * the in-flight flag. The flag stays up until a chat result arrives and clearSendingFlag runs.
     */
    private void resetTtsText() {
        mViewModel.replyText.set("");
        mViewModel.replyPending.set(true);
        mViewModel.requesting.set(true);
    }

    /**
     * Registers layoutListener, which removes itself after its first run.
     */
    private void addLayoutListener() {
        try {
            mBinding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {

        }
    }

    /**
     * Requests the rest of a truncated answer with a single role-1 message. It switches the
     * breakpoint mode to "2", so sendChatRequest sends currentPosition rather than the breakpoint
     * value. Nothing is sent when no breakpoint is current.
     */
    private void sendContinue() {
        ArrayList<ChatMsgBean> msgs = new ArrayList<>();
        ChatMsgBean chatMsgBean = new ChatMsgBean();
        chatMsgBean.role = 1;
        chatMsgBean.content = "继续";
        msgs.add(chatMsgBean);
        if (mViewModel.currentBreakpoint.get() != null) {
            mViewModel.breakpointMode.set("2");
            sendChatRequest(true, mViewModel.currentBreakpoint.get().getBreakpoint(), mViewModel.breakpointMode.get(), msgs, null);
        }
    }

    /**
     * Turns a recognised utterance into a chat request. Empty or missing text is ignored,
     * including the null passed on error and the empty model emitted for unusable JSON. The
     * request carries the recognised text, the saved recording path and the current breakpoint
     * mode, and is only sent while a breakpoint is current.
     */
    private void handleAsrResult(ChatAstObservableModel asrModel) {
        if (asrModel != null && !TextUtils.isEmpty(asrModel.resultTxt)) {
            TrackSdk.onEvent("ai_talk", "ai_user_talk_sent", "animation");
            AnalyticsEvents.trackTalkSent("videos");

            AttributionSdk.getAttributionManger().trackOnce("play_callback");
            ArrayList<ChatMsgBean> msgs = new ArrayList<>();
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            chatMsgBean.role = 1;
            chatMsgBean.content = asrModel.resultTxt;
            msgs.add(chatMsgBean);
            if (mViewModel.currentBreakpoint.get() != null) {
                sendChatRequest(true, mViewModel.currentBreakpoint.get().getBreakpoint(), mViewModel.breakpointMode.get(), msgs, asrModel.asrAudioFilePath);
            }
        }
    }


    /**
     * Only ASR type 1003 (error) and 1204 (final result) lead to action; 1001 and 1002 are just
     * logged and other types are ignored.
     */
    private void onAsrCallback(int type, String info) {
        switch (type) {
            case 1001:
                AiLog.log("zhz_log_ai", "asr:Callback: 引擎启动成功: data: " + info);
                break;
            case 1002:
                AiLog.log("zhz_log_ai", "asr:Callback: 引擎关闭: data: " + info);
                break;
            case 1003:
                AiLog.log("zhz_log_ai", "asr:Callback: 错误信息: " + info);
                handleAsrError(info);
                break;
            case 1204:
                // ASR 当前请求最终结果
                AiLog.log("zhz_log_ai", "asr:Callback: ASR 当前请求最终结果");
                recognizeAsrResult(info);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the error JSON. Only codes "4000" and "4003" produce the network toast; anything
     * else, or JSON that cannot be parsed, is ignored.
     */
    private void handleAsrError(String info) {
        ChatErrorModel errModel = IgnoreGson.fromJson2(info, ChatErrorModel.class);
        if (errModel != null) {
            if ("4000".equals(errModel.err_code) || "4003".equals(errModel.err_code)) {
                ToastUtils.showShort(getString(R.string.check_network_one));
            }
        }
    }

    /**
     * Runs when a source finishes preparing. It hides the loading view, sizes the seek bar in
     * seconds, and decides where playback should start. The context is held weakly, and the
     * listener returns early once it has been collected.
     */
    public class PreparedListener implements IPlayer.OnPreparedListener {
        public WeakReference contextRef;

        public PreparedListener(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onPrepared() {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
            showLoading(false);
            // Duration arrives in milliseconds. A 125500 ms video gives a max of 125 and a
            // duration text of "/02:05". For a zero duration, both the text and the seek logic are
            // skipped.
            int seconds = (int) (mBinding.playerView.getDuration() / 1000);
            mBinding.seekBar.setMax(seconds);
            if (seconds > 0) {
                mViewModel.durationText.set("/" + formatTime(seconds));
                // 首次播放专辑，跳转到上次播放的位置
                if (!prepared) {
                    prepared = true;
                    // On the first preparation, playback resumes 10 s before the saved position. A
                    // saved 95000 ms seeks to 85000. A saved 8000 ms gives a negative target, so
                    // there is no seek and lastSeekPosition stays 0.
                    long savedPosition = AppPrefs.getPlayPosition(AlbumActivity.this.albumId);
                    lastSeekPosition = 0;
                    if (savedPosition > 0) {
                        long position = savedPosition - 10 * 1000;
                        if (position > 0) {
                            mBinding.playerView.seekTo(position, IPlayer.SeekMode.Accurate);
                            lastSeekPosition = position;
                        }
                    }
                } else {
                    // 画质切换发生的seek
                    if (seekPending) {
                        // After a quality switch, playback returns to the old position only if it
                        // lies within the new duration; otherwise it starts from 0. Either way the
                        // watch segment restarts at the seek target.
                        seekPending = false;
                        if (currentPosition > 0 && currentPosition <= mBinding.playerView.getDuration()) {
                            mBinding.playerView.seekTo(currentPosition, IPlayer.SeekMode.Accurate);
                            lastSeekPosition = currentPosition;
                        } else {
                            lastSeekPosition = 0;
                        }
                    } else {
                        lastSeekPosition = 0;
                    }
                }
            }
        }
    }

    /**
     * Forwards player info events to onPlayerInfo while the weakly held context is still alive.
     */
    public class InfoListener implements IPlayer.OnInfoListener {
        public WeakReference contextRef;

        public InfoListener(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onInfo(InfoBean info) {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
            onPlayerInfo(info);
        }
    }

    /**
     * When a video ends, the segment just watched is added to the total before moving on. Example:
     * lastSeekPosition 85000 and currentPosition 300000 add 215000 ms. The position is then zeroed
     * and the next playable video is chosen.
     */
    public class CompletionListener implements IPlayer.OnCompletionListener {
        public WeakReference contextRef;

        public CompletionListener(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onCompletion() {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
            if (currentPosition > lastSeekPosition) {
                accumulatedPosition += currentPosition - lastSeekPosition;
            }
            currentPosition = 0;
            selectNextIndex();
        }
    }

    /**
     * A playback error only hides the loading view. The play state and controls are left as they
     * were.
     */
    public class ErrorListener implements IPlayer.OnErrorListener {
        public WeakReference contextRef;

        public ErrorListener(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onError(ErrorInfo info) {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
            showLoading(false);
        }
    }

    /**
     * Only CurrentPosition events are used. The millisecond value is stored, shown in whole
     * seconds on the bar and text, and then checked against the breakpoints, so breakpoint timing
     * depends on how often the player reports position.
     */
    public final void onPlayerInfo(InfoBean info) {
        if (info != null && info.getCode() == InfoCode.CurrentPosition) {
            currentPosition = info.getExtraValue();
            int seconds = (int) (info.getExtraValue() / 1000);
            mBinding.seekBar.setProgress(seconds);
            mViewModel.positionText.set(formatTime(seconds));
            checkBreakpoints(currentPosition);
        }
    }

    /**
     * Grows the player from the corner size at its chat translation to the full screen size at
     * zero translation, over 200 ms. Width and height listeners each rewrite the layout params
     * every frame. Margins are not touched, since full-screen mode already set them to zero. When
     * the set ends, showPlayer resumes playback.
     */
    public final void animateToSmall() {
        try {
            ValueAnimator widthAnimator = ValueAnimator.ofInt(smallPlayerWidth, screenWidth);
            ValueAnimator heightAnimator = ValueAnimator.ofInt(smallPlayerHeight, screenHeight);
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationX", translationX, 0);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationY", translationY, 0);
            widthAnimator.setDuration(200);
            heightAnimator.setDuration(200);
            xAnimator.setDuration(200);
            yAnimator.setDuration(200);

            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.width = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.height = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    showPlayer();
                }

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();
        } catch (Throwable e) {

        }
    }

    /**
     * Reverse of animateToSmall: shrinks from the screen size to the corner size and slides the
     * view by translationX and translationY. When the animation ends it sends the opening chat
     * message, so entering chat always begins with sendStartPrompt.
     */
    public final void expandPlayer() {
        try {
            ValueAnimator widthAnimator = ValueAnimator.ofInt(screenWidth, smallPlayerWidth);
            ValueAnimator heightAnimator = ValueAnimator.ofInt(screenHeight, smallPlayerHeight);
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationX", 0, translationX);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(mBinding.playerView, "translationY", 0, translationY);
            widthAnimator.setDuration(200);
            heightAnimator.setDuration(200);
            xAnimator.setDuration(200);
            yAnimator.setDuration(200);

            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.width = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.height = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    sendStartPrompt();
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        } catch (Throwable e) {
        }
    }


    /**
     * Returns from full screen to the embedded box. It always starts from the screen size and,
     * when it ends, restores the saved margins, switches to small mode and shows the small
     * controls. Margins are applied only at the end, because animateToFull had zeroed them.
     */
    public final void restorePlayer() {
        try {
            ValueAnimator widthAnimator = ValueAnimator.ofInt(screenWidth, playerWidth);
            ValueAnimator heightAnimator = ValueAnimator.ofInt(screenHeight, playerHeight);

            widthAnimator.setDuration(200);
            heightAnimator.setDuration(200);

            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.width = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.height = value;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(widthAnimator, heightAnimator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.leftMargin = playerLeftMargin;
                    params.topMargin = playerTopMargin;
                    mBinding.playerView.setLayoutParams(params);
                    updateControlState(1);
                    mViewModel.smallControlsVisible.set(true);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Grows from the player's current measured size to the screen size and zeroes both margins on
     * every frame, so the view fills the screen from the top-left corner. On end the mode flags
     * switch to full.
     */
    public final void animateToFull() {
        try {
            ValueAnimator widthAnimator = ValueAnimator.ofInt(mBinding.playerView.getWidth(), screenWidth);
            ValueAnimator heightAnimator = ValueAnimator.ofInt(mBinding.playerView.getHeight(), screenHeight);

            widthAnimator.setDuration(200);
            heightAnimator.setDuration(200);

            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.width = value;
                    params.leftMargin = 0;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
                    params.height = value;
                    params.topMargin = 0;
                    mBinding.playerView.setLayoutParams(params);
                }
            });
            AnimatorSet set = new AnimatorSet();
            set.playTogether(widthAnimator, heightAnimator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    updateControlState(2);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Sets state 1 and calls prepare on the current source. playUrl and the state-3 branch of the
     * play click go through here, and initPlayer enabled autoplay.
     */
    public final void stopPlaybackView() {
        mViewModel.isPaused.set(false);
        mViewModel.playState.set(1);
        mBinding.playerView.prepare();
    }

    /**
     * Pauses the player and records state 2 with isPaused set. The play-click handler resumes from
     * state 2 through showPlayer.
     */
    public final void startPlaybackView() {
        mViewModel.isPaused.set(true);
        mViewModel.playState.set(2);
        mBinding.playerView.pause();
    }

    /**
     * Starts the player and records state 1.
     */
    public final void showPlayer() {
        mViewModel.isPaused.set(false);
        mViewModel.playState.set(1);
        mBinding.playerView.start();
    }

    /**
     * Converts whole seconds to a zero-padded "mm:ss" string. Minutes are not wrapped into hours:
     * 75 gives "01:15" and 3725 gives "62:05".
     */
    public final String formatTime(int value) {
        int minute = value / 60;
        int second = value % 60;
        String ms = minute + "";
        String ss = second + "";
        if (ms.length() <= 1) {
            ms = "0" + ms;
        }

        if (ss.length() <= 1) {
            ss = "0" + ss;
        }
        return ms + ":" + ss;
    }

    /**
     * Moves to the next playable video after the current index, wrapping round the list, and plays
     * it.
     */
    public final void selectNextIndex() {
        int index = findPlayableIndex();
        mViewModel.currentIndex.set(index);
        playSelectedVideo();
    }

    /**
     * Shows loading first. In play mode 1, the qualities are fetched with type 1, and the quality
     * event then calls playVideoAt; otherwise playVideoAt runs at once. Both paths need
     * currentIndex to be valid for the album's video list.
     */
    public final void playSelectedVideo() {
        showLoading(true);
        if (playMode == 1) {
            mViewModel.loadQualities(mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()).getId(), 1);
        } else {
            playVideoAt();
        }
    }

    /**
     * Stops the player and records state 3. A later play click prepares the source again.
     */
    public final void pausePlayback() {
        mViewModel.playState.set(3);
        mBinding.playerView.stop();
    }

    /**
     * Makes the video at currentIndex current, updates the now-playing text, stores it as the
     * album's last played video, refreshes both selection panels and starts its URL. The final
     * event carries the refreshed quality and episode lists.
     */
    public final void playVideoAt() {
        mViewModel.currentVideo.set(mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()));
        mViewModel.playingText.set("正在播放：" + mViewModel.currentVideo.get().getName());
        com.lorvevia.api.util.AppPrefs.setLastAlbumPlayId(this.albumId, mViewModel.currentVideo.get().getId());
        refreshPanels();
        playUrl(mViewModel.currentVideo.get().getNormalQuality());
        EventBusUtils.postEvent(new Event(EventCode.VIDEO_AUTO_NEXT, qualities, episodes));
    }

    /**
     * Rebuilds both selection lists and the name and quality labels. Quality must be refreshed
     * first, because updatePlayingInfo reads the currentQuality it chooses.
     */
    public final void refreshPanels() {
        refreshQualityList();
        refreshEpisodeList();
        updatePlayingInfo();
    }

    /**
     * Stops the player, clears the last frame, and sets state 4 with the now-playing info hidden
     * and isPaused false.
     */
    public final void onPlayFailed() {
        showLoading(false);
        AppToastUtils.showToast("播放失败");
        pausePlayback();
        mBinding.playerView.getAliPlayer().clearScreen();
        mViewModel.playState.set(4);
        mViewModel.playingText.set("");
        mViewModel.playingInfoVisible.set(false);
        mViewModel.isPaused.set(false);
    }

    /**
     * Exactly one of the small, full and chat flags is true after cases 1 to 3; any other value
     * leaves the flags unchanged.
     */
    public final void updateControlState(int state) {
        switch (state) {
            case 1:
                mViewModel.isSmallMode.set(true);
                mViewModel.isFullMode.set(false);
                mViewModel.isChatMode.set(false);
                break;
            case 2:
                mViewModel.isSmallMode.set(false);
                mViewModel.isFullMode.set(true);
                mViewModel.isChatMode.set(false);
                break;
            case 3:
                mViewModel.isSmallMode.set(false);
                mViewModel.isFullMode.set(false);
                mViewModel.isChatMode.set(true);
                break;
            default:
                break;
        }
    }

    /**
     * An empty URL counts as a play failure. Otherwise the source is set and prepared, and the
     * breakpoints for the current video are loaded again, so breakpoints follow every video or
     * quality change.
     */
    public final void playUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mBinding.playerView.setDataSource(urlSource);
            stopPlaybackView();
            mViewModel.loadBreakpoints(mViewModel.currentVideo.get().getId());
        } else {
            onPlayFailed();
        }
    }

    /**
     * Chooses the current quality from the video's list and marks only the entry with that quality
     * as selected. The choice is stored as the preferred quality and the entries are copied into
     * qualities. A video without qualities leaves the list empty and currentQuality unchanged.
     */
    public final void refreshQualityList() {
        qualities.clear();
        List<VideoQuality> names = mViewModel.currentVideo.get().getQualities();
        if (names != null && names.size() > 0) {
            mViewModel.currentQuality.set(chooseQuality(names));
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).getQuality() == mViewModel.currentQuality.get().intValue()) {
                    names.get(i).setSelect(true);
                } else {
                    names.get(i).setSelect(false);
                }
            }
            AppPrefs.setPreferredQuality(mViewModel.currentQuality.get());
            qualities.addAll(names);
        }
    }

    /**
     * Picks a quality the user may play: entries with play_permission 3 count only for VIP users.
     * With no stored preference, the first allowed entry wins. Otherwise the preferred entry wins
     * if allowed, else the first allowed one. Example: [quality 4 with permission 3, quality 2
     * with permission 1], non-VIP, preferred 4: the match is blocked, temp stays -1, and the
     * fallback returns 2. If nothing is allowed the result is 0 without a preference and -1 with
     * one.
     */
    public final int chooseQuality(List<VideoQuality> qualities) {
        int state = AppPrefs.getPreferredQuality();
        int level = 0;
        if (state == 0) {
            if (qualities != null && qualities.size() > 0) {
                for (int i = 0; i < qualities.size(); i++) {
                    if (qualities.get(i).getPlay_permission() == 3) {
                        if (isVip()) {
                            level = qualities.get(i).getQuality();
                            break;
                        }
                    } else {
                        level = qualities.get(i).getQuality();
                        break;
                    }
                }
            }
        } else {
            int preferred = AppPrefs.getPreferredQuality();
            if (qualities != null && qualities.size() > 0) {
                int temp = -1;
                for (int i = 0; i < qualities.size(); i++) {
                    if (qualities.get(i).getQuality() == preferred) {
                        if (qualities.get(i).getPlay_permission() == 3) {
                            if (isVip()) {
                                temp = qualities.get(i).getQuality();
                            }
                        } else {
                            temp = qualities.get(i).getQuality();
                        }
                        break;
                    }
                }
                level = temp;
                if (temp == -1) {
                    for (int j = 0; j < qualities.size(); j++) {
                        if (qualities.get(j).getPlay_permission() == 3) {
                            if (isVip()) {
                                level = qualities.get(j).getQuality();
                                break;
                            }
                        } else {
                            level = qualities.get(j).getQuality();
                            break;
                        }
                    }
                }
            }
        }
        return level;
    }

    /**
     * Clears every video's selection mark and marks the one at currentIndex. The same VideoInfo
     * objects are posted to the selection fragment and copied into episodes. For a non-empty list,
     * currentIndex must be within range.
     */
    public final void refreshEpisodeList() {
        episodes.clear();
        List<VideoInfo> list = mViewModel.albumInfo.get().getVideos();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            if (list.size() > 0) {
                list.get(mViewModel.currentIndex.get()).setSelect(true);
            }
            EventBusUtils.postEvent(new Event(EventCode.ALBUM_VIDEO_SELECTION, list));
            episodes.addAll(list);
        }
    }

    /**
     * Reads the quality label for currentQuality from the current video, so refreshQualityList
     * must run first.
     */
    public final void updatePlayingInfo() {
        mViewModel.videoName.set(mViewModel.currentVideo.get().getName());
        mViewModel.qualityName.set(mViewModel.currentVideo.get().getCurrentQuality(mViewModel.currentQuality.get()));
    }

    /**
     * Breakpoints fire only in full-screen mode, only for mode "1" entries, and only once each,
     * since the hit is marked triggered. A hit pauses the video and enters chat mode. The window
     * is 500 ms either side in milliseconds: a breakpoint of "60000" fires for positions 59501 to
     * 60499. The breakpoint string must parse as a long. At most one breakpoint fires per update.
     */
    public final void checkBreakpoints(long p) {
        if (mViewModel.isFullMode.get() && mViewModel.breakpoints.get() != null && mViewModel.breakpoints.get().size() > 0) {
            for (int i = 0; i < mViewModel.breakpoints.get().size(); i++) {
                if (mViewModel.breakpoints.get().get(i).getMode().equals("1") && !mViewModel.breakpoints.get().get(i).isTrigger()) {
                    long bk_p = Long.parseLong(mViewModel.breakpoints.get().get(i).getBreakpoint());
                    if (p > bk_p - 500 && p < bk_p + 500) {
                        mViewModel.breakpoints.get().get(i).setTrigger(true);
                        mViewModel.currentBreakpoint.set(mViewModel.breakpoints.get().get(i));
                        mViewModel.breakpointMode.set("1");
                        startPlaybackView();
                        mViewModel.fullControlsVisible.set(false);
                        expandPlayer();
                        updateControlState(3);
                        break;
                    }
                }
            }
        }
    }

    /**
     * True when the index is below the video count and the video either lacks play_permission 3 or
     * the user is VIP. A missing album or video list gives false.
     */
    public final boolean isPlayable(int number) {
        return mViewModel.albumInfo.get() != null && mViewModel.albumInfo.get().getVideos() != null && number < mViewModel.albumInfo.get().getVideos().size() && (mViewModel.albumInfo.get().getVideos().get(number).getPlay_permission() != 3 || isVip());
    }

    /**
     * Scans forward from the current index, wrapping round. Example: 5 videos and current index 3
     * check 4, 0, 1, 2, then 3. If none is playable, the scan ends back on the current index. An
     * empty list, or no album, returns 0.
     */
    public final int findPlayableIndex() {
        int index = 0;
        if (mViewModel.albumInfo.get() == null || mViewModel.albumInfo.get().getVideos() == null) {
            return index;
        }
        int id = mViewModel.currentIndex.get();
        int length = mViewModel.albumInfo.get().getVideos().size();
        for (int i = 1; i < length + 1; i++) {
            index = (id + i) % length;
            if (isPlayable(index)) {
                break;
            }
        }
        return index;
    }

    /**
     * Returns false when there is no current user.
     */
    public final boolean isVip() {
        boolean flag = false;
        User user = User.getCurrent();
        if (user != null) {
            flag = user.isVip();
        }
        return flag;
    }

    /**
     * Sets up the speech side: the chat manager, a focus listener that stops synthesis when focus
     * is lost (and marks focus gone on a permanent loss), the audio manager from the application
     * context, the vibrator and the per-instance request id.
     */
    public final void initTts() {
        speechChatManager = new SpeechChatManager(this);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int i) {
                switch (i) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        AiLog.log("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_GAIN, ");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        AiLog.log("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS");
                        //停止语音合成
                        stopSpeechChat();
                        audioFocusGranted = false;
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        AiLog.log("zhz_log_ai", "tts:onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                        stopSpeechChat();
                        break;
                }
            }
        };
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        requestId = System.currentTimeMillis() + "";
    }

    /**
     * Stops synthesis only; recording is ended separately by stopRecording.
     */
    private void stopSpeechChat() {
        if (speechChatManager != null) {
            speechChatManager.stopTts();
        }
    }

    /**
     * Asks for full, indefinite focus on the music stream. Only the failed and granted results
     * change audioFocusGranted; any other result keeps the previous value.
     */
    private void requestAudioFocus() {
        if (audioManager != null) {
            int flag = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (flag == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                audioFocusGranted = false;
            } else if (flag == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusGranted = true;
            }
        }
    }

    /**
     * Configures the player view: rounded 20-unit clipping, texture surface, autoplay, no looping,
     * screen kept on, aspect-fit scaling and a black background. The four listeners hold this
     * activity through WeakReference. The seek bar listener is attached here as well.
     */
    public final void initPlayer() {
        mBinding.playerView.setOutlineProvider(new RoundOutlineProvider(20.0F));
        mBinding.playerView.setClipToOutline(true);
        mBinding.playerView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        mBinding.playerView.setAutoPlay(true);
        mBinding.playerView.setLoop(false);
        mBinding.playerView.setKeepScreenOn(true);
        mBinding.playerView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        mBinding.playerView.getAliPlayer().setOption(2, 1);
        mBinding.playerView.setBackgroundColor(Color.BLACK);
        mBinding.playerView.setOnPreparedListener(new PreparedListener(this));
        mBinding.playerView.setOnInfoListener(new InfoListener(this));
        mBinding.playerView.setOnCompletionListener(new CompletionListener(this));
        mBinding.playerView.setOnErrorListener(new ErrorListener(this));
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Measures the embedded player from the holder's height at 16:9, so a 180 px high holder gives
     * 320 px width. The cover and the player view get the same size and margins, with the top
     * margin set 8 dp below the title bar. The rest places the chat container and derives the
     * corner player geometry from the screen size.
     */
    private void computeLayout() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        playerHeight = mBinding.playerHolder.getHeight();
        playerWidth = playerHeight * 16 / 9;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.titleBar.getLayoutParams();
        playerTopMargin = params.topMargin + params.height + DensityUtil.dp(8.0f);

        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) mBinding.playerHolder.getLayoutParams();
        videoParams.width = playerWidth;
        mBinding.playerHolder.setLayoutParams(videoParams);
        playerLeftMargin = videoParams.leftMargin;

        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) mBinding.playerCover.getLayoutParams();
        rootParams.width = playerWidth;
        rootParams.height = playerHeight;
        rootParams.leftMargin = playerLeftMargin;
        rootParams.topMargin = playerTopMargin;
        mBinding.playerCover.setLayoutParams(rootParams);

        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) mBinding.playerView.getLayoutParams();
        playerParams.width = playerWidth;
        playerParams.height = playerHeight;
        playerParams.leftMargin = playerLeftMargin;
        playerParams.topMargin = playerTopMargin;
        mBinding.playerView.setLayoutParams(playerParams);

        // Worked through for an 844 by 390 screen: cartoonHeight 250, cartoonWidth 400, topMargin
        // 54, rightMargin 96, deltaX and deltaY 25. That gives translationX 844 - 96 - 400 + 25 =
        // 373 and translationY 79. The small player is 194 px high and 194 * 16 / 9 = 344 px wide.
        int cartoonHeight = (int) (screenHeight / 1.56f);
        int cartoonWidth = (int) (cartoonHeight * 1.6f);
        int topMargin = screenHeight * 54 / 390;
        int rightMargin = screenWidth * 96 / 844;
        int deltaX = cartoonHeight * 25 / 250;
        int deltaY = deltaX;
        translationX = screenWidth - rightMargin - cartoonWidth + deltaX;
        translationY = topMargin + deltaY;
        smallPlayerHeight = cartoonHeight * 194 / 250;
        smallPlayerWidth = smallPlayerHeight * 16 / 9;

        RelativeLayout.LayoutParams chat_params = (RelativeLayout.LayoutParams) mBinding.chatContainer.getLayoutParams();
        chat_params.width = cartoonWidth;
        chat_params.height = cartoonHeight;
        chat_params.topMargin = topMargin;
        chat_params.rightMargin = rightMargin;
        mBinding.chatContainer.setLayoutParams(chat_params);
    }

    /**
     * The refresh methods call clear on these lists, so they must be created before any album or
     * quality event is handled.
     */
    public final void initLists() {
        qualities = new ArrayList<>();
        episodes = new ArrayList<>();
    }

    /**
     * Initial play path: makes the video at currentIndex current and starts it through
     * showNowPlaying before refreshing the panels. Unlike playVideoAt, it does not store the last
     * played id or post VIDEO_AUTO_NEXT.
     */
    public final void playCurrentVideo() {
        mViewModel.currentVideo.set(mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()));
        showNowPlaying();
        refreshPanels();
    }

    /**
     * Shows the cover and now-playing text and starts the video's URL.
     */
    public final void showNowPlaying() {
        mViewModel.videoCover.set(videoCover);
        mViewModel.playingText.set("正在播放：" + mViewModel.currentVideo.get().getName());
        mViewModel.playingInfoVisible.set(true);
        playUrl(mViewModel.currentVideo.get().getNormalQuality());
    }

    /**
     * Builds the pager: the fragment tagged 0 is the episode list on page 0, and the one tagged 1
     * is the quality list on page 1. Swiping is off, so the tab-switch observer is the only way to
     * change page.
     */
    public final void initFragments() {
        fragments = new ArrayList();
        episodeFragment = new VideoSelectionFragment();
        qualityFragment = new VideoSelectionFragment();
        Bundle episodeArgs = new Bundle();
        Bundle qualityArgs = new Bundle();
        episodeArgs.putInt("tag", 0);
        qualityArgs.putInt("tag", 1);
        episodeFragment.setArguments(episodeArgs);
        qualityFragment.setArguments(qualityArgs);
        fragments.add(episodeFragment);
        fragments.add(qualityFragment);
        pagerAdapter = new AnimViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setScrollEnable(false);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_album;
    }

    @Override
    public int onBindVariableId() {
        return 1;
    }

    @Override
    public Class onBindViewModel() {
        return AnimViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(this.getApplication());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Starts the three loads. The album detail result drives playback through the album event, and
     * the chat list result drives character selection through the loaded event.
     */
    @Override
    public void initData() {
        showLoading(true);
        mViewModel.loadUserInfo(0);
        mViewModel.loadAlbumDetail(albumId, playMode);
        mViewModel.loadChatList();
    }

    /**
     * Player, fragments, lists and speech manager are all set up before the voice button gets its
     * touch listener, because the press handler uses the speech manager.
     */
    @Override
    public void initView() {
        addLayoutListener();
        mViewModel.albumTitle.set(albumTitle);
        initPlayer();
        initFragments();
        initLists();
        initTts();
        mBinding.ivVoice.setOnTouchListener(new TouchListener());
    }

    /**
     * Wires each view-model event to player, layout or speech actions. Play state values follow
     * this class: 1 after prepare or start, 2 after a pause, 3 after stop, 4 after a failure.
     */
    @Override
    public void initViewObservable() {
        mViewModel.getAlbumEvent().observe(this, new androidx.lifecycle.Observer<Album>() {
            @Override
            public void onChanged(Album data) {
                // Reads albumInfo from the view model rather than the posted value, so a null
                // there shows the empty-album toast.
                if (mViewModel.albumInfo.get() != null) {
                    User user = User.getCurrent();
                    if (user != null && user.isVip()) {
                        mViewModel.vipButtonText.set("会员中心");
                        String text = "将于" + AppPrefs.formatExpireDate(user.getExpired_at()) + "到期";
                        mViewModel.vipHintText.set(text);
                    } else {
                        mViewModel.vipButtonText.set("立即开通");
                        if (!TextUtils.isEmpty(mViewModel.albumInfo.get().getEnabling_prompt())) {
                            mViewModel.vipHintText.set(mViewModel.albumInfo.get().getEnabling_prompt());
                        } else {
                            mViewModel.vipHintText.set("");
                        }
                    }
                    if (mViewModel.albumInfo.get().getVideos() != null) {
                        // Starts from the album's last played index, or the next playable video if
                        // that one is VIP-only for this user. Mode 1 fetches qualities with type
                        // 0, which leads to playCurrentVideo, the same call the other modes make
                        // directly.
                        int target = mViewModel.albumInfo.get().getLastPlayVideoIndex();
                        mViewModel.currentIndex.set(target);
                        if (mViewModel.albumInfo.get().getVideos() != null && mViewModel.albumInfo.get().getVideos().size() > 0) {
                            if (!isPlayable(mViewModel.currentIndex.get())) {
                                int number = findPlayableIndex();
                                mViewModel.currentIndex.set(number);
                            }
                            if (playMode == 1) {
                                mViewModel.loadQualities(mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()).getId(), 0);
                            } else {
                                playCurrentVideo();
                            }
                        } else {
                            onPlayFailed();
                        }
                        if (mViewModel.albumInfo.get().getRecommend_album() != null && mViewModel.albumInfo.get().getRecommend_album().size() > 0) {
                            mViewModel.hasRecommend.set(true);
                            EventBusUtils.postEvent(new Event(EventCode.ALBUM_VIDEO_GUESS_LIKE, mViewModel.albumInfo.get().getRecommend_album()));
                        } else {
                            mViewModel.hasRecommend.set(false);
                        }
                    }
                } else {
                    AppToastUtils.showToast("专辑内容为空");
                }
            }
        });

        // Page 1 holds the quality fragment and page 0 the episode fragment, matching
        // initFragments.
        mViewModel.getTabSwitchEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.qualityTabSelected.get()) {
                    mBinding.viewPager.setCurrentItem(1);
                } else {
                    mBinding.viewPager.setCurrentItem(0);
                }
            }
        });

        // A play click toggles by state: state 1 pauses, state 2 resumes, and state 3 prepares
        // again. State 4, after a failure, is ignored.
        mViewModel.getPlayClickEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mViewModel.playState.get() == 1) {
                    startPlaybackView();
                } else if (mViewModel.playState.get() == 2) {
                    showPlayer();
                } else if (mViewModel.playState.get() == 3) {
                    stopPlaybackView();
                }
            }
        });

        // Mode 1 expands to full screen and hides the small controls; mode 4 returns to the
        // embedded box and hides the full controls. Other values do nothing.
        mViewModel.getPlayerModeEvent().observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 1:
                        animateToFull();
                        mViewModel.smallControlsVisible.set(false);
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        restorePlayer();
                        mViewModel.fullControlsVisible.set(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // Manual next wraps to the start: with 4 videos and current index 3, the target is 0.
        // Unlike findPlayableIndex, a VIP-only target for a non-VIP user opens the VIP dialog and
        // stays on the current video instead of skipping.
        mViewModel.getNextEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                int target = mViewModel.currentIndex.get() + 1;
                if (target >= mViewModel.albumInfo.get().getVideos().size()) {
                    target = 0;
                }
                if (mViewModel.albumInfo.get().getVideos().get(target).getPlay_permission() == 3) {
                    if (!isVip()) {
                        RouteNavigator.navigateToVipDialog("video");
                    } else {
                        mViewModel.currentIndex.set(target);
                        playSelectedVideo();
                    }
                } else {
                    mViewModel.currentIndex.set(target);
                    playSelectedVideo();
                }
            }
        });

        // Opens the quality dialog with the current list only when it has entries.
        mViewModel.getQualityDialogEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (qualities != null && qualities.size() > 0) {
                    ARouter.getInstance().build("/app/aty/qualitydialog").withSerializable("list", qualities).navigation();
                }
            }
        });


        // Opens the episode dialog with the current list only when it has entries.
        mViewModel.getEpisodeDialogEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (episodes != null && episodes.size() > 0) {
                    ARouter.getInstance().build("/app/aty/episodedialog").withSerializable("list", episodes).navigation();
                }
            }
        });

        // Entering chat by hand takes the same path as a breakpoint hit: pause, hide controls,
        // shrink, then send the opening prompt when the shrink ends. That prompt goes out only if
        // a breakpoint is current. Leaving chat stops synthesis, grows the player back and resumes
        // it.
        mViewModel.getChatModeEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    startPlaybackView();
                    mViewModel.fullControlsVisible.set(false);
                    expandPlayer();
                    updateControlState(3);
                } else {
                    stopSpeechChat();
                    animateToSmall();
                    updateControlState(2);
                }
            }
        });


        // Fires when the chat list load finishes, so the character can be picked from the loaded
        // categories.
        mViewModel.getLoadedEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                restoreSelectedCartoon();
            }
        });

        // True replays the stored reply; false stops synthesis and the speaking animation.
        mViewModel.getSpeakEvent().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    sendPendingText();
                } else {
                    stopSpeechChat();
                    resetTtsFlag();
                }
            }
        });

        // Handles a chat answer while in chat mode. It stores and saves the reply and clears the
        // in-flight flag. If the answer came with text audio, that audio is uploaded with the user
        // message id, and the reply's id is kept for the TTS upload. The reply is then spoken if
        // the manager is not active. When it is not spoken, or when the answer is null, the
        // truncation flag is cleared so the TTS end event will not ask to continue.
        mViewModel.getChatResultEvent().observe(this, new androidx.lifecycle.Observer<ChatResult>() {
            @Override
            public void onChanged(ChatResult data) {
                if (!mViewModel.isChatMode.get()) {
                    return;
                }
                boolean flag;
                if (data != null) {
                    if (!TextUtils.isEmpty(data.finish_reason) && data.finish_reason.equals("length")) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    answerTruncated = flag;
                    String text = data.content;
                    mViewModel.replyText.set(text);
                    mViewModel.saveChatMessage(mViewModel.selectedCartoon.get().id, data.role, data.content, data.scene_type);
                    clearSendingFlag();
                    if (!TextUtils.isEmpty(data.text_audio)) {
                        mViewModel.uploadAudio(data.text_audio, "1", data.user_message_id+"");
                    }

                    messageId = data.message_id+"";
                    // needReplay is set only for non-empty text that contains the word
                    // sendContinue sends. Example: an empty reply leaves it false.
                    if (!(TextUtils.isEmpty(text) || !text.contains("继续"))) {
                        needReplay = true;
                    } else {
                        needReplay = false;
                    }

                    if (!speechChatManager.isActive()) {
                        speakText(text);
                        return;
                    }
                }
                answerTruncated = false;
            }
        });

        // Type 0 answers the initial load from the album event and plays through playCurrentVideo.
        // Type 1 answers playSelectedVideo and plays through playVideoAt. In both cases the
        // fetched qualities replace those of the video at currentIndex first.
        mViewModel.getQualityEvent().observe(this, new androidx.lifecycle.Observer<QualityData>() {
            @Override
            public void onChanged(QualityData data) {
                if (data != null) {
                    if (data.getType() == 0) {
                        if (mViewModel.albumInfo.get() != null && mViewModel.albumInfo.get().getVideos() != null && data.getQualities() != null) {
                            mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()).setQualities(data.getQualities());
                        }
                        playCurrentVideo();
                    } else if (data.getType() == 1) {
                        if (mViewModel.albumInfo.get() != null && mViewModel.albumInfo.get().getVideos() != null && data.getQualities() != null) {
                            mViewModel.albumInfo.get().getVideos().get(mViewModel.currentIndex.get()).setQualities(data.getQualities());
                        }
                        playVideoAt();
                    }
                }
            }
        });
    }

    /**
     * Reports watch time before releasing resources. A positive total from completed videos is
     * reported alone. With no completed video, the current segment is reported instead: current
     * 40000 ms and lastSeek 10000 ms give 30 s. The position is saved under the current albumId
     * either way. The player, vibrator, audio focus and speech manager are then released, and
     * super runs last.
     */
    @Override
    public void onDestroy() {

        //save history info
        if (mViewModel.albumInfo.get() != null) {
            if (accumulatedPosition > 0) {
                int playTime = (int) (accumulatedPosition / 1000);
                String album = "album_" + albumId + "_" + albumTitle;
                String video = "video_" + mViewModel.currentVideo.get().getId() + "_" + mViewModel.currentVideo.get().getName();
                TrackSdk.onEvent("duration", "videoplaydur1", album, "", "", video, playTime + "");
            } else if (accumulatedPosition == 0 && currentPosition > lastSeekPosition) {
                int playTime = (int) ((currentPosition - lastSeekPosition) / 1000);
                String album = "album_" + albumId + "_" + albumTitle;
                String video = "video_" + mViewModel.currentVideo.get().getId() + "_" + mViewModel.currentVideo.get().getName();
                TrackSdk.onEvent("duration", "videoplaydur1", album, "", "", video, playTime + "");
            }
            AppPrefs.savePlayPosition(albumId, currentPosition);
        }

        mViewModel.cancelTimer();
        mBinding.playerView.release();
        if (vibrator != null) {
            vibrator.cancel();
        }
        vibrator = null;
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        audioManager = null;
        if (speechChatManager != null) {
            speechChatManager.release();
        }
        super.onDestroy();
    }

    /**
     * Playback in state 1 is stopped and marked paused, so it waits for a play click rather than
     * running in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel.playState.get() == 1) {
            mViewModel.isPaused.set(true);
            pausePlayback();
        }
    }

    /**
     * Refreshes the connectivity flag each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ApiUtils.isNetworkConnected(this)) {
            mViewModel.networkConnected.set(false);
        } else {
            mViewModel.networkConnected.set(true);
        }
    }

    /**
     * On stop, playback is stopped the same way as in onPause. Synthesis is also stopped if the
     * engine is ready, and the speaking animation is reset.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mViewModel.playState.get() == 1) {
            mViewModel.isPaused.set(true);
            pausePlayback();
        }

        if (speechChatManager != null && speechChatManager.isEngineReady()) {
            stopSpeechChat();
        }
        if (mViewModel.speaking.get()) {
            resetTtsFlag();
        }
    }

    /**
     * Opens a chat at the current breakpoint with a single role-1 message. Like sendContinue, it
     * switches the mode to "2", so the request carries currentPosition. It sends nothing without a
     * current breakpoint.
     */
    public final void sendStartPrompt() {
        ArrayList<ChatMsgBean> msgs = new ArrayList<>();
        ChatMsgBean chatMsgBean = new ChatMsgBean();
        chatMsgBean.role = 1;
        chatMsgBean.content = "开始";
        msgs.add(chatMsgBean);
        if (mViewModel.currentBreakpoint.get() != null) {
            mViewModel.breakpointMode.set("2");
            sendChatRequest(true, mViewModel.currentBreakpoint.get().getBreakpoint(), mViewModel.breakpointMode.get(), msgs, null);
        }
    }

    /**
     * The reset runs before the null checks, so replyPending and requesting are raised even when
     * no request goes out for lack of a character or a video. Mode "2" replaces the breakpoint
     * value with currentPosition in milliseconds; other modes send the breakpoint string
     * unchanged. A missing recording path is sent as an empty string.
     */
    public final void sendChatRequest(boolean isReset, String breakpoint, String mode, ArrayList<ChatMsgBean> msgs, String asrPath) {
        if (isReset) {
            resetTtsText();
        }
        if (mViewModel.selectedCartoon.get() == null || mViewModel.currentVideo.get() == null) {
            return;
        }
        String pos = breakpoint;
        if (mode.equals("2")) {
            pos = currentPosition + "";
        }
        mViewModel.sendAiPartner(mViewModel.selectedCartoon.get().id, requestId, mViewModel.currentVideo.get().getId(), pos, mode, msgs, TextUtils.isEmpty(asrPath) ? "" : asrPath);
    }

    /**
     * Parses the final ASR JSON and saves the recording on an IO thread, then handles the result
     * on the main thread. A missing request id or empty first result emits an empty model, which
     * handleAsrResult ignores. A thrown exception reaches onError, which passes null and is
     * ignored the same way.
     */
    public void recognizeAsrResult(String asrJson) {
        Observable.create(new ObservableOnSubscribe<ChatAstObservableModel>() {
            @Override
            public void subscribe(ObservableEmitter<ChatAstObservableModel> emitter) throws Exception {
                SpeechHelper.initSpeechEnvironment();
                ChatAsrModel asrModel = IgnoreGson.fromJson2(asrJson, ChatAsrModel.class);
                ChatAstObservableModel chatModel = new ChatAstObservableModel();
                if (asrModel == null || TextUtils.isEmpty(asrModel.reqid) || asrModel.result == null || asrModel.result.size() == 0 || asrModel.result.get(0) == null || TextUtils.isEmpty(asrModel.result.get(0).text)) {
                    emitter.onNext(chatModel);
                    emitter.onComplete();
                    return;
                }
                chatModel.resultTxt = asrModel.result.get(0).text;
                String ttsPath = SpeechHelper.saveAsrAudio(asrModel.reqid);
                chatModel.asrAudioFilePath = ttsPath;
                emitter.onNext(chatModel);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatAstObservableModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ChatAstObservableModel chatAstObservableModel) {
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
     * Clears the speaking flag and stops the speaking animation; callers use it whenever speech
     * ends or is interrupted.
     */
    private void resetTtsFlag() {
        mViewModel.speaking.set(false);
        mBinding.speakAnim.cancelAnimation();
    }

    /**
     * Hides the tip and tracks the answer. A refusal stores either the never-ask flag or the
     * denied flag, which requestMicAndListen checks on vivo devices. A grant starts nothing, so
     * the user must press again to record.
     */
    private void onMicPermissionResult(PermissionResult permission) {
        mViewModel.showPermissionTip.set(false);
        if (permission.granted) {
            TrackSdk.onEvent("app", "permission.result", "microphone", "allow");
        } else {
            boolean never_ask = permission.neverAsk;
            TrackSdk.onEvent("app", "permission.result", "microphone", "disallow");
            if (never_ask) {
                AppPrefs.setMicNeverAsk(true);
            } else {
                AppPrefs.setMicDenied(true);
            }
            AppToastUtils.showToastResource(R.string.no_microphone_permission);
        }
    }

    /**
     * Handles bus events from the dialogs and other screens; each code is checked on its own.
     * Episode picks by path or by index set currentIndex and replay through playSelectedVideo. An
     * album change reloads details under the new id and title.
     */
    @Override
    public void receiveEvent(Event event) {
        if (event.getCode() == EventCode.ALBUM_CHANGE_VIDEO_PATH) {
            VideoInfo videoInfo = (VideoInfo) event.getObjects()[0];
            int index = ((Integer) event.getObjects()[1]).intValue();
            if (videoInfo != null) {
                mViewModel.currentIndex.set(index);
                mViewModel.playingInfoVisible.set(true);
                playSelectedVideo();
            }
        }
        if (event.getCode() == EventCode.ALBUM_CHANGE_AlBUM) {
            Album album = (Album) event.getData();
            if (album != null) {
                showLoading(true);
                mViewModel.playingInfoVisible.set(false);
                mViewModel.albumTitle.set(album.getTitle());
                albumId = album.getId();
                albumTitle = album.getTitle();
                mViewModel.loadAlbumDetail(album.getId(), playMode);
            }
        }

        // A quality pick keeps the current position. seekPending is raised before the new URL is
        // prepared, so onPrepared seeks back. The choice is then stored as preferred and the
        // selection marks are moved in qualities. Only the upper bound of the index is checked.
        if (event.getCode() == EventCode.VIDEO_CHANGE_QUALITY) {
            int index = ((Integer) event.getData()).intValue();
            if (index < mViewModel.currentVideo.get().getQualities().size()) {
                showLoading(true);
                seekPending = true;
                pausePlayback();
                playUrl(mViewModel.currentVideo.get().getQualities().get(index).getUrl());
                mViewModel.currentQuality.set(mViewModel.currentVideo.get().getQualities().get(index).getQuality());
                mViewModel.qualityName.set(mViewModel.currentVideo.get().getCurrentQuality(mViewModel.currentQuality.get()));
                AppPrefs.setPreferredQuality(mViewModel.currentQuality.get());
                for (int i = 0; i < qualities.size(); i++) {
                    ((VideoQuality) qualities.get(i)).setSelect(false);
                }
                ((VideoQuality) qualities.get(index)).setSelect(true);
            }
        }

        if (event.getCode() == EventCode.VIDEO_CHANGE_EPISODE) {
            int index = ((Integer) event.getData()).intValue();
            if (index < mViewModel.albumInfo.get().getVideos().size()) {
                mViewModel.currentIndex.set(index);
                playSelectedVideo();
            }
        }

        // Event code 33 pauses playback only while in state 1.
        if (event.getCode() == 33) {
            if (mViewModel.playState.get() == 1) {
                startPlaybackView();
            }
        }

        // The usage-time hint stops playback unless background play is enabled, and always
        // silences synthesis and the speaking animation.
        if (event.getCode() == EventCode.APP_USE_TIME_HINT) {
            if (!GlobalPlayerConfig.PlayConfig.backgroundPlay) {
                if (mViewModel.playState.get() == 1) {
                    mViewModel.isPaused.set(true);
                    pausePlayback();
                }
            }

            if (speechChatManager != null && speechChatManager.isEngineReady()) {
                stopSpeechChat();
            }
            if (mViewModel.speaking.get()) {
                resetTtsFlag();
            }
        }
    }
}
