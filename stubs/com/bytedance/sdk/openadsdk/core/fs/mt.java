// Stand-in for the ad SDK's ad link utility that the landing-page filter calls: there is no lookup server, so no address
// needs one, and an ad has no link summary.
package com.bytedance.sdk.openadsdk.core.fs;

import com.bytedance.sdk.openadsdk.core.settings2.dc;

import java.util.concurrent.atomic.AtomicInteger;

public class mt {
    public static boolean d(String url, AtomicInteger status) {
        return true;
    }

    public static String mk(dc ad) {
        return null;
    }
}
