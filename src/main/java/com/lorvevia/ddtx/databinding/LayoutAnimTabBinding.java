/*
 * getRoot returns the RelativeLayout held in the public rootView field, which is null until
 * something assigns it.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutAnimTabBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
