// Stand-in for the ad SDK's reward settings of an ad: the price that a price reward popup shows.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdSetting {
    public String price;

    public String getPrice() {
        return price;
    }
}
