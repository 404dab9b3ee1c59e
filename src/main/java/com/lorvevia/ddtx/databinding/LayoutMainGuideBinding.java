/*
 * Exposes a ConstraintLayout root through getRoot, which returns the public rootView field
 * unchanged and null until it is set.
 */
package com.lorvevia.ddtx.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainGuideBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
