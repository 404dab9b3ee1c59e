/*
 * Holds the nickname EditText, the avatar ImageView and the included status-bar binding that a
 * generated subclass passes in, plus a UserViewModel field for that subclass to set.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.mvvm.viewmodel.UserViewModel;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {

  public final EditText etNickname;
  public final ImageView ivAvatar;
  /**
   * A nested binding object for the included status-bar layout, not a single view.
   */
  public final LayoutStatusbarBinding includedStatusBar;
  public UserViewModel mViewModel;

  public ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, ImageView ivAvatar, LayoutStatusbarBinding includedStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.includedStatusBar = includedStatusBar;
  }
}
