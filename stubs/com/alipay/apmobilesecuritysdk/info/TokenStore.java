// Stand-in for the device-security SDK's token store: keeps the tokens of this run.
package com.alipay.apmobilesecuritysdk.info;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TokenStore {

    private static final Map<String, String> tokens = new HashMap<>();

    public static synchronized void saveToken(Context context, String tid, String token) {
        tokens.put(tid, token);
    }

    public static synchronized void clear() {
    }

    public static synchronized String fetchToken(Context context, String tid) {
        String token = tokens.get(tid);
        return token == null ? "" : token;
    }
}
