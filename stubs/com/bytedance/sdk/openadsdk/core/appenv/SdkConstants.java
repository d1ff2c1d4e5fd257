// Stand-in for the ad SDK's build constants: this build carries no SDK version code, so it is 0.
package com.bytedance.sdk.openadsdk.core.appenv;

public class SdkConstants {
    public static final int VERSION_CODE = 0;
}
