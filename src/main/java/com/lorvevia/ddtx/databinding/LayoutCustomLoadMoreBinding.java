/*
 * getRoot returns the FrameLayout stored in rootView; the field starts out null.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCustomLoadMoreBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
