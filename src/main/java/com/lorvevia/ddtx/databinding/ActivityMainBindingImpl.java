/*
 * Binds the main screen's views to a MainViewModel: observable flags become view visibility and
 * icons, observable strings become text, edits in five text views are written back, and taps call
 * model methods. A field change reaches the screen in three steps. The field fires, and its
 * onChange handler sets one bit of mDirtyFlags under the lock. A later executeBindings pass takes
 * and clears the bits, recomputes only the values whose masks match, and writes them to the views.
 * setViewModel sets bit 27 and invalidateAll sets bit 28; both are part of every per-field mask,
 * so either one refreshes every bound value.
 */
package com.lorvevia.ddtx.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.R;
import com.lorvevia.ddtx.mvvm.viewmodel.MainViewModel;
import com.lorvevia.ddtx.view.MarqueeView;
import com.lorvevia.lib_common.view.MyNoTouchView;

/**
 * Extends ActivityMainBinding, from which it inherits the viewModel field and the views passed to
 * the superclass constructor. It passes itself, together with a numeric id, to each
 * ViewClickListener it builds, and _internalCallbackOnClick switches on those ids.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements ViewClickListener.ClickCallback {

    /**
     * Null because no included layouts are bound here; mapBindings receives it unchanged.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps a view id to its slot in the array that mapBindings fills. The twenty views listed
        // here are found by id and land in slots 51 to 70, above slots 0 to 50, which hold the
        // other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bg, 51);
        sViewsWithIds.put(R.id.iv_ai_like_level, 52);
        sViewsWithIds.put(R.id.ai_like_progressbar, 53);
        sViewsWithIds.put(R.id.tv_ai_likeable, 54);
        sViewsWithIds.put(R.id.iv_ai_lottie, 55);
        sViewsWithIds.put(R.id.fl_user_headpic, 56);
        sViewsWithIds.put(R.id.iv_today_mission_gift, 57);
        sViewsWithIds.put(R.id.today_mission_gift_lottie, 58);
        sViewsWithIds.put(R.id.lottie_ai_speaking, 59);
        sViewsWithIds.put(R.id.chat_intent_recycler, 60);
        sViewsWithIds.put(R.id.iv_user_headpic_normal_lottie, 61);
        sViewsWithIds.put(R.id.iv_user_headpic_lottie, 62);
        sViewsWithIds.put(R.id.fl_speak, 63);
        sViewsWithIds.put(R.id.lottie_microphone, 64);
        sViewsWithIds.put(R.id.lottie_speaking, 65);
        sViewsWithIds.put(R.id.main_notouch, 66);
        sViewsWithIds.put(R.id.main_bg_notouch, 67);
        sViewsWithIds.put(R.id.ai_entering_lottie, 68);
        sViewsWithIds.put(R.id.change_ai_role_lottie, 69);
        sViewsWithIds.put(R.id.ai_like_mission_complete_lottie, 70);
    }

    /**
     * Views this class holds itself. The constructor takes each one from a fixed slot of the
     * mapped array, so a slot number there must match the index mapBindings used for that view.
     */
    public final ConstraintLayout rootLayout;
    public final TextView queryText;
    public final LinearLayout queryContainer;
    public final TextView secondText;
    public final LinearLayout secondContainer;
    public final TextView thirdText;
    public final LinearLayout cameraContainer;
    public final ImageView vipIcon;
    public final LinearLayout vipContainer;
    public final LinearLayout eyeContainer;
    public final ImageView eyeIcon;
    public final LinearLayout audioContainer;
    public final ImageView micIcon;
    public final ImageView bgIcon;
    public final ImageView arrowIcon;
    public final ImageView rightIcon;
    public final ImageView micLottieIcon;
    public final LottieAnimationView speakLottie;
    public final ImageView audioPlayIcon;
    public final LinearLayout marqueeContainer;
    public final LinearLayout speakContainer;
    public final TextView descriptionText;
    public final ImageView arrowDownIcon;
    public final ImageView likeIcon;
    public final ImageView missionIcon;
    public final LinearLayout missionContainer;
    public final LinearLayout headContainer;
    public final LinearLayout headNormalContainer;
    public final FrameLayout headFrame;
    public final MyNoTouchView bgNoTouchView;
    public final ImageView speakBgIcon;
    public final TextView speakHintText;
    public final TextView speakingText;
    public final LinearLayout sendContainer;
    public final TextView sendText;
    public final ImageView sendIcon;
    public final TextView startText;
    public final ImageView backIcon;
    public final TextView endText;
    public final LinearLayout bottomContainer;
    public final LinearLayout topContainer;
    /**
     * The action a tap runs is fixed by the number given to the listener in the constructor, not
     * by the field name. For example, likeClickListener carries 1, which runs onIpClick.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener cameraClickListener;
    public final View.OnClickListener micClickListener;
    public final View.OnClickListener audioClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener headClickListener;
    public final View.OnClickListener topClickListener;
    public final View.OnClickListener speakClickListener;
    public final View.OnClickListener audioContainerClickListener;
    public final View.OnClickListener bgClickListener;
    public final View.OnClickListener vipClickListener;
    public final View.OnClickListener eyeClickListener;
    public final View.OnClickListener sendClickListener;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener missionClickListener;
    public final View.OnClickListener vipContainerClickListener;
    public final View.OnClickListener eyeContainerClickListener;
    // Pending change bits; the second word holds the bits that do not fit into the first.
    public long mDirtyFlags;
    /**
     * In mDirtyFlags, bits 0 to 26 belong to the observed fields, bit 27 to the view model and bit
     * 28 to a full rebind. The higher bits and this second word are used inside executeBindings as
     * markers for which branch of a flag was taken.
     */
    public long mDirtyFlags_1;
    /**
     * Created once in the constructor and attached as text watchers on a full pass. Each one
     * writes the text of one view back into one ObservableField of whatever view model is current
     * when the edit happens.
     */
    public InverseBindingListener queryTextListener;
    public InverseBindingListener secondTextListener;
    public InverseBindingListener thirdTextListener;
    public InverseBindingListener startTextListener;
    public InverseBindingListener endTextListener;

    /**
     * Maps the inflated hierarchy into an array of 71 views, slots 0 to 70, using sIncludes and
     * sViewsWithIds, then hands the array to the main constructor.
     */
    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 71, sIncludes, sViewsWithIds));
    }

    /**
     * Expects objArr as filled by mapBindings. Every cast below assumes the view at that slot has
     * the stated type, so if a view moves to another slot, the cast throws ClassCastException or
     * binds the wrong view.
     */
    public ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 27 tells the superclass how many observable slots this binding uses. They are
        // numbered 0 to 26, the same numbers passed to updateRegistration and switched on in
        // onFieldChange.
        super(dataBindingComponent, view, 27, (LottieAnimationView) objArr[68], (LottieAnimationView) objArr[70], (ProgressBar) objArr[53],
                (LottieAnimationView) objArr[3], (LottieAnimationView) objArr[69], (RecyclerView) objArr[60], (FrameLayout) objArr[1],
                (FrameLayout) objArr[63], (FrameLayout) objArr[56], (ImageView) objArr[2], (ImageView) objArr[52],
                (LottieAnimationView) objArr[55], (ImageView) objArr[51], (ImageView) objArr[42], (ImageView) objArr[50],
                (ImageView) objArr[57], (ImageView) objArr[20], (LottieAnimationView) objArr[62], (LottieAnimationView) objArr[61],
                (LinearLayout) objArr[4], (LinearLayout) objArr[35], (LinearLayout) objArr[27], (LottieAnimationView) objArr[59],
                (LottieAnimationView) objArr[64], (LottieAnimationView) objArr[65], (MyNoTouchView) objArr[67],
                (MyNoTouchView) objArr[66], (LottieAnimationView) objArr[58], (TextView) objArr[54], (MarqueeView) objArr[29]);
        // Text typed into queryText goes into model.point1. Setting that field marks bit 8 and
        // feeds the text straight back through setText. TextViewBindingAdapter.setText leaves the
        // view alone when the text has not changed, and that ends the echo.
        queryTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The viewModel field is read when the edit happens, not when the listener was
                // built, so after setViewModel the text goes to the new model. With no model, or a
                // null point1, the text is dropped.
                String textString = TextViewBindingAdapter.getTextString(queryText);
                MainViewModel mainViewModel = viewModel;
                if (mainViewModel != null) {
                    ObservableField<String> observableField = mainViewModel.point1;
                    if (observableField != null) {
                        observableField.set(textString);
                    }
                }
            }
        };
        // Same round trip for secondText: edits go into model.point2, whose change sets bit 0x4000
        // and is shown again through setText on the next pass.
        secondTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(secondText);
                MainViewModel mainViewModel = viewModel;
                if (mainViewModel != null) {
                    ObservableField<String> observableField = mainViewModel.point2;
                    if (observableField != null) {
                        observableField.set(textString);
                    }
                }
            }
        };
        // thirdText writes into model.point3; that change sets bit 0x400000 and comes back to
        // thirdText on the next pass.
        thirdTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(thirdText);
                MainViewModel mainViewModel = viewModel;
                if (mainViewModel != null) {
                    ObservableField<String> observableField = mainViewModel.point3;
                    if (observableField != null) {
                        observableField.set(textString);
                    }
                }
            }
        };
        // startText writes into model.cartoonName; that change sets bit 0x4 and comes back to
        // startText on the next pass.
        startTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(startText);
                MainViewModel mainViewModel = viewModel;
                if (mainViewModel != null) {
                    ObservableField<String> observableField = mainViewModel.cartoonName;
                    if (observableField != null) {
                        observableField.set(textString);
                    }
                }
            }
        };
        // endText writes into model.likeLevel; that change sets bit 0x800000 and comes back to
        // endText on the next pass.
        endTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(endText);
                MainViewModel mainViewModel = viewModel;
                if (mainViewModel != null) {
                    ObservableField<String> observableField = mainViewModel.likeLevel;
                    if (observableField != null) {
                        observableField.set(textString);
                    }
                }
            }
        };
        // Marks everything pending while the views are taken. invalidateAll at the end replaces
        // both words, leaving only bit 28 in mDirtyFlags.
        mDirtyFlags = -1L;
        mDirtyFlags_1 = -1L;
        // Each bound view has its tag cleared after it is taken from the array. These nine views
        // are fields inherited from the superclass; marqueeView follows further down.
        this.lottieViewD.setTag(null);
        this.frameLayoutG.setTag(null);
        this.imageViewJ.setTag(null);
        this.imageViewN.setTag(null);
        this.imageViewO.setTag(null);
        this.imageViewQ.setTag(null);
        this.linearLayoutT.setTag(null);
        this.linearLayoutU.setTag(null);
        this.linearLayoutV.setTag(null);
        // Slot 0 is the root ConstraintLayout. Slots 5 to 49 fill this class's own view fields and
        // skip the slots the superclass constructor already took, such as 20, 27, 35 and 42.
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        queryText = (TextView) objArr[10];
        queryText.setTag(null);
        queryContainer = (LinearLayout) objArr[11];
        queryContainer.setTag(null);
        secondText = (TextView) objArr[12];
        secondText.setTag(null);
        secondContainer = (LinearLayout) objArr[13];
        secondContainer.setTag(null);
        thirdText = (TextView) objArr[14];
        thirdText.setTag(null);
        cameraContainer = (LinearLayout) objArr[15];
        cameraContainer.setTag(null);
        vipIcon = (ImageView) objArr[16];
        vipIcon.setTag(null);
        vipContainer = (LinearLayout) objArr[17];
        vipContainer.setTag(null);
        eyeContainer = (LinearLayout) objArr[18];
        eyeContainer.setTag(null);
        eyeIcon = (ImageView) objArr[19];
        eyeIcon.setTag(null);
        audioContainer = (LinearLayout) objArr[21];
        audioContainer.setTag(null);
        micIcon = (ImageView) objArr[22];
        micIcon.setTag(null);
        bgIcon = (ImageView) objArr[23];
        bgIcon.setTag(null);
        arrowIcon = (ImageView) objArr[24];
        arrowIcon.setTag(null);
        rightIcon = (ImageView) objArr[25];
        rightIcon.setTag(null);
        micLottieIcon = (ImageView) objArr[26];
        micLottieIcon.setTag(null);
        speakLottie = (LottieAnimationView) objArr[28];
        speakLottie.setTag(null);
        audioPlayIcon = (ImageView) objArr[30];
        audioPlayIcon.setTag(null);
        marqueeContainer = (LinearLayout) objArr[31];
        marqueeContainer.setTag(null);
        speakContainer = (LinearLayout) objArr[32];
        speakContainer.setTag(null);
        descriptionText = (TextView) objArr[33];
        descriptionText.setTag(null);
        arrowDownIcon = (ImageView) objArr[34];
        arrowDownIcon.setTag(null);
        likeIcon = (ImageView) objArr[36];
        likeIcon.setTag(null);
        missionIcon = (ImageView) objArr[37];
        missionIcon.setTag(null);
        missionContainer = (LinearLayout) objArr[38];
        missionContainer.setTag(null);
        headContainer = (LinearLayout) objArr[39];
        headContainer.setTag(null);
        headNormalContainer = (LinearLayout) objArr[40];
        headNormalContainer.setTag(null);
        headFrame = (FrameLayout) objArr[41];
        headFrame.setTag(null);
        bgNoTouchView = (MyNoTouchView) objArr[43];
        bgNoTouchView.setTag(null);
        speakBgIcon = (ImageView) objArr[44];
        speakBgIcon.setTag(null);
        speakHintText = (TextView) objArr[45];
        speakHintText.setTag(null);
        speakingText = (TextView) objArr[46];
        speakingText.setTag(null);
        sendContainer = (LinearLayout) objArr[47];
        sendContainer.setTag(null);
        sendText = (TextView) objArr[48];
        sendText.setTag(null);
        sendIcon = (ImageView) objArr[49];
        sendIcon.setTag(null);
        startText = (TextView) objArr[5];
        startText.setTag(null);
        backIcon = (ImageView) objArr[6];
        backIcon.setTag(null);
        endText = (TextView) objArr[7];
        endText.setTag(null);
        bottomContainer = (LinearLayout) objArr[8];
        bottomContainer.setTag(null);
        topContainer = (LinearLayout) objArr[9];
        topContainer.setTag(null);
        this.marqueeView.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view.
        setRootTag(view);
        // The number given to each ViewClickListener is the case it selects in
        // _internalCallbackOnClick. For example, backClickListener carries 3, so a tap on
        // backIcon, where it is attached, runs onSearchCloseClick. The numbers 1 to 17 are each
        // used once.
        backClickListener = new ViewClickListener(this, 3);
        vipClickListener = new ViewClickListener(this, 6);
        micClickListener = new ViewClickListener(this, 7);
        audioClickListener = new ViewClickListener(this, 13);
        likeClickListener = new ViewClickListener(this, 1);
        containerClickListener = new ViewClickListener(this, 16);
        topClickListener = new ViewClickListener(this, 4);
        speakClickListener = new ViewClickListener(this, 2);
        headClickListener = new ViewClickListener(this, 5);
        vipContainerClickListener = new ViewClickListener(this, 17);
        cameraClickListener = new ViewClickListener(this, 11);
        eyeClickListener = new ViewClickListener(this, 10);
        sendClickListener = new ViewClickListener(this, 14);
        audioContainerClickListener = new ViewClickListener(this, 12);
        eyeContainerClickListener = new ViewClickListener(this, 15);
        bgClickListener = new ViewClickListener(this, 8);
        missionClickListener = new ViewClickListener(this, 9);
        // Requests the first pass with bit 28 set. That pass runs every block of executeBindings
        // and also attaches the click listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Takes both words and clears them in one locked step. A field change that arrives during
        // this pass sets fresh bits, which survive for the next pass. From here on, branch markers
        // are ORed into these local copies only.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once, so every value in this pass comes from the same model. With a null model,
        // every field below is treated as null.
        MainViewModel model = viewModel;
        boolean sendEnabled;
        Drawable speakBgDrawable;
        boolean arrowDown;
        int headNormalVisibility;
        String startTextValue;
        Drawable vipDrawable;
        int micLottieVisibility;
        Drawable sendIconDrawable;
        int likeIconVisibility;
        int micIconVisibility;
        String queryTextValue;
        int marqueeVisibility;
        int speakLottieVisibility;
        int lottieDVisibility;
        int rightIconVisibility;
        int layoutVVisibility;
        int headContainerVisibility;
        Drawable arrowDrawable;
        Drawable eyeDrawable;
        int marqueeContainerVisibility;
        Drawable audioDrawable;
        int missionIconVisibility;
        int arrowIconVisibility;
        int noTouchVisibility;
        String thirdTextValue;
        String endTextValue;
        int speakingTextVisibility;
        int missionContainerVisibility;
        Drawable microphoneDrawable;
        int speakPanelVisibility;
        int imageJVisibility;
        int layoutUVisibility;
        int inputContainersVisibility;
        int bgIconVisibility;
        String secondTextValue;
        // Bits 0 to 28 are the only ones set outside this method. If none of them is set, every
        // value keeps a default and none of the guarded writes below runs.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            // Slot 0, model.bubbleVisible, drives linearLayoutV's visibility. Its mask 0x18000001
            // is the field's own bit 0x1 plus bit 27 (view model set) and bit 28 (full rebind);
            // every block below follows this pattern with its own bit.
            long layoutVDirty = dirtyFlags & 0x18000001L;
            if (layoutVDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.bubbleVisible;
                } else {
                    field = null;
                }
                // Listens to the field in slot 0, so a later set() on it reaches onFieldChange
                // with localFieldId 0. When the model is null, no observable is attached to the
                // slot.
                updateRegistration(0, field);
                // safeUnbox turns a missing field or a null value into false, so an unset flag
                // hides the view.
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (layoutVDirty != 0L) {
                    // Records the branch taken in a high bit of the local copy. Further down, the
                    // reads of the conditional model strings test bits that are set in this way.
                    dirtyFlags |= value ? 17179869184L : 8589934592L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: true shows linearLayoutV, while false
                // removes it from the layout.
                if (!value) {
                    layoutVVisibility = 8;
                } else {
                    layoutVVisibility = 0;
                }
            } else {
                // This default never reaches the view, because the write below is guarded by the
                // same mask. The same holds for the defaults in the other else branches of this
                // method.
                layoutVVisibility = 0;
            }
            // Slot 1 reads model.shown for headNormalContainer. The same field is also registered
            // in slots 11, 12, 20 and 25, so one set() on it calls onFieldChange five times, each
            // call setting its own bit. The two head containers, rightIcon, arrowIcon and bgIcon
            // all follow it.
            long headNormalDirty = dirtyFlags & 0x18000002L;
            if (headNormalDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.shown;
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (headNormalDirty != 0L) {
                    dirtyFlags1 |= value ? 67108864L : 33554432L;
                }
                if (!value) {
                    headNormalVisibility = 8;
                } else {
                    headNormalVisibility = 0;
                }
            } else {
                headNormalVisibility = 0;
            }
            // Slot 2, model.cartoonName, supplies startText's text as is. A null model or null
            // field gives null text.
            if ((dirtyFlags & 0x18000004L) != 0L) {
                ObservableField<String> field;
                if (model != null) {
                    field = model.cartoonName;
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    startTextValue = field.get();
                } else {
                    startTextValue = null;
                }
            } else {
                startTextValue = null;
            }
            // Slot 3, model.isVip, chooses vipIcon's drawable: icon_main_vip_on when true,
            // icon_main_vip_off when false or missing.
            long vipDirty = dirtyFlags & 0x18000008L;
            if (vipDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.isVip;
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (vipDirty != 0L) {
                    dirtyFlags |= value ? 1125899906842624L : 562949953421312L;
                }
                Context context;
                int iconRes;
                if (value) {
                    context = vipIcon.getContext();
                    iconRes = R.drawable.icon_main_vip_on;
                } else {
                    context = vipIcon.getContext();
                    iconRes = R.drawable.icon_main_vip_off;
                }
                // AppCompatResources loads the drawable through the view's own context, so the
                // icon follows that context's theme and configuration.
                vipDrawable = AppCompatResources.getDrawable(context, iconRes);
            } else {
                vipDrawable = null;
            }
            // Slot 4, model.isMuted, shows micLottieIcon only when true.
            long micLottieDirty = dirtyFlags & 0x18000010L;
            if (micLottieDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.isMuted;
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (micLottieDirty != 0L) {
                    dirtyFlags |= value ? 70368744177664L : 35184372088832L;
                }
                if (!value) {
                    micLottieVisibility = 8;
                } else {
                    micLottieVisibility = 0;
                }
            } else {
                micLottieVisibility = 0;
            }
            // Slot 5, model.micPermissionMissing, sets imageViewO's drawable and one visibility
            // shared by five views: speakBgIcon, speakHintText, sendContainer, sendText and
            // sendIcon.
            long microphoneDirty = dirtyFlags & 0x18000020L;
            if (microphoneDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.micPermissionMissing;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (microphoneDirty != 0L) {
                    long extraFlags;
                    if (value) {
                        dirtyFlags |= 0x4000000000L;
                        extraFlags = 1024L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                        extraFlags = 512L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                microphoneDrawable = value
                        ? AppCompatResources.getDrawable(imageViewO.getContext(), R.drawable.icon_main_microphone)
                        : AppCompatResources.getDrawable(imageViewO.getContext(), R.drawable.icon_main_microphone);
                // Inverted: when the flag is true, the speak panel is GONE; false or missing shows
                // it.
                if (value) {
                    speakPanelVisibility = 8;
                } else {
                    speakPanelVisibility = 0;
                }
            } else {
                microphoneDrawable = null;
                speakPanelVisibility = 0;
            }
            // Slot 6 registers the same micPermissionMissing field a second time, under bit 0x40,
            // this time for micIcon. micIcon shows when the flag is true, the opposite of the
            // speak panel, so after a pass that runs both blocks exactly one of them is visible.
            long micIconDirty = dirtyFlags & 0x18000040L;
            if (micIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.micPermissionMissing;
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (micIconDirty != 0L) {
                    dirtyFlags |= value ? 68719476736L : 34359738368L;
                }
                if (!value) {
                    micIconVisibility = 8;
                } else {
                    micIconVisibility = 0;
                }
            } else {
                micIconVisibility = 0;
            }
            // Slot 7, model.talkSendEnabled, is kept in a local because the text choice after this
            // block needs it. True selects icon_speak_send_enable and icon_speak_bg_on; false or
            // missing selects the disable and off icons.
            long sendEnabledDirty = dirtyFlags & 0x18000080L;
            if (sendEnabledDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.talkSendEnabled;
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                sendEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (sendEnabledDirty != 0L) {
                    long extraFlags;
                    if (sendEnabled) {
                        dirtyFlags |= 0x40000000000L;
                        // In the second word, 1052676 is 0x101004 (bits 20, 12 and 2) and 526338
                        // is 0x80802 (bits 19, 11 and 1). Bits 20, 19, 2 and 1 later decide which
                        // of releaseText, speakHint and cancelText are read.
                        extraFlags = 1052676L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        extraFlags = 526338L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                sendIconDrawable = AppCompatResources.getDrawable(sendIcon.getContext(),
                        sendEnabled ? R.drawable.icon_speak_send_enable : R.drawable.icon_speak_send_disable);
                if (sendEnabled) {
                    speakBgDrawable = AppCompatResources.getDrawable(speakBgIcon.getContext(), R.drawable.icon_speak_bg_on);
                } else {
                    speakBgDrawable = AppCompatResources.getDrawable(speakBgIcon.getContext(), R.drawable.icon_speak_bg_off);
                }
            } else {
                sendEnabled = false;
                speakBgDrawable = null;
                sendIconDrawable = null;
            }
            // Slot 8, model.point1, supplies queryText's text. That text is also edited through
            // queryTextListener.
            if ((dirtyFlags & 0x18000100L) != 0L) {
                ObservableField<String> field;
                if (model != null) {
                    field = model.point1;
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    queryTextValue = field.get();
                } else {
                    queryTextValue = null;
                }
            } else {
                queryTextValue = null;
            }
            // Slot 9, model.isWaitingReply: true shows speakLottie and hides marqueeView, and
            // false does the reverse, so the two swap places.
            long speakLottieDirty = dirtyFlags & 0x18000200L;
            if (speakLottieDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.isWaitingReply;
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (speakLottieDirty != 0L) {
                    long extraFlags;
                    if (value) {
                        dirtyFlags |= 0x40000000000000L;
                        extraFlags = 262144L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                        extraFlags = 131072L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                if (value) {
                    speakLottieVisibility = 0;
                } else {
                    speakLottieVisibility = 8;
                }
                marqueeVisibility = value ? 8 : 0;
            } else {
                marqueeVisibility = 0;
                speakLottieVisibility = 0;
            }
            // Slot 10, model.actionLottieVisible: true shows lottieViewD and hides imageViewJ, and
            // false does the reverse.
            long lottieDDirty = dirtyFlags & 0x18000400L;
            if (lottieDDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.actionLottieVisible;
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (lottieDDirty != 0L) {
                    long extraFlags;
                    if (value) {
                        dirtyFlags |= 0x400000000000000L;
                        extraFlags = 4194304L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                        extraFlags = 2097152L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                if (value) {
                    imageJVisibility = 8;
                } else {
                    imageJVisibility = 0;
                }
                lottieDVisibility = value ? 0 : 8;
            } else {
                lottieDVisibility = 0;
                imageJVisibility = 0;
            }
            // Slot 11 is model.shown again, this time for rightIcon, which shows only when it is
            // true.
            long rightIconDirty = dirtyFlags & 0x18000800L;
            if (rightIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.shown;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (rightIconDirty != 0L) {
                    dirtyFlags |= value ? 281474976710656L : 140737488355328L;
                }
                if (!value) {
                    rightIconVisibility = 8;
                } else {
                    rightIconVisibility = 0;
                }
            } else {
                rightIconVisibility = 0;
            }
            // Slot 12, model.shown for headContainer. Its markers go into the second word as bits
            // 14 and 13.
            long headContainerDirty = dirtyFlags & 0x18001000L;
            if (headContainerDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.shown;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (headContainerDirty != 0L) {
                    dirtyFlags1 |= value ? 16384L : 8192L;
                }
                if (!value) {
                    headContainerVisibility = 8;
                } else {
                    headContainerVisibility = 0;
                }
            } else {
                headContainerVisibility = 0;
            }
            // Slot 13, model.searchArrowDown, is kept in a local for the description choice below.
            // True chooses icon_main_arrow_down and hides linearLayoutU; false chooses
            // icon_main_arrow_up and shows it.
            long arrowDirty = dirtyFlags & 0x18002000L;
            if (arrowDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.searchArrowDown;
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                arrowDown = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (arrowDirty != 0L) {
                    long extraFlags;
                    if (arrowDown) {
                        // True sets bits 60 and 40, and false sets bits 59 and 39. Bit 40 gates
                        // the read of expandText and bit 39 the read of collapseText further down.
                        dirtyFlags |= 0x1000010000000000L;
                        extraFlags = 65536L;
                    } else {
                        dirtyFlags |= 0x800008000000000L;
                        extraFlags = 32768L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                arrowDrawable = AppCompatResources.getDrawable(arrowDownIcon.getContext(),
                        arrowDown ? R.drawable.icon_main_arrow_down : R.drawable.icon_main_arrow_up);
                if (arrowDown) {
                    layoutUVisibility = 8;
                } else {
                    layoutUVisibility = 0;
                }
            } else {
                arrowDown = false;
                arrowDrawable = null;
                layoutUVisibility = 0;
            }
            // Slot 14, model.point2, supplies secondText's text.
            if ((dirtyFlags & 0x18004000L) != 0L) {
                ObservableField<String> field;
                if (model != null) {
                    field = model.point2;
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                if (field != null) {
                    secondTextValue = field.get();
                } else {
                    secondTextValue = null;
                }
            } else {
                secondTextValue = null;
            }
            // Slot 15, model.showHintBar, produces one visibility shared by queryContainer,
            // secondContainer and bottomContainer.
            long inputContainersDirty = dirtyFlags & 0x18008000L;
            if (inputContainersDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.showHintBar;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (inputContainersDirty != 0L) {
                    dirtyFlags |= value ? 4294967296L : 2147483648L;
                }
                if (!value) {
                    inputContainersVisibility = 8;
                } else {
                    inputContainersVisibility = 0;
                }
            } else {
                inputContainersVisibility = 0;
            }
            // Slot 16, model.clearEnabled, chooses eyeIcon's drawable: icon_main_eye_on when true,
            // icon_main_eye_off otherwise.
            long eyeDirty = dirtyFlags & 0x18010000L;
            if (eyeDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.clearEnabled;
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (eyeDirty != 0L) {
                    dirtyFlags1 |= value ? 64L : 32L;
                }
                Context context;
                int iconRes;
                if (value) {
                    context = eyeIcon.getContext();
                    iconRes = R.drawable.icon_main_eye_on;
                } else {
                    context = eyeIcon.getContext();
                    iconRes = R.drawable.icon_main_eye_off;
                }
                eyeDrawable = AppCompatResources.getDrawable(context, iconRes);
            } else {
                eyeDrawable = null;
            }
            // Slot 17, model.searchListVisible, shows marqueeContainer only when true.
            long marqueeContainerDirty = dirtyFlags & 0x18020000L;
            if (marqueeContainerDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.searchListVisible;
                } else {
                    field = null;
                }
                updateRegistration(17, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (marqueeContainerDirty != 0L) {
                    // The true marker is bit 0 of the second word, and the false marker is bit 63,
                    // the sign bit, of the first; both go into local copies only.
                    if (value) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if (!value) {
                    marqueeContainerVisibility = 8;
                } else {
                    marqueeContainerVisibility = 0;
                }
            } else {
                marqueeContainerVisibility = 0;
            }
            // Slot 18, model.recording, chooses audioPlayIcon's drawable: icon_audio_pause when
            // true, icon_audio_play when false or missing.
            long audioDirty = dirtyFlags & 0x18040000L;
            if (audioDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.recording;
                } else {
                    field = null;
                }
                updateRegistration(18, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (audioDirty != 0L) {
                    dirtyFlags |= value ? 4611686018427387904L : 2305843009213693952L;
                }
                Context context;
                int iconRes;
                if (value) {
                    context = audioPlayIcon.getContext();
                    iconRes = R.drawable.icon_audio_pause;
                } else {
                    context = audioPlayIcon.getContext();
                    iconRes = R.drawable.icon_audio_play;
                }
                audioDrawable = AppCompatResources.getDrawable(context, iconRes);
            } else {
                audioDrawable = null;
            }
            // Slot 19, model.missionRewardReady, shows missionIcon only when true.
            long missionIconDirty = dirtyFlags & 0x18080000L;
            if (missionIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.missionRewardReady;
                } else {
                    field = null;
                }
                updateRegistration(19, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (missionIconDirty != 0L) {
                    dirtyFlags1 |= value ? 256L : 128L;
                }
                if (!value) {
                    missionIconVisibility = 8;
                } else {
                    missionIconVisibility = 0;
                }
            } else {
                missionIconVisibility = 0;
            }
            // Slot 20, model.shown for arrowIcon.
            long arrowIconDirty = dirtyFlags & 0x18100000L;
            if (arrowIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.shown;
                } else {
                    field = null;
                }
                updateRegistration(20, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (arrowIconDirty != 0L) {
                    dirtyFlags1 |= value ? 16777216L : 8388608L;
                }
                if (!value) {
                    arrowIconVisibility = 8;
                } else {
                    arrowIconVisibility = 0;
                }
            } else {
                arrowIconVisibility = 0;
            }
            // Slot 21, model.isRecording: true shows bgNoTouchView and hides speakingText, and
            // false does the reverse.
            long noTouchDirty = dirtyFlags & 0x18200000L;
            if (noTouchDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.isRecording;
                } else {
                    field = null;
                }
                updateRegistration(21, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (noTouchDirty != 0L) {
                    long extraFlags;
                    if (value) {
                        dirtyFlags |= 0x10000000000000L;
                        extraFlags = 16L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                        extraFlags = 8L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                if (value) {
                    speakingTextVisibility = 8;
                } else {
                    speakingTextVisibility = 0;
                }
                if (value) {
                    noTouchVisibility = 0;
                } else {
                    noTouchVisibility = 8;
                }
            } else {
                noTouchVisibility = 0;
                speakingTextVisibility = 0;
            }
            // Slot 22, model.point3, supplies thirdText's text.
            if ((dirtyFlags & 0x18400000L) != 0L) {
                ObservableField<String> field;
                if (model != null) {
                    field = model.point3;
                } else {
                    field = null;
                }
                updateRegistration(22, field);
                if (field != null) {
                    thirdTextValue = field.get();
                } else {
                    thirdTextValue = null;
                }
            } else {
                thirdTextValue = null;
            }
            // Slot 23, model.likeLevel, supplies endText's text.
            if ((dirtyFlags & 0x18800000L) != 0L) {
                ObservableField<String> field;
                if (model != null) {
                    field = model.likeLevel;
                } else {
                    field = null;
                }
                updateRegistration(23, field);
                if (field != null) {
                    endTextValue = field.get();
                } else {
                    endTextValue = null;
                }
            } else {
                endTextValue = null;
            }
            // Slot 24, model.isMissionEnabled. Mask 0x19000000 is bit 24 plus bits 27 and 28. It
            // shows missionContainer only when true.
            long missionContainerDirty = dirtyFlags & 0x19000000L;
            if (missionContainerDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.isMissionEnabled;
                } else {
                    field = null;
                }
                updateRegistration(24, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (missionContainerDirty != 0L) {
                    dirtyFlags |= value ? 72057594037927936L : 36028797018963968L;
                }
                if (!value) {
                    missionContainerVisibility = 8;
                } else {
                    missionContainerVisibility = 0;
                }
            } else {
                missionContainerVisibility = 0;
            }
            // Slot 25, the fifth registration of model.shown, drives bgIcon. Mask 0x1a000000 is
            // bit 25 plus bits 27 and 28.
            long bgIconDirty = dirtyFlags & 0x1a000000L;
            if (bgIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.shown;
                } else {
                    field = null;
                }
                updateRegistration(25, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (bgIconDirty != 0L) {
                    dirtyFlags |= value ? 1073741824L : 536870912L;
                }
                if (!value) {
                    bgIconVisibility = 8;
                } else {
                    bgIconVisibility = 0;
                }
            } else {
                bgIconVisibility = 0;
            }
            // Slot 26, model.retryVisible. Mask 0x1c000000 is bit 26 plus bits 27 and 28. True
            // shows likeIcon.
            long likeIconDirty = dirtyFlags & 0x1c000000L;
            if (likeIconDirty != 0L) {
                ObservableField<Boolean> field;
                if (model != null) {
                    field = model.retryVisible;
                } else {
                    field = null;
                }
                updateRegistration(26, field);
                boolean value = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (likeIconDirty != 0L) {
                    dirtyFlags |= value ? 17592186044416L : 8796093022208L;
                }
                likeIconVisibility = value ? 0 : 8;
            } else {
                likeIconVisibility = 0;
            }
        } else {
            // No bit from 0 to 28 is pending, so every value takes a default that none of the
            // guarded writes below uses.
            queryTextValue = null;
            secondTextValue = null;
            microphoneDrawable = null;
            inputContainersVisibility = 0;
            layoutVVisibility = 0;
            lottieDVisibility = 0;
            arrowDrawable = null;
            layoutUVisibility = 0;
            imageJVisibility = 0;
            speakPanelVisibility = 0;
            endTextValue = null;
            speakBgDrawable = null;
            audioDrawable = null;
            sendEnabled = false;
            eyeDrawable = null;
            thirdTextValue = null;
            arrowDown = false;
            micIconVisibility = 0;
            bgIconVisibility = 0;
            arrowIconVisibility = 0;
            rightIconVisibility = 0;
            micLottieVisibility = 0;
            speakLottieVisibility = 0;
            marqueeVisibility = 0;
            marqueeContainerVisibility = 0;
            likeIconVisibility = 0;
            missionIconVisibility = 0;
            missionContainerVisibility = 0;
            headContainerVisibility = 0;
            headNormalVisibility = 0;
            noTouchVisibility = 0;
            speakingTextVisibility = 0;
            startTextValue = null;
            vipDrawable = null;
            sendIconDrawable = null;
        }
        // Each of the five model strings below is read only when its marker was set above and a
        // model exists. They are plain fields, not observables, so nothing is registered for them,
        // and a new value is shown only when another bit makes its block run again.
        String arrowUpDescription;
        if ((dirtyFlags & 0x8000000000L) != 0L && model != null) {
            arrowUpDescription = model.collapseText;
        } else {
            arrowUpDescription = null;
        }
        // Bit 20 of the second word is set only when talkSendEnabled is true.
        String enabledSpeakHint;
        if ((dirtyFlags1 & 0x100000L) != 0L && model != null) {
            enabledSpeakHint = model.releaseText;
        } else {
            enabledSpeakHint = null;
        }
        // Bit 1 of the second word is set only when talkSendEnabled is false or missing.
        String disabledSendText;
        if ((dirtyFlags1 & 2L) != 0L && model != null) {
            disabledSendText = model.cancelText;
        } else {
            disabledSendText = null;
        }
        // Bit 40 is set only when searchArrowDown is true. This value becomes the description
        // unless it is replaced below.
        String descriptionValue;
        if ((dirtyFlags & 0x10000000000L) != 0L && model != null) {
            descriptionValue = model.expandText;
        } else {
            descriptionValue = null;
        }
        // 0x80004 tests bits 19 and 2, one from each talkSendEnabled branch, so speakHint is read
        // whenever slot 7's block ran with a model.
        String defaultSpeakText;
        if ((dirtyFlags1 & 0x80004L) != 0L && model != null) {
            defaultSpeakText = model.speakHint;
        } else {
            defaultSpeakText = null;
        }
        // Chooses descriptionText's text: arrow down keeps expandText, and arrow up swaps in
        // collapseText. Example: searchArrowDown false sets bit 39, collapseText is read, and
        // descriptionText shows it.
        long arrowFlags = dirtyFlags & 0x18002000L;
        if (arrowFlags != 0L) {
            if (!arrowDown) {
                descriptionValue = arrowUpDescription;
            }
        } else {
            descriptionValue = null;
        }
        // Example: talkSendEnabled true gives speakHintText releaseText and sendText speakHint.
        // False gives speakHintText speakHint and sendText cancelText.
        long sendEnabledFlags = dirtyFlags & 0x18000080L;
        String speakHintValue;
        String sendTextValue;
        if (sendEnabledFlags != 0L) {
            speakHintValue = !sendEnabled ? defaultSpeakText : enabledSpeakHint;
            sendTextValue = sendEnabled ? defaultSpeakText : disabledSendText;
        } else {
            speakHintValue = null;
            sendTextValue = null;
        }
        // The writes start here. Each one is guarded by the same mask that computed its value, so
        // views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x18000400L) != 0L) {
            lottieViewD.setVisibility(lottieDVisibility);
            imageViewJ.setVisibility(imageJVisibility);
        }
        // Only bit 28 guards this wiring, so it runs on the first pass and after any
        // invalidateAll, but not when only the view model changes. The listeners reach the model
        // through the viewModel field when they fire, so swapping the model needs no rewiring.
        if ((0x10000000L & dirtyFlags) != 0L) {
            frameLayoutG.setOnClickListener(likeClickListener);
            imageViewN.setOnClickListener(vipContainerClickListener);
            imageViewQ.setOnClickListener(cameraClickListener);
            linearLayoutT.setOnClickListener(speakClickListener);
            // Passing three nulls leaves only the change callback, so the watcher calls
            // queryTextListener as the text changes. Setting it again on a later full pass
            // replaces the watcher this adapter attached before.
            TextViewBindingAdapter.setTextWatcher(queryText, null, null, null, queryTextListener);
            queryContainer.setOnClickListener(headClickListener);
            TextViewBindingAdapter.setTextWatcher(secondText, null, null, null, secondTextListener);
            secondContainer.setOnClickListener(vipClickListener);
            TextViewBindingAdapter.setTextWatcher(thirdText, null, null, null, thirdTextListener);
            cameraContainer.setOnClickListener(micClickListener);
            vipContainer.setOnClickListener(bgClickListener);
            eyeContainer.setOnClickListener(missionClickListener);
            eyeIcon.setOnClickListener(eyeClickListener);
            audioContainer.setOnClickListener(audioContainerClickListener);
            audioPlayIcon.setOnClickListener(audioClickListener);
            speakContainer.setOnClickListener(sendClickListener);
            likeIcon.setOnClickListener(eyeContainerClickListener);
            headFrame.setOnClickListener(containerClickListener);
            TextViewBindingAdapter.setTextWatcher(startText, null, null, null, startTextListener);
            backIcon.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setTextWatcher(endText, null, null, null, endTextListener);
            topContainer.setOnClickListener(topClickListener);
        }
        // Applies slot 5: the microphone icon, plus one shared visibility for the five speak-panel
        // views.
        if ((dirtyFlags & 0x18000020L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageViewO, microphoneDrawable);
            speakBgIcon.setVisibility(speakPanelVisibility);
            speakHintText.setVisibility(speakPanelVisibility);
            sendContainer.setVisibility(speakPanelVisibility);
            sendText.setVisibility(speakPanelVisibility);
            sendIcon.setVisibility(speakPanelVisibility);
        }
        // Applies slot 13's three results together: linearLayoutU's visibility, the expand or
        // collapse text, and the arrow icon.
        if (arrowFlags != 0L) {
            linearLayoutU.setVisibility(layoutUVisibility);
            TextViewBindingAdapter.setText(descriptionText, descriptionValue);
            ImageViewBindingAdapter.setImageDrawable(arrowDownIcon, arrowDrawable);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            linearLayoutV.setVisibility(layoutVVisibility);
        }
        if ((dirtyFlags & 0x18000100L) != 0L) {
            TextViewBindingAdapter.setText(queryText, queryTextValue);
        }
        // The three containers share one showHintBar visibility and always change together.
        if ((0x18008000L & dirtyFlags) != 0L) {
            queryContainer.setVisibility(inputContainersVisibility);
            secondContainer.setVisibility(inputContainersVisibility);
            bottomContainer.setVisibility(inputContainersVisibility);
        }
        if ((dirtyFlags & 0x18004000L) != 0L) {
            TextViewBindingAdapter.setText(secondText, secondTextValue);
        }
        if ((0x18400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(thirdText, thirdTextValue);
        }
        if ((dirtyFlags & 0x18000008L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(vipIcon, vipDrawable);
        }
        if ((0x18010000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(eyeIcon, eyeDrawable);
        }
        if ((dirtyFlags & 0x18000040L) != 0L) {
            micIcon.setVisibility(micIconVisibility);
        }
        if ((0x1a000000L & dirtyFlags) != 0L) {
            bgIcon.setVisibility(bgIconVisibility);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            arrowIcon.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x18000010L) != 0L) {
            micLottieIcon.setVisibility(micLottieVisibility);
        }
        // Both views come from slot 9, so speakLottie and marqueeView are never shown together
        // after this write.
        if ((dirtyFlags & 0x18000200L) != 0L) {
            speakLottie.setVisibility(speakLottieVisibility);
            marqueeView.setVisibility(marqueeVisibility);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(audioPlayIcon, audioDrawable);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            marqueeContainer.setVisibility(marqueeContainerVisibility);
        }
        if ((0x1c000000L & dirtyFlags) != 0L) {
            likeIcon.setVisibility(likeIconVisibility);
        }
        if ((0x18080000L & dirtyFlags) != 0L) {
            missionIcon.setVisibility(missionIconVisibility);
        }
        if ((0x19000000L & dirtyFlags) != 0L) {
            missionContainer.setVisibility(missionContainerVisibility);
        }
        if ((dirtyFlags & 0x18001000L) != 0L) {
            headContainer.setVisibility(headContainerVisibility);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            headNormalContainer.setVisibility(headNormalVisibility);
        }
        // bgNoTouchView and speakingText take opposite visibilities from slot 21.
        if ((0x18200000L & dirtyFlags) != 0L) {
            bgNoTouchView.setVisibility(noTouchVisibility);
            speakingText.setVisibility(speakingTextVisibility);
        }
        // Applies the four talkSendEnabled results. Both texts here use the strings resolved just
        // above the write phase.
        if (sendEnabledFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(speakBgIcon, speakBgDrawable);
            TextViewBindingAdapter.setText(speakHintText, speakHintValue);
            TextViewBindingAdapter.setText(sendText, sendTextValue);
            ImageViewBindingAdapter.setImageDrawable(sendIcon, sendIconDrawable);
        }
        // startText and endText are also two-way views, so these writes may feed their watchers.
        // setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x18000004L) != 0L) {
            TextViewBindingAdapter.setText(startText, startTextValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0L) {
            TextViewBindingAdapter.setText(endText, endTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            if (this.mDirtyFlags_1 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 268435456L;
            this.mDirtyFlags_1 = 0;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutVVisible((ObservableField) object, fieldId);
            case 1:
                return onChangeHeadNormalVisible((ObservableField) object, fieldId);
            case 2:
                return onChangeStartText((ObservableField) object, fieldId);
            case 3:
                return onChangeVipOn((ObservableField) object, fieldId);
            case 4:
                return onChangeMicLottieVisible((ObservableField) object, fieldId);
            case 5:
                return onChangeMicrophoneMode((ObservableField) object, fieldId);
            case 6:
                return onChangeMicIconVisible((ObservableField) object, fieldId);
            case 7:
                return onChangeSendEnabled((ObservableField) object, fieldId);
            case 8:
                return onChangeQueryText((ObservableField) object, fieldId);
            case 9:
                return onChangeSpeakLottieVisible((ObservableField) object, fieldId);
            case 10:
                return onChangeLottieDVisible((ObservableField) object, fieldId);
            case 11:
                return onChangeRightIconVisible((ObservableField) object, fieldId);
            case 12:
                return onChangeHeadContainerVisible((ObservableField) object, fieldId);
            case 13:
                return onChangeArrowDown((ObservableField) object, fieldId);
            case 14:
                return onChangeSecondText((ObservableField) object, fieldId);
            case 15:
                return onChangeInputContainersVisible((ObservableField) object, fieldId);
            case 16:
                return onChangeEyeOn((ObservableField) object, fieldId);
            case 17:
                return onChangeMarqueeContainerVisible((ObservableField) object, fieldId);
            case 18:
                return onChangeAudioPlaying((ObservableField) object, fieldId);
            case 19:
                return onChangeMissionIconVisible((ObservableField) object, fieldId);
            case 20:
                return onChangeArrowIconVisible((ObservableField) object, fieldId);
            case 21:
                return onChangeNoTouchVisible((ObservableField) object, fieldId);
            case 22:
                return onChangeThirdText((ObservableField) object, fieldId);
            case 23:
                return onChangeEndText((ObservableField) object, fieldId);
            case 24:
                return onChangeMissionContainerVisible((ObservableField) object, fieldId);
            case 25:
                return onChangeBgIconVisible((ObservableField) object, fieldId);
            case 26:
                return onChangeLikeIconVisible((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores the model before flagging bit 27 and requesting a rebind. The next executeBindings
     * then reads every field from the new model and moves each slot's registration to it. Passing
     * null sets every bound flag to false and every bound text to null.
     */
    public void setViewModel(MainViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewType, View view) {
        switch (viewType) {
            // Id 1 is likeClickListener, attached to frameLayoutG.
            case 1: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onIpClick();
                }
                break;
            }
            // Id 2 is speakClickListener, attached to linearLayoutT.
            case 2: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onLikeLevelClick();
                }
                break;
            }
            // Id 3 is backClickListener, attached to backIcon.
            case 3: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onSearchCloseClick();
                }
                break;
            }
            // Id 4 is topClickListener, attached to topContainer.
            case 4: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onTopicClick();
                }
                break;
            }
            // Id 5 is headClickListener, attached to queryContainer.
            case 5: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onTopicClick2();
                }
                break;
            }
            // Id 6 is vipClickListener, attached to secondContainer.
            case 6: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onTopicClick3();
                }
                break;
            }
            // Id 7 is micClickListener, attached to cameraContainer.
            case 7: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.openAnimWorld();
                }
                break;
            }
            // Id 8 is bgClickListener, attached to vipContainer. The same fixed argument is passed
            // on every tap.
            case 8: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.openVipPage("home");
                }
                break;
            }
            // Id 9 is missionClickListener, attached to eyeContainer.
            case 9: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onMissionClick();
                }
                break;
            }
            // Id 10 is eyeClickListener, attached to eyeIcon.
            case 10: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.toggleClear();
                }
                break;
            }
            // Id 11 is cameraClickListener, attached to imageViewQ.
            case 11: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onCameraClick();
                }
                break;
            }
            // Id 12 is audioContainerClickListener, attached to audioContainer.
            case 12: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onSearchToggleClick();
                }
                break;
            }
            // Id 13 is audioClickListener, attached to audioPlayIcon.
            case 13: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onVoiceToggle();
                }
                break;
            }
            // Id 14 is sendClickListener, attached to speakContainer.
            case 14: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.openGame();
                }
                break;
            }
            // Id 15 is eyeContainerClickListener, attached to likeIcon.
            case 15: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onRetryClick();
                }
                break;
            }
            // Id 16 is containerClickListener, attached to headFrame.
            case 16: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.onSwitchRoleClick();
                }
                break;
            }
            // Id 17 is vipContainerClickListener, attached to imageViewN.
            case 17: {
                MainViewModel model = viewModel;
                if (model != null) {
                    model.openUserCenter();
                }
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }

    /**
     * Slot 0, model.bubbleVisible. fieldId 0 is what an ObservableField reports when its whole
     * value is set; any other id returns false. Sets bit 0x1, which the 0x18000001 mask matches to
     * update linearLayoutV.
     */
    private boolean onChangeLayoutVVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            // ORs under the same lock that executeBindings uses to take and clear the flags, so no
            // bit is lost between that read and the clear.
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, model.shown: sets bit 0x2, which the 0x18000002 mask matches to update
     * headNormalContainer.
     */
    public final boolean onChangeHeadNormalVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, model.cartoonName: sets bit 0x4, which refreshes startText's text.
     */
    public final boolean onChangeStartText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, model.isVip: sets bit 0x8, which reloads vipIcon's drawable.
     */
    public final boolean onChangeVipOn(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, model.isMuted: sets bit 0x10, which updates micLottieIcon's visibility.
     */
    public final boolean onChangeMicLottieVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, model.micPermissionMissing: sets bit 0x20, which updates imageViewO and the five
     * speak-panel views.
     */
    private boolean onChangeMicrophoneMode(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, the second registration of micPermissionMissing: sets bit 0x40, which updates
     * micIcon.
     */
    public final boolean onChangeMicIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, model.talkSendEnabled: sets bit 0x80, which recomputes both send icons and the
     * speakHintText and sendText texts.
     */
    private boolean onChangeSendEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, model.point1: sets bit 0x100, which refreshes queryText.
     */
    public final boolean onChangeQueryText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, model.isWaitingReply: sets bit 0x200, which swaps speakLottie and marqueeView.
     */
    private boolean onChangeSpeakLottieVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, model.actionLottieVisible: sets bit 0x400, which swaps lottieViewD and imageViewJ.
     */
    private boolean onChangeLottieDVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, model.shown: sets bit 0x800, which updates rightIcon.
     */
    public final boolean onChangeRightIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, model.shown: sets bit 0x1000, which updates headContainer.
     */
    public final boolean onChangeHeadContainerVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, model.searchArrowDown: sets bit 0x2000, which updates linearLayoutU,
     * descriptionText and arrowDownIcon together.
     */
    public final boolean onChangeArrowDown(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, model.point2: sets bit 0x4000, which refreshes secondText.
     */
    public final boolean onChangeSecondText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, model.showHintBar: sets bit 0x8000, which updates queryContainer, secondContainer
     * and bottomContainer.
     */
    public final boolean onChangeInputContainersVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, model.clearEnabled: sets bit 0x10000, which reloads eyeIcon's drawable.
     */
    public final boolean onChangeEyeOn(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17, model.searchListVisible: sets bit 0x20000, which updates marqueeContainer.
     */
    public final boolean onChangeMarqueeContainerVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18, model.recording: sets bit 0x40000, which switches audioPlayIcon between its pause
     * and play icons.
     */
    private boolean onChangeAudioPlaying(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, model.missionRewardReady: sets bit 0x80000, which updates missionIcon.
     */
    private boolean onChangeMissionIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20, model.shown: sets bit 0x100000, which updates arrowIcon.
     */
    public final boolean onChangeArrowIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21, model.isRecording: sets bit 0x200000, which swaps bgNoTouchView and speakingText.
     */
    private boolean onChangeNoTouchVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22, model.point3: sets bit 0x400000, which refreshes thirdText.
     */
    public final boolean onChangeThirdText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23, model.likeLevel: sets bit 0x800000, which refreshes endText.
     */
    public final boolean onChangeEndText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24, model.isMissionEnabled: sets bit 0x1000000, which the 0x19000000 mask matches to
     * update missionContainer.
     */
    private boolean onChangeMissionContainerVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25, model.shown: sets bit 0x2000000, which the 0x1a000000 mask matches to update
     * bgIcon.
     */
    public final boolean onChangeBgIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 26, model.retryVisible: sets bit 0x4000000, which the 0x1c000000 mask matches to update
     * likeIcon.
     */
    private boolean onChangeLikeIconVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }
}
