/*
 * Gives seven views of a camera screen, a PreviewView among them, fixed public fields, together
 * with the AiChatViewModel they are bound to. Abstract, so a concrete subclass supplies the views
 * and does the binding work through ViewDataBinding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.AiChatViewModel;

public abstract class ActivityAiTakePhotoBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final ImageView flashButton;
    public final ImageView switchCameraButton;
    public final ImageView albumButton;
    public final ImageView captureButton;
    public final PreviewView cameraPreview;
    public final RelativeLayout controlLayout;

    /**
     * Null until a model is assigned; nothing in this class sets it.
     */
    public AiChatViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored as given, without
     * null checks.
     */
    public ActivityAiTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeButton, ImageView flashButton, ImageView switchCameraButton
            , ImageView albumButton, ImageView captureButton, PreviewView cameraPreview
            , RelativeLayout controlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.albumButton = albumButton;
        this.captureButton = captureButton;
        this.cameraPreview = cameraPreview;
        this.controlLayout = controlLayout;
    }
}
