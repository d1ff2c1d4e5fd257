// Stand-in for the ad SDK's MediationAdError: the code and message of a failed mediated load.
package com.bytedance.sdk.gromore.data.ad;

public class MediationAdError extends com.bytedance.sdk.openadsdk.w.b.hc.d {
    public final int code;
    public final String message;

    public MediationAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
