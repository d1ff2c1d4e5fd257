/*
 * Keeps a process-wide list of resource packages and an enabled flag, stores them in a
 * KeyValueStore, and hands newly delivered packages to WebResourceCache for preloading. load
 * restores the flag and the list from storage. addPackage and removePackage change the list and
 * then rewrite the whole stored list. update takes a new configuration, asks the cache to clean
 * expired entries and sets the flag. When the flag is on, it parses the package array and posts a
 * preload task. Packages hold resource groups and groups hold files, each with a constructor that
 * parses JSON and a toJson that writes it back.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.WebResourceCache;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

public class PackageManager2 {

    public interface PackageListener {

        void onPackageAdded(PackageInfo2 packageInfo);

        void onPackageRemoved(PackageInfo2 packageInfo);

    }

    /**
     * Copy-on-write, so the loops in addPackage and removePackage, and any caller iterating
     * getPackages, see a fixed snapshot while other threads change the list.
     */
    public final static List<PackageInfo2> packages = new CopyOnWriteArrayList<>();
    public static boolean enabled = false;

    /**
     * Returns the live shared list, not a copy, so callers see later additions and removals.
     */
    public static List<PackageInfo2> getPackages() {
        return packages;
    }

    /**
     * Reads the flag first, then the stored array, skipping entries that are not objects. Parsed
     * packages are appended to whatever the list already holds. Any exception, including a stored
     * value that is not a JSON array, is swallowed, and the flag and any packages read so far stay
     * in place.
     */
    public static void load(KeyValueStore cacheStorage) {
        try {
            enabled = cacheStorage.getBoolean(StringHelper.getString(""), false);
            String jsonStr = cacheStorage.getString(StringHelper.getString(""), "");
            JSONArray list = new JSONArray(jsonStr);
            for (int i = 0; i < list.length(); i++) {
                JSONObject obj = list.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                PackageInfo2 item = new PackageInfo2(obj);
                packages.add(item);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized on the class together with removePackage, so two writers cannot interleave
     * their list change and storage rewrite. The whole list is serialized again on every call.
     */
    public static synchronized void addPackage(KeyValueStore cacheStorage, PackageInfo2 packageInfo2) {
        packages.add(packageInfo2);
        JSONArray json = new JSONArray();
        for (PackageInfo2 packageInfo : packages) {
            json.put(packageInfo.toJson());
        }
        cacheStorage.putString(StringHelper.getString(""), json.toString());
    }

    /**
     * enabled is set before dispatchUpdate because dispatchUpdate returns without parsing anything
     * when the flag is false. A missing flag key reads as false. The new value lives only in
     * memory until saveEnabled writes it.
     */
    public static void update(JSONObject object, PackageListener listener) {
        if (object == null) {
            return;
        }
        // Runs before the flag is read, so expired entries are cleaned even when the new
        // configuration turns packages off.
        WebResourceCache.getInstance().cleanExpiredCache(listener);
        enabled = object.optBoolean(StringHelper.getString(""), false);
        dispatchUpdate(object, listener);
    }

    public static void saveEnabled(KeyValueStore cacheStorage) {
        cacheStorage.putBoolean(StringHelper.getString(""), enabled);
    }

    /**
     * PackageInfo2 declares no equals, so this removes an entry only when given the same instance
     * that is in the list. If nothing matches, nothing is removed, but the list is still rewritten
     * to storage.
     */
    public static synchronized void removePackage(KeyValueStore cacheStorage, PackageInfo2 packageInfo2) {
        packages.remove(packageInfo2);
        JSONArray json = new JSONArray();
        for (PackageInfo2 packageInfo : packages) {
            json.put(packageInfo.toJson());
        }
        cacheStorage.putString(StringHelper.getString(""), json.toString());
    }

    public static void dispatchUpdate(JSONObject object, final PackageListener listener) {
        if (!enabled) {
            return;
        }
        // A fresh list is built here and only this list goes to the preload task. This method
        // never changes the shared packages list.
        final List<PackageInfo2> packageList = new ArrayList<>();
        JSONArray array = object.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                PackageInfo2 packageInfo2 = new PackageInfo2(obj);
                packageList.add(packageInfo2);
            }
        }

        // Parsing happens on the caller's thread. Only the preload runs in the posted task, which
        // captures the finished list and the listener.
        MainThreadExecutor.post(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                WebResourceCache.getInstance().preloadAll(packageList, listener);
            }
        });
    }

    public static class ResourceInfo {
        public final long timestamp;
        public final String md5;
        public final String path;
        public final String url;
        public final String type;
        public final String mimeType;

        public ResourceInfo(JSONObject object) {
            // A missing timestamp reads as 0 and missing strings read as empty.
            timestamp = object.optLong(StringHelper.getString(""), 0);
            md5 = object.optString(StringHelper.getString(""));
            path = object.optString(StringHelper.getString(""));
            url = object.optString(StringHelper.getString(""));
            type = object.optString(StringHelper.getString(""));
            mimeType = object.optString(StringHelper.getString(""));
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringHelper.getString(""), timestamp);
                object.put(StringHelper.getString(""), md5);
                object.put(StringHelper.getString(""), path);
                object.put(StringHelper.getString(""), type);
                object.put(StringHelper.getString(""), mimeType);
                object.put(StringHelper.getString(""), url);
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            return object;
        }

        public String getType() {
            return type;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    public static class ResourceGroup {
        public final String name;
        public final String key;
        public final List<ResourceInfo> files;

        /**
         * Entries of the file array that are not JSON objects are skipped. A missing array leaves
         * files empty rather than null.
         */
        public ResourceGroup(JSONObject object) {
            files = new ArrayList<>();
            name = object.optString(StringHelper.getString(""));
            key = object.optString(StringHelper.getString(""));
            JSONArray array = object.optJSONArray(StringHelper.getString(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    files.add(new ResourceInfo(obj));
                }
            }
        }

        public List<ResourceInfo> getFiles() {
            return files;
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringHelper.getString(""), name);
                object.put(StringHelper.getString(""), key);
                JSONArray array = new JSONArray();
                for (ResourceInfo file : files) {
                    array.put(file.toJson());
                }
                object.put(StringHelper.getString(""), array);
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            return object;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }
    }

    public static class PackageInfo2 {
        public final String packageName;
        public final String version;
        public final List<ResourceGroup> resources;

        public PackageInfo2(JSONObject object) {
            // resources is created before parsing, so it is never null even when the group array
            // is missing. Non-object entries are skipped.
            resources = new ArrayList<>();
            packageName = object.optString(StringHelper.getString(""));
            version = object.optString(StringHelper.getString(""));
            JSONArray array = object.optJSONArray(StringHelper.getString(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    resources.add(new ResourceGroup(obj));
                }
            }
        }

        /**
         * Returns null when the package has no resource groups.
         */
        public ResourceGroup getFirstResource() {
            if (resources.isEmpty()) {
                return null;
            }
            return resources.get(0);
        }

        /**
         * With a first group, the name is the package name, then a separator from StringHelper,
         * then FileHashUtils.hash of that group's key. So one package name with different
         * first-group keys gets different local names. Without groups, the result is just the
         * package name.
         */
        public String getLocalName() {
            ResourceGroup firstResource = getFirstResource();
            return firstResource != null ? UiStringHelper.newBuilderWithString(packageName)
                    .append(StringHelper.getString("")).append(FileHashUtils.hash(getFirstResource().getKey())).toString() : packageName;
        }

        public List<ResourceGroup> getResources() {
            return resources;
        }

        public String getVersion() {
            return version;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * Writes the groups and their files in the same nesting the constructor reads. This is
         * what addPackage and removePackage store and what load parses back.
         */
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringHelper.getString(""), packageName);
                object.put(StringHelper.getString(""), version);
                JSONArray array = new JSONArray();
                for (ResourceGroup resource : resources) {
                    array.put(resource.toJson());
                }
                object.put(StringHelper.getString(""), array);
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            return object;
        }
    }

}
