/*
 * Drives an in-app payment page: it checks the chosen pay method, creates an order through the
 * model, hands the order to the view, then polls the order's status until it settles. createOrder
 * blocks repeat submits with payingState, which is 1 while a request is in flight and goes back to
 * 0 on failure; a successful order leaves it at 1. queryOrder and delayQuery form a loop in which
 * each poll schedules the next one a second later. queryCount is the shared attempt counter and
 * maxQueryCount is its cap. refreshUserThenCreateOrder reloads the user first and only then calls
 * createOrder.
 */
package com.lorvevia.ddtx.mvvm.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lorvevia.api.entity.common.BaseRep;
import com.lorvevia.api.entity.user.OrderDetail;
import com.lorvevia.api.entity.user.OrderInfo;
import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.ddtx.R;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.SingleLiveEvent;
import com.lorvevia.lib_common.mvvm.viewmodel.BaseViewModel;
import com.lorvevia.lib_common.util.CommonUtils;
import com.lorvevia.lib_common.util.EventBusUtils;

import app.model.AiModel;
import app.network.RxTransformers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import log.AiLog;

import observer.ResponseObserver;

public class WebViewModel extends BaseViewModel<AiModel> {

    // The page's address (shown in the title bar), its title, and the order being paid for.
    public ObservableField<String> url = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> orderId = new ObservableField<>();

    public ObservableField selectedPayType = new ObservableField();

    public ObservableField selectedProductId = new ObservableField();

    /**
     * Read by createOrder and cast to Boolean when payType is 1, so it must hold a non-null
     * Boolean by then; unboxing null would throw.
     */
    public ObservableField weixinInstalled = new ObservableField();
    //下单状态  0-默认，1-提交中
    public ObservableField<Integer> payingState = new ObservableField<>(0);

    /**
     * Carries the created OrderInfo to the view. It is filled lazily through getOrderResult, so
     * use the getter rather than the field.
     */
    public SingleLiveEvent orderResult;

    /**
     * Carries the final outcome: true when the polled order reaches status 3, false for any other
     * settled status or when polling gives up.
     */
    public SingleLiveEvent payStatus;

    /**
     * Upper bound on status polls for one payment; the polls are spaced at least one second apart.
     */
    public int maxQueryCount = 20;

    /**
     * Polls made so far. It is reset to 0 when polling ends on a settled status or at the cap, but
     * a non-200 reply leaves it unchanged.
     */
    public int queryCount = 0;

    public WebViewModel(@NonNull Application application, AiModel model) {
        super(application, model);
    }

