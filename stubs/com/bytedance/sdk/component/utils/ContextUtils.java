// Stand-in for the ad SDK's ContextUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public static java.util.ArrayList<java.lang.String> getStringList(android.content.Context p0, java.lang.String p1) { return null; }
}
