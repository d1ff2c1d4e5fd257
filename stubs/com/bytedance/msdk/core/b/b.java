// Stand-in for the mediation SDK's record of a network's finished load (network, cache key, request id): no stats are kept here.
package com.bytedance.msdk.core.b;

public class b {
    public static void b(String adnName, String cacheKey, String requestId) {
    }
}
