// Stand-in for the ad SDK's app store record of an ad.
package com.bytedance.sdk.openadsdk.store.api.model;

public class StoreInfo {
}
