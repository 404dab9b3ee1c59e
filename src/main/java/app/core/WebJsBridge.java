/*
 * Exposes five @JavascriptInterface methods to page script and forwards each one to the
 * JsBridgeCallback given at construction. String arguments are passed on unchanged. A null
 * callback turns every call into a no-op. Android invokes these methods on a WebView-owned thread
 * rather than the main thread, so the callback must switch threads before touching views.
 */
package app.core;

import android.webkit.JavascriptInterface;

import callback.JsBridgeCallback;

public class WebJsBridge {

    public JsBridgeCallback callback;

    public WebJsBridge(JsBridgeCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void callPayment(String text) {
        if(callback != null){
            callback.onBuyClick(text);
        }
    }

    @JavascriptInterface
    public void goBack() {
        if(callback != null){
            callback.onClose();
        }
    }

    @JavascriptInterface
    public void goToPage(String params) {
        if(callback != null){
            callback.onCallNative(params);
        }
    }

    @JavascriptInterface
    public void initUserInfoAndHardware() {
        if(callback != null){
            callback.onInit();
        }
    }

    @JavascriptInterface
    public void login(String param) {
        if(callback != null){
            callback.onLogin(param);
        }
    }
}
