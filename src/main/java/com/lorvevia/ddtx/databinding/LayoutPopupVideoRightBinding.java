/*
 * Gives view-binding access to a RelativeLayout root; getRoot returns the public rootView field,
 * which is null until it is set.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPopupVideoRightBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
