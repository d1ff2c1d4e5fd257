// Stand-in for the ad SDK's click record of a view (obfuscated name): carries nothing here.
package com.bytedance.sdk.openadsdk.core.sy;

public class mk {
}
