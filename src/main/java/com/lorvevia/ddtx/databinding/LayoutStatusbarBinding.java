/*
 * Declares a data binding for a layout with one status bar view, which is set once at construction
 * and passed on with the root to ViewDataBinding.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStatusbarBinding extends ViewDataBinding {

  @NonNull
  public final View statusBar;

  public LayoutStatusbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
  }
}
