/*
 * Base ViewModel that owns a model and a CompositeDisposable, and exposes UI requests as lazily
 * created SingleLiveEvent channels grouped in UIChangeLiveData. Subclasses call the post methods
 * to ask the view to start an activity or service, finish, go back, show loading or stop
 * refreshing, while the view observes the getters reached through getUC. As a Consumer<Disposable>
 * it collects subscriptions in accept, and onCleared releases the model and clears them.
 */
package com.lorvevia.lib_common.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.model.BaseModel;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * viewModel 的基类包含 {@link AndroidViewModel} 和{@link IBaseViewModel},其中包含了各种常用的生命周期
 */

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel, Consumer<Disposable> {


    //在 @{@link #onCleared()} 中将其解除,防止内存泄漏
    private CompositeDisposable mCompositeDisposable;

    /**
     * Held weakly so the ViewModel does not keep the provider alive; it stays null until
     * injectLifecycleProvider is called.
     */
    private WeakReference<LifecycleProvider> lifecycle;

    protected M mModel;
    //管理对外通知的实体
    protected UIChangeLiveData mUIChangeLiveData;

    /**
     * Returns the given event unchanged, or a new SingleLiveEvent when it is null, and callers
     * assign the result back to their field so each event is created once on first access.
     */
    public SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent();
        }
        return liveData;
    }


    /**
     * Lets the ViewModel be handed to any RxJava operator that takes a Consumer<Disposable>, so
     * each subscription joins the composite that onCleared clears; the null check recreates the
     * composite if it is missing.
     */
    @Override
    public void accept(Disposable disposable) throws Exception {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * injectLifecycleProvider must have run first, or lifecycle is null here, and get() returns
     * null once the provider has been collected.
     */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle.get();
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.mModel = model;
        mCompositeDisposable = new CompositeDisposable();

    }


    /**
     * 在 ViewModel 中如果要进行UI操作,请不要通过传统的定义接口的方式,会很繁琐,甚至会出现内存泄漏
     * 所以体统了{@link UIChangeLiveData},里面定义了常用的UI操作,如果想添加更多的,请按照此类中定义的方法
     */
    public final class UIChangeLiveData extends SingleLiveEvent {
        //定义的和UI相关的改变,进行了简单的封装
        private SingleLiveEvent<Boolean> showLoadingEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;
        private SingleLiveEvent<Void> finishActivityEvent;
        private SingleLiveEvent<Boolean> stopRefreshEvent;
        private SingleLiveEvent<Boolean> autoRefreshEvent;
        private SingleLiveEvent<Boolean> stopLoadMoreEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;//跳转activity
        private SingleLiveEvent<Class> startServiceEvent;//启动服务
        private SingleLiveEvent<String> resetImmersionBarEvent;

        /**
         * Each getter creates its event on first call and returns the same instance afterwards, so
         * the view and the ViewModel share one channel per UI action.
         */
        public SingleLiveEvent<Boolean> getAutoRefreshEvent() {
            autoRefreshEvent = createLiveData(autoRefreshEvent);
            return autoRefreshEvent;
        }

        public SingleLiveEvent<Void> getFinishActivityEvent() {
            finishActivityEvent = createLiveData(finishActivityEvent);
            return finishActivityEvent;
        }

        public SingleLiveEvent<Boolean> getLoading() {
            showLoadingEvent = createLiveData(showLoadingEvent);
            return showLoadingEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            onBackPressedEvent = createLiveData(onBackPressedEvent);
            return onBackPressedEvent;
        }

        public SingleLiveEvent<String> getResetImmersionBarEvent() {
            resetImmersionBarEvent = createLiveData(resetImmersionBarEvent);
            return resetImmersionBarEvent;
        }

        public SingleLiveEvent<Boolean> getStopLoadMoreEvent() {
            stopLoadMoreEvent = createLiveData(stopLoadMoreEvent);
            return stopLoadMoreEvent;
        }

        public SingleLiveEvent<Boolean> getStopRefreshEvent() {
            stopRefreshEvent = createLiveData(stopRefreshEvent);
            return stopRefreshEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            startActivityEvent = createLiveData(startActivityEvent);
            return startActivityEvent;
        }

        public SingleLiveEvent<Class> getStartServiceEvent() {
            startServiceEvent = createLiveData(startServiceEvent);
            return startServiceEvent;
        }
    }

    /**
     * Creates the holder on first call; the post methods that read its fields directly need this
     * to have run first.
     */
    public UIChangeLiveData getUC() {
        if (mUIChangeLiveData == null) {
            mUIChangeLiveData = new UIChangeLiveData();
        }
        return mUIChangeLiveData;
    }

    /**
     * 跳转页面
     *
     * @param cls
     */
    public void postStartActivityEvent(Class<?> cls, Bundle bundle) {
        // Builds the payload the view reads back by ParameterField keys: cls=X with bundle=null
        // gives a map holding only CLASS, and BUNDLE is added only when a bundle is given.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, cls);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        // Reads the field rather than getStartActivityEvent, so getUC and getStartActivityEvent
        // must already have been called or this throws NullPointerException; postValue allows
        // calls from a background thread.
        mUIChangeLiveData.startActivityEvent.postValue(params);
    }

    /**
     * 开启服务
     *
     * @param cls
     */
    public void postStartServiceEvent(Class<?> cls) {
        // Has the same precondition: getStartServiceEvent must have created the event first.
        mUIChangeLiveData.startServiceEvent.postValue(cls);
    }

    /**
     * 关闭界面
     */
    public void postFinishActivityEvent() {
        // Reads the field directly, so getFinishActivityEvent must have run first, and the same
        // holds for onBackPressedEvent below.
        mUIChangeLiveData.finishActivityEvent.call();
    }


    public void postOnBackPressedEvent() {
        mUIChangeLiveData.onBackPressedEvent.call();
    }

    /**
     * Unlike the methods above, these null-check the holder and create the event through its
     * getter, so they do nothing before getUC is called and never hit a missing event.
     */
    public void postShowLoading(boolean cancelable) {
        if (mUIChangeLiveData != null) {
            mUIChangeLiveData.getLoading().postValue(cancelable);
        }
    }


    /**
     * 结束下拉刷新
     */
    public void postStopRefreshEvent() {

        if (mUIChangeLiveData!=null) {
            mUIChangeLiveData.getStopRefreshEvent().call();
        }
    }


    /**
     * 结束上拉刷新
     */
    public void postStopLoadMoreEvent() {
        if (mUIChangeLiveData!=null) {
            mUIChangeLiveData.getStopLoadMoreEvent().call();
        }
    }

    public void postResetImmersionBarEvent(String imgUrl) {
        if (mUIChangeLiveData != null) {
            mUIChangeLiveData.getResetImmersionBarEvent().postValue(imgUrl);
        }
    }


    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Runs when the ViewModel is destroyed: the model is released first, then every collected
     * subscription is disposed, and clear leaves the composite reusable rather than disposing it.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        //ViewModel销毁时会执行,同时取消所有异步任务
        if (mModel != null) {
            mModel.onCleared();
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    /**
     * Map keys shared with the view for startActivityEvent payloads.
     */
    public static final class ParameterField {
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String CLASS = "CLASS";
        public static String BUNDLE = "BUNDLE";
    }
}
