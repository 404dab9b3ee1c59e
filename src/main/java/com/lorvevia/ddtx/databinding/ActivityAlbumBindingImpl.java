/*
 * Keeps the activity_album views in step with an AnimViewModel. executeBindings reads 27
 * observable fields into visibilities, icons and texts, text watchers copy edited text back into
 * those fields, and click listeners pass taps to view-model methods. Each field's change handler
 * sets bit 1 << id in mDirtyFlags, setViewModel sets 0x8000000 and invalidateAll sets 0x10000000,
 * and every field group in executeBindings tests its own bit plus those two. Flags are read and
 * cleared under the object lock, so changes from other threads only add work for the next pass.
 * Listeners are attached only on invalidateAll passes and read mViewModel when they fire.
 */
package com.lorvevia.ddtx.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ViewClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.view.NoScrollViewPager;
import com.lorvevia.ddtx.view.player.AliyunRenderView;
import com.lorvevia.lib_common.view.MyNoTouchView;

// activity_album 布局的数据绑定实现
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding implements ViewClickListener.ClickCallback {

    /**
     * Passed to mapBindings by the first constructor; null means the layout includes no other
     * binding layouts whose roots need slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no bound expression. mapBindings stores each one at the slot
     * given here, 48 to 56 of the 57-slot array, and the second constructor hands all nine to the
     * base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_player_fake, 48);
        sViewsWithIds.put(R.id.iv_video_vip, 49);
        sViewsWithIds.put(R.id.vp_album, 50);
        sViewsWithIds.put(R.id.lottie_album_playing, 51);
        sViewsWithIds.put(R.id.seekBar_video, 52);
        sViewsWithIds.put(R.id.centerBaseLineView, 53);
        sViewsWithIds.put(R.id.iv_aichat_conversation_ai, 54);
        sViewsWithIds.put(R.id.lottie_ai_speaking, 55);
        sViewsWithIds.put(R.id.lottie_speaking, 56);
    }
	// views
    @NonNull
    public final android.widget.ImageView ivAiAvatar;
    /**
     * Slot 10. A tap reaches onPlayerContainerClick through listener id 3; no text or visibility
     * is bound to it.
     */
    @NonNull
    public final android.widget.FrameLayout flPlayerContainer;
    /**
     * Slot 11. Shown while playingInfoVisible is true, together with llPlayerBottom, and gone
     * otherwise.
     */
    @NonNull
    public final android.widget.TextView tvPlayerTitle;
    /**
     * Slot 12. Uses the inverse of playingInfoVisible, so it is gone exactly when tvPlayerTitle
     * shows.
     */
    @NonNull
    public final android.widget.LinearLayout llPlayerTop;
    /**
     * Slot 13. Visible only while hasRecommend holds true; a tap reaches onPlayerFrameClick
     * through id 4.
     */
    @NonNull
    public final android.widget.FrameLayout flPlayerFrame;
    /**
     * Slot 14. Shares llPlayerTop's inverted visibility.
     */
    @NonNull
    public final android.widget.TextView tvPlayerSub;
    /**
     * Slot 15. Shares tvPlayerTitle's visibility.
     */
    @NonNull
    public final android.widget.LinearLayout llPlayerBottom;
    /**
     * Slot 18. Visible while isPaused is true and gone otherwise, in the same group that swaps
     * ivTitlePlay's icon.
     */
    @NonNull
    public final android.widget.ImageView ivVideoPlay;
    /**
     * Slot 19. Follows fullControlsVisible along with ivAudioToggle.
     */
    @NonNull
    public final android.widget.RelativeLayout rlVideoControls;
    /**
     * Slot 2. Gone whenever networkConnected is false or null, which hides everything it contains.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Slot 21. Follows fullControlsVisible; a tap runs onChatEntryClick through id 7, the same
     * method ivChatEntry reaches through id 14.
     */
    @NonNull
    public final android.widget.ImageView ivAudioToggle;
    /**
     * Slot 22. Visible only while isChatMode holds true.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAiChat;
    /**
     * Slot 23. Hides with the title bar whenever isSmallMode is not true; a tap runs
     * onBackArrowClick through id 8.
     */
    @NonNull
    public final android.widget.ImageView ivBackArrow;
    /**
     * Slot 24. Its visibility follows isSmallMode and its text follows albumTitle, in two separate
     * groups; tvTitleListener writes edits back to albumTitle.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Slot 25. Takes the title-bar visibility; a tap runs onCollectClick through id 9.
     */
    @NonNull
    public final android.widget.ImageView ivCollect;
    /**
     * Slot 26. Gets the same title-bar visibility as ivBackArrow, tvTitle and ivCollect.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;
    /**
     * Slot 33. Follows smallControlsVisible along with ivAiAvatar.
     */
    @NonNull
    public final android.widget.RelativeLayout rlPlayerFake;
    /**
     * Slot 35. Visible only while showPermissionTip holds true.
     */
    @NonNull
    public final com.lorvevia.lib_common.view.MyNoTouchView noTouchView;
    /**
     * Slot 36. Reads isSmallMode like the title bar, but through its own registration,
     * FIELD_ALBUM_PANEL_VISIBLE, and its own dirty bit 0x80000.
     */
    @NonNull
    public final android.widget.LinearLayout llAlbumPanel;
    /**
     * Slot 37. Visible while speaking is true; llSpeaking gets the opposite value in the same
     * pass.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieSpeakingAnim;
    /**
     * Slot 38. GONE while speaking is true and VISIBLE otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout llSpeaking;
    /**
     * Slot 39. Shows replyText and writes edits back to it through tvSubtitleListener.
     */
    @NonNull
    public final android.widget.TextView tvSubtitle;
    /**
     * Slot 4. Shows durationText, the same value tvTimeCurrent receives in the same write step.
     */
    @NonNull
    public final android.widget.TextView tvDuration;
    /**
     * Slot 40. Shows icon_audio_pause while speaking is true and icon_audio_play otherwise; a tap
     * runs onPlayPauseClick through id 15.
     */
    @NonNull
    public final android.widget.ImageView ivPlayPause;
    /**
     * Slot 41. Visible only while isChatMode holds true, through a registration separate from
     * clAiChat's.
     */
    @NonNull
    public final android.widget.LinearLayout llAudioPanel;
    /**
     * Slot 42. Its visibility comes from recordStopped and its drawable from sendOnRelease, so two
     * groups write to it.
     */
    @NonNull
    public final android.widget.ImageView ivSpeakBg;
    /**
     * Slot 43. Hidden with the speak bar; sendOnRelease decides which view-model speak string it
     * shows.
     */
    @NonNull
    public final android.widget.TextView tvSpeakText;
    /**
     * Slot 44. Gone while recordStopped is true.
     */
    @NonNull
    public final android.widget.LinearLayout llSpeakBar;
    /**
     * Slot 45. Hidden with the speak bar; its text is emptyText or cancelSendText, depending on
     * sendOnRelease.
     */
    @NonNull
    public final android.widget.TextView tvSpeakHint;
    /**
     * Slot 46. Hidden with the speak bar; shows icon_speak_send_enable or icon_speak_send_disable,
     * depending on sendOnRelease.
     */
    @NonNull
    public final android.widget.ImageView ivSpeakSend;
    /**
     * Slot 5. Follows fullControlsVisible through its own registration,
     * FIELD_SEEK_CONTROLS_VISIBLE.
     */
    @NonNull
    public final android.widget.LinearLayout llSeekControls;
    /**
     * Slot 6. Shows durationText, not positionText.
     */
    @NonNull
    public final android.widget.TextView tvTimeCurrent;
    /**
     * Slot 7. Shows positionText and writes edits back to it through tvTimeTotalListener.
     */
    @NonNull
    public final android.widget.TextView tvTimeTotal;
    /**
     * Slot 9. Its text is bound both ways to confirmText; a tap runs onConfirmClick through id 2.
     */
    @NonNull
    public final android.widget.Button btnConfirm;
    // click listeners
    public final android.view.View.OnClickListener onClickBack;
    /**
     * Id 6, set on rlVideoLayer; _internalCallbackOnClick maps 6 to onVideoLayerClick.
     */
    public final android.view.View.OnClickListener onClickMore;
    /**
     * Id 15, set on ivPlayPause; mapped to onPlayPauseClick.
     */
    public final android.view.View.OnClickListener onClickPlayToggle;
    /**
     * Id 2, set on btnConfirm; mapped to onConfirmClick.
     */
    public final android.view.View.OnClickListener onClickConfirm;
    /**
     * Id 14, set on ivChatEntry; mapped to onChatEntryClick.
     */
    public final android.view.View.OnClickListener onClickTitle;
    /**
     * Id 4, set on flPlayerFrame; mapped to onPlayerFrameClick.
     */
    public final android.view.View.OnClickListener onClickClose;
    /**
     * Id 3, set on flPlayerContainer; mapped to onPlayerContainerClick.
     */
    public final android.view.View.OnClickListener onClickFullscreen;
    /**
     * Id 9, set on ivCollect; mapped to onCollectClick.
     */
    public final android.view.View.OnClickListener onClickCollect;
    /**
     * Id 12, set on tvAction; mapped to onNextClick.
     */
    public final android.view.View.OnClickListener onClickNext;
    /**
     * Id 13, set on tvContent; mapped to onVipClick.
     */
    public final android.view.View.OnClickListener onClickPrev;
    /**
     * Id 1, set on ivBack; mapped to postFinishActivityEvent.
     */
    public final android.view.View.OnClickListener onClickShare;
    /**
     * Id 7, set on ivAudioToggle; mapped to onChatEntryClick, like id 14.
     */
    public final android.view.View.OnClickListener onClickAudio;
    /**
     * Id 10, set on ivTitlePlay; mapped to onTitlePlayClick.
     */
    public final android.view.View.OnClickListener onClickDownload;
    /**
     * Id 8, set on ivBackArrow; mapped to onBackArrowClick.
     */
    public final android.view.View.OnClickListener onClickVip;
    /**
     * Id 11, set on ivTitleAction; mapped to onTitleActionClick.
     */
    public final android.view.View.OnClickListener onClickSpeak;
    // two-way databindings
    public InverseBindingListener tvTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher that executeBindings puts on tvTitle, so it fires for
            // text set by the binding as well as text typed by the user.
            String tvTitleValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // mViewModel is read when the text changes, not when the watcher is attached, so the
            // one watcher set on a full refresh keeps feeding whichever model is current.
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            // With no model, or a model whose albumTitle is null, the text is dropped and nothing
            // is retried later.
            if (vm != null) {
                androidx.databinding.ObservableField<String> titleTextField = vm.albumTitle;
                if (titleTextField != null) {
                    // ObservableField.set notifies only when handed a different object. A
                    // notification sets bit 0x8000, and the next pass re-sets tvTitle through
                    // TextViewBindingAdapter.setText, which leaves the view alone when the text
                    // has not changed.
                    titleTextField.set(tvTitleValue);
                }
            }
        }
    };
    /**
     * Mirrors the forward binding of tvSubtitle: both directions use replyText.
     */
    public InverseBindingListener tvSubtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvSubtitleValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSubtitle);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> subtitleTextField = vm.replyText;
                if (subtitleTextField != null) {
                    subtitleTextField.set(tvSubtitleValue);
                }
            }
        }
    };
    /**
     * Both directions of tvDuration use durationText.
     */
    public InverseBindingListener tvDurationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvDurationValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDuration);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> durationTextField = vm.durationText;
                if (durationTextField != null) {
                    durationTextField.set(tvDurationValue);
                }
            }
        }
    };
    public InverseBindingListener tvTimeCurrentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This writes into vm.durationText, not vm.positionText, so tvTimeCurrent and
            // tvDuration share one field in both directions.
            String tvTimeCurrentValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTimeCurrent);
            // Uses the same null handling as the other watchers; a value written here also reaches
            // tvDuration on the next pass through bit 0x10.
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> durationTextField = vm.durationText;
                if (durationTextField != null) {
                    durationTextField.set(tvTimeCurrentValue);
                }
            }
        }
    };
    /**
     * Both directions of tvTimeTotal use positionText, a field that tvTimeCurrent's watcher does
     * not touch.
     */
    public InverseBindingListener tvTimeTotalListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvTimeTotalValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTimeTotal);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> totalTimeTextField = vm.positionText;
                if (totalTimeTextField != null) {
                    totalTimeTextField.set(tvTimeTotalValue);
                }
            }
        }
    };
    /**
     * btnConfirm's text flows both ways through confirmText, alongside its click listener.
     */
    public InverseBindingListener btnConfirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String btnConfirmValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnConfirm);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> confirmTextField = vm.confirmText;
                if (confirmTextField != null) {
                    confirmTextField.set(btnConfirmValue);
                }
            }
        }
    };
    /**
     * Reads tvPlayerInfo, the view executeBindings fills from playingText, and writes edits back
     * to playingText.
     */
    public InverseBindingListener tvPlayerTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvPlayerTitleValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAlbumBindingImpl.this.tvPlayerInfo);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> playerTitleTextField = vm.playingText;
                if (playerTitleTextField != null) {
                    playerTitleTextField.set(tvPlayerTitleValue);
                }
            }
        }
    };
    /**
     * Reads tvPlayerSubtitle, which is filled from qualityName, and writes back to qualityName.
     */
    public InverseBindingListener tvPlayerSubtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvPlayerSubtitleValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAlbumBindingImpl.this.tvPlayerSubtitle);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> playerSubtitleTextField = vm.qualityName;
                if (playerSubtitleTextField != null) {
                    playerSubtitleTextField.set(tvPlayerSubtitleValue);
                }
            }
        }
    };
    /**
     * Reads tvPlayerName and writes videoName, the field its text comes from.
     */
    public InverseBindingListener tvPlayerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvPlayerNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAlbumBindingImpl.this.tvPlayerName);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> playerNameTextField = vm.videoName;
                if (playerNameTextField != null) {
                    playerNameTextField.set(tvPlayerNameValue);
                }
            }
        }
    };
    /**
     * Reads tvContent and writes vipButtonText; tvContent is also the view that carries click id
     * 13.
     */
    public InverseBindingListener tvContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvContentValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAlbumBindingImpl.this.tvContent);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> contentTextField = vm.vipButtonText;
                if (contentTextField != null) {
                    contentTextField.set(tvContentValue);
                }
            }
        }
    };
    /**
     * Reads tvCount and writes vipHintText, the field bound to it under FIELD_COUNT_TEXT.
     */
    public InverseBindingListener tvCountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvCountValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityAlbumBindingImpl.this.tvCount);
            com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm = mViewModel;
            if (vm != null) {
                androidx.databinding.ObservableField<String> countTextField = vm.vipHintText;
                if (countTextField != null) {
                    countTextField.set(tvCountValue);
                }
            }
        }
    };
    // end two-way databindings

    // local field ids of the observed view model fields
    private static final int FIELD_TITLE_BAR_VISIBLE = 0;
    /**
     * Each id here names one of the 27 observable slots the constructor reserves. executeBindings
     * registers a view-model field under the id, and the id's change handler sets bit 1 << id in
     * mDirtyFlags; id 1, for example, gives 0x2. This id tracks recordStopped, which drives the
     * voice icon and the speak bar's visibility.
     */
    private static final int FIELD_VOICE_ON = 1;
    /**
     * Tracks sendOnRelease, bit 0x4: the speak-bar drawables and both speak texts.
     */
    private static final int FIELD_SPEAK_ENABLED = 2;
    /**
     * Tracks isChatMode, bit 0x8: clAiChat.
     */
    private static final int FIELD_AI_CHAT_VISIBLE = 3;
    /**
     * Tracks durationText, bit 0x10: tvDuration and tvTimeCurrent.
     */
    private static final int FIELD_DURATION_TEXT = 4;
    /**
     * Tracks isPaused, bit 0x20: ivTitlePlay's icon and ivVideoPlay's visibility.
     */
    private static final int FIELD_VIDEO_PLAY_VISIBLE = 5;
    /**
     * Tracks vipButtonText, bit 0x40: tvContent.
     */
    private static final int FIELD_CONTENT_TEXT = 6;
    /**
     * Tracks speaking, bit 0x80: lottieSpeakingAnim and llSpeaking.
     */
    private static final int FIELD_SPEAKING_ANIM_VISIBLE = 7;
    /**
     * Tracks positionText, bit 0x100: tvTimeTotal.
     */
    private static final int FIELD_TOTAL_TIME_TEXT = 8;
    /**
     * Tracks fullControlsVisible, bit 0x200: rlVideoControls and ivAudioToggle.
     */
    private static final int FIELD_VIDEO_CONTROLS_VISIBLE = 9;
    /**
     * Tracks replyText, bit 0x400: tvSubtitle.
     */
    private static final int FIELD_SUBTITLE_TEXT = 10;
    /**
     * Tracks videoName, bit 0x800: tvPlayerName.
     */
    private static final int FIELD_PLAYER_NAME_TEXT = 11;
    /**
     * Tracks fullControlsVisible again, bit 0x1000: llSeekControls.
     */
    private static final int FIELD_SEEK_CONTROLS_VISIBLE = 12;
    /**
     * Tracks confirmText, bit 0x2000: btnConfirm.
     */
    private static final int FIELD_CONFIRM_TEXT = 13;
    /**
     * Tracks isFullMode, bit 0x4000: rlVideoLayer.
     */
    private static final int FIELD_VIDEO_LAYER_VISIBLE = 14;
    /**
     * Tracks albumTitle, bit 0x8000: tvTitle's text.
     */
    private static final int FIELD_TITLE_TEXT = 15;
    /**
     * Tracks playingInfoVisible, bit 0x10000: the four player-top views.
     */
    private static final int FIELD_PLAYER_TOP_VISIBLE = 16;
    /**
     * Tracks speaking again, bit 0x20000: ivPlayPause's icon.
     */
    private static final int FIELD_AUDIO_PLAYING = 17;
    /**
     * Tracks qualityName, bit 0x40000: tvPlayerSubtitle.
     */
    private static final int FIELD_PLAYER_SUBTITLE_TEXT = 18;
    /**
     * Tracks isSmallMode again, bit 0x80000: llAlbumPanel.
     */
    private static final int FIELD_ALBUM_PANEL_VISIBLE = 19;
    /**
     * Tracks smallControlsVisible, bit 0x100000: ivAiAvatar and rlPlayerFake.
     */
    private static final int FIELD_AVATAR_VISIBLE = 20;
    /**
     * Tracks hasRecommend, bit 0x200000: flPlayerFrame.
     */
    private static final int FIELD_PLAYER_FRAME_VISIBLE = 21;
    /**
     * Tracks playingText, bit 0x400000: tvPlayerInfo.
     */
    private static final int FIELD_PLAYER_TITLE_TEXT = 22;
    /**
     * Tracks showPermissionTip, bit 0x800000: noTouchView.
     */
    private static final int FIELD_NO_TOUCH_VISIBLE = 23;
    /**
     * Tracks vipHintText, bit 0x1000000: tvCount.
     */
    private static final int FIELD_COUNT_TEXT = 24;
    /**
     * Tracks isChatMode again, bit 0x2000000: llAudioPanel.
     */
    private static final int FIELD_AUDIO_PANEL_VISIBLE = 25;
    /**
     * Tracks networkConnected, bit 0x4000000: clRoot. As the highest id, it leaves bits 0x8000000
     * and 0x10000000 free for setViewModel and invalidateAll.
     */
    private static final int FIELD_ROOT_VISIBLE = 26;

    // Variable id vm
    private static final int VARIABLE_VM = 1;

    // 标志位：维护界面刷新
    public long mDirtyFlags = -1L;
    /**
     * mDirtyFlags uses bits 0 to 26 for the fields, bit 27 for a new model and bit 28 for a full
     * refresh; executeBindings keeps the speak-text marks in its local copy of this second word.
     * Both words start at -1, so hasPendingBindings reports work until the constructor's
     * invalidateAll resets them to 0x10000000 and 0.
     */
    public long mDirtyFlagsExt = -1L;

    /**
     * 57 is the size of the slot array that mapBindings fills; slots 48 to 56 come from
     * sViewsWithIds and the rest from the layout's bound views.
     */
    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * 27 tells the base class how many observable registrations to hold, one per FIELD_ id. Each
     * cast must match the view type at its slot, or construction fails with ClassCastException.
     */
    public ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (android.view.View) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[49]
            , (com.airbnb.lottie.LottieAnimationView) bindings[55]
            , (com.airbnb.lottie.LottieAnimationView) bindings[51]
            , (com.airbnb.lottie.LottieAnimationView) bindings[56]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.SeekBar) bindings[52]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (com.lorvevia.ddtx.view.player.AliyunRenderView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.lorvevia.ddtx.view.NoScrollViewPager) bindings[50]
        );
        // Each bound view's tag is cleared once mapBindings has located the view, which frees the
        // tag; setRootTag further down then marks the root for binding lookup.
        this.ivChatEntry.setTag(null);
        this.ivBack.setTag(null);
        this.ivVoice.setTag(null);
        this.ivTitleAction.setTag(null);
        this.ivTitlePlay.setTag(null);
        // Each field of this class takes its view straight from its slot before the view's tag is
        // cleared.
        this.ivAiAvatar = (android.widget.ImageView) bindings[1];
        this.ivAiAvatar.setTag(null);
        this.flPlayerContainer = (android.widget.FrameLayout) bindings[10];
        this.flPlayerContainer.setTag(null);
        this.tvPlayerTitle = (android.widget.TextView) bindings[11];
        this.tvPlayerTitle.setTag(null);
        this.llPlayerTop = (android.widget.LinearLayout) bindings[12];
        this.llPlayerTop.setTag(null);
        this.flPlayerFrame = (android.widget.FrameLayout) bindings[13];
        this.flPlayerFrame.setTag(null);
        this.tvPlayerSub = (android.widget.TextView) bindings[14];
        this.tvPlayerSub.setTag(null);
        this.llPlayerBottom = (android.widget.LinearLayout) bindings[15];
        this.llPlayerBottom.setTag(null);
        this.ivVideoPlay = (android.widget.ImageView) bindings[18];
        this.ivVideoPlay.setTag(null);
        this.rlVideoControls = (android.widget.RelativeLayout) bindings[19];
        this.rlVideoControls.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.clRoot.setTag(null);
        this.ivAudioToggle = (android.widget.ImageView) bindings[21];
        this.ivAudioToggle.setTag(null);
        this.clAiChat = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.clAiChat.setTag(null);
        this.ivBackArrow = (android.widget.ImageView) bindings[23];
        this.ivBackArrow.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[24];
        this.tvTitle.setTag(null);
        this.ivCollect = (android.widget.ImageView) bindings[25];
        this.ivCollect.setTag(null);
        this.rlTitleBar = (android.widget.RelativeLayout) bindings[26];
        this.rlTitleBar.setTag(null);
        this.rlPlayerFake = (android.widget.RelativeLayout) bindings[33];
        this.rlPlayerFake.setTag(null);
        this.noTouchView = (com.lorvevia.lib_common.view.MyNoTouchView) bindings[35];
        this.noTouchView.setTag(null);
        this.llAlbumPanel = (android.widget.LinearLayout) bindings[36];
        this.llAlbumPanel.setTag(null);
        this.lottieSpeakingAnim = (com.airbnb.lottie.LottieAnimationView) bindings[37];
        this.lottieSpeakingAnim.setTag(null);
        this.llSpeaking = (android.widget.LinearLayout) bindings[38];
        this.llSpeaking.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[39];
        this.tvSubtitle.setTag(null);
        this.tvDuration = (android.widget.TextView) bindings[4];
        this.tvDuration.setTag(null);
        this.ivPlayPause = (android.widget.ImageView) bindings[40];
        this.ivPlayPause.setTag(null);
        this.llAudioPanel = (android.widget.LinearLayout) bindings[41];
        this.llAudioPanel.setTag(null);
        this.ivSpeakBg = (android.widget.ImageView) bindings[42];
        this.ivSpeakBg.setTag(null);
        this.tvSpeakText = (android.widget.TextView) bindings[43];
        this.tvSpeakText.setTag(null);
        this.llSpeakBar = (android.widget.LinearLayout) bindings[44];
        this.llSpeakBar.setTag(null);
        this.tvSpeakHint = (android.widget.TextView) bindings[45];
        this.tvSpeakHint.setTag(null);
        this.ivSpeakSend = (android.widget.ImageView) bindings[46];
        this.ivSpeakSend.setTag(null);
        this.llSeekControls = (android.widget.LinearLayout) bindings[5];
        this.llSeekControls.setTag(null);
        this.tvTimeCurrent = (android.widget.TextView) bindings[6];
        this.tvTimeCurrent.setTag(null);
        this.tvTimeTotal = (android.widget.TextView) bindings[7];
        this.tvTimeTotal.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[9];
        this.btnConfirm.setTag(null);
        this.rootLayout.setTag(null);
        this.rlVideoLayer.setTag(null);
        this.tvPlayerInfo.setTag(null);
        this.tvPlayerSubtitle.setTag(null);
        this.playerView.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvAction.setTag(null);
        this.tvContent.setTag(null);
        this.tvCount.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from the view
        // tree.
        setRootTag(root);
        // listeners
        onClickBack = new ViewClickListener(this, 5);
        onClickMore = new ViewClickListener(this, 6);
        onClickPlayToggle = new ViewClickListener(this, 15);
        onClickConfirm = new ViewClickListener(this, 2);
        onClickTitle = new ViewClickListener(this, 14);
        onClickClose = new ViewClickListener(this, 4);
        onClickFullscreen = new ViewClickListener(this, 3);
        onClickCollect = new ViewClickListener(this, 9);
        onClickNext = new ViewClickListener(this, 12);
        onClickPrev = new ViewClickListener(this, 13);
        onClickShare = new ViewClickListener(this, 1);
        onClickAudio = new ViewClickListener(this, 7);
        onClickDownload = new ViewClickListener(this, 10);
        onClickVip = new ViewClickListener(this, 8);
        onClickSpeak = new ViewClickListener(this, 11);
        // Replaces the all-ones starting value with the full-refresh bit alone and schedules the
        // first pass, which is the pass that attaches listeners and text watchers.
        invalidateAll();
    }

    /**
     * Reads both words under the same lock that the setters and change handlers use, so a bit set
     * on another thread is seen; the result stays true until executeBindings consumes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExt != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only VARIABLE_VM is accepted; any other id returns false and changes nothing. A non-null
     * value that is not an AnimViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (VARIABLE_VM == variableId) {
            setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, raises bit 0x8000000 (part of every field group's mask) and schedules a
     * pass. That pass re-reads all 27 fields and moves each registration to the new model's
     * fields, or drops it for null. The full-refresh bit is not set, so listeners stay as they are
     * and pick up the new model when they next fire.
     */
    public void setViewModel(@Nullable com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel vm) {
        // The model is assigned before the flag is raised under the lock, so a pass that consumes
        // the flag reads this model.
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Lets observers of the binding itself learn that the view-model variable changed.
        notifyPropertyChanged(VARIABLE_VM);
        // requestRebind schedules the pass instead of running it here, so several changes made
        // before it runs share one pass.
        super.requestRebind();
    }

    /**
     * Overwrites rather than ORs: pending field bits can be dropped because 0x10000000 alone puts
     * every group and the listener block into the next pass. The ext word is cleared for the same
     * reason.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
                mDirtyFlagsExt = 0x0L;
        }
        requestRebind();
    }

    /**
     * The caller passes the id an observable was registered under and the property that changed;
     * each case casts back to the type that id was registered with. A true result, returned only
     * when a dirty bit was set, makes the base class schedule a rebind; an id with no case returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case FIELD_TITLE_BAR_VISIBLE :
                return onChangeTitleBarVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_VOICE_ON :
                return onChangeVoiceOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_SPEAK_ENABLED :
                return onChangeSpeakEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_AI_CHAT_VISIBLE :
                return onChangeAiChatVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_DURATION_TEXT :
                return onChangeDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VIDEO_PLAY_VISIBLE :
                return onChangeVideoPlayVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_CONTENT_TEXT :
                return onChangeContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_SPEAKING_ANIM_VISIBLE :
                return onChangeSpeakingAnimVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_TOTAL_TIME_TEXT :
                return onChangeTotalTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VIDEO_CONTROLS_VISIBLE :
                return onChangeVideoControlsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_SUBTITLE_TEXT :
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_PLAYER_NAME_TEXT :
                return onChangePlayerNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_SEEK_CONTROLS_VISIBLE :
                return onChangeSeekControlsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_CONFIRM_TEXT :
                return onChangeConfirmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VIDEO_LAYER_VISIBLE :
                return onChangeVideoLayerVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_TITLE_TEXT :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_PLAYER_TOP_VISIBLE :
                return onChangePlayerTopVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_AUDIO_PLAYING :
                return onChangeAudioPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_PLAYER_SUBTITLE_TEXT :
                return onChangePlayerSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_ALBUM_PANEL_VISIBLE :
                return onChangeAlbumPanelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_AVATAR_VISIBLE :
                return onChangeAvatarVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_PLAYER_FRAME_VISIBLE :
                return onChangePlayerFrameVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_PLAYER_TITLE_TEXT :
                return onChangePlayerTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_NO_TOUCH_VISIBLE :
                return onChangeNoTouchVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_COUNT_TEXT :
                return onChangeCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_AUDIO_PANEL_VISIBLE :
                return onChangeAudioPanelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case FIELD_ROOT_VISIBLE :
                return onChangeRootVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. fieldId 0 is what ObservableField.set reports for a
     * whole-value change, so it sets this id's bit (here 0x1, for the title bar's isSmallMode) and
     * returns true. Any other property id is ignored and returns false.
     */
    public final boolean onChangeTitleBarVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read recordStopped: the voice icon and the five speak-bar
     * views.
     */
    private boolean onChangeVoiceOn(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read sendOnRelease: the speak-bar drawables and both speak
     * texts.
     */
    private boolean onChangeSpeakEnabled(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes clAiChat's visibility from isChatMode.
     */
    public final boolean onChangeAiChatVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes tvDuration and tvTimeCurrent; it is also how an edit caught by either
     * view's watcher comes back to both views.
     */
    public final boolean onChangeDurationText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes ivTitlePlay's icon and ivVideoPlay's visibility from isPaused.
     */
    public final boolean onChangeVideoPlayVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes tvContent's text from vipButtonText.
     */
    public final boolean onChangeContentText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes lottieSpeakingAnim and llSpeaking from speaking.
     */
    private boolean onChangeSpeakingAnimVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes tvTimeTotal from positionText.
     */
    public final boolean onChangeTotalTimeText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes rlVideoControls and ivAudioToggle; llSeekControls reacts to the same
     * field through bit 0x1000.
     */
    public final boolean onChangeVideoControlsVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes tvSubtitle from replyText.
     */
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes tvPlayerName from videoName.
     */
    public final boolean onChangePlayerNameText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes llSeekControls from fullControlsVisible.
     */
    public final boolean onChangeSeekControlsVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes btnConfirm's text from confirmText.
     */
    public final boolean onChangeConfirmText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes rlVideoLayer from isFullMode.
     */
    public final boolean onChangeVideoLayerVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes tvTitle's text only; its visibility depends on bit 0x1.
     */
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes the four player-top views from playingInfoVisible.
     */
    public final boolean onChangePlayerTopVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes ivPlayPause's icon from speaking, a field also watched under bit 0x80.
     */
    private boolean onChangeAudioPlaying(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes tvPlayerSubtitle from qualityName.
     */
    public final boolean onChangePlayerSubtitleText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes llAlbumPanel from isSmallMode, the field the title bar also watches
     * under bit 0x1.
     */
    private boolean onChangeAlbumPanelVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 refreshes ivAiAvatar and rlPlayerFake from smallControlsVisible.
     */
    public final boolean onChangeAvatarVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes flPlayerFrame from hasRecommend.
     */
    public final boolean onChangePlayerFrameVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 refreshes tvPlayerInfo from playingText.
     */
    public final boolean onChangePlayerTitleText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 refreshes noTouchView from showPermissionTip.
     */
    private boolean onChangeNoTouchVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 refreshes tvCount from vipHintText.
     */
    public final boolean onChangeCountText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 refreshes llAudioPanel from isChatMode, which is also watched under bit 0x8.
     */
    private boolean onChangeAudioPanelVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000, the highest field bit, refreshes clRoot from networkConnected.
     */
    public final boolean onChangeRootVisible(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: snapshot and clear the flags, then, for each field group whose mask meets the
     * snapshot, re-register the field, read it and derive the view values, and finally write those
     * values under the same masks. A mask is the field's bit plus 0x8000000 and 0x10000000, for
     * example 0x18000001 for the title bar. Because each write tests the mask that computed its
     * value, the defaults given to clean groups never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // Clearing inside the lock means a change that arrives during the pass sets new bits and
        // gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExt = mDirtyFlagsExt;
            mDirtyFlagsExt = 0;
        }
        // Read after the lock; a model set later raises its own bit and is handled by the next
        // pass.
        AnimViewModel vm = this.mViewModel;
        String contentTextValue;
        int audioPanelVisibility;
        int videoPlayVisibility;
        Drawable speakSendDrawable;
        Drawable speakBgDrawable;
        String totalTimeTextValue;
        int speakingLayoutVisibility;
        Drawable videoPlayDrawable;
        int speakingAnimVisibility;
        int seekControlsVisibility;
        int videoLayerVisibility;
        String titleTextValue;
        int playerTopShownVisibility;
        String playerSubtitleTextValue;
        int albumPanelVisibility;
        int playerFrameVisibility;
        String playerTitleTextValue;
        int noTouchVisibility;
        String countTextValue;
        int speakBarVisibility;
        Drawable voiceDrawable;
        int rootVisibility;
        int videoControlsVisibility;
        String confirmTextValue;
        int avatarVisibility;
        boolean speakEnabled;
        String subtitleTextValue;
        int playerTopHiddenVisibility;
        Drawable audioPlayDrawable;
        String playerNameTextValue;
        int aiChatVisibility;
        int titleBarVisibility;
        String durationTextValue;
        // 0x1fffffff spans bits 0 to 28, which covers every bit a change handler, setViewModel or
        // invalidateAll can set. With none of them set, the else branch fills defaults and every
        // later mask test also fails, so no view is touched.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            // Example: after setViewModel, dirtyFlags holds 0x8000000, so 0x18000001 & dirtyFlags
            // is 0x8000000 and this group runs along with every other group.
            long titleBarDirty = dirtyFlags & 0x18000001L;
            if (titleBarDirty != 0L) {
                ObservableField<Boolean> titleBarVisibleField;
                if (vm != null) {
                    // The same isSmallMode field is registered again under
                    // FIELD_ALBUM_PANEL_VISIBLE for llAlbumPanel, with its own id and bit.
                    titleBarVisibleField = vm.isSmallMode;
                } else {
                    titleBarVisibleField = null;
                }
                // updateRegistration moves this id's listener onto the current field object, or
                // removes it when the field is null, so a replaced model stops producing change
                // calls.
                updateRegistration(FIELD_TITLE_BAR_VISIBLE, titleBarVisibleField);
                // safeUnbox turns a null Boolean, including the no-model case, into false, so the
                // title bar stays GONE until isSmallMode holds true.
                boolean titleBarVisible = ViewDataBinding.safeUnbox(titleBarVisibleField != null ? titleBarVisibleField.get() : null);
                if (titleBarDirty != 0L) {
                    // Every bit ORed into the local flag copies during the pass lies at bit 29 or
                    // above, outside every mask tested here, so it never makes a later group look
                    // dirty. Among them, dirtyFlags bits 0x2000000000000 and 0x4000000000000 and
                    // ext bits 0x20 and 0x40 decide the speak texts after the batch.
                    dirtyFlagsExt |= titleBarVisible ? 4L : 2L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (!titleBarVisible) {
                    titleBarVisibility = 8;
                } else {
                    titleBarVisibility = 0;
                }
            } else {
                titleBarVisibility = 0;
            }
            long voiceOnDirty = dirtyFlags & 0x18000002L;
            if (voiceOnDirty != 0L) {
                ObservableField<Boolean> voiceOnField;
                if (vm != null) {
                    // recordStopped drives two results: true gives icon_voice_on and hides the
                    // speak bar, while false or null gives icon_voice_off and shows it.
                    voiceOnField = vm.recordStopped;
                } else {
                    voiceOnField = null;
                }
                updateRegistration(FIELD_VOICE_ON, voiceOnField);
                boolean voiceOn = ViewDataBinding.safeUnbox(voiceOnField != null ? voiceOnField.get() : null);
                if (voiceOnDirty != 0L) {
                    long extFlag;
                    if (voiceOn) {
                        dirtyFlags |= 0x400000000000000L;
                        extFlag = 4096L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                        extFlag = 2048L;
                    }
                    dirtyFlagsExt |= extFlag;
                }
                if (voiceOn) {
                    speakBarVisibility = 8;
                } else {
                    speakBarVisibility = 0;
                }
                Context context;
                int voiceIcon;
                if (voiceOn) {
                    context = ivVoice.getContext();
                    voiceIcon = R.drawable.icon_voice_on;
                } else {
                    context = ivVoice.getContext();
                    voiceIcon = R.drawable.icon_voice_off;
                }
                // AppCompatResources loads the icon with the view's own context, so the view's
                // theme applies, and it can inflate vector drawables on older platform versions.
                voiceDrawable = AppCompatResources.getDrawable(context, voiceIcon);
            } else {
                speakBarVisibility = 0;
                voiceDrawable = null;
            }
            long speakEnabledFlags = dirtyFlags & 0x18000004L;
            if (speakEnabledFlags != 0L) {
                ObservableField<Boolean> speakEnabledField;
                if (vm != null) {
                    // sendOnRelease picks both speak-bar drawables here and, after the batch,
                    // decides which view-model strings fill tvSpeakText and tvSpeakHint.
                    speakEnabledField = vm.sendOnRelease;
                } else {
                    speakEnabledField = null;
                }
                updateRegistration(FIELD_SPEAK_ENABLED, speakEnabledField);
                speakEnabled = ViewDataBinding.safeUnbox(speakEnabledField != null ? speakEnabledField.get() : null);
                if (speakEnabledFlags != 0L) {
                    // The enabled branch leaves bit 0x4000000000000 and ext 0x40 set; the disabled
                    // branch leaves bit 0x2000000000000 and ext 0x20. The text choice after the
                    // batch tests these marks together with speakEnabled.
                    if (speakEnabled) {
                        dirtyFlags |= 0x4004000000000000L;
                        dirtyFlagsExt |= 0x41L;
                    } else {
                        dirtyFlags |= 0xa002000000000000L;
                        dirtyFlagsExt |= 0x20L;
                    }
                }
                // Example: sendOnRelease true gives icon_speak_send_enable and icon_speak_bg_on;
                // false or null gives the disable and off icons.
                speakSendDrawable = AppCompatResources.getDrawable(ivSpeakSend.getContext(),
                        speakEnabled ? R.drawable.icon_speak_send_enable : R.drawable.icon_speak_send_disable);
                speakBgDrawable = AppCompatResources.getDrawable(ivSpeakBg.getContext(),
                        speakEnabled ? R.drawable.icon_speak_bg_on : R.drawable.icon_speak_bg_off);
            } else {
                // These are placeholders for a clean group; the speak-bar writes test the same
                // mask, so these values are never shown.
                speakEnabled = false;
                speakSendDrawable = null;
                speakBgDrawable = null;
            }
            long aiChatDirty = dirtyFlags & 0x18000008L;
            if (aiChatDirty != 0L) {
                ObservableField<Boolean> aiChatVisibleField;
                if (vm != null) {
                    // isChatMode also feeds llAudioPanel under FIELD_AUDIO_PANEL_VISIBLE.
                    aiChatVisibleField = vm.isChatMode;
                } else {
                    aiChatVisibleField = null;
                }
                updateRegistration(FIELD_AI_CHAT_VISIBLE, aiChatVisibleField);
                boolean aiChatVisible = ViewDataBinding.safeUnbox(aiChatVisibleField != null ? aiChatVisibleField.get() : null);
                if (aiChatDirty != 0L) {
                    dirtyFlags |= aiChatVisible ? 281474976710656L : 140737488355328L;
                }
                if (!aiChatVisible) {
                    aiChatVisibility = 8;
                } else {
                    aiChatVisibility = 0;
                }
            } else {
                aiChatVisibility = 0;
            }
            if ((dirtyFlags & 0x18000010L) != 0L) {
                ObservableField<String> durationTextField;
                if (vm != null) {
                    // durationText fills two views, tvDuration and tvTimeCurrent.
                    durationTextField = vm.durationText;
                } else {
                    durationTextField = null;
                }
                updateRegistration(FIELD_DURATION_TEXT, durationTextField);
                if (durationTextField != null) {
                    // Text values pass through as read, null included; TextView shows null text as
                    // empty.
                    durationTextValue = durationTextField.get();
                } else {
                    durationTextValue = null;
                }
            } else {
                durationTextValue = null;
            }
            long videoPlayDirty = dirtyFlags & 0x18000020L;
            if (videoPlayDirty != 0L) {
                ObservableField<Boolean> videoPlayVisibleField;
                if (vm != null) {
                    // isPaused true shows ivVideoPlay and gives ivTitlePlay icon_video_play; false
                    // or null hides ivVideoPlay and gives icon_video_pause.
                    videoPlayVisibleField = vm.isPaused;
                } else {
                    videoPlayVisibleField = null;
                }
                updateRegistration(FIELD_VIDEO_PLAY_VISIBLE, videoPlayVisibleField);
                boolean videoPlayVisible = ViewDataBinding.safeUnbox(videoPlayVisibleField != null ? videoPlayVisibleField.get() : null);
                if (videoPlayDirty != 0L) {
                    dirtyFlags |= videoPlayVisible ? 21474836480L : 10737418240L;
                }
                if (videoPlayVisible) {
                    videoPlayVisibility = 0;
                } else {
                    videoPlayVisibility = 8;
                }
                Context context;
                int videoIcon;
                if (videoPlayVisible) {
                    context = ivTitlePlay.getContext();
                    videoIcon = R.drawable.icon_video_play;
                } else {
                    context = ivTitlePlay.getContext();
                    videoIcon = R.drawable.icon_video_pause;
                }
                videoPlayDrawable = AppCompatResources.getDrawable(context, videoIcon);
            } else {
                videoPlayDrawable = null;
                videoPlayVisibility = 0;
            }
            if ((dirtyFlags & 0x18000040L) != 0L) {
                ObservableField<String> contentTextField;
                if (vm != null) {
                    // vipButtonText fills tvContent, whose watcher writes back to the same field.
                    contentTextField = vm.vipButtonText;
                } else {
                    contentTextField = null;
                }
                updateRegistration(FIELD_CONTENT_TEXT, contentTextField);
                if (contentTextField != null) {
                    contentTextValue = contentTextField.get();
                } else {
                    contentTextValue = null;
                }
            } else {
                contentTextValue = null;
            }
            long speakingAnimDirty = dirtyFlags & 0x18000080L;
            if (speakingAnimDirty != 0L) {
                ObservableField<Boolean> speakingAnimVisibleField;
                if (vm != null) {
                    // speaking is read here for the speaking animation and read again under
                    // FIELD_AUDIO_PLAYING for ivPlayPause.
                    speakingAnimVisibleField = vm.speaking;
                } else {
                    speakingAnimVisibleField = null;
                }
                updateRegistration(FIELD_SPEAKING_ANIM_VISIBLE, speakingAnimVisibleField);
                boolean speakingAnimVisible = ViewDataBinding.safeUnbox(speakingAnimVisibleField != null ? speakingAnimVisibleField.get() : null);
                if (speakingAnimDirty != 0L) {
                    long extFlag;
                    if (speakingAnimVisible) {
                        dirtyFlags |= 0x40000000000L;
                        extFlag = 16L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        extFlag = 8L;
                    }
                    dirtyFlagsExt |= extFlag;
                }
                // lottieSpeakingAnim and llSpeaking get opposite values, so after this group runs
                // one is VISIBLE and the other is GONE.
                if (speakingAnimVisible) {
                    speakingAnimVisibility = 0;
                } else {
                    speakingAnimVisibility = 8;
                }
                if (speakingAnimVisible) {
                    speakingLayoutVisibility = 8;
                } else {
                    speakingLayoutVisibility = 0;
                }
            } else {
                speakingLayoutVisibility = 0;
                speakingAnimVisibility = 0;
            }
            if ((dirtyFlags & 0x18000100L) != 0L) {
                ObservableField<String> totalTimeTextField;
                if (vm != null) {
                    // positionText fills tvTimeTotal.
                    totalTimeTextField = vm.positionText;
                } else {
                    totalTimeTextField = null;
                }
                updateRegistration(FIELD_TOTAL_TIME_TEXT, totalTimeTextField);
                if (totalTimeTextField != null) {
                    totalTimeTextValue = totalTimeTextField.get();
                } else {
                    totalTimeTextValue = null;
                }
            } else {
                totalTimeTextValue = null;
            }
            long videoControlsDirty = dirtyFlags & 0x18000200L;
            if (videoControlsDirty != 0L) {
                ObservableField<Boolean> videoControlsVisibleField;
                if (vm != null) {
                    // fullControlsVisible is read again under FIELD_SEEK_CONTROLS_VISIBLE for
                    // llSeekControls.
                    videoControlsVisibleField = vm.fullControlsVisible;
                } else {
                    videoControlsVisibleField = null;
                }
                updateRegistration(FIELD_VIDEO_CONTROLS_VISIBLE, videoControlsVisibleField);
                boolean videoControlsVisible = ViewDataBinding.safeUnbox(videoControlsVisibleField != null ? videoControlsVisibleField.get() : null);
                if (videoControlsDirty != 0L) {
                    dirtyFlags |= videoControlsVisible ? 1099511627776L : 549755813888L;
                }
                if (!videoControlsVisible) {
                    videoControlsVisibility = 8;
                } else {
                    videoControlsVisibility = 0;
                }
            } else {
                videoControlsVisibility = 0;
            }
            if ((dirtyFlags & 0x18000400L) != 0L) {
                ObservableField<String> subtitleTextField;
                if (vm != null) {
                    // replyText fills tvSubtitle.
                    subtitleTextField = vm.replyText;
                } else {
                    subtitleTextField = null;
                }
                updateRegistration(FIELD_SUBTITLE_TEXT, subtitleTextField);
                if (subtitleTextField != null) {
                    subtitleTextValue = subtitleTextField.get();
                } else {
                    subtitleTextValue = null;
                }
            } else {
                subtitleTextValue = null;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                ObservableField<String> playerNameTextField;
                if (vm != null) {
                    // videoName fills tvPlayerName.
                    playerNameTextField = vm.videoName;
                } else {
                    playerNameTextField = null;
                }
                updateRegistration(FIELD_PLAYER_NAME_TEXT, playerNameTextField);
                if (playerNameTextField != null) {
                    playerNameTextValue = playerNameTextField.get();
                } else {
                    playerNameTextValue = null;
                }
            } else {
                playerNameTextValue = null;
            }
            long seekControlsDirty = dirtyFlags & 0x18001000L;
            if (seekControlsDirty != 0L) {
                ObservableField<Boolean> seekControlsVisibleField;
                if (vm != null) {
                    // Reads the same field as the video-controls group, under its own id, so
                    // llSeekControls refreshes on bit 0x1000.
                    seekControlsVisibleField = vm.fullControlsVisible;
                } else {
                    seekControlsVisibleField = null;
                }
                updateRegistration(FIELD_SEEK_CONTROLS_VISIBLE, seekControlsVisibleField);
                boolean seekControlsVisible = ViewDataBinding.safeUnbox(seekControlsVisibleField != null ? seekControlsVisibleField.get() : null);
                if (seekControlsDirty != 0L) {
                    dirtyFlags |= seekControlsVisible ? 1073741824L : 536870912L;
                }
                if (!seekControlsVisible) {
                    seekControlsVisibility = 8;
                } else {
                    seekControlsVisibility = 0;
                }
            } else {
                seekControlsVisibility = 0;
            }
            if ((dirtyFlags & 0x18002000L) != 0L) {
                ObservableField<String> confirmTextField;
                if (vm != null) {
                    // confirmText fills btnConfirm's label.
                    confirmTextField = vm.confirmText;
                } else {
                    confirmTextField = null;
                }
                updateRegistration(FIELD_CONFIRM_TEXT, confirmTextField);
                if (confirmTextField != null) {
                    confirmTextValue = confirmTextField.get();
                } else {
                    confirmTextValue = null;
                }
            } else {
                confirmTextValue = null;
            }
            long videoLayerDirty = dirtyFlags & 0x18004000L;
            if (videoLayerDirty != 0L) {
                ObservableField<Boolean> videoLayerVisibleField;
                if (vm != null) {
                    // isFullMode shows rlVideoLayer only while it is true.
                    videoLayerVisibleField = vm.isFullMode;
                } else {
                    videoLayerVisibleField = null;
                }
                updateRegistration(FIELD_VIDEO_LAYER_VISIBLE, videoLayerVisibleField);
                boolean videoLayerVisible = ViewDataBinding.safeUnbox(videoLayerVisibleField != null ? videoLayerVisibleField.get() : null);
                if (videoLayerDirty != 0L) {
                    dirtyFlagsExt |= videoLayerVisible ? 1024L : 512L;
                }
                if (!videoLayerVisible) {
                    videoLayerVisibility = 8;
                } else {
                    videoLayerVisibility = 0;
                }
            } else {
                videoLayerVisibility = 0;
            }
            if ((dirtyFlags & 0x18008000L) != 0L) {
                ObservableField<String> titleTextField;
                if (vm != null) {
                    // albumTitle fills tvTitle's text; the title-bar group sets the same view's
                    // visibility.
                    titleTextField = vm.albumTitle;
                } else {
                    titleTextField = null;
                }
                updateRegistration(FIELD_TITLE_TEXT, titleTextField);
                if (titleTextField != null) {
                    titleTextValue = titleTextField.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            long playerTopDirty = dirtyFlags & 0x18010000L;
            if (playerTopDirty != 0L) {
                ObservableField<Boolean> playerTopVisibleField;
                if (vm != null) {
                    // playingInfoVisible yields two opposite visibilities.
                    playerTopVisibleField = vm.playingInfoVisible;
                } else {
                    playerTopVisibleField = null;
                }
                updateRegistration(FIELD_PLAYER_TOP_VISIBLE, playerTopVisibleField);
                boolean playerTopVisible = ViewDataBinding.safeUnbox(playerTopVisibleField != null ? playerTopVisibleField.get() : null);
                if (playerTopDirty != 0L) {
                    dirtyFlags |= playerTopVisible ? 18014467228958720L : 9007233614479360L;
                }
                if (playerTopVisible) {
                    playerTopShownVisibility = 0;
                } else {
                    playerTopShownVisibility = 8;
                }
                // Example: true gives shown 0 and hidden 8, so tvPlayerTitle and llPlayerBottom
                // show while llPlayerTop and tvPlayerSub are gone; false or null swaps them.
                playerTopHiddenVisibility = playerTopVisible ? 8 : 0;
            } else {
                playerTopHiddenVisibility = 0;
                playerTopShownVisibility = 0;
            }
            long audioPlayingDirty = dirtyFlags & 0x18020000L;
            if (audioPlayingDirty != 0L) {
                ObservableField<Boolean> audioPlayingField;
                if (vm != null) {
                    // This is the second registration of speaking: true shows icon_audio_pause on
                    // ivPlayPause, and false or null shows icon_audio_play.
                    audioPlayingField = vm.speaking;
                } else {
                    audioPlayingField = null;
                }
                updateRegistration(FIELD_AUDIO_PLAYING, audioPlayingField);
                boolean audioPlaying = ViewDataBinding.safeUnbox(audioPlayingField != null ? audioPlayingField.get() : null);
                if (audioPlayingDirty != 0L) {
                    dirtyFlags |= audioPlaying ? 70368744177664L : 35184372088832L;
                }
                Context context;
                int audioIcon;
                if (audioPlaying) {
                    context = ivPlayPause.getContext();
                    audioIcon = R.drawable.icon_audio_pause;
                } else {
                    context = ivPlayPause.getContext();
                    audioIcon = R.drawable.icon_audio_play;
                }
                audioPlayDrawable = AppCompatResources.getDrawable(context, audioIcon);
            } else {
                audioPlayDrawable = null;
            }
            if ((dirtyFlags & 0x18040000L) != 0L) {
                ObservableField<String> playerSubtitleTextField;
                if (vm != null) {
                    // qualityName fills tvPlayerSubtitle.
                    playerSubtitleTextField = vm.qualityName;
                } else {
                    playerSubtitleTextField = null;
                }
                updateRegistration(FIELD_PLAYER_SUBTITLE_TEXT, playerSubtitleTextField);
                if (playerSubtitleTextField != null) {
                    playerSubtitleTextValue = playerSubtitleTextField.get();
                } else {
                    playerSubtitleTextValue = null;
                }
            } else {
                playerSubtitleTextValue = null;
            }
            long albumPanelDirty = dirtyFlags & 0x18080000L;
            if (albumPanelDirty != 0L) {
                ObservableField<Boolean> albumPanelVisibleField;
                if (vm != null) {
                    // isSmallMode is read again, under its own id, for llAlbumPanel.
                    albumPanelVisibleField = vm.isSmallMode;
                } else {
                    albumPanelVisibleField = null;
                }
                updateRegistration(FIELD_ALBUM_PANEL_VISIBLE, albumPanelVisibleField);
                boolean albumPanelVisible = ViewDataBinding.safeUnbox(albumPanelVisibleField != null ? albumPanelVisibleField.get() : null);
                if (albumPanelDirty != 0L) {
                    dirtyFlags |= albumPanelVisible ? 72057594037927936L : 36028797018963968L;
                }
                if (!albumPanelVisible) {
                    albumPanelVisibility = 8;
                } else {
                    albumPanelVisibility = 0;
                }
            } else {
                albumPanelVisibility = 0;
            }
            long avatarDirty = dirtyFlags & 0x18100000L;
            if (avatarDirty != 0L) {
                ObservableField<Boolean> avatarVisibleField;
                if (vm != null) {
                    // smallControlsVisible shows ivAiAvatar and rlPlayerFake together.
                    avatarVisibleField = vm.smallControlsVisible;
                } else {
                    avatarVisibleField = null;
                }
                updateRegistration(FIELD_AVATAR_VISIBLE, avatarVisibleField);
                boolean avatarVisible = ViewDataBinding.safeUnbox(avatarVisibleField != null ? avatarVisibleField.get() : null);
                if (avatarDirty != 0L) {
                    dirtyFlags |= avatarVisible ? 1152921504606846976L : 576460752303423488L;
                }
                if (!avatarVisible) {
                    avatarVisibility = 8;
                } else {
                    avatarVisibility = 0;
                }
            } else {
                avatarVisibility = 0;
            }
            long playerFrameDirty = dirtyFlags & 0x18200000L;
            if (playerFrameDirty != 0L) {
                ObservableField<Boolean> playerFrameVisibleField;
                if (vm != null) {
                    // hasRecommend shows flPlayerFrame only while it is true.
                    playerFrameVisibleField = vm.hasRecommend;
                } else {
                    playerFrameVisibleField = null;
                }
                updateRegistration(FIELD_PLAYER_FRAME_VISIBLE, playerFrameVisibleField);
                boolean playerFrameVisible = ViewDataBinding.safeUnbox(playerFrameVisibleField != null ? playerFrameVisibleField.get() : null);
                if (playerFrameDirty != 0L) {
                    dirtyFlags |= playerFrameVisible ? 274877906944L : 137438953472L;
                }
                if (!playerFrameVisible) {
                    playerFrameVisibility = 8;
                } else {
                    playerFrameVisibility = 0;
                }
            } else {
                playerFrameVisibility = 0;
            }
            if ((dirtyFlags & 0x18400000L) != 0L) {
                ObservableField<String> playerTitleTextField;
                if (vm != null) {
                    // playingText fills tvPlayerInfo.
                    playerTitleTextField = vm.playingText;
                } else {
                    playerTitleTextField = null;
                }
                updateRegistration(FIELD_PLAYER_TITLE_TEXT, playerTitleTextField);
                if (playerTitleTextField != null) {
                    playerTitleTextValue = playerTitleTextField.get();
                } else {
                    playerTitleTextValue = null;
                }
            } else {
                playerTitleTextValue = null;
            }
            long noTouchDirty = dirtyFlags & 0x18800000L;
            if (noTouchDirty != 0L) {
                ObservableField<Boolean> noTouchVisibleField;
                if (vm != null) {
                    // showPermissionTip shows noTouchView only while it is true.
                    noTouchVisibleField = vm.showPermissionTip;
                } else {
                    noTouchVisibleField = null;
                }
                updateRegistration(FIELD_NO_TOUCH_VISIBLE, noTouchVisibleField);
                boolean noTouchVisible = ViewDataBinding.safeUnbox(noTouchVisibleField != null ? noTouchVisibleField.get() : null);
                if (noTouchDirty != 0L) {
                    dirtyFlags |= noTouchVisible ? 4503599627370496L : 2251799813685248L;
                }
                if (!noTouchVisible) {
                    noTouchVisibility = 8;
                } else {
                    noTouchVisibility = 0;
                }
            } else {
                noTouchVisibility = 0;
            }
            // 0x19000000 is bit 0x1000000 plus the two refresh bits.
            if ((dirtyFlags & 0x19000000L) != 0L) {
                ObservableField<String> countTextField;
                if (vm != null) {
                    countTextField = vm.vipHintText;
                } else {
                    countTextField = null;
                }
                updateRegistration(FIELD_COUNT_TEXT, countTextField);
                if (countTextField != null) {
                    countTextValue = countTextField.get();
                } else {
                    countTextValue = null;
                }
            } else {
                countTextValue = null;
            }
            long audioPanelDirty = dirtyFlags & 0x1a000000L;
            if (audioPanelDirty != 0L) {
                ObservableField<Boolean> audioPanelVisibleField;
                if (vm != null) {
                    // isChatMode is read again, under its own id, for llAudioPanel.
                    audioPanelVisibleField = vm.isChatMode;
                } else {
                    audioPanelVisibleField = null;
                }
                updateRegistration(FIELD_AUDIO_PANEL_VISIBLE, audioPanelVisibleField);
                boolean audioPanelVisible = ViewDataBinding.safeUnbox(audioPanelVisibleField != null ? audioPanelVisibleField.get() : null);
                if (audioPanelDirty != 0L) {
                    dirtyFlags |= audioPanelVisible ? 17592186044416L : 8796093022208L;
                }
                if (!audioPanelVisible) {
                    audioPanelVisibility = 8;
                } else {
                    audioPanelVisibility = 0;
                }
            } else {
                audioPanelVisibility = 0;
            }
            long rootDirty = dirtyFlags & 0x1c000000L;
            if (rootDirty != 0L) {
                ObservableField<Boolean> rootVisibleField;
                if (vm != null) {
                    // networkConnected false or null hides clRoot and everything it holds.
                    rootVisibleField = vm.networkConnected;
                } else {
                    rootVisibleField = null;
                }
                updateRegistration(FIELD_ROOT_VISIBLE, rootVisibleField);
                boolean rootVisible = ViewDataBinding.safeUnbox(rootVisibleField != null ? rootVisibleField.get() : null);
                dirtyFlagsExt = rootDirty != 0L ? dirtyFlagsExt | (rootVisible ? 256L : 128L) : dirtyFlagsExt;
                rootVisibility = rootVisible ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            // Nothing is dirty, so these are placeholders only; since every write mask lies within
            // 0x1fffffff, none of them is applied.
            videoPlayDrawable = null;
            aiChatVisibility = 0;
            videoControlsVisibility = 0;
            avatarVisibility = 0;
            videoPlayVisibility = 0;
            titleBarVisibility = 0;
            rootVisibility = 0;
            playerFrameVisibility = 0;
            playerTopHiddenVisibility = 0;
            playerTopShownVisibility = 0;
            speakBarVisibility = 0;
            voiceDrawable = null;
            speakEnabled = false;
            countTextValue = null;
            contentTextValue = null;
            playerNameTextValue = null;
            playerSubtitleTextValue = null;
            playerTitleTextValue = null;
            confirmTextValue = null;
            audioPlayDrawable = null;
            durationTextValue = null;
            subtitleTextValue = null;
            titleTextValue = null;
            noTouchVisibility = 0;
            albumPanelVisibility = 0;
            speakingAnimVisibility = 0;
            speakingLayoutVisibility = 0;
            audioPanelVisibility = 0;
            seekControlsVisibility = 0;
            videoLayerVisibility = 0;
            speakSendDrawable = null;
            speakBgDrawable = null;
            totalTimeTextValue = null;
        }
        // batch finished
        String speakActiveText;
        // releaseToSendText is read only when the enabled mark ext 0x40 was set this pass and a
        // model is present.
        if ((dirtyFlagsExt & 0x40L) != 0L && vm != null) {
            speakActiveText = vm.releaseToSendText;
        } else {
            speakActiveText = null;
        }
        String speakHintText;
        // emptyText is read only when the disabled mark 0x2000000000000 was set and a model is
        // present.
        if ((dirtyFlags & 0x2000000000000L) != 0L && vm != null) {
            speakHintText = vm.emptyText;
        } else {
            speakHintText = null;
        }
        String speakText;
        // `&&` binds tighter than `||`, so this reads `(no bit 50 and no ext 0x20) or no view
        // model`. Block 906 sets bit 50 when speakEnabled is true and ext 0x20 when it is false.
        // So whenever that block ran with a view model present, speakText starts as
        // vm.cancelSendText, whichever way the flag points.
        if ((dirtyFlags & 0x4000000000000L) == 0L && (dirtyFlagsExt & 0x20L) == 0L || vm == null) {
            speakText = null;
        } else {
            speakText = vm.cancelSendText;
        }
        // Worked case with a model: sendOnRelease true gives tvSpeakText releaseToSendText and
        // tvSpeakHint cancelSendText; false gives tvSpeakText cancelSendText and tvSpeakHint
        // emptyText. With no model, both stay null.
        long speakEnabledDirty = dirtyFlags & 0x18000004L;
        if (speakEnabledDirty != 0L) {
            if (speakEnabled) {
                speakHintText = speakText;
            }
            if (speakEnabled) {
                speakText = speakActiveText;
            }
        } else {
            // For a clean group both values are placeholders, never written, because the write
            // below tests speakEnabledDirty.
            speakText = null;
            speakHintText = null;
        }
        // Only passes carrying the full-refresh bit attach listeners and text watchers.
        // setTextWatcher removes the watcher it put on the view before, so repeated full refreshes
        // do not stack watchers. Watchers and click listeners read mViewModel when they fire, so a
        // model swap needs no reattachment.
        if((dirtyFlags & 0x10000000L) != 0) {
            ivChatEntry.setOnClickListener(onClickTitle);
            // ivBack carries id 1, which is mapped to postFinishActivityEvent.
            ivBack.setOnClickListener(onClickShare);
            ivTitleAction.setOnClickListener(onClickSpeak);
            ivTitlePlay.setOnClickListener(onClickDownload);
            flPlayerContainer.setOnClickListener(onClickFullscreen);
            flPlayerFrame.setOnClickListener(onClickClose);
            // ivAudioToggle (id 7) and ivChatEntry (id 14) both end in onChatEntryClick.
            ivAudioToggle.setOnClickListener(onClickAudio);
            ivBackArrow.setOnClickListener(onClickVip);
            // The watcher is attached with no before, on or after callbacks, so the only work done
            // on a text change is tvTitleListener writing albumTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleListener);
            ivCollect.setOnClickListener(onClickCollect);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSubtitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSubtitleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDuration, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDurationListener);
            ivPlayPause.setOnClickListener(onClickPlayToggle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTimeCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeCurrentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTimeTotal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeTotalListener);
            btnConfirm.setOnClickListener(onClickConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnConfirmListener);
            rlVideoLayer.setOnClickListener(onClickMore);
            // tvPlayerInfo's watcher is tvPlayerTitleListener, which writes playingText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPlayerInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPlayerTitleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPlayerSubtitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPlayerSubtitleListener);
            playerView.setOnClickListener(onClickBack);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPlayerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPlayerNameListener);
            tvAction.setOnClickListener(onClickNext);
            // tvContent is both clickable (id 13, onVipClick) and text-bound to vipButtonText
            // through the watcher on the next line.
            tvContent.setOnClickListener(onClickPrev);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCountListener);
        }
        // The voice icon and the five speak-bar visibilities come from a single recordStopped
        // read.
        if ((dirtyFlags & 0x18000002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivVoice, voiceDrawable);
            this.ivSpeakBg.setVisibility(speakBarVisibility);
            this.tvSpeakText.setVisibility(speakBarVisibility);
            this.llSpeakBar.setVisibility(speakBarVisibility);
            this.tvSpeakHint.setVisibility(speakBarVisibility);
            this.ivSpeakSend.setVisibility(speakBarVisibility);
        }
        // ivTitlePlay's icon and ivVideoPlay's visibility share the isPaused read.
        if ((dirtyFlags & 0x18000020L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivTitlePlay, videoPlayDrawable);
            this.ivVideoPlay.setVisibility(videoPlayVisibility);
        }
        // The avatar and rlPlayerFake always get the same visibility.
        if ((0x18100000L & dirtyFlags) != 0L) {
            this.ivAiAvatar.setVisibility(avatarVisibility);
            this.rlPlayerFake.setVisibility(avatarVisibility);
        }
        // Two views take the shown value and two take the hidden value, so the two pairs always
        // disagree.
        if ((0x18010000L & dirtyFlags) != 0L) {
            this.tvPlayerTitle.setVisibility(playerTopShownVisibility);
            this.llPlayerTop.setVisibility(playerTopHiddenVisibility);
            this.tvPlayerSub.setVisibility(playerTopHiddenVisibility);
            this.llPlayerBottom.setVisibility(playerTopShownVisibility);
        }
        if ((0x18200000L & dirtyFlags) != 0L) {
            this.flPlayerFrame.setVisibility(playerFrameVisibility);
        }
        if ((dirtyFlags & 0x18000200L) != 0L) {
            this.rlVideoControls.setVisibility(videoControlsVisibility);
            this.ivAudioToggle.setVisibility(videoControlsVisibility);
        }
        // Mask 0x1c000000 is bit 0x4000000 plus the two refresh bits.
        if ((0x1c000000L & dirtyFlags) != 0L) {
            this.clRoot.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x18000008L) != 0L) {
            this.clAiChat.setVisibility(aiChatVisibility);
        }
        // All four title-bar views share one value from isSmallMode.
        if ((dirtyFlags & 0x18000001L) != 0L) {
            this.ivBackArrow.setVisibility(titleBarVisibility);
            this.tvTitle.setVisibility(titleBarVisibility);
            this.ivCollect.setVisibility(titleBarVisibility);
            this.rlTitleBar.setVisibility(titleBarVisibility);
        }
        // This is separate from the visibility above: a text change alone (bit 0x8000) does not
        // touch tvTitle's visibility.
        if ((0x18008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, titleTextValue);
        }
        if ((0x18800000L & dirtyFlags) != 0L) {
            this.noTouchView.setVisibility(noTouchVisibility);
        }
        if ((0x18080000L & dirtyFlags) != 0L) {
            this.llAlbumPanel.setVisibility(albumPanelVisibility);
        }
        if ((dirtyFlags & 0x18000080L) != 0L) {
            this.lottieSpeakingAnim.setVisibility(speakingAnimVisibility);
            this.llSpeaking.setVisibility(speakingLayoutVisibility);
        }
        if ((dirtyFlags & 0x18000400L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleTextValue);
        }
        // Both views show durationText; tvTimeTotal shows positionText further down.
        if ((dirtyFlags & 0x18000010L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDuration, durationTextValue);
            TextViewBindingAdapter.setText(this.tvTimeCurrent, durationTextValue);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlayPause, audioPlayDrawable);
        }
        if ((0x1a000000L & dirtyFlags) != 0L) {
            this.llAudioPanel.setVisibility(audioPanelVisibility);
        }
        // Writes the speak-bar content: the background and send icons plus the two texts worked
        // out after the batch.
        if (speakEnabledDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSpeakBg, speakBgDrawable);
            TextViewBindingAdapter.setText(this.tvSpeakText, speakText);
            TextViewBindingAdapter.setText(this.tvSpeakHint, speakHintText);
            ImageViewBindingAdapter.setImageDrawable(this.ivSpeakSend, speakSendDrawable);
        }
        if ((dirtyFlags & 0x18001000L) != 0L) {
            this.llSeekControls.setVisibility(seekControlsVisibility);
        }
        if ((dirtyFlags & 0x18000100L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTimeTotal, totalTimeTextValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0L) {
            TextViewBindingAdapter.setText(this.btnConfirm, confirmTextValue);
        }
        if ((0x18004000L & dirtyFlags) != 0L) {
            this.rlVideoLayer.setVisibility(videoLayerVisibility);
        }
        // tvPlayerInfo shows playingText.
        if ((0x18400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPlayerInfo, playerTitleTextValue);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPlayerSubtitle, playerSubtitleTextValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPlayerName, playerNameTextValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0L) {
            TextViewBindingAdapter.setText(this.tvContent, contentTextValue);
        }
        // Last group: tvCount shows vipHintText under mask 0x19000000.
        if ((dirtyFlags & 0x19000000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCount, countTextValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel viewModel = mViewModel;
        // True when a model is bound; every case checks it, so with no model a tap does nothing.
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The ids are those handed to ViewClickListener in the constructor; 7 and 14 both reach
        // onChatEntryClick.
        switch(sourceId) {
            case 5: {
                if(viewModelJavaLangObjectNull) {
                    // Id 5 is onClickBack, attached to playerView.
                    viewModel.onRenderViewClick();
                }
                break;
            }
            case 6: {
                if(viewModelJavaLangObjectNull) {
                    // Id 6 is onClickMore, attached to rlVideoLayer.
                    viewModel.onVideoLayerClick();
                }
                break;
            }
            case 15: {
                if(viewModelJavaLangObjectNull) {
                    // Id 15 is onClickPlayToggle, attached to ivPlayPause.
                    viewModel.onPlayPauseClick();
                }
                break;
            }
            case 2: {
                if(viewModelJavaLangObjectNull) {
                    // Id 2 is onClickConfirm, attached to btnConfirm.
                    viewModel.onConfirmClick();
                }
                break;
            }
            case 14: {
                if(viewModelJavaLangObjectNull) {
                    // Id 14 is onClickTitle, attached to ivChatEntry.
                    viewModel.onChatEntryClick();
                }
                break;
            }
            case 4: {
                if(viewModelJavaLangObjectNull) {
                    // Id 4 is onClickClose, attached to flPlayerFrame.
                    viewModel.onPlayerFrameClick();
                }
                break;
            }
            case 3: {
                if(viewModelJavaLangObjectNull) {
                    // Id 3 is onClickFullscreen, attached to flPlayerContainer.
                    viewModel.onPlayerContainerClick();
                }
                break;
            }
            case 9: {
                if(viewModelJavaLangObjectNull) {
                    // Id 9 is onClickCollect, attached to ivCollect.
                    viewModel.onCollectClick();
                }
                break;
            }
            case 12: {
                if(viewModelJavaLangObjectNull) {
                    // Id 12 is onClickNext, attached to tvAction.
                    viewModel.onNextClick();
                }
                break;
            }
            case 13: {
                if(viewModelJavaLangObjectNull) {
                    // Id 13 is onClickPrev, attached to tvContent.
                    viewModel.onVipClick();
                }
                break;
            }
            case 1: {
                if(viewModelJavaLangObjectNull) {
                    // Id 1 is onClickShare, attached to ivBack.
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 7: {
                if(viewModelJavaLangObjectNull) {
                    // Id 7 is onClickAudio, attached to ivAudioToggle; it is the second route to
                    // onChatEntryClick.
                    viewModel.onChatEntryClick();
                }
                break;
            }
            case 10: {
                if(viewModelJavaLangObjectNull) {
                    // Id 10 is onClickDownload, attached to ivTitlePlay.
                    viewModel.onTitlePlayClick();
                }
                break;
            }
            case 8: {
                if(viewModelJavaLangObjectNull) {
                    // Id 8 is onClickVip, attached to ivBackArrow.
                    viewModel.onBackArrowClick();
                }
                break;
            }
            case 11: {
                if(viewModelJavaLangObjectNull) {
                    // Id 11 is onClickSpeak, attached to ivTitleAction.
                    viewModel.onTitleActionClick();
                }
                break;
            }
            // Any id outside 1 to 15 lands here and is ignored.
            default:
                break;
        }
    }
}
