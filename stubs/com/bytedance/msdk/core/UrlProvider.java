// Stand-in for the ad mediation SDK's UrlProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class UrlProvider {
    public static java.lang.String getUrl() { return null; }
}
