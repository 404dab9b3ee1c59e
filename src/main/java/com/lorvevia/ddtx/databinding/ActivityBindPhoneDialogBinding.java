/*
 * Holds the bind-phone dialog's CustomViewPager, mapped by a generated subclass, and a
 * LoginViewModel field that subclass's setter fills.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.LoginViewModel;
import com.lorvevia.ddtx.view.CustomViewPager;

public abstract class ActivityBindPhoneDialogBinding extends ViewDataBinding {

  public final CustomViewPager customBindVp;
  /**
   * Only stored here; the layout binds nothing to it.
   */
  public LoginViewModel mViewModel;

  public ActivityBindPhoneDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewPager customBindVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customBindVp = customBindVp;
  }
}
