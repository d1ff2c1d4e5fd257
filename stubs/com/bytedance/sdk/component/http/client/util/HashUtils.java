// Stand-in for the ad SDK's HashUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.util;

public class HashUtils {
    public static java.lang.Object hash(java.lang.String p0) { return null; }
}
