/*
 * Keeps three process-wide integer switches and the JSON object they came from in static fields
 * that every caller shares. A nested settings response (loadFromJson) and a key-value store
 * (loadFromStore) both pass their object to applyConfig, which is the only method that changes the
 * fields. saveConfigTo writes the accepted JSON back so that a later loadFromStore can restore it.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class SdkSwitchConfig {

    public static int cacheEnabled;
    public static int previewEnabled;
    public static int playbackMode;
    public static JSONObject switchConfig;

    /**
     * A switch counts as on only when its stored integer is exactly 1, so the initial 0 and any
     * other value read as off.
     */
    public static boolean isCacheEnabled() {
        return cacheEnabled == 1;
    }

    public static boolean isPreviewEnabled() {
        return previewEnabled == 1;
    }

    public static boolean isPlaybackMode() {
        return playbackMode == 1;
    }

    public static void saveConfigTo(KeyValueStore store) {
        if (store != null && switchConfig != null) {
            store.putString(StringHelper.getString(""), switchConfig.toString());
        }
    }

    public static void loadFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Two levels of nesting are unwrapped here; a missing inner object reaches applyConfig
            // as null and is ignored there.
            JSONObject tpObject = jsonObject.optJSONObject(StringHelper.getString(""));
            if (tpObject != null) {
                JSONObject conf = tpObject.optJSONObject(StringHelper.getString(""));
                applyConfig(conf);
            }
        }
    }

    public static void applyConfig(JSONObject conf) {
        // Null or empty objects keep the previous switches and saved JSON; otherwise each missing
        // key becomes 0 through optInt.
        if (conf != null && conf.length() > 0) {
            SdkSwitchConfig.cacheEnabled = conf.optInt(StringHelper.getString(""));
            SdkSwitchConfig.previewEnabled = conf.optInt(StringHelper.getString(""));
            SdkSwitchConfig.playbackMode = conf.optInt(StringHelper.getString(""));
            SdkSwitchConfig.switchConfig = conf;
        }
    }

    public static void loadFromStore(KeyValueStore store) {
        if (store != null) {
            try {
                String value = store.getString(StringHelper.getString(""), "");
                // Stored text that is not a JSON object throws JSONException, which is swallowed
                // so the current switches stay unchanged.
                JSONObject conf = new JSONObject(value);
                applyConfig(conf);
            } catch (JSONException ignored) {
            }
        }
    }

}
