// Stand-in for the ad SDK's click-flow helper (obfuscated name hc): the host is asked through the bridge function, which
// gives no answer here, so no click is taken over (mode 0) and nothing is reported.
package com.bytedance.sdk.openadsdk.core.mk.b.hc;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;
import java.util.function.Function;

public class hc {
    public static int d(Function<SparseArray<Object>, Object> function, int interactionType) {
        return 0;
    }

    public static void d(String codeId, String tag, String value, int interactionType) {
    }

    public static void d(int state, int interactionType) {
    }

    public static void d(Map<String, Object> params, com.bytedance.sdk.openadsdk.core.mk.d.hc callback) {
    }

    public static void hc(int state, int interactionType) {
    }

    public static boolean d(AdModel adModel, boolean ignoreBlockState) {
        return false;
    }

    public static void d(boolean flag, boolean blocked, int interactionType) {
    }
}
