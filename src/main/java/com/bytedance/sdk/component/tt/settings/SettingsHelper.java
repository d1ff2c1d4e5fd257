/*
 * Reads and saves a per-app settings string in the settings store of the NetManager config for an
 * appId, keyed by a prefix plus the appId. Only configType 1 reads a value or adds an entry to the
 * map that is saved.
 */
package com.bytedance.sdk.component.tt.settings;

import android.content.Context;

import com.bytedance.sdk.component.config.NetManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class SettingsHelper {
    /**
     * Appends the number to a fixed prefix, so each appId gets its own key.
     */
    public static String keyFor(int key) {
        return StringHelper.getString("") + key;
    }

    public static String getSetting(Context context, int configType, int appId) {
        String value = "";
        try {
            if (configType == 1)
                if (NetManager.getInstance().getConfig(appId).getSettingsStore() != null)
                    value = NetManager.getInstance().getConfig(appId).getSettingsStore().getString(context, keyFor(appId), "");
        } catch (Exception e) {

        }
        // A null from the store fails the instanceof test and becomes an empty string, as do other
        // config types and any exception.
        return value instanceof String ? String.valueOf(value) : "";
    }

    public static void reportEvent(Context context, int configType, String responseString, int appId) {
        try {
            Map<String, Object> header = new LinkedHashMap<>();
            if (configType == 1) {
                header.put(keyFor(appId), responseString);
            }
            Tracer.log(StringHelper.getString(""),
                    StringHelper.getString("") + responseString);
            // For a configType other than 1, the map is empty, so saveAll receives no entries.
            if (NetManager.getInstance().getConfig(appId).getSettingsStore() != null) {
                NetManager.getInstance().getConfig(appId).getSettingsStore().saveAll(context, header);
            }
        } catch (Exception e) {

        }
    }
}
