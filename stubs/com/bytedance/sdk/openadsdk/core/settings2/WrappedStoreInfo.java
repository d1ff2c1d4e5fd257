// Stand-in for the ad SDK's copy of an ad's app store record.
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.openadsdk.store.api.model.StoreInfo;

public class WrappedStoreInfo extends StoreInfo {
    public WrappedStoreInfo(StoreInfo source) {
    }
}
