// Stand-in for the ad SDK's ad load listener: told whether ads came, the ads, and whether they came chained.
package com.bytedance.sdk.openadsdk.core.adload;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.List;

public interface AdResultListener {
    void onResult(boolean success, List<AdModel> adModels, boolean isChain);
}