    /**
     * Checks run in order: a submit already in flight, WeChat pay (payType 1) without WeChat
     * installed, then Alipay (payType 2) without the Alipay package. Each failed check returns
     * before any request is sent, and other payType values skip both install checks.
     */
    public void createOrder(final int id, final int autoRenew, final int payType, final int isContract) {
        if ((int) payingState.get() == 1) {//如果处于提交中的状态，则不再重复提交
            return;
        }

        if (payType == 1 && !(Boolean) weixinInstalled.get()) {
            AppToastUtils.showToastResource(R.string.weixin_not_installed_can_not_weixin_pay);
            payingState.set(0);
            return;
        }

        if (payType == 2 && !CommonUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            AppToastUtils.showToastResource(R.string.no_install_alipay);
            payingState.set(0);
            return;
        }

        // Set before the request, so a second tap during the network call is stopped by the first
        // check.
        payingState.set(1);
        AiLog.log("yuyuyu", "\u521b\u5efa\u8ba2\u5355 " + " id:" + id + "  amount:" + autoRenew + "  payType:" + payType);
        mModel.createOrder(id, autoRenew, payType)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<OrderInfo>() {
                    @Override
                    public void onResponse(BaseRep<OrderInfo> data) {
                        // On 200 with data, the order is stamped with the caller's payType and
                        // isContract and then published. The early return leaves payingState at 1.
                        // A 200 with null data falls through to the reset without a toast.
                        if (data.code == 200) {
                            if (data.data != null) {
                                data.data.setPayType(payType);
                                data.data.setIsContract(isContract);
                                getOrderResult().setValue(data.data);
                                return;
                            }
                        } else {
                            AppToastUtils.showToast("\u521b\u5efa\u8ba2\u5355\u5931\u8d25\uff01");
                        }
                        payingState.set(0);//重置支付状态
                    }
                });
    }

    /**
     * Emits the order id once after a one-second delay, switches to the main thread through
     * ioToMainThread, and re-enters queryOrder from onNext; errors and completion are ignored.
     */
    public final void delayQuery(final String orderId) {
        Observable.just(orderId)
                .delay(1, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        queryOrder(orderId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Passes the current field to createLiveData and stores the result back into it, so callers
     * and the field share one instance.
     */
    public SingleLiveEvent getOrderResult() {
        return orderResult = createLiveData(orderResult);
    }

    /**
     * Same lazy pattern as getOrderResult.
     */
    public SingleLiveEvent getPayStatus() {
        return payStatus = createLiveData(payStatus);
    }

    /**
     * On a 200 with data, replaces User's current user; any other reply changes nothing and shows
     * nothing.
     */
    public void fetchUser(int openVip) {
        mModel.getUserInfo(openVip)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<User>() {
                    @Override
                    public void onResponse(BaseRep<User> data) {
                        if (data.code == 200) {
                            if (data.data != null) {
                                User.setCurrent(data.data);
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes the user with openVip 0, stores the result and posts event code 16. It then
     * creates the order only when the user id is non-empty; an empty id ends the flow silently.
     */
    public void refreshUserThenCreateOrder(final int id, final int autoRenew, final int payType, final int isContract) {
        mModel.getUserInfo(0)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<User>() {
                    @Override
                    public void onResponse(BaseRep<User> data) {
                        if (data.code == 200) {
                            if (data.data != null) {
                                User.setCurrent(data.data);
                                EventBusUtils.postEvent(new Event<Integer>(16));
                                if (!TextUtils.isEmpty(data.data.getUser_id())) {
                                    createOrder(id, autoRenew, payType, isContract);
                                }
                            }
                        } else {
                            AppToastUtils.showToast("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff01");
                        }
                    }
                });
    }

    /**
     * Each call counts one poll. At the cap it hides loading, resets the counter and reports false
     * without sending a request. Example: with maxQueryCount 20, calls 1 to 20 send requests, and
     * a 21st call, made only if the order stayed in status 2, reports false.
     */
    public void queryOrder(final String orderId) {
        if (queryCount >= maxQueryCount) {
            postShowLoading(false);
            queryCount = 0;
            getPayStatus().setValue(false);
            return;
        }
        queryCount++;
        mModel.getOrderDetail(orderId)
                .compose(RxTransformers.bindLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<OrderDetail>() {
                    @Override
                    public void onResponse(BaseRep<OrderDetail> data) {
                        if (data.code == 200) {
                            OrderDetail orderDetail = data.data;
                            // A null order in a 200 reply is handled like status 2 and polled
                            // again.
                            if (orderDetail != null) {
                                AiLog.log("yuyuyu", "\u67e5\u8be2\u6b21\u6570\uff1a" + queryCount + "  \u8ba2\u5355\u72b6\u6001\uff1a" + orderDetail.getStatus());
                                if (orderDetail.getStatus() != 2) {//如果不是处理中的状态，则停止查询订单
                                    postShowLoading(false);
                                    queryCount = 0;
                                    // Only status 3 counts as paid; any other status except 2 ends
                                    // polling as a failure.
                                    getPayStatus().setValue(orderDetail.getStatus() == 3);
                                    return;
                                }
                            }
                            //1秒后继续查询订单
                            delayQuery(orderId);
                        } else {
                            // A non-200 reply stops polling and frees payingState for another
                            // submit.
                            postShowLoading(false);
                            AppToastUtils.showToast(data.msg);
                            payingState.set(0);
                        }
                    }

                });
    }
}
