// Stand-in for the ad SDK's StatusModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.callback.model;

public class StatusModel {
}
