package stubs.alipay;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.core.PayManager;

/**
 * STAND-IN for Alipay's cashier (com.alipay.sdk.app.PayTask.payV2), which under Robolectric talks
 * to Alipay's servers. Billing is not rebuilt: like a user who closes the cashier, it answers
 * "6001" (cancelled), so no order is ever paid here. Installed with {@link #install()} in place of
 * the SDK behind PayManager.aliPayClient.
 */
public final class AlipayCashier implements PayManager.AliPayClient {

    /** The order strings the app handed to the cashier, oldest first. */
    public final java.util.List<String> opened = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static AlipayCashier install() {
        AlipayCashier cashier = new AlipayCashier();
        PayManager.aliPayClient = cashier;
        return cashier;
    }

    @Override
    public Map<String, String> payV2(Activity activity, String payInfo) {
        opened.add(payInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
