// Stand-in for the ad SDK's callback record (ConfigModel): no ad runs, so none carries anything.
package com.bytedance.sdk.openadsdk.api.callback.model;

public class ConfigModel {
}
