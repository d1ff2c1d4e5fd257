// Stand-in for the ad SDK's UrlParser: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class UrlParser {
    public static java.lang.Object parse(java.lang.String p0) { return null; }
}
