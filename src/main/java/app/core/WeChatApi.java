/*
 * Wraps the WeChat Open SDK's IWXAPI for login and payment. The lazily created singleton builds
 * and registers the IWXAPI in its constructor using ApiUtils.application, so that must be set
 * before first use. sendLoginRequest asks for authorization with the snsapi_userinfo scope.
 * sendPayRequest copies the given order fields into a PayReq and sends it. Neither send method
 * returns the user's response.
 */
package app.core;

import com.lorvevia.api.util.ApiUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 管理微信相关请求操作
 */
public class WeChatApi {

    public volatile static WeChatApi instance;
    /**
     * Public and reassigned by registerApp2, so calling registerApp2 again replaces the client
     * that every method here uses.
     */
    public IWXAPI api;

    public WeChatApi() {
        registerApp2();
    }

    public static WeChatApi getInstance() {
        if (instance == null) {
            synchronized (WeChatApi.class) {
                if (instance == null) {
                    instance = new WeChatApi();
                }
            }
        }
        return instance;
    }

    public void registerApp2(){
        api = WXAPIFactory.createWXAPI(ApiUtils.application, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 发送微信登录请求
     */
    public void sendLoginRequest() {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // The state is always the literal "none", so a reply's state carries nothing specific to
        // this request.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    /**
     * 发起微信支付
     */
    public void sendPayRequest(String appId,String partnerId,String prepayId,String nonceStr,String packageValue,String timeStamp,String sign) {
        try {
            PayReq req = new PayReq();
            //appid 你申请的appid
            req.appId = appId;
            //商户号
            req.partnerId = partnerId;
            //预支付交易会话ID
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            //随机码
            req.nonceStr = nonceStr;
            //时间
            req.timeStamp = timeStamp;
            //签名
            req.sign = sign;
            api.sendReq(req);
        }catch (Exception ex){
        }
    }
}
