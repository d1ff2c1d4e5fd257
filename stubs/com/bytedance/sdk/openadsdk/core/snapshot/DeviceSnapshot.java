// Stand-in for the ad SDK's device snapshot: the device facts that the device registry fills in, as json.
package com.bytedance.sdk.openadsdk.core.snapshot;

import org.json.JSONObject;

public class DeviceSnapshot {
    public final JSONObject values = new JSONObject();
}
