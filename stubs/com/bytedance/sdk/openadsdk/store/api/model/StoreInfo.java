// Stand-in for the ad SDK's StoreInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.store.api.model;

public class StoreInfo {
}
