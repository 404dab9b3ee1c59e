/*
 * Holds the album screen's views as final fields, each assigned once in the constructor from the
 * matching argument, and an mViewModel the constructor does not set. The trailing numbers name the
 * slot each view fills, and where a layout id is given it can differ from the field name. A
 * subclass supplies all 23 views in the order of the parameter list.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.view.NoScrollViewPager;
import com.lorvevia.ddtx.view.player.AliyunRenderView;

/**
 * Views of the album screen (activity_album) that the screen and its binding use, plus the
 * AnimViewModel. The parameters follow the Impl's super call; the Impl's bindings slot of each
 * view is given beside it.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
    /**
     * The field name and the layout id differ here: playerHolder fills the slot named
     * centerBaseLineView, so find the view by slot, not by field name.
     */
    public final View playerHolder;                 // 53 centerBaseLineView
    public final ImageView ivCartoon;               // 54 iv_aichat_conversation_ai
    public final ImageView ivChatEntry;             // 34
    public final ImageView ivBack;                  // 3
    public final ImageView ivVoice;                 // 47, the hold-to-talk button
    public final ImageView ivTitleAction;           // 28
    public final ImageView ivTitlePlay;             // 27
    /**
     * Named as a container, yet an ImageView filling the iv_video_vip slot; code must treat it as
     * an image.
     */
    public final ImageView chatContainer;           // 49 iv_video_vip
    public final LottieAnimationView speakAnim;     // 55 lottie_ai_speaking
    /**
     * A LottieAnimationView in the lottie_album_playing slot, not a layout, despite its name.
     */
    public final LottieAnimationView titleBar;      // 51 lottie_album_playing
    public final LottieAnimationView recordingView; // 56 lottie_speaking
    public final RelativeLayout rootLayout;         // 0
    public final RelativeLayout rlVideoLayer;       // 17
    public final RelativeLayout playerCover;        // 48 rl_player_fake
    public final SeekBar seekBar;                   // 52 seekBar_video
    public final TextView tvPlayerInfo;             // 8
    public final TextView tvPlayerSubtitle;         // 20
    public final AliyunRenderView playerView;       // 16
    public final TextView tvAction;                 // 32
    public final TextView tvContent;                // 29
    public final TextView tvCount;                  // 30
    public final TextView tvPlayerName;             // 31
    public final NoScrollViewPager viewPager;       // 50 vp_album
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public AnimViewModel mViewModel;

    /**
     * Arguments are matched by position only, and several same-type runs sit side by side, such as
     * the last four TextViews tvAction to tvPlayerName; passing two of them swapped compiles and
     * fills each field with the other view.
     */
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View playerHolder, ImageView ivCartoon, ImageView ivChatEntry, ImageView ivBack,
        ImageView ivVoice, ImageView ivTitleAction, ImageView ivTitlePlay, ImageView chatContainer,
        LottieAnimationView speakAnim, LottieAnimationView titleBar, LottieAnimationView recordingView,
        RelativeLayout rootLayout, RelativeLayout rlVideoLayer, RelativeLayout playerCover,
        SeekBar seekBar, TextView tvPlayerInfo, TextView tvPlayerSubtitle, AliyunRenderView playerView,
        TextView tvAction, TextView tvContent, TextView tvCount, TextView tvPlayerName,
        NoScrollViewPager viewPager) {
        // The base is built first from the binding component, root view and local field count; the
        // view fields are assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerHolder = playerHolder;
        this.ivCartoon = ivCartoon;
        this.ivChatEntry = ivChatEntry;
        this.ivBack = ivBack;
        this.ivVoice = ivVoice;
        this.ivTitleAction = ivTitleAction;
        this.ivTitlePlay = ivTitlePlay;
        this.chatContainer = chatContainer;
        this.speakAnim = speakAnim;
        this.titleBar = titleBar;
        this.recordingView = recordingView;
        this.rootLayout = rootLayout;
        this.rlVideoLayer = rlVideoLayer;
        this.playerCover = playerCover;
        this.seekBar = seekBar;
        this.tvPlayerInfo = tvPlayerInfo;
        this.tvPlayerSubtitle = tvPlayerSubtitle;
        this.playerView = playerView;
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvPlayerName = tvPlayerName;
        this.viewPager = viewPager;
    }
}
