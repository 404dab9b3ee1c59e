/*
 * Gives view-binding access to a RelativeLayout root; getRoot returns the public rootView field as
 * it is.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutAnimAlbumAdapterBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
