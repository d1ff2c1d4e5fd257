/*
 * Holds per-network bidding info (AdBidInfo) keyed by network name. The map is filled from a
 * server JSON object or, when it is empty, lazily from a stored string that may be encrypted. save
 * parses the object, writes its text under a fixed key and queues a copy to JsonCacheStore on a
 * background thread. Every public getter calls loadFromStorage while the map is empty, so the
 * first read after a restart repopulates it. reportProviderStatus is a diagnostic pass: for each
 * valid network it logs whether a matching content provider is declared and asks the network's
 * loader to check its integration.
 */
package com.bytedance.msdk.config3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.bytedance.msdk.ads.report.AdapterRegistry;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.h.cache.JsonCacheStore;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ProviderConfig {

    /**
     * Volatile so the double-checked locking in getInstance only publishes a fully constructed
     * object.
     */
    public static volatile ProviderConfig instance;

    /**
     * Network name to parsed info; parseProviders clears and refills it. An entry counts as active
     * only when it is non-null and isValid returns true.
     */
    public Map<String, AdBidInfo> providers = new ConcurrentHashMap<>();
    /**
     * Store holding the provider JSON text under a fixed key; read by loadFromStorage and written
     * by save.
     */
    public CacheStats storage = CacheDirs.getSplashCacheDir();

    /**
     * Returns the keys of valid entries, or an empty set when the map is empty. It does not load
     * from storage, so reportProviderStatus finds nothing until the map has been filled.
     */
    private Set<String> getEnabledKeys() {
        Set<String> set = new HashSet<>();
        if (providers.size() == 0) return set;

        for (Map.Entry<String, AdBidInfo> entry : providers.entrySet()) {
            AdBidInfo info = entry.getValue();
            if (info != null && info.isValid()) {
                set.add(entry.getKey());
            }
        }

        return set;
    }

    /**
     * Saves the object off the calling thread; a null object is ignored.
     */
    private void notifyConfigChanged(final JSONObject configList) {
        if (configList == null) return;
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                JsonCacheStore.getInstance().saveObject(configList);
            }
        });
    }

    public static ProviderConfig getInstance() {
        if (instance == null) {
            synchronized (ProviderConfig.class) {
                if (instance == null) {
                    instance = new ProviderConfig();
                }
            }
        }
        return instance;
    }

    // Maps each content provider declared by the app to the network key it belongs to
    private List<String> getInstalledProviders(Context context) {
        PackageManager pm = context.getPackageManager();
        // A null result makes the method return null, and reportProviderStatus then skips its
        // installed-provider comparison.
        List<ProviderInfo> providers = pm.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo().uid, 131072);
        if (providers == null) return null;

        List<String> list = new ArrayList<>();
        context.getPackageName();
        for (ProviderInfo info : providers) {
            String name = info.name;
            String adnName;
            // Each branch maps one or more fixed provider class names to a network key, and any
            // other name is skipped. The list therefore holds only recognized networks, and the
            // branch matching two names can add the same key twice.
            if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString("")) || name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else if (name.equals(StringHelper.getString(""))) {
                adnName = StringHelper.getString("");
            } else {
                continue;
            }
            list.add(adnName);
        }
        return list;
    }

    /**
     * Rebuilds the map from every key of the object. An entry is skipped when its value is not a
     * JSON object or AdBidInfo.parse returns null.
     */
    private void parseProviders(JSONObject object) {
        providers.clear();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject entry = object.optJSONObject(key);
            AdBidInfo info = AdBidInfo.parse(key, entry);
            if (entry == null || info == null) {
                continue;
            }

            // One fixed key is stored under an alias key instead of its own while MsdkCore reports
            // aliasing enabled, so lookups must use the key that matches that setting.
            if (TextUtils.equals(key, StringHelper.getString("")) && MsdkCore.getInstance().isAdnAliasEnabled()) {
                providers.put(StringHelper.getString(""), info);
                continue;
            }

            providers.put(key, info);
        }
    }

    /**
     * Does nothing when no text is stored. If decryption yields empty text or the JSON fails to
     * parse, the error is logged and the map is left as it was, which is empty when called from
     * the getters.
     */
    private void loadFromStorage() {
        String cipherContents = storage.getString(StringHelper.getString(""));
        if (TextUtils.isEmpty(cipherContents)) {
            return;
        }

        String plainText = cipherContents;
        // Values without a known prefix are stored encrypted
        if (!plainText.startsWith(StringHelper.getString("")) && !plainText.startsWith(StringHelper.getString(""))) {
            plainText = CipherUtils.decrypt(plainText, KeyProvider.getKey());
        }

        if (!TextUtils.isEmpty(plainText)) {
            try {
                JSONObject object = new JSONObject(plainText);
                parseProviders(object);
            } catch (Throwable e) {
                LogUtils.d(e);
            }
        }
    }

    /**
     * Tries storage only when the map is empty; returns true only if it is still empty afterwards.
     */
    public boolean isEmpty() {
        if (providers.size() == 0) {
            loadFromStorage();
        }
        return providers.isEmpty();
    }

    /**
     * Returns early without a context or without valid entries. The first section compares each
     * valid key with the declared providers, skipping three fixed keys and applying the same alias
     * rule as parseProviders. The second section asks AdapterRegistry for each key's loader and
     * logs a warning when none is returned.
     */
    public synchronized void reportProviderStatus(){
        Context context = AdManager.getContext();
        if(context == null) return;

        Set<String> set = getEnabledKeys();
        if (set.size() == 0) return;

        ApplicationInfo appInfo = context.getApplicationInfo();
        int targetSdkVersion = appInfo.targetSdkVersion;
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
        Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + GromoreInfo.getRawSdkInfo());

        // A null list skips only the comparison section; the loader checks below still run.
        List<String> installedAdnList = getInstalledProviders(context);
        if (installedAdnList != null) {
            for (String key : set) {
                if (StringHelper.getString("").equals(key) || StringHelper.getString("").equals(key) || StringHelper.getString("").equals(key))
                    continue;
                // The alias keeps the key in line with the name getInstalledProviders produces for
                // that network.
                if (StringHelper.getString("").equals(key) && MsdkCore.getInstance().isAdnAliasEnabled()) {
                    key = StringHelper.getString("");
                }

                if (!installedAdnList.contains(key)) {
                    Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + key + StringHelper.getString(""));
                } else {
                    Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + key + StringHelper.getString(""));
                }
            }
        }

        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));

        for (String key : set) {
            // One fixed key is left out of the loader checks.
            if (TextUtils.equals(key, StringHelper.getString(""))) continue;
            TaskHandle handler = AdapterRegistry.getInstance().getOrCreateLoader(key);
            if (handler != null) {
                handler.checkIntegration();
            } else {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + key + StringHelper.getString(""));
            }
        }

        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
    }

    /**
     * Returns null when the key is absent even after the lazy load.
     */
    public AdBidInfo getProvider(String key) {
        if (providers.size() == 0) {
            loadFromStorage();
        }
        return providers.get(key);
    }

    /**
     * Parses before writing so the in-memory map matches the stored text. A null object skips both
     * steps but still reaches notifyConfigChanged, which ignores it.
     */
    public void save(JSONObject object) {
        if (object != null) {
            parseProviders(object);

            String data = object.toString();
            if (!TextUtils.isEmpty(data)) {
                storage.putString(StringHelper.getString(""), data);
            }
        }

        notifyConfigChanged(object);
    }

    /**
     * Builds a new list of valid entries on each call; the order follows map iteration.
     */
    public List<AdBidInfo> getActiveProviders() {
        if (providers.size() == 0) {
            loadFromStorage();
        }

        List<AdBidInfo> list = new ArrayList<>();
        for (Map.Entry<String, AdBidInfo> entry : providers.entrySet()) {
            AdBidInfo info = entry.getValue();
            if(info != null && info.isValid()) {
                list.add(info);
            }
        }

        return list;
    }

    public boolean isProviderActive(String plugin) {
        if (providers.size() == 0) {
            loadFromStorage();
        }

        if (providers == null) {
            return false;
        }

        // True only when the key has a valid entry after the lazy load.
        AdBidInfo info = providers.get(plugin);
        return info != null && info.isValid();
    }
}
