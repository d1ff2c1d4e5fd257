// Stand-in for the ad SDK's callback record (StatusModel): no ad runs, so none carries anything.
package com.bytedance.sdk.openadsdk.api.callback.model;

public class StatusModel {
}
