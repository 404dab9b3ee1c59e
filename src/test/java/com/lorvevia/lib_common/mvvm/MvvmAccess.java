package com.lorvevia.lib_common.mvvm;

import androidx.databinding.ViewDataBinding;

import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

/**
 * For tests: a screen's binding and view model, which BaseMvvmActivity keeps to itself.
 */
public final class MvvmAccess {

    private MvvmAccess() {
    }

    @SuppressWarnings("unchecked")
    public static <V extends ViewDataBinding> V binding(BaseMvvmActivity<V, ?> activity) {
        return activity.mBinding;
    }

    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel> VM viewModel(BaseMvvmActivity<?, VM> activity) {
        return activity.mViewModel;
    }
}
