/*
 * Keeps a size-bounded cache of express ad templates in ExpressCache, reached through a lazily
 * built singleton. prefetch hands a TemplateInfo to a background task that calls loadOrFetch. That
 * method either writes an entry straight from the info or downloads the template body with
 * requestTemplate, and both paths save to ExpressCache and then call trimCache. getContent looks
 * an entry up by its key pair and re-saves it with a fresh update time. Because trimCache evicts
 * the entries with the oldest update times, recently read templates outlive unread ones.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.UrlRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.settings2.TemplateInfo;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class NativeExpressCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance; it is written only while holding the class lock.
     */
    public static volatile NativeExpressCache instance;

    public static NativeExpressCache getInstance() {
        if (instance == null) {
            synchronized (NativeExpressCache.class) {
                if (instance == null) {
                    instance = new NativeExpressCache();
                }
            }
        }
        return instance;
    }

    private void trimCache() {
        // A non-positive setting falls back to 100, and eviction only starts once the stored count
        // is strictly above the limit.
        int maxCount = SdkContext.getSettings().getTemplateCacheMaxCount();
        if (maxCount <= 0) {
            maxCount = 100;
        }
        List<TemplateEntry> entries = ExpressCache.getInstance().getAll();
        if (entries != null && !entries.isEmpty() && maxCount < entries.size()) {
            // Evict entries in sorted order until three quarters of the limit remain
            int trimCount = (int) (entries.size() - maxCount * 0.75f);
            if (trimCount <= 0) return;
            // The TreeMap orders entries by ascending update time, so the loop below takes the
            // oldest first; entries with an equal update time share one map key, and only the last
            // one put is kept there.
            TreeMap<Long, TemplateEntry> sorted = new TreeMap<>();
            for (TemplateEntry entry : entries) {
                sorted.put(entry.getUpdateTime(), entry);
            }
            Set<String> keysToRemove = new HashSet<>();
            int removed = 0;
            // The loop walks the whole map but counts only the first trimCount items, collecting
            // their keys for one batch removal.
            for (Map.Entry<Long, TemplateEntry> item : sorted.entrySet()) {
                if (item != null && removed < trimCount) {
                    removed++;
                    TemplateEntry item2 = (TemplateEntry) item.getValue();
                    if (item2 != null) {
                        keysToRemove.add(item2.getKey());
                    }
                }
            }
            removeEntries(keysToRemove);
            return;
        }
        if (entries != null) { int _s = entries.size(); }
    }

    /**
     * Downloads url asynchronously and, on a successful non-empty body, stores it as an entry
     * keyed by templateId and then trims the cache. It returns at once without a request if url,
     * templateId or templateVersion is empty, and a failed, unsuccessful or empty response leaves
     * the cache unchanged.
     */
    private void requestTemplate(final String url, final String templateId, final String templateVersion, final String eventName, final Callback2 callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(templateId) || TextUtils.isEmpty(templateVersion)) {
            return;
        }

        final UrlRequest call = AdCoreLoader.getInstance().getNetClient().newUrlRequest();
        call.setUrl(url);
        call.enqueue(new ResponseCallback() {

            @Override
            public void onResponse(BaseRequest call, HttpResponse response) {
                if (response == null) {
                    return;
                }
                if (!response.isSuccess()) { return; }
                String text = response.getBody();
                if (TextUtils.isEmpty(text)) { return; }
                TemplateEntry entry = new TemplateEntry()
                        .setKey(templateId)
                        .setTemplate(templateVersion)
                        .setUrl(url)
                        .setPath(eventName)
                        .setContent(text)
                        .setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                ExpressCache.getInstance().save(entry, false);
                NativeExpressCache.this.trimCache();
                if (callback != null) {
                    try {
                        new JSONObject(text);
                    } catch (JSONException e) { }
                }
            }

            @Override
            public void onFailure(BaseRequest call, IOException e) {
                if (callback != null) { String _m = e.getMessage(); }
            }
        });
    }

    /**
     * Stores an entry without any download, using a positional mapping: templateId goes to url,
     * filePath to template, sourceUrl to path, versionTag to content and cacheKey to key. Callers
     * rely on this order, so reordering the parameters changes which fields get written.
     */
    private void saveEntry(String templateId, String filePath, String sourceUrl, String versionTag, String cacheKey) {
        TemplateEntry entry = new TemplateEntry();
        entry
                .setUrl(templateId)
                .setPath(sourceUrl)
                .setContent(versionTag)
                .setTemplate(filePath)
                .setKey(cacheKey)
                .setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        ExpressCache.getInstance().save(entry, false);
        trimCache();
    }

    /**
     * Called from prefetch with the view key, url, getMd5 value, info key and version. On a hit it
     * rewrites the entry only when the info key and getMd5 value are both present. On a miss, an
     * empty info key triggers a download (which also needs a non-empty getMd5 value); otherwise
     * the entry is written directly. Both write paths set key to the view key, template to the
     * getMd5 value, url to the url and path to the version. They differ only in content: the
     * downloaded body or the info key.
     */
    private void loadOrFetch(String templateId, String filePath, String sourceUrl, String versionTag, String cacheKey) {
        TemplateEntry entry = findEntry(templateId, sourceUrl);
        if (entry != null) {
            if (!TextUtils.isEmpty(versionTag) && !TextUtils.isEmpty(sourceUrl)) {
                saveEntry(filePath, sourceUrl, cacheKey, versionTag, templateId);
            }
            return;
        }
        if (TextUtils.isEmpty(versionTag)) {
            requestTemplate(filePath, templateId, sourceUrl, cacheKey, null);
        } else {
            saveEntry(filePath, sourceUrl, cacheKey, versionTag, templateId);
        }
    }

    /**
     * Refreshes the update time on the caller's thread before queuing the save, so once saved,
     * trimCache ranks the entry as recently used; the save itself runs on TaskExecutor with flag
     * true.
     */
    private void cacheEntry(final TemplateEntry entry) {
        entry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                ExpressCache.getInstance().save(entry, true);
            }
        }, 10);
    }

    /**
     * Returns null without touching ExpressCache when either part of the lookup is empty.
     */
    private TemplateEntry findEntry(String templateId, String cacheKey) {
        if (!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(cacheKey)) {
            return ExpressCache.getInstance().getByKey(templateId, cacheKey);
        }
        return null;
    }

    /**
     * Builds the lookup key from templateId and eventName with UiStringHelper. A hit is returned
     * immediately, while its refreshed timestamp is saved in the background.
     */
    public String getContent(String templateId, String eventName, String cacheKey) {
        String key = UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(templateId), eventName);
        TemplateEntry entry = findEntry(key, cacheKey);
        if (entry == null) {
            return null;
        }
        cacheEntry(entry);
        return entry.getContent();
    }

    /**
     * Returns null, not an empty set, for an empty key; otherwise the result comes straight from
     * ExpressCache.getByTemplate.
     */
    public Set<TemplateEntry> getEntries(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        return ExpressCache.getInstance().getByTemplate(cacheKey);
    }

    /**
     * Returns silently for a null info, and logs then returns for an info without an id.
     */
    public void prefetch(TemplateInfo eventInfo, String version, String templateId) {
        if (eventInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(eventInfo.getId())) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        // The view key joins templateId, a StringHelper string and the info id, and it becomes the
        // stored entry key.
        final String templateViewKey = UiStringHelper.newBuilderWithString(templateId).append(StringHelper.getString("")).append(eventInfo.getId()).toString();
        final String sourceUrl = eventInfo.getUrl();
        final String cacheKey = eventInfo.getMd5();
        final String templateVersion = eventInfo.getKey();
        String v;
        // Only for one specific templateId with no version given is the default version from
        // SdkSettings2 used; templateId must be non-null here or equals throws a
        // NullPointerException.
        if (TextUtils.isEmpty(version) && templateId.equals(StringHelper.getString(""))) {
            v = SdkSettings2.getInstance().getDefaultVersion();
        } else {
            v = version;
        }
        final String version1 = v;
        // The lookup and any write or download run off the calling thread, so prefetch returns
        // before the cache changes.
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                NativeExpressCache.this.loadOrFetch(templateViewKey, sourceUrl, cacheKey, templateVersion, version1);
            }
        }, 10);
    }

    /**
     * Any Throwable from removeAll is caught and dropped, so trimCache finishes even when a
     * removal fails.
     */
    public void removeEntries(Set<String> versions) {
        try {
            ExpressCache.getInstance().removeAll(versions);
        } catch(Throwable t) {
            String _m = t.getMessage();
        }
    }

    public interface Callback2 { }
}
