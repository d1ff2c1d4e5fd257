// Stand-in for the ad SDK's PermissionSettings: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionSettings {
}
