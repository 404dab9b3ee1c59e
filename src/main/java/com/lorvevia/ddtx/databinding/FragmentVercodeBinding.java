/*
 * Holds typed references to the verification-code screen's views, among them a PhoneCodeView and
 * the resend and next-step texts, plus the LoginViewModel variable. A subclass supplies the views
 * and does the binding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.PhoneCodeView;

public abstract class FragmentVercodeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView tvTitle;

  public final TextView tvPhoneHint;

  public final TextView tvResend;

  public final PhoneCodeView phoneCodeView;

  public final TextView tvNextStep;

  public final ImageView ivBack;

  public LoginViewModel mViewModel;

  public FragmentVercodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvTitle, TextView tvPhoneHint, TextView tvResend,
      PhoneCodeView phoneCodeView, TextView tvNextStep, ImageView ivBack) {
    // Each view is stored once; _localFieldCount is the number of observables the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvPhoneHint = tvPhoneHint;
    this.tvResend = tvResend;
    this.phoneCodeView = phoneCodeView;
    this.tvNextStep = tvNextStep;
    this.ivBack = ivBack;
  }
}
