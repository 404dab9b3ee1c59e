/*
 * Connects the video screen's views to a VideoViewModel. The constructor maps the views, creates
 * eight click listeners and requests a full rebind. executeBindings then reads six observable
 * fields (title, quality, total time, panel shown, playing, current time), registers for their
 * changes and writes text, visibility and the play/pause icon into the views. A field change
 * reaches onFieldChange, which sets one dirty bit so the next pass updates only the matching
 * views. Four text watchers copy TextView text back into the same fields, and each click goes
 * through _internalCallbackOnClick to a view model method.
 */
package com.lorvevia.ddtx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.lorvevia.ddtx.mvvm.viewmodel.VideoViewModel;
import com.lorvevia.ddtx.view.player.AliyunRenderView;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

/**
 * Binding for the video screen. Dirty bits: 0x1 title, 0x2 quality, 0x4 totalTime, 0x8
 * isPanelShown, 0x10 isPlaying, 0x20 currentTime, 0x40 view model replaced, 0x80 full rebind. A
 * field block runs when its own bit, 0x40 or 0x80 is set.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding implements ViewClickListener.ClickCallback {

    /**
     * No other layouts are included, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that carry no binding tag to their slots in the bindings array, here slots
     * 13 to 18.
     */
    public static final SparseIntArray sparseIntArray;
    // listeners
    public final View.OnClickListener nextVideoClickListener;
    /**
     * Each click listener wraps this binding with a numeric source id, and ViewClickListener hands
     * that id back to _internalCallbackOnClick, which picks the view model method.
     */
    public final View.OnClickListener speakClickListener;
    public final View.OnClickListener exitLandscapeClickListener;
    public final View.OnClickListener playPauseClickListener;
    public final View.OnClickListener qualityClickListener;
    public final View.OnClickListener enterLandscapeClickListener;
    public final View.OnClickListener episodeClickListener;
    public final View.OnClickListener backClickListener;
    // views
    public final TextView titleView;
    /**
     * These three views belong to this class alone and are taken from bindings slots 3, 4 and 5 in
     * the constructor rather than passed to the base class.
     */
    public final ImageView enterLandscapeView;
    public final RelativeLayout controlsLayout;
    // : reverse binding.
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Fires after each titleView text change once executeBindings has attached the watcher
            // on a full rebind; it reads the view through getTitleView and writes the text into
            // vm.title, and does nothing when the view model or the field is null.
            String title = TextViewBindingAdapter.getTextString(ActivityVideoBindingImpl.getTitleView(ActivityVideoBindingImpl.this));
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> titleField = vm.title;
                if (titleField != null) {
                    titleField.set(title);
                }
            }
        }
    };
    /**
     * Copies currentTimeView's text into vm.currentTime. Skipped when the view model or the field
     * is null.
     */
    public InverseBindingListener currentTimeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String currentTime = TextViewBindingAdapter.getTextString(currentTimeView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> field = vm.currentTime;
                if (field != null) {
                    field.set(currentTime);
                }
            }
        }
    };
    /**
     * Copies qualityView's text into vm.quality. Skipped when the view model or the field is null.
     */
    public InverseBindingListener qualityTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String quality = TextViewBindingAdapter.getTextString(qualityView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> qualityField = vm.quality;
                if (qualityField != null) {
                    qualityField.set(quality);
                }
            }
        }
    };
    /**
     * Copies totalTimeView's text into vm.totalTime. Skipped when the view model or the field is
     * null.
     */
    public InverseBindingListener totalTimeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String totalTime = TextViewBindingAdapter.getTextString(totalTimeView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> totalTimeField = vm.totalTime;
                if (totalTimeField != null) {
                    totalTimeField.set(totalTime);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then replaces the value with the full-rebind bit alone.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.seekBar_video, 13);
        sparseIntArray.put(R.id.centerBaseLineView, 14);
        sparseIntArray.put(R.id.iv_aichat_conversation_ai, 15);
        sparseIntArray.put(R.id.lottie_ai_speaking, 16);
        sparseIntArray.put(R.id.iv_speak, 17);
        sparseIntArray.put(R.id.lottie_speaking, 18);
    }

    /**
     * mapBindings walks the inflated tree and fills a 19-slot array, placing tagged views by their
     * tag index and the untagged ids through sparseIntArray; the other constructor then casts each
     * slot.
     */
    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19 /*numBindings*/, includedLayouts, sparseIntArray));
    }

    // accessor used by the title text watcher
    public static TextView getTitleView(ActivityVideoBindingImpl binding) {
        // Lets titleTextListener read titleView from a given binding instance.
        return binding.titleView;
    }

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, matching slots 0 to 5 used in
        // executeBindings; the remaining arguments hand the mapped views to the base class in its
        // parameter order.
        super(bindingComponent, root, 6
                // bindings
                , (View) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (ImageView) bindings[2]
                , (ImageView) bindings[17]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[16]
                , (LottieAnimationView) bindings[18]
                , (SeekBar) bindings[13]
                , (TextView) bindings[11] //current time
                , (AliyunRenderView) bindings[1] //player
                , (TextView) bindings[8] //episode
                , (TextView) bindings[9] //quality
                , (TextView) bindings[10] //total time
        );
        // view tags
        this.rootLayout.setTag(null);
        // Clears the binding tags the layout placed on each bound view, now that mapBindings has
        // used them to fill the slots.
        this.exitLandscapeView.setTag(null);
        this.backView.setTag(null);
        this.nextVideoView.setTag(null);
        this.playPauseView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.enterLandscapeView = (ImageView) bindings[4];
        this.enterLandscapeView.setTag(null);
        this.controlsLayout = (RelativeLayout) bindings[5];
        this.controlsLayout.setTag(null);
        this.currentTimeView.setTag(null);
        this.speakView.setTag(null);
        this.episodeView.setTag(null);
        this.qualityView.setTag(null);
        this.totalTimeView.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.nextVideoClickListener = new ViewClickListener(this, 5);
        // Source ids 1 to 8 must stay in step with the switch in _internalCallbackOnClick;
        // changing one side alone sends a click to the wrong view model method.
        this.speakClickListener = new ViewClickListener(this, 1);
        this.exitLandscapeClickListener = new ViewClickListener(this, 8);
        this.playPauseClickListener = new ViewClickListener(this, 4);
        this.qualityClickListener = new ViewClickListener(this, 7);
        this.enterLandscapeClickListener = new ViewClickListener(this, 3);
        this.episodeClickListener = new ViewClickListener(this, 6);
        this.backClickListener = new ViewClickListener(this, 2);
        // Runs after every listener field is assigned, so the full pass it schedules has all of
        // them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the 0x80 bit alone makes every block in executeBindings
        // run.
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled here; any other id returns false, telling the caller the
        // variable was not applied to this layout.
        if (1 == variableId) {
            setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoViewModel viewModel) {
        // The field is assigned before 0x40 is set, so the pass that the bit triggers reads the
        // new view model and moves all six registrations to its fields.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding under the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 quality, 2 totalTime, 3
        // isPanelShown, 4 isPlaying, 5 currentTime. A true return tells the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onQualityFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onTotalTimeFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onPanelFieldChange((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onPlayingFieldChange((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onCurrentTimeFieldChange((ObservableField<String>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onTitleFieldChange(ObservableField<String> field, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; any other id
        // returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // For example, vm.title.set("Ep 2") lands here and sets 0x1; the next pass
                    // reads only the title and sets only titleView's text, since 0x1 shares no bit
                    // with 0xc2, 0xc4, 0xc8, 0xd0 or 0xe0.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private boolean onQualityFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x2, so the quality value is copied into qualityView.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private boolean onTotalTimeFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x4, so vm.totalTime is copied into totalTimeView.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private boolean onPanelFieldChange(ObservableField<Boolean> field, int fieldId) {
        // Marks 0x8, so the next pass recomputes visibility for the four panel views.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    public final boolean onPlayingFieldChange(ObservableField<Boolean> field, int fieldId) {
        // Marks 0x10, so the next pass swaps the play/pause drawable.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private boolean onCurrentTimeFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x20, so vm.currentTime is copied into currentTimeView.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a field change that arrives while views
        // are being written sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // An output keeps its default only when its block is skipped, and each write below uses
        // the same mask as its block, so a default is never written by itself.
        String qualityOut = null;
        String totalTimeOut = null;
        String currentTimeOut = null;
        String titleOut = null;
        int panelOut = 0;
        Drawable playPauseOut = null;

        VideoViewModel vm = viewModel;
        // 0xff covers all eight bits; with none set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // model get
            if ((dirtyFlags & 0xc1L) != 0) {
                // Each mask is the field's own bit plus 0x40 and 0x80 (0xc1 = 0x1 | 0x40 | 0x80),
                // so a new view model or a full rebind reads every field.
                ObservableField<String> titleField = vm != null ? vm.title : null;
                // updateRegistration points slot 0 at this field and drops the listener on any
                // previous field; a null field clears the slot.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleOut = titleField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> qualityField = vm != null ? vm.quality : null;
                updateRegistration(1, qualityField);
                if (qualityField != null) {
                    qualityOut = qualityField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> totalTimeField = vm != null ? vm.totalTime : null;
                updateRegistration(2, totalTimeField);
                if (totalTimeField != null) {
                    totalTimeOut = totalTimeField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> panelField = vm != null ? vm.isPanelShown : null;
                updateRegistration(3, panelField);
                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // hides the panel.
                boolean panelShown = ViewDataBinding.safeUnbox(panelField != null ? panelField.get() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= panelShown ? 0x800L : 0x400L;
                }
                // GONE rather than INVISIBLE, so hidden views give up their layout space.
                panelOut = panelShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> playingField = vm != null ? vm.isPlaying : null;
                updateRegistration(4, playingField);
                // As with the panel, a null value reads as false, which selects the play icon.
                boolean playingOut = ViewDataBinding.safeUnbox(playingField != null ? playingField.get() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= playingOut ? 0x200L : 0x100L;
                }
                if (playingOut) {
                    // The drawable is resolved from playPauseView's context so that it matches that
                    // view's theme.
                    playPauseOut = AppCompatResources.getDrawable(playPauseView.getContext(), R.drawable.icon_video_pause);
                } else {
                    playPauseOut = AppCompatResources.getDrawable(playPauseView.getContext(), R.drawable.icon_video_play);
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> field = vm != null ? vm.currentTime : null;
                updateRegistration(5, field);
                if (field != null) {
                    currentTimeOut = field.get();
                }
            }
        }
        // Listeners and watchers are attached only on a full rebind, not when the view model is
        // replaced, because each of them reads viewModel at the moment it runs.
        if ((dirtyFlags & 0x80L) != 0) {
            // bind listeners
            this.exitLandscapeView.setOnClickListener(exitLandscapeClickListener);
            this.backView.setOnClickListener(backClickListener);
            this.nextVideoView.setOnClickListener(nextVideoClickListener);
            this.playPauseView.setOnClickListener(playPauseClickListener);
            // :reverse binding
            TextViewBindingAdapter.setTextWatcher(titleView,
                    null,
                    null,
                    null, titleTextListener);
            this.enterLandscapeView.setOnClickListener(enterLandscapeClickListener);
            // The before, on and after handlers are null, so the inverse listener is the only code
            // that runs on each text change.
            TextViewBindingAdapter.setTextWatcher(currentTimeView,
                    null,
                    null,
                    null, currentTimeTextListener);
            this.speakView.setOnClickListener(speakClickListener);
            this.episodeView.setOnClickListener(episodeClickListener);
            this.qualityView.setOnClickListener(qualityClickListener);
            TextViewBindingAdapter.setTextWatcher(qualityView,
                    null,
                    null,
                    null, qualityTextListener);
            TextViewBindingAdapter.setTextWatcher(totalTimeView,
                    null,
                    null,
                    null, totalTimeTextListener);
        }

        // Back button, title, enter-landscape button and controlsLayout share one visibility
        // value, so they show and hide together.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.backView.setVisibility(panelOut);
            this.titleView.setVisibility(panelOut);
            this.enterLandscapeView.setVisibility(panelOut);
            this.controlsLayout.setVisibility(panelOut);
        }
        // set the view data
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseView, playPauseOut);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which ends
            // the round trip begun when the watcher writes the view's text back into vm.title.
            TextViewBindingAdapter.setText(this.titleView, titleOut);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeView, currentTimeOut);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.qualityView, qualityOut);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.totalTimeView, totalTimeOut);
        }
    }

    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // sourceId is the id given in the constructor: 1 speak, 2 back, 3 enter landscape, 4 play
        // or pause, 5 next video, 6 episode, 7 quality, 8 exit landscape. A click is dropped when
        // there is no view model.
        switch (sourceId) {
            // Source 1 belongs to speakView's listener, and that click toggles the panel.
            case 1: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.togglePanel();
                }
                break;
            }
            case 2: {
                // VideoViewModel is a BaseViewModel, whose postFinishActivityEvent answers the
                // back button.
                BaseViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.postFinishActivityEvent();
                }
                break;
            }
            case 3: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.enterLandscape();
                }
                break;
            }
            case 4: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onPlayPauseClick();
                }
                break;
            }
            case 5: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onNextVideoClick();
                }
                break;
            }
            case 6: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onEpisodeClick();
                }
                break;
            }
            case 7: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onQualityClick();
                }
                break;
            }
            case 8: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.exitLandscape();
                }
                break;
            }
            default:
                break;
        }
    }

}
