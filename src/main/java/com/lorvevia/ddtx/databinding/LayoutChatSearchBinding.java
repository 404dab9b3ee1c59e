/*
 * Wraps a LinearLayout root for view binding; getRoot simply returns the rootView field.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutChatSearchBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
