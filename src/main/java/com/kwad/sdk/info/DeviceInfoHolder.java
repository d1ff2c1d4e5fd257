/*
 * Process-wide holder that answers device identifier queries by handing each one to a static
 * provider installed through setProvider. Until a provider is set, each getter returns the JSON
 * string from getEmptyInfo, which buildInfoJson makes from the flag false, an empty payload and
 * the code 2. The local variable of type DeviceInfoProvider accepts sProvider, so a
 * DeviceInfoSource is usable wherever a DeviceInfoProvider is expected.
 */
package com.kwad.sdk.info;

import java.util.HashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class DeviceInfoHolder implements DeviceInfoProvider {

    public static volatile DeviceInfoHolder sInstance;
    public static DeviceInfoSource sProvider;

    /**
     * Creates the single instance lazily. The whole check already runs while holding the class
     * lock, so the inner synchronized block re-enters the same monitor, and creation is serialised
     * by the outer lock alone.
     */
    public static DeviceInfoHolder getInstance() {
        synchronized (DeviceInfoHolder.class) {
            if (sInstance == null) {
                synchronized (DeviceInfoHolder.class) {
                    if (sInstance == null) {
                        sInstance = new DeviceInfoHolder();
                    }
                }
            }
            return sInstance;
        }
    }

    public static String getEmptyInfo() {
        return buildInfoJson(false, "", 2);
    }

    /**
     * Packs a flag, a payload and an int code into a three-entry map and serialises it with
     * JSONObject; the flag and the code are stored as strings, the payload as it is passed.
     */
    public static String buildInfoJson(boolean z, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringHelper.getString(""), String.valueOf(z));
        hashMap.put(StringHelper.getString(""), obj);
        hashMap.put(StringHelper.getString(""), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }

    /**
     * Replaces the provider used by every getter; passing null sends them back to the empty-info
     * fallback.
     */
    public static void setProvider(DeviceInfoSource deviceInfoSource) {
        sProvider = deviceInfoSource;
    }

    @Override
    public final String getMeid() {
        // Reads the static field once into a local, so the null check and the call use the same
        // reference even if setProvider changes it in between.
        DeviceInfoProvider provider = sProvider;
        if (provider != null) {
            return provider.getMeid();
        }
        return getEmptyInfo();
    }

    @Override
    public final String getImsi() {
        DeviceInfoProvider provider = sProvider;
        if (provider != null) {
            return provider.getImsi();
        }
        return getEmptyInfo();
    }

    @Override
    public final String getSerialNumber() {
        DeviceInfoProvider provider = sProvider;
        if (provider != null) {
            return provider.getSerialNumber();
        }
        return getEmptyInfo();
    }

    @Override
    public final String getIccId() {
        DeviceInfoProvider provider = sProvider;
        if (provider != null) {
            return provider.getIccId();
        }
        return getEmptyInfo();
    }

    @Override
    public final String getOaid() {
        DeviceInfoProvider provider = sProvider;
        if (provider != null) {
            return provider.getOaid();
        }
        return getEmptyInfo();
    }
}
