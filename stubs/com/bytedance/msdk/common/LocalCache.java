// Stand-in for the mediation SDK's local id store: no id has been stored.
package com.bytedance.msdk.common;

public class LocalCache {
    private static final LocalCache INSTANCE = new LocalCache();
    private volatile String storedId = "";

    public static LocalCache getInstance() {
        return INSTANCE;
    }

    public String getStoredId() {
        return storedId;
    }
}
