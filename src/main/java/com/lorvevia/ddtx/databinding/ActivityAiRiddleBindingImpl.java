/*
 * Keeps the riddle screen's views in step with an AiChatViewModel and sends button taps back to
 * it. Each of twelve observable fields of the model owns one bit in mDirtyFlags, bit 0x1000 marks
 * a new model and 0x2000 a full refresh. Field changes and setViewModel set bits and ask for a
 * rebind. executeBindings later takes a snapshot of the bits, re-reads and re-registers the
 * matching fields, and writes visibility, icons and text only to the views whose bits were set.
 * Three text watchers copy edited text back into model fields, and clicks come in through
 * _internalCallbackOnClick by source id.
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
import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;
import com.lorvevia.ddtx.view.RiddleGuideView;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.view.MyNoTouchView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implements ClickCallback so that each ViewClickListener made in the constructor calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityAiRiddleBindingImpl extends ActivityAiRiddleBinding implements ViewClickListener.ClickCallback {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings put views that are found by id into slots 19 to 30 of the 31-slot array
     * that the constructor unpacks.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerBaseLineView, 19);
        sViewsWithIds.put(R.id.cl_riddle_machine, 20);
        sViewsWithIds.put(R.id.imageView, 21);
        sViewsWithIds.put(R.id.fl_riddle_main, 22);
        sViewsWithIds.put(R.id.iv_riddle_answer, 23);
        sViewsWithIds.put(R.id.ll_riddle_control, 24);
        sViewsWithIds.put(R.id.konfettiView, 25);
        sViewsWithIds.put(R.id.fl_riddle_ai, 26);
        sViewsWithIds.put(R.id.iv_riddle_ai, 27);
        sViewsWithIds.put(R.id.lottie_ai_speaking, 28);
        sViewsWithIds.put(R.id.riddle_lottie_speaking, 29);
        sViewsWithIds.put(R.id.riddle_success_lottie, 30);
    }

    /**
     * One listener per clickable button. Each carries the source id that _internalCallbackOnClick
     * switches on: 1 back, 2 horn, 3 photo, 4 keyboard, 5 speak.
     */
    public final View.OnClickListener hornClickListener;
    public final View.OnClickListener photoClickListener;
    public final View.OnClickListener keyboardClickListener;
    public final View.OnClickListener speakClickListener;
    public final View.OnClickListener backClickListener;
    /**
     * The views held in this class instead of the base binding. The constructor casts each one
     * from its slot in the bindings array, and executeBindings writes visibility, icons, text or
     * listeners to them.
     */
    public final ImageView backButton;
    public final MyNoTouchView noTouchView;
    public final LinearLayout hintLayout;
    public final LottieAnimationView aiSpeakingLottie;
    public final LinearLayout controlLayout;
    public final TextView answerText;
    // Writes the answer text back into viewModel.inputText
    public InverseBindingListener answerTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher that executeBindings puts on answerText, each time that
            // view's text changes. A null model or a null inputText field drops the edit.
            // TextViewBindingAdapter.setText skips text that has not changed, so the later write
            // back into the view does not loop.
            String inputTextGet = TextViewBindingAdapter.getTextString(ActivityAiRiddleBindingImpl.getAnswerText(ActivityAiRiddleBindingImpl.this));
            AiChatViewModel viewModel = ActivityAiRiddleBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField viewModelInputText = viewModel.inputText;
                if (viewModelInputText != null) {
                    viewModelInputText.set(inputTextGet);
                }
            }
        }
    };
    public final ImageView speakButton;
    public final LinearLayout bottomLayout;
    public final ImageView hornButton;
    public final LottieAnimationView speakingLottie;
    public final FrameLayout successFrame;
    public final ImageView photoButton;
    public final ImageView keyboardButton;
    // Writes the image mode hint text back into viewModel.imageModeHint
    public InverseBindingListener questionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for imageModeHintText: the view's current text becomes the model's
            // imageModeHint, and nothing happens while the model or that field is null.
            String imageModeHintGet = TextViewBindingAdapter.getTextString(ActivityAiRiddleBindingImpl.this.imageModeHintText);
            AiChatViewModel viewModel = ActivityAiRiddleBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField viewModelImageModeHint = viewModel.imageModeHint;
                if (viewModelImageModeHint != null) {
                    viewModelImageModeHint.set(imageModeHintGet);
                }
            }
        }
    };
    // Writes the hint text back into viewModel.hintText
    public InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This listener watches hintTextView and feeds hintText, which is the same field
            // executeBindings pushes into that view under bit 0x2.
            String hintTextViewGet = TextViewBindingAdapter.getTextString(ActivityAiRiddleBindingImpl.this.hintTextView);
            AiChatViewModel viewModel = ActivityAiRiddleBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField viewModelHintText = viewModel.hintText;
                if (viewModelHintText != null) {
                    viewModelHintText.set(hintTextViewGet);
                }
            }
        }
    };
    /**
     * Pending-change bits. 0x1 to 0x800 stand for the twelve observable fields in local id order,
     * 0x1000 for a new view model and 0x2000 for a full refresh. The value starts with every bit
     * set. The constructor's invalidateAll narrows it to 0x2000, which still selects every branch
     * of executeBindings. Read and written only while holding the lock on this.
     */
    public long mDirtyFlags = -1L;

    public ActivityAiRiddleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds all 31 views under root, slots 0 to 30, and hands the array to the main
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Static accessor that the answerText watcher uses to reach the view from inside its anonymous
     * class.
     */
    public static TextView getAnswerText(ActivityAiRiddleBindingImpl binding) {
        return binding.answerText;
    }

    public ActivityAiRiddleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable fields this binding can register, matching local ids 0 to
        // 11 in onFieldChange. The other arguments pass the slots the base class holds, in the
        // order its constructor declares them.
        super(bindingComponent, root, 12
                , (View) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[26]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[22]
                , (ImageView) bindings[21]
                , (ImageView) bindings[27]
                , (ImageView) bindings[23]
                , (ImageView) bindings[17]
                , (KonfettiView) bindings[25]
                , (LinearLayout) bindings[24]
                , (LottieAnimationView) bindings[28]
                , (RiddleGuideView) bindings[18]
                , (LottieAnimationView) bindings[29]
                , (LottieAnimationView) bindings[30]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the tag of each bound view once it has been placed in the array. setRootTag then
        // tags root with this binding so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        this.centerImageLayout.setTag(null);
        this.voiceButton.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.noTouchView = (MyNoTouchView) bindings[10];
        this.noTouchView.setTag(null);
        this.hintLayout = (LinearLayout) bindings[11];
        this.hintLayout.setTag(null);
        this.aiSpeakingLottie = (LottieAnimationView) bindings[12];
        this.aiSpeakingLottie.setTag(null);
        this.controlLayout = (LinearLayout) bindings[13];
        this.controlLayout.setTag(null);
        this.answerText = (TextView) bindings[14];
        this.answerText.setTag(null);
        this.speakButton = (ImageView) bindings[15];
        this.speakButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[16];
        this.bottomLayout.setTag(null);
        this.hornButton = (ImageView) bindings[3];
        this.hornButton.setTag(null);
        this.speakingLottie = (LottieAnimationView) bindings[4];
        this.speakingLottie.setTag(null);
        this.successFrame = (FrameLayout) bindings[5];
        this.successFrame.setTag(null);
        this.photoButton = (ImageView) bindings[8];
        this.photoButton.setTag(null);
        this.keyboardButton = (ImageView) bindings[9];
        this.keyboardButton.setTag(null);
        this.guideView.setTag(null);
        this.imageModeHintText.setTag(null);
        this.hintTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.hornClickListener = new ViewClickListener(this, 2);
        this.photoClickListener = new ViewClickListener(this, 3);
        this.keyboardClickListener = new ViewClickListener(this, 4);
        this.speakClickListener = new ViewClickListener(this, 5);
        this.backClickListener = new ViewClickListener(this, 1);
        // Schedules the first full pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them, so field bits already pending are dropped.
        // That does no harm, because 0x2000 is part of every mask that executeBindings tests.
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit in mDirtyFlags is set, that is, between a change and the
        // executeBindings pass that clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the view model, is known here; any other id returns false and
        // changes nothing. A value that is not an AiChatViewModel fails the cast with
        // ClassCastException, while null is accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AiChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AiChatViewModel ViewModel) {
        // Bit 0x1000 is part of every field mask in executeBindings. The next pass therefore
        // re-reads and re-registers all twelve fields against the new model. With a null model
        // every field reads as null, every boolean as false and every text as null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPanelVisibleChanged((ObservableField) object, fieldId);
            case 1:
                return onTipTextChanged((ObservableField) object, fieldId);
            case 2:
                return onSpeakEnabledChanged((ObservableField) object, fieldId);
            case 3:
                return onSpeakingFlagChanged((ObservableField) object, fieldId);
            case 4:
                return onMicChanged((ObservableField) object, fieldId);
            case 5:
                return onPhotoFlagChanged((ObservableField) object, fieldId);
            case 6:
                return onLoadingChanged((ObservableField) object, fieldId);
            case 7:
                return onAlbumVisibleChanged((ObservableField) object, fieldId);
            case 8:
                return onReplyChanged((ObservableField) object, fieldId);
            case 9:
                return onHornChanged((ObservableField) object, fieldId);
            case 10:
                return onAnswerTextChanged((ObservableField) object, fieldId);
            case 11:
                return onEndChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 0x1 (isTextMode), but only for fieldId 0, the id an ObservableField sends when set
     * is called; any other fieldId returns false. Each of the eleven handlers below follows this
     * pattern with its own bit.
     */
    public final boolean onPanelVisibleChanged(ObservableField viewModelIsTextMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * hintText, bit 0x2, local id 1.
     */
    public final boolean onTipTextChanged(ObservableField viewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * isSendEnabled, bit 0x4, local id 2.
     */
    private boolean onSpeakEnabledChanged(ObservableField viewModelIsSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * isPhotoVisible, bit 0x8, local id 3.
     */
    public final boolean onSpeakingFlagChanged(ObservableField viewModelIsPhotoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * isImageMode, bit 0x10, local id 4.
     */
    private boolean onMicChanged(ObservableField viewModelIsImageMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * imageModeHint, bit 0x20, local id 5.
     */
    public final boolean onPhotoFlagChanged(ObservableField viewModelImageModeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * isRecording, bit 0x40, local id 6.
     */
    private boolean onLoadingChanged(ObservableField viewModelIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * isAlbumVisible, bit 0x80, local id 7.
     */
    private boolean onAlbumVisibleChanged(ObservableField viewModelIsAlbumVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * isBusy, bit 0x100, local id 8.
     */
    public final boolean onReplyChanged(ObservableField viewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * isVoiceMode, bit 0x200, local id 9.
     */
    private boolean onHornChanged(ObservableField viewModelIsVoiceMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * inputText, bit 0x400, local id 10.
     */
    public final boolean onAnswerTextChanged(ObservableField viewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * isKeyboardShown, bit 0x800, local id 11.
     */
    public final boolean onEndChanged(ObservableField viewModelIsKeyboardShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears it under the lock. A change that arrives during this pass
        // sets its bit in the cleared mDirtyFlags, so the next pass picks it up and it is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AiChatViewModel viewModel = this.mViewModel;
        int hintLayoutVisibility;
        int noTouchViewVisibility;
        int controlLayoutVisibility;
        int aiSpeakingLottieVisibility;
        String inputTextGet;
        Drawable hornDrawable;
        int imageModeHintTextVisibility;
        int bottomLayoutVisibility;
        int textModeLayoutVisibility;
        int speakingLottieVisibility;
        int riddleGuideViewVisibility;
        String hintTextGet;
        String imageModeHintGet;
        Drawable speakButtonDrawable;
        Drawable imageModeIconDrawable;
        int successFrameVisibility;
        // 0x3fff covers bits 0x1 through 0x2000. When none of them is set, the else defaults are
        // never written to views, because every view write below tests a mask inside this range.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Each block tests its field's bit together with 0x1000 and 0x2000. A null model or
            // null field gives false through safeUnbox. Example: isTextMode true gives
            // centerImageLayout VISIBLE (0) and imageModeHintText GONE (8), and false swaps the
            // two.
            long textModeFlags = dirtyFlags & 0x3001L;
            if (textModeFlags != 0L) {
                ObservableField isTextMode;
                if (viewModel != null) {
                    isTextMode = viewModel.isTextMode;
                } else {
                    isTextMode = null;
                }
                // Registers this binding as a listener of the current field under local id 0, so
                // later set calls on it arrive in onFieldChange. Ids 1 to 11 below work the same
                // way.
                updateRegistration(0, isTextMode);
                boolean isTextModeGet = ViewDataBinding.safeUnbox(isTextMode != null ? (Boolean) isTextMode.get() : null);
                if (textModeFlags != 0L) {
                    dirtyFlags |= isTextModeGet ? 2621440L : 1310720L;
                }
                if (isTextModeGet) {
                    textModeLayoutVisibility = 0;
                } else {
                    textModeLayoutVisibility = 8;
                }
                if (isTextModeGet) {
                    imageModeHintTextVisibility = 8;
                } else {
                    imageModeHintTextVisibility = 0;
                }
            } else {
                // Placeholders only: these values are never applied, because the view writes for
                // this field test the same mask, which was zero here.
                imageModeHintTextVisibility = 0;
                textModeLayoutVisibility = 0;
            }
            // hintText is read as a String. A null model or a null field leaves the text null.
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField hintText;
                if (viewModel != null) {
                    hintText = viewModel.hintText;
                } else {
                    hintText = null;
                }
                updateRegistration(1, hintText);
                if (hintText != null) {
                    hintTextGet = (String) hintText.get();
                } else {
                    hintTextGet = null;
                }
            } else {
                hintTextGet = null;
            }
            long sendEnabledFlags = dirtyFlags & 0x3004L;
            if (sendEnabledFlags != 0L) {
                ObservableField isSendEnabled;
                if (viewModel != null) {
                    isSendEnabled = viewModel.isSendEnabled;
                } else {
                    isSendEnabled = null;
                }
                updateRegistration(2, isSendEnabled);
                boolean isSendEnabledGet = ViewDataBinding.safeUnbox(isSendEnabled != null ? (Boolean) isSendEnabled.get() : null);
                if (sendEnabledFlags != 0L) {
                    dirtyFlags |= isSendEnabledGet ? 536870912L : 268435456L;
                }
                Context context;
                int audioIcon;
                // isSendEnabled true puts icon_audio_pause on speakButton, and false or null puts
                // icon_audio_play. The drawable is loaded through AppCompatResources with the
                // button's own context.
                if (isSendEnabledGet) {
                    context = speakButton.getContext();
                    audioIcon = R.drawable.icon_audio_pause;
                } else {
                    context = speakButton.getContext();
                    audioIcon = R.drawable.icon_audio_play;
                }
                speakButtonDrawable = AppCompatResources.getDrawable(context, audioIcon);
            } else {
                speakButtonDrawable = null;
            }
            long photoVisibleFlags = dirtyFlags & 0x3008L;
            if (photoVisibleFlags != 0L) {
                ObservableField isPhotoVisible;
                if (viewModel != null) {
                    isPhotoVisible = viewModel.isPhotoVisible;
                } else {
                    isPhotoVisible = null;
                }
                updateRegistration(3, isPhotoVisible);
                boolean isPhotoVisibleGet = ViewDataBinding.safeUnbox(isPhotoVisible != null ? (Boolean) isPhotoVisible.get() : null);
                if (photoVisibleFlags != 0L) {
                    dirtyFlags |= isPhotoVisibleGet ? 131072L : 65536L;
                }
                // hintLayout follows isPhotoVisible directly: false or a null field hides it with
                // GONE.
                if (!isPhotoVisibleGet) {
                    hintLayoutVisibility = 8;
                } else {
                    hintLayoutVisibility = 0;
                }
            } else {
                hintLayoutVisibility = 0;
            }
            long imageModeFlags = dirtyFlags & 0x3010L;
            if (imageModeFlags != 0L) {
                ObservableField isImageMode;
                if (viewModel != null) {
                    isImageMode = viewModel.isImageMode;
                } else {
                    isImageMode = null;
                }
                updateRegistration(4, isImageMode);
                boolean isImageModeGet = ViewDataBinding.safeUnbox(isImageMode != null ? (Boolean) isImageMode.get() : null);
                if (imageModeFlags != 0L) {
                    dirtyFlags |= isImageModeGet ? 137438953472L : 68719476736L;
                }
                Context context;
                int speakIcon;
                // isImageMode chooses the voiceButton icon: true gives icon_riddle_speak_btn_off,
                // and false or null gives icon_riddle_speak_btn_on.
                if (isImageModeGet) {
                    context = this.voiceButton.getContext();
                    speakIcon = R.drawable.icon_riddle_speak_btn_off;
                } else {
                    context = this.voiceButton.getContext();
                    speakIcon = R.drawable.icon_riddle_speak_btn_on;
                }
                imageModeIconDrawable = AppCompatResources.getDrawable(context, speakIcon);
            } else {
                imageModeIconDrawable = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField imageModeHint;
                if (viewModel != null) {
                    imageModeHint = viewModel.imageModeHint;
                } else {
                    imageModeHint = null;
                }
                updateRegistration(5, imageModeHint);
                if (imageModeHint != null) {
                    imageModeHintGet = (String) imageModeHint.get();
                } else {
                    imageModeHintGet = null;
                }
            } else {
                imageModeHintGet = null;
            }
            long recordingFlags = dirtyFlags & 0x3040L;
            if (recordingFlags != 0L) {
                ObservableField isRecording;
                if (viewModel != null) {
                    isRecording = viewModel.isRecording;
                } else {
                    isRecording = null;
                }
                updateRegistration(6, isRecording);
                boolean isRecordingGet = ViewDataBinding.safeUnbox(isRecording != null ? (Boolean) isRecording.get() : null);
                if (recordingFlags != 0L) {
                    dirtyFlags |= isRecordingGet ? 32768L : 16384L;
                }
                // noTouchView is shown only while isRecording is true.
                if (!isRecordingGet) {
                    noTouchViewVisibility = 8;
                } else {
                    noTouchViewVisibility = 0;
                }
            } else {
                noTouchViewVisibility = 0;
            }
            long albumVisibleFlags = dirtyFlags & 0x3080L;
            if (albumVisibleFlags != 0L) {
                ObservableField isAlbumVisible;
                if (viewModel != null) {
                    isAlbumVisible = viewModel.isAlbumVisible;
                } else {
                    isAlbumVisible = null;
                }
                updateRegistration(7, isAlbumVisible);
                boolean isAlbumVisibleGet = ViewDataBinding.safeUnbox(isAlbumVisible != null ? (Boolean) isAlbumVisible.get() : null);
                if (albumVisibleFlags != 0L) {
                    dirtyFlags |= isAlbumVisibleGet ? 142606336L : 71303168L;
                }
                // isAlbumVisible moves two views in opposite directions: true hides controlLayout
                // and shows aiSpeakingLottie, and false does the reverse.
                controlLayoutVisibility = isAlbumVisibleGet ? 8 : 0;
                aiSpeakingLottieVisibility = isAlbumVisibleGet ? 0 : 8;
            } else {
                aiSpeakingLottieVisibility = 0;
                controlLayoutVisibility = 0;
            }
            long busyFlags = dirtyFlags & 0x3100L;
            if (busyFlags != 0L) {
                ObservableField isBusy;
                if (viewModel != null) {
                    isBusy = viewModel.isBusy;
                } else {
                    isBusy = null;
                }
                updateRegistration(8, isBusy);
                boolean isBusyGet = ViewDataBinding.safeUnbox(isBusy != null ? (Boolean) isBusy.get() : null);
                if (busyFlags != 0L) {
                    dirtyFlags |= isBusyGet ? 551936851968L : 275968425984L;
                }
                // isBusy drives three writes. True hides successFrame, shows speakingLottie and
                // sets the horn_off icon. False or null shows successFrame, hides speakingLottie
                // and sets horn_on.
                if (isBusyGet) {
                    successFrameVisibility = 8;
                } else {
                    successFrameVisibility = 0;
                }
                if (isBusyGet) {
                    speakingLottieVisibility = 0;
                } else {
                    speakingLottieVisibility = 8;
                }
                Context context;
                int hornIcon;
                if (isBusyGet) {
                    context = hornButton.getContext();
                    hornIcon = R.drawable.icon_riddle_horn_off;
                } else {
                    context = hornButton.getContext();
                    hornIcon = R.drawable.icon_riddle_horn_on;
                }
                hornDrawable = AppCompatResources.getDrawable(context, hornIcon);
            } else {
                hornDrawable = null;
                successFrameVisibility = 0;
                speakingLottieVisibility = 0;
            }
            long voiceModeFlags = dirtyFlags & 0x3200L;
            if (voiceModeFlags != 0L) {
                ObservableField isVoiceMode;
                if (viewModel != null) {
                    isVoiceMode = viewModel.isVoiceMode;
                } else {
                    isVoiceMode = null;
                }
                updateRegistration(9, isVoiceMode);
                boolean isVoiceModeGet = ViewDataBinding.safeUnbox(isVoiceMode != null ? (Boolean) isVoiceMode.get() : null);
                if (voiceModeFlags != 0L) {
                    dirtyFlags |= isVoiceModeGet ? 8589934592L : 4294967296L;
                }
                // bottomLayout is visible only when isVoiceMode is true.
                if (!isVoiceModeGet) {
                    bottomLayoutVisibility = 8;
                } else {
                    bottomLayoutVisibility = 0;
                }
            } else {
                bottomLayoutVisibility = 0;
            }
            // inputText feeds answerText, the view whose watcher writes back into this same field.
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField inputText;
                if (viewModel != null) {
                    inputText = viewModel.inputText;
                } else {
                    inputText = null;
                }
                updateRegistration(10, inputText);
                if (inputText != null) {
                    inputTextGet = (String) inputText.get();
                } else {
                    inputTextGet = null;
                }
            } else {
                inputTextGet = null;
            }
            long keyboardShownFlags = dirtyFlags & 0x3800L;
            if (keyboardShownFlags != 0L) {
                ObservableField isKeyboardShown;
                if (viewModel != null) {
                    isKeyboardShown = viewModel.isKeyboardShown;
                } else {
                    isKeyboardShown = null;
                }
                updateRegistration(11, isKeyboardShown);
                boolean isKeyboardShownGet = ViewDataBinding.safeUnbox(isKeyboardShown != null ? (Boolean) isKeyboardShown.get() : null);
                if (keyboardShownFlags != 0L) {
                    dirtyFlags |= isKeyboardShownGet ? 34359738368L : 17179869184L;
                }
                // guideView is visible only when isKeyboardShown is true.
                riddleGuideViewVisibility = isKeyboardShownGet ? 0 : 8;
            } else {
                riddleGuideViewVisibility = 0;
            }
        } else {
            imageModeHintTextVisibility = 0;
            hornDrawable = null;
            inputTextGet = null;
            bottomLayoutVisibility = 0;
            speakingLottieVisibility = 0;
            textModeLayoutVisibility = 0;
            successFrameVisibility = 0;
            imageModeIconDrawable = null;
            hintLayoutVisibility = 0;
            speakButtonDrawable = null;
            noTouchViewVisibility = 0;
            aiSpeakingLottieVisibility = 0;
            controlLayoutVisibility = 0;
            hintTextGet = null;
            imageModeHintGet = null;
            riddleGuideViewVisibility = 0;
        }
        // Views are written only for the bits that were dirty, so a change to one field touches
        // only its own views. 0x1000 and 0x2000 in each mask make a new model or a full refresh
        // rewrite all of them.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.centerImageLayout.setVisibility(textModeLayoutVisibility);
            this.imageModeHintText.setVisibility(imageModeHintTextVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceButton, imageModeIconDrawable);
        }
        // 0x2000 is set only by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            // Only the InverseBindingListener is passed and it is told of each text change; the
            // before, on and after hooks stay null.
            TextViewBindingAdapter.setTextWatcher(this.answerText, null, null, null, answerTextListener);
            this.speakButton.setOnClickListener(speakClickListener);
            this.hornButton.setOnClickListener(hornClickListener);
            this.photoButton.setOnClickListener(photoClickListener);
            this.keyboardButton.setOnClickListener(keyboardClickListener);
            TextViewBindingAdapter.setTextWatcher(this.imageModeHintText, null, null, null, questionTextListener);
            TextViewBindingAdapter.setTextWatcher(this.hintTextView, null, null, null, inputTextListener);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.noTouchView.setVisibility(noTouchViewVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.hintLayout.setVisibility(hintLayoutVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            this.aiSpeakingLottie.setVisibility(aiSpeakingLottieVisibility);
            this.controlLayout.setVisibility(controlLayoutVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(this.answerText, inputTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.speakButton, speakButtonDrawable);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.hornButton, hornDrawable);
            this.speakingLottie.setVisibility(speakingLottieVisibility);
            this.successFrame.setVisibility(successFrameVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            this.guideView.setVisibility(riddleGuideViewVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(this.imageModeHintText, imageModeHintGet);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(this.hintTextView, hintTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The back tap needs only the BaseViewModel method, so the model is held through
                // that supertype.
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postFinishActivityEvent();
                }
                break;
            }
            case 2: {
                AiChatViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTextSendClick();
                }
                break;
            }
            case 3: {
                AiChatViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAlbumClick();
                }
                break;
            }
            case 4: {
                AiChatViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPhotoClick();
                }
                break;
            }
            case 5: {
                AiChatViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSendClick();
                }
                break;
            }
        }
    }
}
