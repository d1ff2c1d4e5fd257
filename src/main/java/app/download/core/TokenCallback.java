/*
 * Receives the result of APSecuritySdk initialization and hands the apdid token to a waiting
 * thread: the token goes into slot 0 of the shared array, then the condition variable opens.
 */
package app.download.core;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public class TokenCallback implements APSecuritySdk.InitResultListener {
    public final String[] result;
    public final ConditionVariable latch;

    public TokenCallback(String[] result, ConditionVariable latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onResult(APSecuritySdk.TokenResult tokenResult) {
        if (tokenResult != null && tokenResult.apdidToken != null) {
            result[0] = tokenResult.apdidToken;
        }
        // Opened even when no token arrived, so a thread blocked on the latch always wakes; slot 0
        // then keeps whatever it held before.
        latch.open();
    }
}
