// Stand-in for the device-security SDK's entry store: keeps the last entry of this run.
package com.alipay.apmobilesecuritysdk.info;

import android.content.Context;

public class InfoCacheStore {

    private static InfoEntry stored;

    private static InfoEntry cached;

    public static synchronized void store(Context context, InfoEntry entry) {
        stored = entry;
        cached = entry;
    }

    public static synchronized void clear() {
        cached = null;
    }

    public static synchronized InfoEntry loadEntry(Context context) {
        return stored;
    }

    public static synchronized InfoEntry loadBackupEntry(Context context) {
        return stored;
    }

    public static synchronized InfoEntry loadCachedEntry() {
        return cached;
    }
}
