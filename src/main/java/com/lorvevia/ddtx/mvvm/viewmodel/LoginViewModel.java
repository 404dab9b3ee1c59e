/*
 * Drives SMS-code login, third-party login, password login, phone binding and the resend countdown
 * for the views bound to these fields. It checks the bound phone and code, calls LoginModel over
 * RxJava and reports back through toasts, SingleLiveEvents and EventBusUtils events. The three
 * login paths share one chain: keep any token from the login reply, fail with ApiException unless
 * its code is 0, then fetch the user on an io thread and deliver the result on the main thread.
 * Every subscription is composed with bindLifecycle. The isAgreed flag gates sending a code
 * through sendVerifyCodeIfAgreed and gates the login button.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import observer.ResponseObserver;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.model.LoginModel;
import app.network.RxTransformers;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.login.LoginInfo;
import com.lorvevia.api.entity.login.QuickLogin;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.http.common.ApiException;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.event.bus.LoginDialogEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.AppConstants;
import com.lorvevia.lib_common.util.EventBusUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import log.AiLog;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    /**
     * These are raw ObservableFields, and every read casts the value to String, so they must only
     * hold Strings or null. TextUtils.isEmpty treats null the same as "".
     */
    public ObservableField phone = new ObservableField<>();
    public ObservableField code = new ObservableField<>();
    public ObservableField wechatCode = new ObservableField<>();
    public ObservableField thirdPartyCode = new ObservableField<>();
    /**
     * Holds the resend label. The constructor sets it, startCountdown rewrites it on each tick,
     * and it is restored when a countdown ends or fails.
     */
    public ObservableField countdownText = new ObservableField<>();

    /**
     * This flag is true only while a countdown runs. startCountdown unboxes it, so it must hold a
     * Boolean and never null.
     */
    public ObservableField isSendingCode = new ObservableField<>(false);
    /**
     * Read by sendVerifyCodeIfAgreed and onLoginClick and flipped by toggleAgreement. All of them
     * unbox it, so it must never be null.
     */
    public ObservableField isAgreed = new ObservableField<>(false);
    public ObservableField<Boolean> isPolicyChecked = new ObservableField<>(false);
    /**
     * Read by the code-login and code-entry bindings for their eye/close icon; nothing in the
     * screens changes it, so it stays false.
     */
    public ObservableField<Boolean> isPasswordVisible = new ObservableField<>(false);
    /**
     * These event fields have no initializer and stay null until their getter runs. The getter
     * passes the field to createLiveData and stores the result, so this class reaches them only
     * through the getters.
     */
    public SingleLiveEvent keyboardDismissEvent;
    public SingleLiveEvent loginResult;  //登录结果
    public SingleLiveEvent agreementEvent;  //弹出协议
    public SingleLiveEvent agreementConfirmEvent;

    public LoginViewModel(@NonNull Application application, LoginModel model) {
        super(application, model);
        // Sets the label before any countdown runs, so the view has text from the start.
        countdownText.set("重新获取");
    }

    public void clearPhone() {
        // Clears to an empty string rather than null. The send paths then hit their "enter a phone
        // number" toast.
        phone.set("");
    }

    public void toggleAgreement() {
        // Unboxes the current value and stores its negation, so a null here would throw.
        isAgreed.set(!((boolean) isAgreed.get()));
    }


    /**
     * Does nothing, not even a toast, unless both code and phone are non-empty. Loading is turned
     * off on every outcome. The account backend answers code 0 for a bound phone; only then does
     * it toast, post event 52 and close; any other code is a failure and nothing follows.
     */
    public void bindAccount(String token) {
        if (!TextUtils.isEmpty((String) code.get()) && !TextUtils.isEmpty((String) phone.get())) {
            postShowLoading(true);
            // The caller supplies the token. Phone and code go to the model as typed, with none of
            // the 11-character check the send paths apply.
            mModel.bindPhone(token, (String) phone.get(), (String) code.get()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    // Loading is cleared before the code is checked, so the spinner closes even
                    // when binding is refused.
                    postShowLoading(false);
                    if (loginInfo != null && loginInfo.code == 0) {
                        AppToastUtils.showToast("绑定成功");
                        EventBusUtils.postEvent(new Event(EventCode.BIND_PHONE_SUCCESS));
                        postFinishActivityEvent();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    postShowLoading(false);
                }

                @Override
                public void onComplete() {
                    postShowLoading(false);
                }
            });
        }
    }

    /**
     * Lets a binding close the screen through the same finish event the ViewModel posts itself.
     */
    public void finish() {
        postFinishActivityEvent();
    }

    public void sendVerifyCode() {
        // The keyboard is dismissed before validation, so it also goes away when a toast rejects
        // the input.
        getKeyboardDismissEvent().call();

        if (TextUtils.isEmpty((String) phone.get())) {
            AppToastUtils.showToast("请输入手机号！");
        } else if (((String) phone.get()).length() != 11) {
            AppToastUtils.showToast("请输入正确的手机号码！");
        } else {
            // Loading starts only after validation passes, and it is cleared in onError or
            // onComplete, not in onNext.
            postShowLoading(true);
            mModel.requestVerifyCode((String) phone.get()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    // A null reply shows no toast. A non-zero code is reported only as a fixed
                    // failure text, not the server's message.
                    if (loginInfo != null) {
                        if (loginInfo.code != 0) {
                            AppToastUtils.showToast("验证码发送失败");
                        } else {
                            AppToastUtils.showToast("验证码发送成功");
                            // On success the phone is broadcast as LOGIN_PHONE_NUM and
                            // VERCODE_SEND_SUCCESS is posted. sendVerifyCodeIfAgreed posts a
                            // LOGIN_DIALOG event instead.
                            postPhoneChanged((String) phone.get());
                            EventBusUtils.postEvent(new Event(EventCode.VERCODE_SEND_SUCCESS));
                        }
                    }


                }

                @Override
                public void onError(Throwable e) {
                    postShowLoading(false);
                }

                @Override
                public void onComplete() {
                    postShowLoading(false);
                }
            });
        }
    }

    /**
     * Applies the same phone checks as sendVerifyCode, and only then the agreement check. An
     * invalid phone is therefore reported before the agreement prompt appears.
     */
    public void sendVerifyCodeIfAgreed() {
        getKeyboardDismissEvent().call();

        if (TextUtils.isEmpty((String) phone.get())) {
            AppToastUtils.showToast("请输入手机号！");
        } else if (((String) phone.get()).length() != 11) {
            AppToastUtils.showToast("请输入正确的手机号码！");
        } else if (!(Boolean) this.isAgreed.get()) {
            // The agreement prompt carries true here, while onLoginClick posts false, so the two
            // prompts can be told apart.
            this.getAgreementEvent().setValue(true);
        } else {
            postShowLoading(true);
            mModel.requestVerifyCode((String) phone.get()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    if (loginInfo != null) {
                        if (loginInfo.code != 0) {
                            AppToastUtils.showToast("验证码发送失败");
                        } else {
                            AppToastUtils.showToast("验证码发送成功");
                            postPhoneChanged((String) phone.get());
                            // The event reports the code as sent: isVerCodeSendSuccess is true,
                            // login and WX flags are false, loginType is 2 and there is no user.
                            postLoginDialogEvent(false, true, false, 2, null);
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    postShowLoading(false);
                }

                @Override
                public void onComplete() {
                    postShowLoading(false);
                }
            });
        }
    }

    public void loginByPhone() {
        // Sends no request. It only posts a LOGIN_DIALOG event marked as failed, with loginType 1
        // and no user.
        postLoginResult(false, 1, null);
    }

    public void loginWithCode() {
        // With an empty phone or code it returns silently, with no toast and no loading.
        if (!TextUtils.isEmpty((String) code.get()) && !TextUtils.isEmpty((String) phone.get())) {
            postShowLoading(true);
            // Threads: doOnNext runs on whatever thread the model emits on.
            // observeOn(Schedulers.io()) moves flatMap, and with it the getUserInfo call, onto io.
            // The final observeOn moves the observer to the main thread.
            mModel.loginBySms(AppConstants.smsCodeType, (String) phone.get(), (String) code.get())
                    .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                    .doOnNext(new Consumer<LoginInfo>() {
                        @Override
                        public void accept(LoginInfo loginInfo) {
                            // The token is saved here, before flatMap, so it is already stored
                            // when getUserInfo is called. A response without a session or token is
                            // skipped here; flatMap below ends such a refused login.
                            if (loginInfo != null && loginInfo.session != null && loginInfo.session.token != null) {
                                AiLog.log("获取token成功!");
                                DeviceUtils.saveToken(loginInfo.session.token); //保存登录token
                            }
                        }
                    }).observeOn(Schedulers.io()).flatMap(new Function<LoginInfo, ObservableSource<BaseRep<User>>>() {
                @Override
                public ObservableSource<BaseRep<User>> apply(LoginInfo loginInfo) {
                    // A refused login (a code other than 0, e.g. a wrong SMS code) carries no
                    // token: it ends with the server's message, shown by onError, and the code
                    // page stays for another try.
                    if (loginInfo.code != 0) {
                        return Observable.error(new ApiException(loginInfo.code, loginInfo.msg));
                    }
                    // The user lookup's BaseRep becomes the single result that reaches onResponse.
                    return mModel.getUserInfo(1);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<User>() {
                        @Override
                        public void onError(Throwable e) {
                            // Loading is cleared before ResponseObserver's own error handling runs
                            // through super.
                            postShowLoading(false);
                            super.onError(e);
                        }

                        @Override
                        public void onResponse(BaseRep<User> rep) {
                            postShowLoading(false);
                            // The user lookup counts 200 as success, unlike the login reply, which
                            // uses 0.
                            if (rep.code == 200) {
                                // login success
                                QuickLogin quickLogin = new QuickLogin();
                                quickLogin.isLoginSuccess = true;
                                quickLogin.user = rep.data;
                                // LiveData.setValue must run on the main thread, which the
                                // observeOn(AndroidSchedulers.mainThread()) above ensures.
                                getLoginResult().setValue(quickLogin);
                            } else {
                                // A non-200 reply still delivers a QuickLogin, with isLoginSuccess
                                // false and a null user, so the observer always gets a result.
                                QuickLogin quickLogin = new QuickLogin();
                                quickLogin.isLoginSuccess = false;
                                quickLogin.user = null;
                                getLoginResult().setValue(quickLogin);
                            }
                        }
                    });
        }

    }

    /**
     * An empty authCode does nothing. Otherwise the chain is the same as loginWithCode but uses
     * loginByWechat with AppConstants.wechatSource.
     */
    public void loginByThirdParty(String authCode) {
        if (!TextUtils.isEmpty(authCode)) {
            postShowLoading(true);
            mModel.loginByWechat(AppConstants.wechatSource, authCode).compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                    .doOnNext(new Consumer<LoginInfo>() {
                        @Override
                        public void accept(LoginInfo loginInfo) {
                            // Same token handling as loginWithCode: saved before the user lookup,
                            // which runs only for code 0.
                            if (loginInfo != null && loginInfo.session != null && loginInfo.session.token != null) {
                                AiLog.log("获取token成功!");
                                DeviceUtils.saveToken(loginInfo.session.token); // 保存登录token
                            }

                        }
                    }).observeOn(Schedulers.io()).flatMap(new Function<LoginInfo, ObservableSource<BaseRep<User>>>() {
                @Override
                public ObservableSource<BaseRep<User>> apply(LoginInfo loginInfo) {
                    // A non-zero login code ends the chain in onError, and no user lookup runs.
                    if (loginInfo.code != 0) {
                        return Observable.error(new ApiException(loginInfo.code, loginInfo.msg));
                    }
                    return mModel.getUserInfo(1);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<User>() {
                        @Override
                        public void onError(Throwable e) {
                            postShowLoading(false);
                            super.onError(e);
                        }

                        @Override
                        public void onResponse(BaseRep<User> rep) {
                            postShowLoading(false);
                            // Unlike the code and password logins, the result goes out as a
                            // LOGIN_DIALOG event with loginType 3, not through getLoginResult.
                            if (rep.code == 200) {
                                postLoginResult(true, 3, rep.data);
                            } else {
                                postLoginResult(false, 3, null);
                            }

                        }
                    });
        }

    }

    /**
     * Makes no request itself. Without agreement it posts the prompt with false; with agreement it
     * fires agreementConfirmEvent and leaves the login to whoever observes that event.
     */
    public void onLoginClick() {
        if (!(Boolean) this.isAgreed.get()) {
            this.getAgreementEvent().setValue(false);
        } else {
            //登录
            getAgreementConfirmEvent().call();
        }
    }

    public void startCountdown() {
        // This guard makes a second tap during a running countdown do nothing: no new timer and no
        // second SMS request.
        if (!(boolean) isSendingCode.get()) {
            // The flag is set before subscribing, so a tap that arrives while the timer is
            // starting is already rejected.
            isSendingCode.set(true);
            //startCountdown
            mModel.startCountdown().compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(
                    new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Long it) {
                            // The tick value is subtracted from 60. For example, tick 5 shows 55
                            // in the brackets after the resend label.
                            countdownText.set("重新获取（" + (60 - it) + "）");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both error and completion clear the flag and restore the label, so a
                            // later tap can start a new countdown.
                            isSendingCode.set(false);
                            countdownText.set("重新获取");
                        }

                        @Override
                        public void onComplete() {
                            isSendingCode.set(false);
                            countdownText.set("重新获取");
                        }
                    }
            );

            //send sms verification code
            mModel.requestVerifyCode((String) phone.get()).compose(RxTransformers.bindLifecycle(getLifecycleProvider())).subscribe(new Observer<LoginInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginInfo loginInfo) {
                    if (loginInfo != null) {
                        // This send runs alongside the countdown, with no phone check and no
                        // loading, and its errors are ignored. A non-zero code toasts the server's
                        // msg and leaves the countdown running.
                        AppToastUtils.showToast(loginInfo.code != 0 ? loginInfo.msg : "验证码发送成功");
                    }

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });

        }
    }

    /**
     * Takes userName and pwd as given, with no empty checks. It turns loading on at once and
     * follows the same chain as loginWithCode.
     */
    public void loginWithPassword(String userName, String pwd) {
        postShowLoading(true);
        // The provider comes from AppConstants.geYanProvider. Token saving happens as in the other
        // login paths.
        mModel.loginByGeYan(AppConstants.geYanProvider, userName, pwd).compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .doOnNext(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) {
                        if (loginInfo != null && loginInfo.session != null && loginInfo.session.token != null) {
                            AiLog.log("获取token成功!");
                            DeviceUtils.saveToken(loginInfo.session.token); //保存登录token
                        }
                    }
                }).observeOn(Schedulers.io()).flatMap(new Function<LoginInfo, ObservableSource<BaseRep<User>>>() {
            @Override
            public ObservableSource<BaseRep<User>> apply(LoginInfo loginInfo) {
                // A refused password login fails the chain with the server's code and msg, so no
                // user lookup runs.
                if (loginInfo.code != 0) {
                    return Observable.error(new ApiException(loginInfo.code, loginInfo.msg));
                }
                return mModel.getUserInfo(1);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<User>() {
                    @Override
                    public void onError(Throwable e) {
                        postShowLoading(false);
                        super.onError(e);
                    }

                    @Override
                    public void onResponse(BaseRep<User> rep) {
                        postShowLoading(false);
                        // The result goes through getLoginResult as a QuickLogin, the same as
                        // loginWithCode.
                        if (rep.code == 200) {
                            // login success
                            QuickLogin quickLogin = new QuickLogin();
                            quickLogin.isLoginSuccess = true;
                            quickLogin.user = rep.data;
                            getLoginResult().setValue(quickLogin);
                        } else {
                            QuickLogin quickLogin = new QuickLogin();
                            quickLogin.isLoginSuccess = false;
                            quickLogin.user = null;
                            getLoginResult().setValue(quickLogin);
                        }
                    }
                });
    }

    /**
     * Posts a login outcome as a LOGIN_DIALOG event with both send flags false.
     */
    public void postLoginResult(boolean isLoginSuccess, int loginType, User user) {
        postLoginDialogEvent(isLoginSuccess, false, false, loginType, user);
    }

    /**
     * loginType 参数标识当前登录方式
     */
    public void postLoginDialogEvent(boolean isLoginSuccess, boolean isVerCodeSendSuccess, boolean isWXCodeSuccess, int loginType, User user) {
        // Copies all five arguments into a new LoginDialogEvent and posts it under
        // EventCode.LOGIN_DIALOG.
        LoginDialogEvent loginDialogEvent = new LoginDialogEvent();
        loginDialogEvent.loginType = loginType;
        loginDialogEvent.isLoginSuccess = isLoginSuccess;
        loginDialogEvent.isVerCodeSendSuccess = isVerCodeSendSuccess;
        loginDialogEvent.isWXCodeSuccess = isWXCodeSuccess;
        loginDialogEvent.user = user;
        EventBusUtils.postEvent(new Event(EventCode.LOGIN_DIALOG, loginDialogEvent));
    }

    /**
     * Broadcasts the given phone under LOGIN_PHONE_NUM. Both send paths call it only after a
     * code-0 reply.
     */
    public final void postPhoneChanged(String phone) {
        EventBusUtils.postEvent(new Event(EventCode.LOGIN_PHONE_NUM, phone));
    }

    /**
     * The getter's name differs from the field it fills: it initializes and returns
     * loginThirdParty.
     */
    public SingleLiveEvent getLoginPageEvent() {
        loginThirdParty = createLiveData(loginThirdParty);
        return loginThirdParty;
    }

    public SingleLiveEvent loginThirdParty;

    public SingleLiveEvent getKeyboardDismissEvent() {
        keyboardDismissEvent = createLiveData(keyboardDismissEvent);
        return keyboardDismissEvent;
    }

    /**
     * Receives a QuickLogin from loginWithCode and from loginWithPassword.
     */
    public SingleLiveEvent getLoginResult() {
        loginResult = createLiveData(loginResult);
        return loginResult;
    }
    /**
     * Carries true when raised by sendVerifyCodeIfAgreed and false when raised by onLoginClick.
     */
    public SingleLiveEvent getAgreementEvent() {
        agreementEvent = createLiveData(agreementEvent);
        return agreementEvent;
    }
    public SingleLiveEvent getAgreementConfirmEvent() {
        agreementConfirmEvent = createLiveData(agreementConfirmEvent);
        return agreementConfirmEvent;
    }
}
