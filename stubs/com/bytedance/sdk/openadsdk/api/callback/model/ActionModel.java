// Stand-in for the ad SDK's callback record (ActionModel): no ad runs, so none carries anything.
package com.bytedance.sdk.openadsdk.api.callback.model;

public class ActionModel {
}
