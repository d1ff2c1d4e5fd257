// Stand-in for the ad SDK's read limits: how many rows one read of an event table takes for the count asked.
package com.bytedance.sdk.component.cache.impl.util;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheRequest;

public class CacheLimits {
    public static long getLimit(int count, Context context, CacheRequest request) {
        return Math.max(count, 0);
    }
}
