/*
 * Holds typed references to the phone-binding screen's views and its LoginViewModel variable for a
 * subclass to fill; it does no binding work itself. The subclass resolves each view from the
 * inflated layout and passes it up through the single constructor, after which the view fields
 * never change.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  public final FrameLayout flBindPhone;

  public final LinearLayout llBindDialogPhone;

  public final ImageView ivPasswordToggle;

  public final ImageView ivBack;

  public final EditText etPhone;

  public final TextView tvSubmit;

  public final TextView tvTitle;

  public final ConstraintLayout loginPhoneLayout;

  public final TextView tvBindPhoneHint;

  public final TextView tvSpace;

  /**
   * The subclass's setViewModel writes this, and each rebind and click handler reads it.
   */
  public LoginViewModel mViewModel;

  public FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBindPhone, LinearLayout llBindDialogPhone, ImageView ivPasswordToggle,
      ImageView ivBack, EditText etPhone, TextView tvSubmit, TextView tvTitle,
      ConstraintLayout loginPhoneLayout, TextView tvBindPhoneHint, TextView tvSpace) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will register; the
    // implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBindPhone = flBindPhone;
    this.llBindDialogPhone = llBindDialogPhone;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.loginPhoneLayout = loginPhoneLayout;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvSpace = tvSpace;
  }
}
