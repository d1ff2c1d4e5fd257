// Stand-in for the ad SDK's ActionModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.callback.model;

public class ActionModel {
}
