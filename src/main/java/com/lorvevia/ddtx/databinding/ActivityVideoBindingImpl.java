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
 * Binding for the video screen. Dirty bits: 0x1 title, 0x2 duration, 0x4 cover, 0x8 isPanelShown,
 * 0x10 isPlaying, 0x20 videoUrl, 0x40 view model replaced, 0x80 full rebind. A field block runs
 * when its own bit, 0x40 or 0x80 is set.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that carry no binding tag to their slots (13 to 18). Slots 0 to 12 are
     * found by tag instead.
     */
    public static final SparseIntArray sparseIntArray;
    // listeners
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener pauseClickListener;
    public final View.OnClickListener fullscreenClickListener;
    public final View.OnClickListener speakClickListener;
    public final View.OnClickListener lockClickListener;
    public final View.OnClickListener shareClickListener;
    // views
    public final TextView titleView;
    public final ImageView coverView;
    public final RelativeLayout controlsLayout;
    // : reverse binding.
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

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
     * Copies videoUrlView's text into vm.videoUrl. Skipped when the view model or the field is
     * null.
     */
    public InverseBindingListener durationTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String duration = TextViewBindingAdapter.getTextString(videoUrlView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> field = vm.videoUrl;
                if (field != null) {
                    field.set(duration);
                }
            }
        }
    };
    /**
     * Copies speedView's text into vm.duration. Skipped when the view model or the field is null.
     */
    public InverseBindingListener speedTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String speed = TextViewBindingAdapter.getTextString(speedView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> speedField = vm.duration;
                if (speedField != null) {
                    speedField.set(speed);
                }
            }
        }
    };
    /**
     * Copies progressView's text into vm.cover. Skipped when the view model or the field is null.
     */
    public InverseBindingListener progressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String cover = TextViewBindingAdapter.getTextString(progressView);
            VideoViewModel vm = viewModel;
            if (vm != null) {
                ObservableField<String> progressField = vm.cover;
                if (progressField != null) {
                    progressField.set(cover);
                }
            }
        }
    };
    /**
     * All bits are set, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows this to 0x80.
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

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: indices 0 to 12 come from tagged views, and 13 to 18 come from sparseIntArray.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19 /*numBindings*/, includedLayouts, sparseIntArray));
    }

    // accessor used by the title text watcher
    public static TextView getTitleView(ActivityVideoBindingImpl binding) {
        // Static accessor that titleTextListener uses to reach titleView.
        return binding.titleView;
    }

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields registered in executeBindings (local ids 0 to 5).
        // onFieldChange must handle the same ids.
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
                , (TextView) bindings[11] //video url
                , (AliyunRenderView) bindings[1] //player
                , (TextView) bindings[8] //lock
                , (TextView) bindings[9] //speed
                , (TextView) bindings[10] //progress
        );
        // view tags
        this.rootLayout.setTag(null);
        this.nextView.setTag(null);
        this.shareView.setTag(null);
        this.backView.setTag(null);
        this.pauseView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.coverView = (ImageView) bindings[4];
        this.coverView.setTag(null);
        this.controlsLayout = (RelativeLayout) bindings[5];
        this.controlsLayout.setTag(null);
        this.videoUrlView.setTag(null);
        this.playView.setTag(null);
        this.lockView.setTag(null);
        this.speedView.setTag(null);
        this.progressView.setTag(null);

        setRootTag(root);
        // listeners
        this.backClickListener = new ViewClickListener(this, 5);
        this.playClickListener = new ViewClickListener(this, 1);
        this.nextClickListener = new ViewClickListener(this, 8);
        this.pauseClickListener = new ViewClickListener(this, 4);
        this.fullscreenClickListener = new ViewClickListener(this, 7);
        this.speakClickListener = new ViewClickListener(this, 3);
        this.lockClickListener = new ViewClickListener(this, 6);
        this.shareClickListener = new ViewClickListener(this, 2);
        // Sets 0x80 so the first pass binds the listeners, the text watchers and every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every field mask contains 0x40, so this makes all fields be re-read from the new
            // view model.
            dirtyFlags |= 0x40L;
        }
        // Id 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. The
        // ObservableField casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onVideoFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onDurationFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onProgressFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onPlayingFieldChange((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onSpeedFieldChange((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onTitleFieldChange((ObservableField<String>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onVideoFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed. It marks 0x1, which executeBindings
            // treats as the title field registered at id 0.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    private boolean onDurationFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x2, so the duration value is copied into speedView.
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

    private boolean onProgressFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x4, so vm.cover is copied into progressView.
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

    private boolean onPlayingFieldChange(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x8, so the panel visibility is recomputed from isPanelShown (registered at id
            // 3).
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

    public final boolean onSpeedFieldChange(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x10, so the pause/play icon is recomputed from isPlaying (registered at id
            // 4).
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

    private boolean onTitleFieldChange(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            // Marks 0x20, so vm.videoUrl is copied into videoUrlView.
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
        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving during this pass then sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String durationOut = null;
        String progressOut = null;
        String speedOut = null;
        String titleOut = null;
        int panelOut = 0;
        Drawable pauseOut = null;

        VideoViewModel vm = viewModel;
        // 0xff covers the six field bits plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            // model get
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> titleField = vm != null ? vm.title : null;
                // Re-registers local field 0 against the current view model's field. Changes from
                // a replaced view model then no longer mark this binding dirty.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleOut = titleField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> durationField = vm != null ? vm.duration : null;
                updateRegistration(1, durationField);
                if (durationField != null) {
                    durationOut = durationField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> progressField = vm != null ? vm.cover : null;
                updateRegistration(2, progressField);
                if (progressField != null) {
                    progressOut = progressField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> panelField = vm != null ? vm.isPanelShown : null;
                updateRegistration(3, panelField);
                // A null field or a null value unboxes to false, which hides the panel.
                boolean panelShown = ViewDataBinding.safeUnbox(panelField != null ? panelField.get() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= panelShown ? 0x800L : 0x400L;
                }
                // GONE rather than INVISIBLE, so hidden views take no layout space.
                panelOut = panelShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> playingField = vm != null ? vm.isPlaying : null;
                updateRegistration(4, playingField);
                // Null becomes false, so a missing isPlaying value shows the play icon.
                boolean playingOut = ViewDataBinding.safeUnbox(playingField != null ? playingField.get() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= playingOut ? 0x200L : 0x100L;
                }
                if (playingOut) {
                    // The drawable is resolved from pauseView's context so that it matches that
                    // view's theme.
                    pauseOut = AppCompatResources.getDrawable(pauseView.getContext(), R.drawable.icon_video_pause);
                } else {
                    pauseOut = AppCompatResources.getDrawable(pauseView.getContext(), R.drawable.icon_video_play);
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> field = vm != null ? vm.videoUrl : null;
                updateRegistration(5, field);
                if (field != null) {
                    speedOut = field.get();
                }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, never on field changes.
        if ((dirtyFlags & 0x80L) != 0) {
            // bind listeners
            this.nextView.setOnClickListener(nextClickListener);
            this.shareView.setOnClickListener(shareClickListener);
            this.backView.setOnClickListener(backClickListener);
            this.pauseView.setOnClickListener(pauseClickListener);
            // :reverse binding
            TextViewBindingAdapter.setTextWatcher(titleView,
                    null,
                    null,
                    null, titleTextListener);
            this.coverView.setOnClickListener(speakClickListener);
            TextViewBindingAdapter.setTextWatcher(videoUrlView,
                    null,
                    null,
                    null, durationTextListener);
            this.playView.setOnClickListener(playClickListener);
            this.lockView.setOnClickListener(lockClickListener);
            this.speedView.setOnClickListener(fullscreenClickListener);
            TextViewBindingAdapter.setTextWatcher(speedView,
                    null,
                    null,
                    null, speedTextListener);
            TextViewBindingAdapter.setTextWatcher(progressView,
                    null,
                    null,
                    null, progressTextListener);
        }

        // panelOut is computed under this same mask, so it holds a real value only when this block
        // runs.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.shareView.setVisibility(panelOut);
            this.titleView.setVisibility(panelOut);
            this.coverView.setVisibility(panelOut);
            this.controlsLayout.setVisibility(panelOut);
        }
        // set the view data
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pauseView, pauseOut);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleOut);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.videoUrlView, speedOut);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.speedView, durationOut);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.progressView, progressOut);
        }
    }

    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // sourceId is the id given in the constructor: 1 play, 2 share, 3 speak, 4 pause, 5 back,
        // 6 lock, 7 fullscreen, 8 next. A click is dropped when there is no view model.
        switch (sourceId) {
            case 1: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.togglePanel();
                }
                break;
            }
            case 2: {
                // Typed as BaseViewModel. VideoViewModel is assignable to it, and
                // postFinishActivityEvent is reached through the base type.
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
                    vm.onNextClick();
                }
                break;
            }
            case 5: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onShareClick();
                }
                break;
            }
            case 6: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onCommentClick();
                }
                break;
            }
            case 7: {
                VideoViewModel vm = viewModel;
                // viewModel != null
                if (vm != null) {
                    vm.onDownloadClick();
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
