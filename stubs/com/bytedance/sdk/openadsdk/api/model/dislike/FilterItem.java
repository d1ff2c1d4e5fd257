// Stand-in for the ad SDK's FilterItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.model.dislike;

public class FilterItem {
}
