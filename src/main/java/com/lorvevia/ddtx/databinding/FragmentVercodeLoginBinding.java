/*
 * Declares the fields of the phone login binding: the bound LoginViewModel and final references to
 * its views, which the constructor stores as given after ViewDataBinding receives the root and
 * local field count. FragmentVercodeLoginBindingImpl fills them from mapBindings slots and
 * performs the binding.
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
import com.lorvevia.ddtx.view.AgreementView;

public abstract class FragmentVercodeLoginBinding extends ViewDataBinding {
  /**
   * Read by the subclass at bind time and click time; until setViewModel runs it is null, and the
   * views bind as if every field were null or false.
   */
  public LoginViewModel mViewModel;

  public final AgreementView agreementView;

  public final ConstraintLayout rootLayout;

  public final FrameLayout flLoginPhone;

  public final LinearLayout llLoginDialogPhone;

  public final TextView loginGeneralAgreementOuthorLoginStyleTitle;

  /**
   * In the subclass it shows the isPasswordVisible drawable, and its click calls clearPhone.
   */
  public final ImageView clearPhoneButton;

  /**
   * Its drawable follows isAgreed, and its click calls toggleAgreement.
   */
  public final ImageView agreementCheckBox;

  public final ConstraintLayout loginGeneralPhoneCheckContent;

  public final TextView loginGeneralPhoneCheckDef;

  /**
   * Its click calls finish in the subclass.
   */
  public final ImageView closeButton;

  /**
   * The subclass binds it both ways to viewModel.phone.
   */
  public final EditText phoneInput;

  /**
   * Its click calls sendVerifyCodeIfAgreed in the subclass.
   */
  public final TextView loginButton;

  public final TextView loginGeneralPhoneNumTitle;

  /**
   * Its click calls onLoginClick in the subclass.
   */
  public final ImageView passwordVisibleButton;

  public final ConstraintLayout loginPhoneLayout;

  public final TextView tvLoginDialogHint;

  public final TextView tvSpace;

  /**
   * The argument order must match the slot casts in the subclass constructor; _localFieldCount is
   * the number of observed slots.
   */
  public FragmentVercodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementView agreementView, ConstraintLayout rootLayout, FrameLayout flLoginPhone,
      LinearLayout llLoginDialogPhone, TextView loginGeneralAgreementOuthorLoginStyleTitle,
      ImageView clearPhoneButton, ImageView agreementCheckBox,
      ConstraintLayout loginGeneralPhoneCheckContent, TextView loginGeneralPhoneCheckDef,
      ImageView closeButton, EditText phoneInput, TextView loginButton,
      TextView loginGeneralPhoneNumTitle, ImageView passwordVisibleButton,
      ConstraintLayout loginPhoneLayout, TextView tvLoginDialogHint, TextView tvSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.rootLayout = rootLayout;
    this.flLoginPhone = flLoginPhone;
    this.llLoginDialogPhone = llLoginDialogPhone;
    this.loginGeneralAgreementOuthorLoginStyleTitle = loginGeneralAgreementOuthorLoginStyleTitle;
    this.clearPhoneButton = clearPhoneButton;
    this.agreementCheckBox = agreementCheckBox;
    this.loginGeneralPhoneCheckContent = loginGeneralPhoneCheckContent;
    this.loginGeneralPhoneCheckDef = loginGeneralPhoneCheckDef;
    this.closeButton = closeButton;
    this.phoneInput = phoneInput;
    this.loginButton = loginButton;
    this.loginGeneralPhoneNumTitle = loginGeneralPhoneNumTitle;
    this.passwordVisibleButton = passwordVisibleButton;
    this.loginPhoneLayout = loginPhoneLayout;
    this.tvLoginDialogHint = tvLoginDialogHint;
    this.tvSpace = tvSpace;
  }
}
