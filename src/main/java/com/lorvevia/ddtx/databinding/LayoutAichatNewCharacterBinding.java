/*
 * getRoot hands back the FrameLayout in rootView, or null while the field is unset.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutAichatNewCharacterBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
