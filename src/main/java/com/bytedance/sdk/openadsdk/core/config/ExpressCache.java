/*
 * Keeps per-key JSON arrays of template records in one of two preference stores, chosen by the inL
 * flag, and reads them back. Each read and write checks SdkConfig.loadLocalMode() to choose
 * between ProviderStore and the SharedPreferences fields. update appends a record and delete
 * removes the first matching record, and both read, change and rewrite the whole serialized array.
 * getTemplateArray and getTemplates return the stored array at once and, on a background task,
 * rebuild it from the template sources and save it when it differs, so new data appears only on a
 * later call.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ExpressCheckUtils;
import com.bytedance.sdk.component.adexpress.template.manager.AdManager;
import com.bytedance.sdk.component.adexpress.template.model.TemplateKey;
import com.bytedance.sdk.component.adexpress.template.model.TemplateRecord;
import com.bytedance.sdk.component.storage.shared.provider.ProviderStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.TemplateEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ExpressCache implements AdManager.KeyStore {

    /**
     * Created lazily with double-checked locking; volatile is needed so another thread never sees
     * a partly constructed instance.
     */
    public static volatile ExpressCache instance = null;

    public static ExpressCache getInstance() {
        if (instance == null) {
            synchronized (ExpressCache.class) {
                if (instance == null) {
                    instance = new ExpressCache();
                }
            }
        }
        return instance;
    }

    /**
     * Opened when the singleton is constructed, so SdkContext.getContext() must already be
     * available at that time.
     */
    public volatile SharedPreferences cachePrefs = PluginDirs
            .getSharedPreferences(SdkContext.getContext(), StringHelper.getString(""), Context.MODE_PRIVATE);

    /**
     * Used instead of cachePrefs whenever inL is true.
     */
    public volatile SharedPreferences cachePrefsAlt = PluginDirs
            .getSharedPreferences(SdkContext.getContext(),
                    StringHelper.getString(""),
                    Context.MODE_PRIVATE);

    /**
     * The interface methods always use the primary store (inL false).
     */
    @Override
    public void update(String key, TemplateKey entry) {
        update(key, entry, false);
    }

    @Override
    public void delete(String key, String rendererId) {
        delete(key, rendererId, false);
    }

    /**
     * Ignores a null entry, a null id or an empty key. Records are appended without checking for
     * duplicates, so updating the same id twice leaves two records, and delete removes only the
     * first of them. Errors are silently dropped.
     */
    public void update(String key, TemplateKey entry, boolean inL) {
        if (entry == null || entry.getId() == null || TextUtils.isEmpty(key))
            return;

        try {
            String config = getString(key, null, inL);

            // A missing value starts a new array; malformed stored JSON throws, and the update is
            // dropped.
            JSONArray json = config == null ? new JSONArray() : new JSONArray(config);

            JSONObject element = new JSONObject();

            element.put(StringHelper.getString(""), entry.getId());

            element.put(StringHelper.getString(""), entry.getValue());

            json.put(element);
            putString(key, json.toString(), inL);

        } catch (Exception e) {

        }
    }

    /**
     * In local mode the value goes to ProviderStore under a store name that matches the chosen
     * store. Otherwise apply() writes it asynchronously. Any Throwable is swallowed, so a failed
     * write goes unreported.
     */
    public void putString(String key, String value, boolean inL) {
        try {
            SharedPreferences prefs = inL ? cachePrefsAlt : cachePrefs;
            String storeKey = inL ? StringHelper.getString("") : StringHelper.getString("");
            if (SdkConfig.getInstance().loadLocalMode()) {
                ProviderStore.putString(storeKey, key, value);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Returns without change when nothing is stored. Only the first match is removed: with records
     * A, B, A, deleting A leaves B, A.
     */
    public void delete(String key, String finalUni, boolean inL) {
        if (TextUtils.isEmpty(finalUni) || TextUtils.isEmpty(key))
            return;

        try {
            String config = getString(key, null, inL);

            if (TextUtils.isEmpty(config))
                return;

            JSONArray json = new JSONArray(config);
            if (json.length() > 0) {
                int index = -1;
                for (int i = 0; i < json.length(); i++) {
                    JSONObject item2 = json.optJSONObject(i);
                    // getString throws if a record lacks the field, and the outer catch then ends
                    // the delete with nothing removed.
                    if (item2 != null && finalUni.equals(item2.getString(StringHelper.getString("")))) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    json.remove(index);

                    putString(key, json.toString(), inL);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same inL and local-mode choice as putString, so reads and writes hit the same
     * backing store; def is returned on any error.
     */
    public String getString(String key, String def, boolean inL) {
        try {
            SharedPreferences prefs = inL ? cachePrefsAlt : cachePrefs;
            String storeKey = inL ? StringHelper.getString("") : StringHelper.getString("");
            if (SdkConfig.getInstance().loadLocalMode()) {
                return ProviderStore.getString(storeKey, key, def);
            } else {
                return prefs.getString(key, def);
            }
        } catch (Throwable t) {
            // ignore
        }

        return def;
    }

    /**
     * The int argument is not used. The stored text is read before the refresh is queued, so the
     * result never reflects that refresh. Returns null when nothing is stored, the text is empty,
     * or it is not valid JSON.
     */
    public JSONArray getTemplateArray(final String key , int t) {
        try {
            String config = getString(key, null, false);
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    try {
                        Set<TemplateRecord> set = ExpressCheckUtils.loadTemplates(key , false);

                        JSONArray json = new JSONArray();

                        boolean if_updated = false;

                        if (set != null && set.size() > 0) {
                            if_updated = true;
                            for (TemplateRecord entry : set) {
                                if (entry == null)
                                    continue;

                                JSONObject item = new JSONObject();

                                item.put(StringHelper.getString(""), entry.getId());

                                item.put(StringHelper.getString(""), entry.getValue());

                                json.put(item);
                            }
                        }

                        // When nothing was stored, "[]" never equals null, so even an empty
                        // rebuild is written; the next call then returns an empty array instead of
                        // null.
                        if ( (config == null && if_updated) || ( !json.toString().equals(config) ) ) {

                            putString(key, json.toString(), false);

                        }
                    } catch (Exception e) {

                    }
                }
            });
            // 本地缓存为空时返回 null
            if (TextUtils.isEmpty(config)) {

                return null;

            }
            return new JSONArray(config);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for an empty key. For non-showable types it builds the array straight from
     * NativeExpressCache and bypasses preferences; otherwise it uses the second store (inL true)
     * with the same read-then-refresh pattern as getTemplateArray.
     */
    public JSONArray getTemplates(final String key, int type) {
        if (TextUtils.isEmpty(key)) return null;
        if (!SdkConfig.getInstance().isShowable(type)) return getCachedExpressions(key);
        try {
            String config = getString(key, null, true);
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    try {
                        Set<TemplateEntry> set = NativeExpressCache.getInstance().getEntries(key);

                        JSONArray json = new JSONArray();

                        boolean if_updated = false;

                        if (set != null && set.size() > 0) {
                            if_updated = true;
                            for (TemplateEntry entry : set) {
                                if (entry == null)
                                    continue;

                                JSONObject item = new JSONObject();

                                String uri = entry.getUrl();

                                // Keeps only URLs that split into exactly two parts and uses the
                                // second part as the record id. Because String.split drops
                                // trailing empty strings, a URL that ends with the separator gives
                                // one part and is skipped, as is a URL that contains the separator
                                // twice.
                                String[] parts = uri.split(StringHelper.getString(""));

                                if (parts.length != 2) {

                                    continue;
                                }

                                item.put(StringHelper.getString(""), parts[1]);

                                item.put(StringHelper.getString(""), entry.getContent());

                                json.put(item);
                            }
                        }

                        if ( (config == null && if_updated) || ( !json.toString().equals(config) ) ) {

                            putString(key, json.toString(), true);

                        }
                    } catch (Exception e) {

                    }
                }
            });
            // 本地缓存为空时返回 null
            if (TextUtils.isEmpty(config)) {

                return null;

            }
            return new JSONArray(config);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the cache has no entries or an error occurs (the error is logged). It can
     * return an empty array when every entry is null or has a URL that does not split into two
     * parts.
     */
    public JSONArray getCachedExpressions(String key) {
        try {

            Set<TemplateEntry> set = NativeExpressCache.getInstance().getEntries(key);

            if (set == null || set.size() == 0) {
                return null;
            }

            JSONArray json = new JSONArray();

            for (TemplateEntry entry : set) {
                if (entry == null)
                    continue;

                JSONObject item = new JSONObject();

                String uri = entry.getUrl();
                String[] parts = uri.split(StringHelper.getString(""));
                if (parts.length != 2) {
                    continue;
                }

                item.put(StringHelper.getString(""), parts[1]);
                item.put(StringHelper.getString(""), entry.getContent());
                json.put(item);
            }

            return json;

        } catch (Exception e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString(""), e);
        }
        return null;
    }
}
