// Stand-in for the ad SDK's WrappedStoreInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class WrappedStoreInfo {
    public WrappedStoreInfo(com.bytedance.sdk.openadsdk.store.api.model.StoreInfo p0) {}
    public WrappedStoreInfo() {}
}
