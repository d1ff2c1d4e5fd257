// Stand-in for the ad SDK's IdentifierProvider: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.session;

public interface IdentifierProvider {
    boolean idClass = false;
    boolean idInstance = false;
    java.lang.Object idMethod = null;
    default com.bytedance.ads.convert.flat.provider.Result fetchId(android.content.Context p0) { return null; }
    static boolean isSupported(android.content.Context p0) { return false; }
    default com.bytedance.ads.convert.flat.provider.Result query(android.content.Context p0) { return null; }
    public static class Result {
    }
}
