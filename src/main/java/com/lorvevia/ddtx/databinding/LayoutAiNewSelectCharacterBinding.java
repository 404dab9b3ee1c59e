/*
 * Exposes a LinearLayout root through getRoot, which returns whatever rootView holds and null
 * until it is assigned.
 */
package com.lorvevia.ddtx.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutAiNewSelectCharacterBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
