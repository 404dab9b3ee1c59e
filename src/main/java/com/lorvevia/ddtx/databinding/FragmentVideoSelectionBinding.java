/*
 * Declares the video selection binding's fields: an AnimViewModel reference plus final references
 * to the root ConstraintLayout and a RecyclerView, which the constructor stores after
 * ViewDataBinding receives the root and local field count.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;

public abstract class FragmentVideoSelectionBinding extends ViewDataBinding {
  public AnimViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  public final RecyclerView videoSelectionList;

  public FragmentVideoSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView videoSelectionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.videoSelectionList = videoSelectionList;
  }
}
