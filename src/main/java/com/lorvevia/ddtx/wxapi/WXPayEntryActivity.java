/*
 * Activity that receives payment callbacks from the IWXAPI. On an OK response of type 5 it posts
 * an Event with code 38. On a cancel or any other error it shows a toast and posts an Event with
 * code 39. It finishes after every response.
 */
package com.lorvevia.ddtx.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public class WXPayEntryActivity extends RxAppCompatActivity implements IWXAPIEventHandler {

    public final String resultTag = "pay_result";

    public static void showToast(String msg) {
        AppToastUtils.showToast(msg);
    }

    public final void postToast(final String msg) {
        // The toast is queued on the calling thread's looper, so it appears after onResp returns
        // and finish has already been called.
        new Handler().post(() -> showToast(msg));
    }

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Hands the launching intent to the API, which calls onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery before dispatching it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An OK response of any other type posts no event but still reaches finish.
                if (resp.getType() == 5) {
                    Event event = new Event(38);
                    EventBusUtils.postEvent(event);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                postToast("用户已取消支付");
                // Cancel and the default branch post the same code 39 and differ only in the toast
                // text.
                Event event2 = new Event(39);
                EventBusUtils.postEvent(event2);
                break;
            default:
                postToast("支付失败,请重试");
                Event event3 = new Event(39);
                EventBusUtils.postEvent(event3);
                break;
        }
        finish();
    }


}
