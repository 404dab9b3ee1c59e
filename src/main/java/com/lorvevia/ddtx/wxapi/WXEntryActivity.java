/*
 * Activity that receives login callbacks from the IWXAPI and reports the outcome on the event bus.
 * It passes each delivered intent to the API, which calls back onReq or onResp on this handler. A
 * successful type 1 SendAuth response forwards its code in a LoginDialogEvent. A cancel or any
 * other error code on a type 1 response posts a login failure instead. Every request and every
 * response ends with finish.
 */
package com.lorvevia.ddtx.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.event.bus.LoginDialogEvent;
import com.lorvevia.lib_common.util.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import log.AiLog;

public class WXEntryActivity extends RxAppCompatActivity implements IWXAPIEventHandler {

    /**
     * Assigned in initView during onCreate; onNewIntent relies on it already being non-null.
     */
    public IWXAPI api;

    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Dispatches the intent that launched the activity, which ends in onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest delivery when this instance is reused
        // for a new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AiLog.log("WeXin---->", "errorCode:" + resp.errCode);

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The instanceof test guards the cast on the next line; an OK response of any
                // other type posts nothing.
                if (resp.getType() == 1 && resp instanceof SendAuth.Resp) {
                    String loginCode = ((SendAuth.Resp) resp).code;
                    // Only whether the code is null is logged; the code itself is masked.
                    AiLog.log("WeXin---->", "loginCode:" + (loginCode == null ? "null" : "***"));
                    // The code is forwarded as is, including when it is null.
                    postWxCodeLogin(loginCode);
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (resp.getType() == 1) {
                    //微信登录回调
                    postLoginFailed();
                }
                break;
            default:
                // Covers every error code other than OK and user-cancel, and reports it the same
                // way as a cancel.
                if (resp.getType() == 1) {
                    //微信登录回调
                    postLoginFailed();
                }
                break;
        }
        finish();
    }

    /**
     * post微信Code登录信息
     */
    public final void postWxCodeLogin(String code) {
        LoginDialogEvent loginDialogEvent = new LoginDialogEvent();
        // isLoginSuccess stays false because this event only carries the code, and isWXCodeSuccess
        // marks that the code step succeeded. loginType 3 is shared with postLoginFailed.
        loginDialogEvent.loginType = 3;
        loginDialogEvent.isLoginSuccess = false;
        loginDialogEvent.isWXCodeSuccess = true;
        loginDialogEvent.wxCode = code;
        EventBusUtils.postEvent(new Event(EventCode.LOGIN_DIALOG, loginDialogEvent));
    }

    /**
     * post登录失败信息
     */
    public final void postLoginFailed() {
        // Differs from postWxCodeLogin only in leaving isWXCodeSuccess and wxCode unset.
        LoginDialogEvent loginDialogEvent = new LoginDialogEvent();
        loginDialogEvent.loginType = 3;
        loginDialogEvent.isLoginSuccess = false;
        EventBusUtils.postEvent(new Event(EventCode.LOGIN_DIALOG, loginDialogEvent));
    }

}
