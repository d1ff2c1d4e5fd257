// Stand-in for the init options the host app hands the ad SDK.
package com.bytedance.sdk.openadsdk.host.api.model;

public class SdkInitConfig {
    public boolean debugCheckAllowed;

    public boolean isDebugCheckAllowed() {
        return debugCheckAllowed;
    }
}
