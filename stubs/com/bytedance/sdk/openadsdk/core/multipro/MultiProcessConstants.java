// Stand-in for the ad SDK's multi-process constants: the provider address prefix.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConstants {
    public static final String providerUriPrefix = "content://";
}
