/*
 * Binds one MainViewModel to the AI photo screen. Eighteen observable slots become view
 * visibilities, drawables and texts, and nine click targets and four text views send events and
 * edits back to the view model. Observable changes and setViewModel only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * only the fields whose bits are set, registers on them again and pushes the results to the views.
 * Bits 0–17 match the updateRegistration slots, bit 18 marks a new view model and bit 19 a full
 * invalidate, so either of the last two refreshes every group.
 */
package com.lorvevia.ddtx.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.view.MarqueeView;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.view.MyNoTouchView;

/**
 * Implements ClickCallback so the ViewClickListener instances built in the constructor have
 * somewhere to report clicks. The view fields declared here are the bound views that the base
 * class does not already hold.
 */
public class ActivityAiPhotoBindingImpl extends ActivityAiPhotoBinding implements ViewClickListener.ClickCallback {

    /**
     * No included layouts are passed to mapBindings, so every view comes straight from this
     * layout's own hierarchy.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 29–41 for views that have an id but no binding
        // expression, so mapBindings can place them where the constructor expects them. For
        // example, R.id.iv_main_bg lands in bindings[29], the ninth view handed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bg, 29);
        sViewsWithIds.put(R.id.iv_ai_lottie, 30);
        sViewsWithIds.put(R.id.fl_ai_photo, 31);
        sViewsWithIds.put(R.id.iv_ai_photo, 32);
        sViewsWithIds.put(R.id.iv_photo_question2, 33);
        sViewsWithIds.put(R.id.iv_photo_question4, 34);
        sViewsWithIds.put(R.id.iv_photo_question1, 35);
        sViewsWithIds.put(R.id.iv_photo_question3, 36);
        sViewsWithIds.put(R.id.lottie_ai_speaking, 37);
        sViewsWithIds.put(R.id.fl_speak, 38);
        sViewsWithIds.put(R.id.lottie_microphone, 39);
        sViewsWithIds.put(R.id.lottie_speaking, 40);
        sViewsWithIds.put(R.id.ai_entering_lottie, 41);
    }

    /**
     * Views that carry binding expressions, taken from fixed slots of the bindings array in the
     * constructor; rootLayout is bindings[0] and the others come from slots 4 to 27.
     */
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView aiLottieView;
    public final TextView firstTextView;
    public final LinearLayout firstlinearLayout;
    public final ImageView backImage;
    public final ImageView secondaryButtonImage;
    public final ImageView indicatorImage;
    public final LinearLayout bottomLayout;
    public final ImageView audioImage;
    public final LinearLayout questionLayout1;
    public final LinearLayout questionLayout2;
    public final LinearLayout questionLayout3;
    /**
     * Built once in the constructor, each with the id that selects its case in
     * _internalCallbackOnClick. They are attached to their views only on a pass with the
     * full-invalidate bit 0x80000 set.
     */
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final MyNoTouchView noTouchView;
    public final ImageView speakBgImage;
    public final View.OnClickListener clickListener5;
    public final TextView speakHintText;
    public final TextView speakSubText;
    public final LinearLayout speakInfoLayout;
    public final TextView sendHintText;
    public final ImageView sendImage;
    public final TextView questionText1;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final TextView questionText2;
    public final TextView questionText3;
    /**
     * Copies firstTextView's current text into viewModel.option4Text whenever the view's text
     * changes. It does nothing when no view model or no field is present. The set() call comes
     * back through onChangeQuestion4, which marks bit 0x10, and the next pass writes that same
     * text to the view again.
     */
    public InverseBindingListener firstTextViewListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.option4Text.get()
            //         is viewModel.option4Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstTextView);
            // localize variables for thread safety
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = ActivityAiPhotoBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> question4 = viewModel.option4Text;
                if (question4 != null) {
                    question4.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as firstTextViewListener, for questionText1 and viewModel.option1Text. A
     * set() marks bit 0x100 through onChangeQuestion1.
     */
    public InverseBindingListener questionText1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.option1Text.get()
            //         is viewModel.option1Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(questionText1);
            // localize variables for thread safety
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = ActivityAiPhotoBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> question1 = viewModel.option1Text;
                if (question1 != null) {
                    question1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes questionText2's text into viewModel.option2Text. The resulting change marks bit
     * 0x20000, which the 0xe0000 mask turns into a setText on questionText2.
     */
    public InverseBindingListener questionText2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.option2Text.get()
            //         is viewModel.option2Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(questionText2);
            // localize variables for thread safety
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = ActivityAiPhotoBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> question2 = viewModel.option2Text;
                if (question2 != null) {
                    question2.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes questionText3's text into viewModel.option3Text. The change returns as bit 0x1000 and
     * refreshes questionText3 under mask 0xc1000.
     */
    public InverseBindingListener questionText3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.option3Text.get()
            //         is viewModel.option3Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(questionText3);
            // localize variables for thread safety
            com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel viewModel = ActivityAiPhotoBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> question3 = viewModel.option3Text;
                if (question3 != null) {
                    question3.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Each group below first computes a value, if its mask matches, and later applies it to views
     * under the same mask. A group whose bits are clean therefore leaves its views untouched, and
     * the fallback values it assigns are never shown.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass, instead of being wiped before it is seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every group in this pass works with the same instance. A null view model
        // gives null fields, which safeUnbox turns into false.
        MainViewModel viewModel = this.viewModel;
        boolean speakEnabled;
        int bottomLayoutVisibility;
        int question3Visibility;
        Drawable speakBgDrawable;
        Drawable sendDrawable;
        String question4;
        int question1Visibility;
        int question2Visibility;
        int stateLottieVisibility;
        String question1;
        Drawable audioDrawable;
        int tipsVisibility;
        int indicatorVisibility;
        String question3;
        int question4Visibility;
        int noTouchVisibility;
        int speakSubTextVisibility;
        String question2;
        int marqueeVisibility;
        int aiLottieVisibility;
        int stateImageVisibility;
        int speakPanelVisibility;
        Drawable microphoneDrawable;
        int secondaryButtonVisibility;
        // 0xfffff covers bits 0–19. Each group mask is its own observable bit plus 0xc0000, so
        // setViewModel (bit 18) or invalidateAll (bit 19) recomputes every group. For example,
        // 0xc0001 fires for a bubbleVisible change, a new view model or a full invalidate.
        if ((0xfffffL & dirtyFlags) != 0L) {
            long showTipsDirty = dirtyFlags & 0xc0001L;
            if (showTipsDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.bubbleVisible;
                } else {
                    field = null;
                }
                // Puts a listener on this field in slot 0, so its later changes come back as
                // onFieldChange case 0. A null field drops whatever slot 0 held before.
                updateRegistration(0, field);
                // A null field or null Boolean unboxes to false, so a missing bubbleVisible hides
                // subtitleLayout.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showTipsDirty != 0L) {
                    // The high bit ORed here records which branch the value took. In this method
                    // only the branch bits of the talkSendEnabled group are tested again further
                    // down.
                    dirtyFlags |= value ? 2097152L : 1048576L;
                }
                if (!value) {
                    // Android visibility values: 0 is VISIBLE, 4 is INVISIBLE (keeps its space), 8
                    // is GONE (takes no space).
                    tipsVisibility = 8;
                } else {
                    tipsVisibility = 0;
                }
            } else {
                tipsVisibility = 0;
            }
            long hideSpeakPanelDirty = dirtyFlags & 0xc0002L;
            if (hideSpeakPanelDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.micPermissionMissing;
                } else {
                    field = null;
                }
                // Slot 1 watches micPermissionMissing; its changes arrive through
                // onChangeHideSpeakPanel as bit 0x2.
                updateRegistration(1, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (hideSpeakPanelDirty != 0L) {
                    dirtyFlags |= value ? 562949961809920L : 281474980904960L;
                }
                // The microphone guide gets the same drawable whatever the value. It is just
                // reloaded whenever this group is dirty.
                microphoneDrawable = AppCompatResources.getDrawable(micGuide.getContext(), R.drawable.icon_main_microphone);
                // True hides the five speak-panel views together (GONE) and false shows them. All
                // five share this one visibility value below.
                if (value) {
                    speakPanelVisibility = 8;
                } else {
                    speakPanelVisibility = 0;
                }
            } else {
                microphoneDrawable = null;
                speakPanelVisibility = 0;
            }
            long showQuestion3Dirty = dirtyFlags & 0xc0004L;
            if (showQuestion3Dirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.question3Visible;
                } else {
                    field = null;
                }
                // Slot 2 watches question3Visible. False makes questionLayout3 INVISIBLE rather
                // than GONE, so the option rows keep their positions.
                updateRegistration(2, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showQuestion3Dirty != 0L) {
                    dirtyFlags |= value ? 2251799813685248L : 1125899906842624L;
                }
                if (!value) {
                    question3Visibility = 4;
                } else {
                    question3Visibility = 0;
                }
            } else {
                question3Visibility = 0;
            }
            long speakEnabledDirty = dirtyFlags & 0xc0008L;
            if (speakEnabledDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.talkSendEnabled;
                } else {
                    field = null;
                }
                // speakEnabled is kept outside this block because the hint-text logic further down
                // reads it again.
                updateRegistration(3, field);
                speakEnabled = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (speakEnabledDirty != 0L) {
                    // When true, the ORed bits include bit 55 (0x80000000000000L); when false, bit
                    // 42 (0x40000000000L). Each set also includes one of the two bits in
                    // 0x40080000000000L. Those bits decide below whether releaseText, cancelText
                    // and speakHint are read.
                    dirtyFlags |= speakEnabled ? 36040341891055616L : 18020170945527808L;
                }
                // Both speak images follow speakEnabled: true picks icon_speak_bg_on and
                // icon_speak_send_enable, false picks the off and disable drawables.
                speakBgDrawable = AppCompatResources.getDrawable(speakBgImage.getContext(),
                        speakEnabled ? R.drawable.icon_speak_bg_on : R.drawable.icon_speak_bg_off);
                sendDrawable = AppCompatResources.getDrawable(sendImage.getContext(),
                        speakEnabled ? R.drawable.icon_speak_send_enable : R.drawable.icon_speak_send_disable);
            } else {
                speakBgDrawable = null;
                // This fallback is never used for the texts, because speakTextDirty below checks
                // the same 0xc0008 mask.
                speakEnabled = false;
                sendDrawable = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.option4Text;
                } else {
                    field = null;
                }
                // Slot 4 watches option4Text. Its string goes to firstTextView unchanged, and a
                // null field gives null text.
                updateRegistration(4, field);
                if (field != null) {
                    question4 = (String) field.get();
                } else {
                    question4 = null;
                }
            } else {
                question4 = null;
            }
            long showAiLottieDirty = dirtyFlags & 0xc0020L;
            if (showAiLottieDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.isWaitingReply;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                // isWaitingReply drives two views in opposite ways. True shows aiLottieView and
                // hides subtitleText; false does the reverse, so after this group runs exactly one
                // of them is visible.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showAiLottieDirty != 0L) {
                    dirtyFlags |= value ? 9007201402224640L : 4503600701112320L;
                }
                if (value) {
                    aiLottieVisibility = 0;
                } else {
                    aiLottieVisibility = 8;
                }
                if (value) {
                    marqueeVisibility = 8;
                } else {
                    marqueeVisibility = 0;
                }
            } else {
                marqueeVisibility = 0;
                aiLottieVisibility = 0;
            }
            long showStateLottieDirty = dirtyFlags & 0xc0040L;
            if (showStateLottieDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.actionLottieVisible;
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                // actionLottieVisible swaps aiLottie and cartoonImage the same way: true shows the
                // animation and removes the image, false the opposite.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showStateLottieDirty != 0L) {
                    dirtyFlags |= value ? 144115222435594240L : 72057611217797120L;
                }
                if (value) {
                    stateImageVisibility = 8;
                } else {
                    stateImageVisibility = 0;
                }
                stateLottieVisibility = value ? 0 : 8;
            } else {
                stateLottieVisibility = 0;
                stateImageVisibility = 0;
            }
            long showQuestion2Dirty = dirtyFlags & 0xc0080L;
            if (showQuestion2Dirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.question2Visible;
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                // Slot 7 watches question2Visible; false gives INVISIBLE for questionLayout2, like
                // the other option rows.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showQuestion2Dirty != 0L) {
                    dirtyFlags |= value ? 2305843009213693952L : 1152921504606846976L;
                }
                if (!value) {
                    question2Visibility = 4;
                } else {
                    question2Visibility = 0;
                }
            } else {
                question2Visibility = 0;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.option1Text;
                } else {
                    field = null;
                }
                // Slot 8 watches option1Text, which feeds questionText1 and is also written back
                // by questionText1Listener.
                updateRegistration(8, field);
                if (field != null) {
                    question1 = (String) field.get();
                } else {
                    question1 = null;
                }
            } else {
                question1 = null;
            }
            long audioPlayingDirty = dirtyFlags & 0xc0200L;
            if (audioPlayingDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.recording;
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                // Slot 9 watches recording; true selects icon_audio_pause and false
                // icon_audio_play for audioImage.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (audioPlayingDirty != 0L) {
                    dirtyFlags |= value ? 576460752303423488L : 288230376151711744L;
                }
                Context context;
                int drawableId;
                if (value) {
                    context = this.audioImage.getContext();
                    drawableId = R.drawable.icon_audio_pause;
                } else {
                    context = this.audioImage.getContext();
                    drawableId = R.drawable.icon_audio_play;
                }
                audioDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                audioDrawable = null;
            }
            long showIndicatorDirty = dirtyFlags & 0xc0400L;
            if (showIndicatorDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.shown;
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                // Slot 10 watches shown for indicatorImage. False makes it GONE.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showIndicatorDirty != 0L) {
                    dirtyFlags |= value ? 140737488355328L : 70368744177664L;
                }
                if (!value) {
                    indicatorVisibility = 8;
                } else {
                    indicatorVisibility = 0;
                }
            } else {
                indicatorVisibility = 0;
            }
            long showQuestion4Dirty = dirtyFlags & 0xc0800L;
            if (showQuestion4Dirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.question4Visible;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                // question4Visible controls firstlinearLayout, the row whose click goes to
                // onOption4Click. False makes it INVISIBLE.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showQuestion4Dirty != 0L) {
                    dirtyFlags |= value ? 33554432L : 16777216L;
                }
                if (!value) {
                    question4Visibility = 4;
                } else {
                    question4Visibility = 0;
                }
            } else {
                question4Visibility = 0;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.option3Text;
                } else {
                    field = null;
                }
                // Slot 12 watches option3Text for questionText3.
                updateRegistration(12, field);
                if (field != null) {
                    question3 = (String) field.get();
                } else {
                    question3 = null;
                }
            } else {
                question3 = null;
            }
            long showNoTouchViewDirty = dirtyFlags & 0xc2000L;
            if (showNoTouchViewDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.isRecording;
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                // isRecording shows noTouchView and removes speakSubText while true; false hides
                // noTouchView and shows speakSubText again.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showNoTouchViewDirty != 0L) {
                    dirtyFlags |= value ? 35184908959744L : 17592454479872L;
                }
                if (value) {
                    speakSubTextVisibility = 8;
                } else {
                    speakSubTextVisibility = 0;
                }
                noTouchVisibility = value ? 0 : 8;
            } else {
                noTouchVisibility = 0;
                speakSubTextVisibility = 0;
            }
            long showBottomLayoutDirty = dirtyFlags & 0xc4000L;
            if (showBottomLayoutDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    // The same shown field is registered again in slot 14. With listeners in both
                    // slots, one change to it marks bits 0x400 and 0x4000, so indicatorImage and
                    // bottomLayout update in the same pass.
                    field = viewModel.shown;
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showBottomLayoutDirty != 0L) {
                    dirtyFlags |= value ? 8589934592L : 4294967296L;
                }
                if (!value) {
                    bottomLayoutVisibility = 8;
                } else {
                    bottomLayoutVisibility = 0;
                }
            } else {
                bottomLayoutVisibility = 0;
            }
            long showQuestion1Dirty = dirtyFlags & 0xc8000L;
            if (showQuestion1Dirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.question1Visible;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                // Slot 15 watches question1Visible. Unlike the other rows, the true case comes
                // first here, but the result is the same: true shows questionLayout1 and false
                // makes it INVISIBLE.
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showQuestion1Dirty != 0L) {
                    dirtyFlags |= value ? 137438953472L : 68719476736L;
                }
                if (value) {
                    question1Visibility = 0;
                } else {
                    question1Visibility = 4;
                }
            } else {
                question1Visibility = 0;
            }
            long showSecondaryButtonDirty = dirtyFlags & 0xd0000L;
            // Mask 0xd0000 is bit 16 (extraVisible) plus 0xc0000. False removes
            // secondaryButtonImage with GONE.
            if (showSecondaryButtonDirty != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.extraVisible;
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (showSecondaryButtonDirty != 0L) {
                    dirtyFlags |= value ? 134217728L : 67108864L;
                }
                if (!value) {
                    secondaryButtonVisibility = 8;
                } else {
                    secondaryButtonVisibility = 0;
                }
            } else {
                secondaryButtonVisibility = 0;
            }
            // Mask 0xe0000 is bit 17 (option2Text) plus 0xc0000. It is the last observable slot,
            // matching the 18 passed to the superclass constructor.
            if ((0xe0000L & dirtyFlags) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.option2Text;
                } else {
                    field = null;
                }
                updateRegistration(17, field);
                if (field != null) {
                    question2 = (String) field.get();
                } else {
                    question2 = null;
                }
            } else {
                question2 = null;
            }
        } else {
            // Reached when none of bits 0–19 is set. No view update below matches in that case, so
            // these values only satisfy definite assignment.
            audioDrawable = null;
            marqueeVisibility = 0;
            question4 = null;
            secondaryButtonVisibility = 0;
            microphoneDrawable = null;
            stateImageVisibility = 0;
            stateLottieVisibility = 0;
            tipsVisibility = 0;
            speakPanelVisibility = 0;
            speakEnabled = false;
            question4Visibility = 0;
            aiLottieVisibility = 0;
            question3 = null;
            question2 = null;
            question1 = null;
            indicatorVisibility = 0;
            bottomLayoutVisibility = 0;
            noTouchVisibility = 0;
            speakSubTextVisibility = 0;
            question1Visibility = 0;
            question2Visibility = 0;
            question3Visibility = 0;
            speakBgDrawable = null;
            sendDrawable = null;
        }
        String enabledSpeakHint;
        // releaseText is read only when speakEnabled was true in this pass, through bit 55.
        if ((dirtyFlags & 0x80000000000000L) != 0L && viewModel != null) {
            enabledSpeakHint = viewModel.releaseText;
        } else {
            enabledSpeakHint = null;
        }
        String sendHint;
        // cancelText is read only when speakEnabled was false in this pass, through bit 42.
        if ((dirtyFlags & 0x40000000000L) != 0L && viewModel != null) {
            sendHint = viewModel.cancelText;
        } else {
            sendHint = null;
        }
        String speakHint;
        // speakHint is read in either branch, since both branch bit sets hit this mask.
        if ((dirtyFlags & 0x40080000000000L) != 0L && viewModel != null) {
            speakHint = viewModel.speakHint;
        } else {
            speakHint = null;
        }
        // Same mask as the talkSendEnabled group, so the hint texts are recomputed exactly when
        // speakEnabled was recomputed.
        long speakTextDirty = dirtyFlags & 0xc0008L;
        if (speakTextDirty != 0L) {
            // while speaking is enabled both hint texts shift by one
            if (speakEnabled) {
                // Order matters here: sendHint must take the old speakHint before speakHint is
                // replaced. With speakEnabled true, sendHintText shows viewModel.speakHint and
                // speakHintText shows viewModel.releaseText. With it false, each text shows
                // its own field. Swapping the two assignments would put enabledSpeakHint in both
                // views.
                sendHint = speakHint;
            }
            if (speakEnabled) {
                speakHint = enabledSpeakHint;
            }
        } else {
            speakHint = null;
            sendHint = null;
        }
        // Applies the actionLottieVisible pair computed above.
        if ((dirtyFlags & 0xc0040L) != 0L) {
            aiLottie.setVisibility(stateLottieVisibility);
            cartoonImage.setVisibility(stateImageVisibility);
        }
        // Only a full invalidate (bit 19) attaches listeners and text watchers; setViewModel
        // leaves them in place. Each click handler and inverse listener reads this.viewModel when
        // it fires, so it still reaches the newest view model.
        if ((0x80000L & dirtyFlags) != 0L) {
            topFrameLayout.setOnClickListener(clickListener1);
            actionImage.setOnClickListener(clickListener9);
            firstlinearLayout.setOnClickListener(clickListener5);
            // The watcher copies edits in firstTextView back into viewModel.option4Text. The later
            // setText leaves the view alone when the text is equal, so the round trip does not
            // loop.
            TextViewBindingAdapter.setTextWatcher(firstTextView, null, null, null, this.firstTextViewListener);
            this.audioImage.setOnClickListener(clickListener6);
            backImage.setOnClickListener(clickListener7);
            secondaryButtonImage.setOnClickListener(clickListener8);
            // Rows 1 to 3 take listener ids 2 to 4, which call onOption1Click to onOption3Click.
            // Each row's text view gets the watcher that copies edits into its option field.
            questionLayout1.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(questionText1, null, null, null, this.questionText1Listener);
            questionLayout2.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setTextWatcher(questionText2, null, null, null, this.questionText2Listener);
            questionLayout3.setOnClickListener(clickListener4);
            TextViewBindingAdapter.setTextWatcher(questionText3, null, null, null, this.questionText3Listener);
        }
        // All five speak-panel views share the micPermissionMissing visibility. Their texts and
        // images are set separately under speakTextDirty.
        if ((dirtyFlags & 0xc0002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(micGuide, microphoneDrawable);
            speakBgImage.setVisibility(speakPanelVisibility);
            speakHintText.setVisibility(speakPanelVisibility);
            speakInfoLayout.setVisibility(speakPanelVisibility);
            sendHintText.setVisibility(speakPanelVisibility);
            sendImage.setVisibility(speakPanelVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            // bubbleVisible controls subtitleLayout.
            subtitleLayout.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            firstlinearLayout.setVisibility(question4Visibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            // The TextViewBindingAdapter.setText helper is used here rather than TextView.setText,
            // which is why the inverse listener's round trip settles.
            TextViewBindingAdapter.setText(firstTextView, question4);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            // Applies the isWaitingReply pair: aiLottieView and subtitleText never both show after
            // this pass.
            this.aiLottieView.setVisibility(aiLottieVisibility);
            subtitleText.setVisibility(marqueeVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.audioImage, audioDrawable);
        }
        if ((0xd0000L & dirtyFlags) != 0L) {
            secondaryButtonImage.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            indicatorImage.setVisibility(indicatorVisibility);
        }
        if ((0xc4000L & dirtyFlags) != 0L) {
            // bottomLayout follows shown through slot 14, while indicatorImage above follows it
            // through slot 10.
            bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((0xc2000L & dirtyFlags) != 0L) {
            noTouchView.setVisibility(noTouchVisibility);
            speakSubText.setVisibility(speakSubTextVisibility);
        }
        // For example, with speakEnabled true, speakBgImage gets icon_speak_bg_on, speakHintText
        // gets releaseText, sendHintText gets speakHint and sendImage gets icon_speak_send_enable.
        // With false, the texts are speakHint and cancelText.
        if (speakTextDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(speakBgImage, speakBgDrawable);
            TextViewBindingAdapter.setText(speakHintText, speakHint);
            TextViewBindingAdapter.setText(sendHintText, sendHint);
            ImageViewBindingAdapter.setImageDrawable(sendImage, sendDrawable);
        }
        if ((0xc8000L & dirtyFlags) != 0L) {
            // The option rows use INVISIBLE when hidden, so the remaining rows do not shift.
            questionLayout1.setVisibility(question1Visibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            TextViewBindingAdapter.setText(questionText1, question1);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            questionLayout2.setVisibility(question2Visibility);
        }
        if ((0xe0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(questionText2, question2);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            questionLayout3.setVisibility(question3Visibility);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            TextViewBindingAdapter.setText(questionText3, question3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onIpClick();
                }
                break;
            }
            case 2: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onOption1Click();
                }
                break;
            }
            case 3: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onOption2Click();
                }
                break;
            }
            case 4: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onOption3Click();
                }
                break;
            }
            case 5: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onOption4Click();
                }
                break;
            }
            case 6: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onVoiceToggle();
                }
                break;
            }
            case 7: {
                // Held as BaseViewModel because postFinishActivityEvent is called through that
                // type. The assignment from this.viewModel compiles, so MainViewModel is a
                // BaseViewModel.
                BaseViewModel callbackArg_2 = this.viewModel;
                if (callbackArg_2 != null) {
                    callbackArg_2.postFinishActivityEvent();
                }
                break;
            }
            case 8: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onSecondaryButtonClick();
                }
                break;
            }
            case 9: {
                MainViewModel callbackArg_1 = this.viewModel;
                if (callbackArg_1 != null) {
                    callbackArg_1.onCameraClick();
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 42-slot array. Slots 0–28 hold views marked for
     * binding and slots 29–41 hold the id-only views from sViewsWithIds.
     */
    public ActivityAiPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    public ActivityAiPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 18 is the number of observable slots, matching updateRegistration slots 0–17 and the
        // cases in onFieldChange. The remaining arguments are the views the base class keeps as
        // fields.
        super(bindingComponent, root, 18
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (com.lorvevia.ddtx.view.MarqueeView) bindings[14]
            );
        // Clearing each view's tag removes the marker the layout used to locate it, so the tag is
        // free for other use.
        this.aiLottie.setTag(null);
        this.topFrameLayout.setTag(null);
        this.cartoonImage.setTag(null);
        this.actionImage.setTag(null);
        this.micGuide.setTag(null);
        this.subtitleLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstlinearLayout = (android.widget.LinearLayout) bindings[10];
        this.firstlinearLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[11];
        this.firstTextView.setTag(null);
        this.aiLottieView = (com.airbnb.lottie.LottieAnimationView) bindings[13];
        this.aiLottieView.setTag(null);
        this.audioImage = (android.widget.ImageView) bindings[15];
        this.audioImage.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[16];
        this.backImage.setTag(null);
        this.secondaryButtonImage = (android.widget.ImageView) bindings[17];
        this.secondaryButtonImage.setTag(null);
        this.indicatorImage = (android.widget.ImageView) bindings[18];
        this.indicatorImage.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[19];
        this.bottomLayout.setTag(null);
        this.noTouchView = (MyNoTouchView) bindings[21];
        this.noTouchView.setTag(null);
        this.speakBgImage = (android.widget.ImageView) bindings[22];
        this.speakBgImage.setTag(null);
        this.speakHintText = (android.widget.TextView) bindings[23];
        this.speakHintText.setTag(null);
        this.speakSubText = (android.widget.TextView) bindings[24];
        this.speakSubText.setTag(null);
        this.speakInfoLayout = (android.widget.LinearLayout) bindings[25];
        this.speakInfoLayout.setTag(null);
        this.sendHintText = (android.widget.TextView) bindings[26];
        this.sendHintText.setTag(null);
        this.sendImage = (android.widget.ImageView) bindings[27];
        this.sendImage.setTag(null);
        this.questionLayout1 = (android.widget.LinearLayout) bindings[4];
        this.questionLayout1.setTag(null);
        this.questionText1 = (android.widget.TextView) bindings[5];
        this.questionText1.setTag(null);
        this.questionLayout2 = (android.widget.LinearLayout) bindings[6];
        this.questionLayout2.setTag(null);
        this.questionText2 = (android.widget.TextView) bindings[7];
        this.questionText2.setTag(null);
        this.questionLayout3 = (android.widget.LinearLayout) bindings[8];
        this.questionLayout3.setTag(null);
        this.questionText3 = (android.widget.TextView) bindings[9];
        this.questionText3.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        this.clickListener3 = new ViewClickListener(this, 3);
        // The ids 1–9 are spread over nine listeners; the mapping to views is made in
        // executeBindings, e.g. id 7 goes on backImage and calls postFinishActivityEvent.
        this.clickListener6 = new ViewClickListener(this, 6);
        this.clickListener4 = new ViewClickListener(this, 4);
        this.clickListener1 = new ViewClickListener(this, 1);
        this.clickListener2 = new ViewClickListener(this, 2);
        this.clickListener5 = new ViewClickListener(this, 5);
        this.clickListener9 = new ViewClickListener(this, 9);
        this.clickListener7 = new ViewClickListener(this, 7);
        this.clickListener8 = new ViewClickListener(this, 8);
        // Replaces the all-ones starting flags with the full-invalidate bit and schedules the
        // first bind, which also attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x80000 alone is enough, because every group mask and the listener
     * block include bit 19.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting, including bits set by observable changes that have not been
     * bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the view model, is accepted. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {

            setViewModel((com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 18 makes every group read the new view model and re-register its fields; that also drops
     * registrations on the old model's fields, whose references become null or change.
     * notifyPropertyChanged(1) tells observers of this binding that the variable changed.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. For example, a change to option2Text
     * arrives as slot 17, sets 0x20000, and the next pass refreshes questionText2 under mask
     * 0xe0000. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowTips((ObservableField) object, fieldId);
            case 1 :
                return onChangeHideSpeakPanel((ObservableField) object, fieldId);
            case 2 :
                return onChangeShowQuestion3((ObservableField) object, fieldId);
            case 3 :
                return onChangeSpeakEnabled((ObservableField) object, fieldId);
            case 4 :
                return onChangeQuestion4((ObservableField) object, fieldId);
            case 5 :
                return onChangeShowAiLottie((ObservableField) object, fieldId);
            case 6 :
                return onChangeShowStateLottie((ObservableField) object, fieldId);
            case 7 :
                return onChangeShowQuestion2((ObservableField) object, fieldId);
            case 8 :
                return onChangeQuestion1((ObservableField) object, fieldId);
            case 9 :
                return onChangeAudioPlaying((ObservableField) object, fieldId);
            case 10 :
                return onChangeShowIndicator((ObservableField) object, fieldId);
            case 11 :
                return onChangeShowQuestion4((ObservableField) object, fieldId);
            case 12 :
                return onChangeQuestion3((ObservableField) object, fieldId);
            case 13 :
                return onChangeShowNoTouchView((ObservableField) object, fieldId);
            case 14 :
                return onChangeShowBottomLayout((ObservableField) object, fieldId);
            case 15 :
                return onChangeShowQuestion1((ObservableField) object, fieldId);
            case 16 :
                return onChangeShowSecondaryButton((ObservableField) object, fieldId);
            case 17 :
                return onChangeQuestion2((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Slot 6 (actionLottieVisible). fieldId 0 is the whole-object change that ObservableField.set
     * reports; it sets bit 0x40 and returns true so a rebind follows. Other ids are ignored.
     */
    public final boolean onChangeShowStateLottie(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 (option3Text) sets bit 0x1000 for questionText3.
     */
    public final boolean onChangeQuestion3(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 (option1Text) sets bit 0x100 for questionText1.
     */
    public final boolean onChangeQuestion1(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (option4Text) sets bit 0x10 for firstTextView.
     */
    public final boolean onChangeQuestion4(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 (option2Text) sets bit 0x20000, tested through mask 0xe0000.
     */
    public final boolean onChangeQuestion2(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (isWaitingReply) sets bit 0x20, which swaps aiLottieView and subtitleText.
     */
    public final boolean onChangeShowAiLottie(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 (recording) sets bit 0x200, which reloads audioImage's drawable.
     */
    public final boolean onChangeAudioPlaying(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (talkSendEnabled) sets bit 0x8, which redoes both speak drawables and both hint texts
     * in one pass.
     */
    public final boolean onChangeSpeakEnabled(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 (the second registration of shown) sets bit 0x4000 for bottomLayout.
     */
    public final boolean onChangeShowBottomLayout(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 (extraVisible) sets bit 0x10000, tested through mask 0xd0000.
     */
    public final boolean onChangeShowSecondaryButton(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 (isRecording) sets bit 0x2000 for noTouchView and speakSubText.
     */
    public final boolean onChangeShowNoTouchView(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (question3Visible) sets bit 0x4 for questionLayout3.
     */
    public final boolean onChangeShowQuestion3(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 (question1Visible) sets bit 0x8000 for questionLayout1.
     */
    public final boolean onChangeShowQuestion1(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 (question4Visible) sets bit 0x800 for firstlinearLayout.
     */
    public final boolean onChangeShowQuestion4(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 (question2Visible) sets bit 0x80 for questionLayout2.
     */
    public final boolean onChangeShowQuestion2(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (bubbleVisible) sets bit 0x1 for subtitleLayout.
     */
    public final boolean onChangeShowTips(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (micPermissionMissing) sets bit 0x2, which updates all five speak-panel views and the
     * microphone image.
     */
    public final boolean onChangeHideSpeakPanel(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 (the first registration of shown) sets bit 0x400 for indicatorImage.
     */
    public final boolean onChangeShowIndicator(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
}
