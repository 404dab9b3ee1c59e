/*
 * Starts an Alipay payment for an order string and reports the outcome to a PayCallback. With
 * isOpenInBrowser set, the string is parsed as a URI and opened through an ACTION_VIEW intent, and
 * the callback is never called. Otherwise the static aliPayClient runs inside an RxJava Observable
 * composed with RxTransformers.ioToMainThread(). handleResult then wraps the returned map in a
 * PayResult and picks the callback from its status. getInstance hands out one shared PayManager,
 * kept both in a static field and behind a weak reference.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import callback.PayCallback;
import com.alipay.sdk.app.PayTask;
import com.lorvevia.api.entity.user.PayResult;
import com.lorvevia.api.util.AppToastUtils;
import app.network.RxTransformers;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayManager {

    /**
     * Once set, this strong reference is returned on every later getInstance call; the weak
     * reference is only consulted while this is null.
     */
    public volatile static PayManager instance;
    public static WeakReference weakInstance;

    /** Alipay's cashier: opens it for the order and answers how it ended (payV2's map). */
    public interface AliPayClient {
        /**
         * The returned map is what PayResult reads the status and result strings from.
         */
        Map<String, String> payV2(Activity activity, String payInfo);
    }

    /**
     * The SDK's PayTask. A run that must not reach Alipay's servers (tests, the start command)
     * puts a stand-in here.
     */
    public static AliPayClient aliPayClient = (activity, payInfo) -> new PayTask(activity).payV2(payInfo, true);


    /**
     * aliPayClient is a public static field, so replacing it changes every later pay call. The
     * default builds a new PayTask per call and passes true as payV2's second argument.
     */
    public PayManager() {

    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = getWeakInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a new PayManager when there is no weak reference or its target has been collected.
     * This method is not synchronized itself; only the call from getInstance runs under the class
     * lock.
     */
    public static PayManager getWeakInstance() {
        if (weakInstance == null || weakInstance.get() == null) {
            weakInstance = new WeakReference<>(new PayManager());
        }
        return ((PayManager) weakInstance.get());
    }

    public void pay(Activity activity, String payInfo, boolean isOpenInBrowser, PayCallback payCallback) {
        if (isOpenInBrowser) {
            // The browser path returns as soon as the activity is started.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(payInfo));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<Map<String, String>> emitter) {
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = aliPayClient.payV2(activity, payInfo);
                            // The map is emitted once and the stream completes; nothing here emits
                            // an error.
                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                    }).compose(RxTransformers.ioToMainThread())
                    .subscribe(new Observer<Map<String, String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Map<String, String> map) {
                            handleResult(map);
                        }

                        // Example: status "9000" calls onComplete, "6001" shows a toast and calls
                        // onCancel, and any other value, such as an empty status, also calls
                        // onComplete. So onComplete on its own does not mean the charge went
                        // through.
                        private void handleResult(Map<String, String> map) {
                            PayResult payResult = new PayResult(map);
                            /**
                             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            // Compared with TextUtils.equals, so a null status falls through to
                            // the last branch instead of throwing.
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                payCallback.onComplete();
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                AppToastUtils.showToast("用户已取消支付");
                                payCallback.onCancel();
                            } else {
                                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                payCallback.onComplete();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
