/*
 * Wraps the key/value map from an Alipay payment result into three string fields. toString joins
 * them with labels.
 */
package com.sdk.globals.payment.bean;

import java.util.Map;

import app.download.core.StringHelper;

public class AliPayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves all three fields null.
            return;
        }
        // Any missing key leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // The order is status, memo, then result; a null field prints as "null".
        return StringHelper.getString("") + resultStatus + StringHelper.getString("") + memo + StringHelper.getString("") + result + StringHelper.getString("");
    }
}
