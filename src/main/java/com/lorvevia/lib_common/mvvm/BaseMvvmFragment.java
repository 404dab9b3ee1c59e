/*
 * Gives a fragment the same data-bound layout and view model as BaseMvvmActivity, all set up in
 * one call of initConentView. The view model is made and tied to the fragment's lifecycle, and the
 * layout is inflated into the given parent and bound to it; only then are the base and subclass
 * observers added. Only the loading and finish events are observed here.
 */
package com.lorvevia.lib_common.mvvm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

/**
 * A BaseFragment whose layout is a data binding with a view model, like BaseMvvmActivity.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    protected V mBinding;
    protected VM mViewModel;

    public abstract int onBindVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public abstract void initViewObservable();

    @Override
    public void initConentView(ViewGroup parent) {
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.injectLifecycleProvider(this);
        getLifecycle().addObserver(mViewModel);
        // attachToParent is true, so the layout's root is added to parent right away.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), onBindLayout(), parent, true);
        mBinding.setVariable(onBindVariableId(), mViewModel);
        mBinding.setLifecycleOwner(this);
        initBaseViewObservable();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    protected void initBaseViewObservable() {
        mViewModel.getUC().getLoading().observe(this, (Observer<Boolean>) show -> {
            // The loading dialog comes from BaseFragment and may be null; then the event is
            // ignored.
            if (loading != null) {
                if (show) {
                    loading.show();
                } else {
                    loading.dismiss();
                }
            }
        });
        mViewModel.getUC().getFinishActivityEvent().observe(this, (Observer<Void>) v -> finishActivity());
    }
}
