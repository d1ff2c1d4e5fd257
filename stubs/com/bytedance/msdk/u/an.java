// Stand-in for the ad mediation SDK's event reporter: reports nothing.
package com.bytedance.msdk.u;

import java.util.Map;

public class an {
    public static void d(c target, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.tc.tc unit,
            com.bytedance.msdk.hc.b adapter, Map params) {
    }

    public static void d(int loadSource, int localLoadResult, long cost, String adSlot, String value) {
    }

    // The load, result, show and error reports of a waterfall's networks: reports nothing.
    public static void d(com.bytedance.msdk.api.d_2 error, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.adinfo.tc adnConfig,
            int loadSort, int loadSource, int loadIndex, String adnVersion, long cost, String ecpm, String packageName,
            String cacheTag, long cacheCost) {
    }

    public static void d(com.bytedance.msdk.api.d_2 error, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.adinfo.tc adnConfig,
            int loadSort, int loadSource, int loadIndex, String adnVersion, long cost) {
    }

    public static void d(String adnName, String requestId, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.adinfo.tc adnConfig,
            com.bytedance.msdk.api.d_2 error) {
    }

    public static void d(com.bytedance.msdk.core.adinfo.tc adnConfig, com.bytedance.msdk.api.d.hc slot, int loadSource, int loadIndex) {
    }

    public static void d(com.bytedance.msdk.core.adinfo.tc adnConfig, com.bytedance.msdk.api.d.hc slot, String cacheKey, int loadType,
            int reportType, int loadSort, int loadSource, int loadIndex, com.bytedance.msdk.api.d_2 error, int loadCount,
            int qualityType, boolean cached) {
    }

    public static void d(com.bytedance.msdk.core.adinfo.tc adnConfig, com.bytedance.msdk.api.d.hc slot, String cacheKey) {
    }

    public static void d(com.bytedance.msdk.hc.b ad, com.bytedance.msdk.api.d.hc slot, String value) {
    }

    public static void d(com.bytedance.msdk.hc.b ad, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.adinfo.tc adnConfig, long cost) {
    }

    public static void d(com.bytedance.msdk.hc.b ad, int resultType, String error, long cost, com.bytedance.msdk.api.d.hc slot,
            int loadSort, int adCount, int cached, String cacheTag, long cacheCost, long responseTime) {
    }

    public static void d(com.bytedance.msdk.hc.b ad, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.core.adinfo.tc adnConfig) {
    }

    public static void d(com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.hc.b ad, com.bytedance.msdk.core.adinfo.tc adnConfig) {
    }
}
