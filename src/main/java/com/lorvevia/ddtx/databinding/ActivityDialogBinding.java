/*
 * Declares the views of a dialog layout, a content container, a close icon, agree and cancel
 * buttons, an info text and an input field, plus the DialogViewModel they bind to. A generated
 * subclass supplies the views in its constructor, and the subclass's setter fills mViewModel.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.DialogViewModel;

public abstract class ActivityDialogBinding extends ViewDataBinding {

  public final ConstraintLayout agreeContentLayout;
  public final ImageView ivClose;
  public final TextView tvAgree;
  public final TextView tvCancel;
  /**
   * Found by id and exposed only as a reference; no expression binds to it.
   */
  public final TextView tvInfo;
  /**
   * Typed as TextView, yet the subclass attaches a text watcher to it and writes the model's
   * dialogText into it.
   */
  public final TextView etInput;
  public DialogViewModel mViewModel;

  public ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout agreeContentLayout, ImageView ivClose, TextView tvAgree, TextView tvCancel,
      TextView tvInfo, TextView etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeContentLayout = agreeContentLayout;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.etInput = etInput;
  }
}
