package com.lorvevia.api.entity.user;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: "resultStatus" (9000 paid, 6001
 * cancelled, ...) and "result" (the signed reply, for the server to check).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
