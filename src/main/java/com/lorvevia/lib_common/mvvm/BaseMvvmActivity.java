/*
 * Builds an activity's screen from a data-bound layout and a view model. The view model comes from
 * a ViewModelProvider with the subclass's factory, is set on the layout under the subclass's
 * variable id, and follows the activity's lifecycle. The order matters: initViewModel runs before
 * the layout is set, and onCreate adds the observers only after super.onCreate returns, when the
 * view model exists.
 */
package com.lorvevia.lib_common.mvvm;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

import java.util.Map;

/**
 * A BaseActivity whose screen layout is a data binding with a view model: the subclass names the
 * binding variable, the view model class and its factory; the view model's UI events (loading,
 * finish, back, start an activity or service) are observed here.
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    protected V mBinding;
    protected VM mViewModel;

    public abstract int onBindVariableId();

    public abstract Class<VM> onBindViewModel();

    public abstract ViewModelProvider.Factory onBindViewModelFactory();

    public abstract void initViewObservable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseViewObservable();
        initViewObservable();
    }

    /**
     * Called from BaseActivity.onCreate: the view model exists before initView and initData run.
     */
    @Override
    public void initContentView() {
        initViewModel();
        super.initContentView();
        // Binds the root view already in the content frame after super.initContentView, instead of
        // inflating the layout a second time.
        mBinding = DataBindingUtil.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.setVariable(onBindVariableId(), mViewModel);
        // With this activity as lifecycle owner, LiveData used in the layout's expressions updates
        // the views.
        mBinding.setLifecycleOwner(this);
    }

    private void initViewModel() {
        // The provider is scoped to this activity, so a recreated activity gets the same view
        // model back.
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        mViewModel.injectLifecycleProvider(this);
        // Registers the view model as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mViewModel);
    }

    @SuppressWarnings("unchecked")
    protected void initBaseViewObservable() {
        mViewModel.getUC().getLoading().observe(this, (Observer<Boolean>) this::showLoading);
        mViewModel.getUC().getFinishActivityEvent().observe(this, (Observer<Void>) v -> finish());
        mViewModel.getUC().getOnBackPressedEvent().observe(this, (Observer<Void>) v -> onBackPressed());
        mViewModel.getUC().getStartActivityEvent().observe(this, (Observer<Map<String, Object>>) params -> {
            // The map carries the target class under CLASS and optional extras under BUNDLE.
            Intent intent = new Intent(this, (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        mViewModel.getUC().getStartServiceEvent().observe(this, (Observer<Class>) cls -> startService(new Intent(this, cls)));
        mViewModel.getUC().getResetImmersionBarEvent().observe(this, (Observer<String>) this::resetImmersionBar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
