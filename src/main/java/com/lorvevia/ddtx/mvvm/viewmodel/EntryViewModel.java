/*
 * Routes the app's entry screen. checkPrivacyAgreement asks for the privacy dialog until consent
 * is stored; once consent is given, navigateOnStart waits for mModel.pause() to finish. Completion
 * opens the main route and finishes the screen when the user is logged in, or fires loginEvent
 * otherwise, while an error opens the main route without checking login.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;

import app.model.AiModel;

import com.alibaba.android.arouter.launcher.ARouter;

public class EntryViewModel extends BaseViewModel<AiModel> {
    public EntryViewModel(@androidx.annotation.NonNull android.app.Application application, AiModel model) {
        super(application, model);
    }

    public SingleLiveEvent loginEvent;

    // Returns an event that signals login navigation
    public SingleLiveEvent getLoginEvent() {
        loginEvent = createLiveData(loginEvent);
        return loginEvent;
    }

    public SingleLiveEvent<Void> showPrivacyEvent;

    // Fires when the privacy dialog is to be shown
    public SingleLiveEvent<Void> getShowPrivacyEvent() {
        showPrivacyEvent = createLiveData(showPrivacyEvent);
        return showPrivacyEvent;
    }

    /**
     * A first start (no consent recorded) shows the privacy dialog; with consent given the entry
     * goes on to its routing.
     */
    public void checkPrivacyAgreement() {
        if (com.lorvevia.lib_common.util.AppPrefs.isPrivacyAgreed()) {
            navigateOnStart();
        } else {
            getShowPrivacyEvent().call();
        }
    }

    /**
     * Holds the subscription to the pause stream once navigateOnStart subscribes.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    public void navigateOnStart() {
        // Emitted values are ignored; only completion or error decides where to go.
        mModel.pause().subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                disposable = d;
            }

            @Override
            public void onError(Throwable e) {
                // On error the main screen opens without the login check that onComplete does.
                ARouter.getInstance().build("/app/aty/main").navigation();
                postFinishActivityEvent();

            }

            @Override
            public void onComplete() {
                boolean loggedIn = com.lorvevia.lib_common.util.AppPrefs.isLoggedIn();
                if (loggedIn) {
                    ARouter.getInstance().build("/app/aty/main").navigation();
                    postFinishActivityEvent();
                } else {
                    getLoginEvent().call();
                }
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }
}
