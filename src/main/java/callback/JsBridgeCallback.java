package callback;

/**
 * What the web page asks of its host through app.core.WebJsBridge ("native" in the page): buy,
 * close, a scheme to follow, the user and device data, and login. WebActivity implements it.
 */
public interface JsBridgeCallback {
    /** native.callPayment(json): the page's buy button, with the order's json. */
    void onBuyClick(String param);

    /** native.goBack(): the page asks to be closed. */
    void onClose();

    /** native.goToPage(json): a {"scheme": "..."} for the host to follow. */
    void onCallNative(String param);

    /** native.initUserInfoAndHardware(): the page wants the user and device data. */
    void onInit();

    /** native.login(param): the page needs a logged-in user. */
    void onLogin(String param);
}
