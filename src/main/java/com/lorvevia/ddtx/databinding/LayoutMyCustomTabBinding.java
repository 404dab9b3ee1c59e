/*
 * getRoot returns the FrameLayout kept in rootView, which is null until it is assigned.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyCustomTabBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
