// Stand-in for the ad SDK's version code: the SDK is never loaded here, so its code is 0.
package com.bytedance.sdk.gromore.init;

public class SdkVersion {
    public static int getCode() {
        return 0;
    }
}
