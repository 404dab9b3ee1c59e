/*
 * Holds the player screen's PlayerViewModel, its AliyunRenderView and the binding of the included
 * status-bar layout, each stored as given by the subclass constructor.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.PlayerViewModel;
import com.lorvevia.ddtx.view.player.AliyunRenderView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {

    public PlayerViewModel mViewModel;

    public final AliyunRenderView aliVodPlayerView;
    /**
     * A nested binding rather than a view; the subclass forwards invalidation, lifecycle and
     * rebinds to it.
     */
    public final LayoutStatusbarBinding statusBarBinding;
    public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AliyunRenderView aliVodPlayerView,
        LayoutStatusbarBinding statusBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliVodPlayerView = aliVodPlayerView;
        this.statusBarBinding = statusBarBinding;
    }
}
