// Stand-in for the ad mediation SDK's report database holder: one database helper for the app.
package com.bytedance.msdk.report.db;

import android.content.Context;

import com.bytedance.msdk.cache.DbHelper;

public class CacheManager {
    private static volatile CacheManager instance;
    private final DbHelper helper;

    private CacheManager(Context context) {
        helper = new DbHelper(context, "msdk_report.db", 1);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public DbHelper getHelper() {
        return helper;
    }
}
