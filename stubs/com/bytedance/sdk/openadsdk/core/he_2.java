// Stand-in for the ad SDK's ad request (obfuscated name): only its callback hc, told a request's error or answer with the request's record.
package com.bytedance.sdk.openadsdk.core;

public class he_2<T> {
    public interface hc {
        void d(int code, String message, com.bytedance.sdk.openadsdk.core.sy.hc record);

        void d(com.bytedance.sdk.openadsdk.core.sy.d response, com.bytedance.sdk.openadsdk.core.sy.hc record);
    }
}
