package callback;

/**
 * The end of an Alipay payment as app.core.PayManager sees it: onComplete when the cashier came
 * back with anything but a cancel (the order's state is then asked of the server), onCancel when
 * the user cancelled.
 */
public interface PayCallback {
    void onComplete();

    void onCancel();
}
