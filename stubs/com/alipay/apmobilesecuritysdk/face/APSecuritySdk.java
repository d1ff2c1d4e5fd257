// Stand-in for the payment SDK's device security service (a server-side device token): no token is issued here,
// the listener hears at once that none came.
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;

import java.util.Map;

public class APSecuritySdk {
    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    /** The token the service issued; empty when it issued none. */
    public static class TokenResult {
        public String apdidToken = "";
    }

    public final Context context;

    public APSecuritySdk(Context context) {
        this.context = context;
    }

    public static APSecuritySdk getInstance(Context context) {
        return new APSecuritySdk(context == null ? null : context.getApplicationContext());
    }

    public void initToken(int mode, Map<String, String> args, InitResultListener listener) {
        if (listener != null) {
            listener.onResult(new TokenResult());
        }
    }
}
