/*
 * Holds typed references to the quick-login screen's views, among them an AgreementView and the
 * agreement CheckBox, plus the LoginViewModel variable, for a subclass to fill and bind. Every
 * view field is final and set once through the constructor, so the set of views is fixed for the
 * life of the binding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.AgreementView;

public abstract class FragmentQuickLoginBinding extends ViewDataBinding {
  public final AgreementView agreementView;

  public final FrameLayout flAgreementCheck;

  public final ConstraintLayout loginContentLayout;

  public final CheckBox cbAgreement;

  public final ConstraintLayout loginAgreementContent;

  public final TextView tvAgreementDetail;

  public final ImageView ivPasswordToggle;

  public final TextView tvPhoneDefault;

  public final TextView tvLogin;

  public final TextView tvPhoneNumber;

  public final TextView tvOtherLogin;

  /**
   * The subclass's setViewModel writes this, and its rebinds and click handlers read it.
   */
  public LoginViewModel mViewModel;

  public FragmentQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementView agreementView, FrameLayout flAgreementCheck,
      ConstraintLayout loginContentLayout, CheckBox cbAgreement,
      ConstraintLayout loginAgreementContent, TextView tvAgreementDetail, ImageView ivPasswordToggle,
      TextView tvPhoneDefault, TextView tvLogin, TextView tvPhoneNumber, TextView tvOtherLogin) {
    // _localFieldCount is how many observables the subclass registers; the implementation passes
    // 1, for isPolicyChecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.flAgreementCheck = flAgreementCheck;
    this.loginContentLayout = loginContentLayout;
    this.cbAgreement = cbAgreement;
    this.loginAgreementContent = loginAgreementContent;
    this.tvAgreementDetail = tvAgreementDetail;
    this.ivPasswordToggle = ivPasswordToggle;
    this.tvPhoneDefault = tvPhoneDefault;
    this.tvLogin = tvLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvOtherLogin = tvOtherLogin;
  }
}
