/*
 * Holds global SDK tuning values parsed from a server JSON object and saved as text in a store.
 * Each field starts at -1, meaning not loaded. The lazy getters check for -1, parse the stored
 * JSON on first use and return a fixed default when nothing is stored. Because parse fills every
 * field at once, one load serves all getters. parse clamps out-of-range values to defaults and
 * also pushes a preload capacity to PreloadManager, so any lazy load or save updates that limit
 * too.
 */
package com.bytedance.msdk.config3;

import android.text.TextUtils;

import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.core.preload.PreloadManager;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class SdkConfig {

    public static volatile SdkConfig instance;

    /**
     * Kept within 1 to 1000 by parse, otherwise 100.
     */
    public int requestLimit = -1;
    /**
     * Milliseconds, kept within 10000 to 300000 by parse, otherwise 120000.
     */
    public long timeoutMillis = -1;
    public int bidFlag = -1;
    public int loadFlag = -1;
    /**
     * Taken from JSON without a range check; default 5000.
     */
    public int connectTimeout = -1;
    /**
     * Both switches stay -1 when their key is absent. In that case their lazy getters reread and
     * reparse storage on every call.
     */
    public int optionSwitch = -1;
    public int featureSwitch = -1;
    public CacheStats storage = CacheDirs.getFeedCacheDir();

    public static SdkConfig getInstance() {
        if(instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Fills every field at once. For example, a request limit of 0 or 1500 becomes 100, a timeout
     * of 5000 becomes 120000, and a flag value of 2 becomes 0.
     */
    private synchronized void parse(JSONObject object) {
        requestLimit = object.optInt(StringHelper.getString(""), 100);
        if (requestLimit <= 0 || requestLimit > 1000) {
            requestLimit = 100;
        }

        timeoutMillis = object.optLong(StringHelper.getString(""), 120000);
        if (timeoutMillis < 10000 || timeoutMillis > 300000) {
            timeoutMillis = 120000;
        }

        bidFlag = object.optInt(StringHelper.getString(""), 0);
        if(bidFlag != 0 && bidFlag != 1){
            bidFlag = 0;
        }

        connectTimeout = object.optInt(StringHelper.getString(""), 5000);

        loadFlag = object.optInt(StringHelper.getString(""), 0);
        if(loadFlag != 0 && loadFlag != 1){
            loadFlag = 0;
        }

        // Passed on unchecked; defaults to 20 when absent.
        int preloadCapacity = object.optInt(StringHelper.getString(""), 20);
        PreloadManager.getInstance().setLimit(preloadCapacity);

        optionSwitch = object.optInt(StringHelper.getString(""), -1);
        featureSwitch = object.optInt(StringHelper.getString(""), -1);
    }

    /**
     * Returns null when nothing is stored, when decryption yields empty text or when the text is
     * not valid JSON.
     */
    private synchronized JSONObject loadConfigJson() {
        String cipherContents = storage.getString(StringHelper.getString(""));
        if (TextUtils.isEmpty(cipherContents)) {
            return null;
        }

        String plainText = cipherContents;
        // Values without a known prefix are stored encrypted
        if(!plainText.startsWith(StringHelper.getString("")) && !plainText.startsWith(StringHelper.getString(""))){
            plainText = CipherUtils.decrypt(plainText, KeyProvider.getKey());
        }

        if (!TextUtils.isEmpty(plainText)) {
            try {
                return new JSONObject(plainText);
            } catch (Throwable e) {
                LogUtils.d(e);
            }
        }

        return null;
    }

    /**
     * Returns 5000 when there is no store or no stored JSON, leaving the field at -1 so the next
     * call tries again. Otherwise the first call parses storage and later calls return the field
     * directly.
     */
    public int getConnectTimeout() {
        if(connectTimeout == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                } else {
                    return 5000;
                }
            } else {
                return 5000;
            }
        }

        return connectTimeout;
    }

    /**
     * Defaults to 120000 when nothing is stored; a stored value comes back clamped by parse.
     */
    public synchronized long getTimeoutMillis() {
        if(timeoutMillis == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                } else {
                    return 120000;
                }
            } else {
                return 120000;
            }
        }

        return timeoutMillis;
    }

    /**
     * Defaults to 0 when nothing is stored.
     */
    public int getBidFlag() {
        if(bidFlag == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        return bidFlag;
    }

    /**
     * A null object is ignored. Parsing first means the fields and the preload limit change before
     * the text is written.
     */
    public synchronized void save(JSONObject object) {
        if (object == null) return;
        parse(object);

        String data = object.toString();
        if (!TextUtils.isEmpty(data)) {
            storage.putString(StringHelper.getString(""), data);
        }
    }

    /**
     * Returns the raw field with no lazy load, so it is -1 until another getter, parse or save has
     * run.
     */
    public int getOptionSwitch(){
        return optionSwitch;
    }

    /**
     * True only for the value 1; any other value, including -1 after a load without the key, gives
     * false.
     */
    public synchronized boolean isOptionSwitchOn(){
        if(optionSwitch == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                    return optionSwitch == 1;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return optionSwitch == 1;
    }

    /**
     * Defaults to 100 when nothing is stored.
     */
    public synchronized int getRequestLimit() {
        if(requestLimit == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                } else {
                    return 100;
                }
            } else {
                return 100;
            }
        }

        return requestLimit;
    }

    /**
     * Same rule as isOptionSwitchOn: true only for 1, false when nothing is stored.
     */
    public boolean isFeatureSwitchOn() {
        if(featureSwitch == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if(object == null) {
                    return false;
                }

                parse(object);

                return featureSwitch == 1;
            } else {
                return false;
            }
        }

        return featureSwitch == 1;
    }

    /**
     * Defaults to 0 when nothing is stored.
     */
    public int getLoadFlag() {
        if (loadFlag == -1) {
            if (storage != null) {
                JSONObject object = loadConfigJson();
                if (object != null) {
                    parse(object);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        return loadFlag;
    }
}
