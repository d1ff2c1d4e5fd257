// Stand-in for the device-security SDK's record store: keeps the last record of this run.
package com.alipay.apmobilesecuritysdk.info;

import android.content.Context;

public class InfoStore {

    private static InfoRecord stored;

    private static InfoRecord cached;

    public static synchronized void store(Context context, InfoRecord record) {
        stored = record;
        cached = record;
    }

    public static synchronized void clear() {
        cached = null;
    }

    public static synchronized InfoRecord loadRecord(Context context) {
        return stored;
    }

    public static synchronized InfoRecord loadBackupRecord(Context context) {
        return stored;
    }

    public static synchronized InfoRecord loadCachedRecord() {
        return cached;
    }
}
