package app.core;

import android.webkit.JavascriptInterface;

import callback.WebCallback;

public class WebJsBridge {

    public WebCallback callback;

    public WebJsBridge(WebCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void callPayment(String text) {
        if(callback != null){
            callback.pay(text);
        }
    }

    @JavascriptInterface
    public void goBack() {
        if(callback != null){
            callback.goBack();
        }
    }

    @JavascriptInterface
    public void goToPage(String params) {
        if(callback != null){
            callback.goToPage(params);
        }
    }

    @JavascriptInterface
    public void initUserInfoAndHardware() {
        if(callback != null){
            callback.initUserInfo();
        }
    }

    @JavascriptInterface
    public void login(String param) {
        if(callback != null){
            callback.login(param);
        }
    }
}
