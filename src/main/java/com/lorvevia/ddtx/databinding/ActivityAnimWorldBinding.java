/*
 * Holds the RecyclerView and NoScrollViewPager that a generated subclass maps from the layout,
 * plus the AnimViewModel that subclass's setter stores.
 */
package com.lorvevia.ddtx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.ddtx.mvvm.viewmodel.AnimViewModel;
import com.lorvevia.ddtx.view.NoScrollViewPager;

public abstract class ActivityAnimWorldBinding extends ViewDataBinding {

  public final RecyclerView rvAnim;
  public final NoScrollViewPager vpAnim;
  /**
   * Stays null until setViewModel is called, and clicks read it when they fire.
   */
  public AnimViewModel mViewModel;

  public ActivityAnimWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAnim, NoScrollViewPager vpAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnim = rvAnim;
    this.vpAnim = vpAnim;
  }
}
