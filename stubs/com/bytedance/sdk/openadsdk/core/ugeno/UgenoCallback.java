// Stand-in for the ad SDK's UgenoCallback: told whether a template's JS reported success or failure.
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface UgenoCallback {
    void onSuccess();

    void onFail(int code, String message);
}
