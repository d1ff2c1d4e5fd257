/*
 * Keeps downloaded template resources on disk and serves them to WebViews in place of network
 * requests. The current ResourceBundle lives in a static AtomicReference, the loading flag keeps
 * updates from overlapping, and the available flag gates interception. preload runs loadFromDisk,
 * refreshAvailability and updateResources in that order on a background task. An update adopts the
 * remote bundle only when its version is newer and every listed file is ready. interceptRequest
 * returns a local file only when its content hash matches the one recorded for that URL.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.template.cache.BaseResourceCache;
import com.bytedance.sdk.component.adexpress.template.cache.CacheDirs;
import com.bytedance.sdk.component.adexpress.image.ResourceTypes;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.ResourceBundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class TemplateResourceCache extends BaseResourceCache {

    /**
     * Set when updateResources starts and cleared before each of its normal returns, so a second
     * call during an update returns at once.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Becomes true only in refreshAvailability, when every resource in the current bundle passes
     * areResourcesReady.
     */
    public AtomicBoolean available = new AtomicBoolean(false);
    /**
     * Static and shared by all callers; null means no bundle has been loaded or the cache was
     * cleared.
     */
    public static AtomicReference<ResourceBundle> resourceInfo = new AtomicReference<>(null);

    public static volatile TemplateResourceCache instance;
    /**
     * Computed once by getCacheDir and reused; it stays null if creating the directory threw an
     * exception.
     */
    public static volatile File cacheDir;

    public static TemplateResourceCache getInstance() {
        if (instance == null) {
            synchronized (TemplateResourceCache.class) {
                if (instance == null) {
                    instance = new TemplateResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * 清理缓存目录（存在上级目录时删除上级目录）
     */
    public void clearCache() {
        try {
            // The in-memory bundle is dropped first, then the parent of the cache directory is
            // deleted, which removes everything beside the cache directory as well.
            clearResources();
            File dir = getCacheDir();
            if (dir == null || !dir.exists()) {
                return;
            }
            File parent = dir.getParentFile();
            if (parent != null) {
                FileUtils.delete(parent);
            } else {
                FileUtils.delete(dir);
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 异步加载磁盘缓存并更新资源
     */
    public void preload() {
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                try {
                    // Order matters: the disk bundle must be loaded before availability can be
                    // checked, and before updateResources compares it with the remote version.
                    loadFromDisk();
                    refreshAvailability();
                    updateResources();
                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * 根据最新配置更新模板资源
     */
    public void updateResources() {

        try {

            if (loading.get()) {
                return;
            }
            loading.set(true);

            // The remote bundle is built from the SDK setting fetched with key 2; an invalid one
            // ends the update without touching the local state.
            ResourceBundle remote = new ResourceBundle(SdkContext.getInstance().getSetting(2));
            ResourceBundle local = resourceInfo.get();

            if (!remote.isValid()) {
                loading.set(false);
                return;
            }

            // Nothing is cleared or downloaded unless the remote template version is newer than
            // the local bundle's.
            boolean shouldUpdate = BaseResourceCache.isNewVersion(local, remote.getTemplateVersion());
            if (!shouldUpdate) {
                loading.set(false);
                return;
            }

            // 在主线程清理 WebView 池
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebViewPool.getInstance().clearAll();
                }
            });

            List<TemplateModel.ResourceItem> resources = syncResources(remote, local);
            boolean isResourceReady = resources != null;
            // A null list from syncResources means the sync failed; the flag is reset, but the
            // method still falls through to refreshAvailability.
            if (resources == null) {
                loading.set(false);
            }

            // The new bundle replaces the old one only when the sync succeeded and every remote
            // file is present; only then is the config saved to disk and the returned list
            // handled. Otherwise the local bundle stays.
            if (isResourceReady && areResourcesReady(remote.getResources())) {
                resourceInfo.set(remote);
                BaseResourceCache.saveConfig(getCacheDir(), resourceInfo.get(), StringHelper.getString(""));
                handleResourceList(resources);
            }
            refreshAvailability();
            loading.set(false);
        } catch (Throwable e) {

        }
    }

    /**
     * 基于磁盘缓存与已下载文件进行合法性校验，设置可用标志
     */
    public void refreshAvailability() {
        ResourceBundle config = resourceInfo.get();
        // Without a valid bundle the available flag is left as it was.
        if (config == null || !config.isValid()) {
            return;
        }

        boolean isDownloaded = areResourcesReady(config.getResources());
        // Any missing file deletes the cached files and the bundle, so available turns false and
        // interception stops.
        if (!isDownloaded) {
            clearResources();
        }

        available.set(isDownloaded);
    }

    /**
     * 删除磁盘缓存与内存配置
     */
    public void clearResources() {
        // The bundle is passed to deleteCache before the reference is cleared, because after
        // set(null) it is no longer reachable.
        BaseResourceCache.deleteCache(getCacheDir(), resourceInfo.get(), StringHelper.getString(""));
        resourceInfo.set(null);
    }

    /**
     * 拦截请求，若本地存在对应文件则返回缓存响应
     *
     * @param resourceType 资源类型
     * @param url          请求URL
     * @return WebResourceResponse 或 null
     */
    public WebResourceResponse interceptRequest(WebView view, ResourceTypes.ResourceType resourceType, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // Resource types marked UNCACHED always go to the network.
            if (resourceType == ResourceTypes.ResourceType.UNCACHED) {
                return null;
            }
            File file = findResourceFile(url);
            if (file == null) {
                return null;
            }
            // The WebView reads and closes the opened stream; the MIME type comes from the
            // resource type.
            return new WebResourceResponse(resourceType.getType(), StringHelper.getString(""), new FileInputStream(file));
        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString(""), e);
        }
        return null;
    }

    /**
     * 查找第一个匹配 URL 的资源，仅在哈希校验通过时返回本地文件
     */
    private File findResourceFile(String url) {
        if (!isAvailable()) {
            return null;
        }
        ResourceBundle info = resourceInfo.get();
        if (info == null) {
            return null;
        }
        List<TemplateModel.ResourceItem> resources = info.getResources();
        // Only the first item with a matching URL decides the result. For example, if two items
        // share a URL and the first one's hash mismatches, null is returned even if the second
        // would match.
        for (TemplateModel.ResourceItem res : resources) {
            if (res.getUrl() == null) {
                continue;
            }
            if (res.getUrl().equals(url)) {
                // Files are named by the hash of their URL, and the item's file name field holds
                // the expected hash of the file's content.
                String fileName = FileHashUtils.hashString(res.getUrl());
                File file = new File(getCacheDir(), fileName);
                String fileHash = FileHashUtils.hashFile(file);

                if (res.getFileName() != null && res.getFileName().equals(fileHash)) {
                    return file;
                }
                return null;
            }
        }

        return null;
    }

    private void loadFromDisk() {
        FileInputStream f = null;
        try {
            // An in-memory bundle is never overwritten by the disk copy.
            if (resourceInfo.get() != null) {
                return;
            }
            File dir = getCacheDir();
            File file = new File(dir, StringHelper.getString(""));
            Long fileLength = file.length();
            // File.length returns 0 for a missing file, so an absent config is skipped; otherwise
            // the whole file is read into one buffer and parsed as JSON.
            if (fileLength > 0 && file.exists() && file.isFile()) {
                byte[] fileBytes = new byte[fileLength.intValue()];
                f = new FileInputStream(file);
                f.read(fileBytes);

                String content = new String(fileBytes, StringHelper.getString(""));
                JSONObject json = new JSONObject(content);
                ResourceBundle info = ResourceBundle.parseJson(json);
                resourceInfo.set(info);
            }

        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString(""), e);
        } finally {
            try {
                if (f != null) {
                    f.close();
                }
            } catch (IOException e) {
                LogUtils.logException(e);
            }
        }
    }

    @Override
    public File getCacheDir() {
        // On first use this builds two nested subdirectories under the CacheDirs root and creates
        // them.
        if (cacheDir != null) {
            return cacheDir;
        }
        try {
            File base = CacheDirs.getRootDir();
            File root = new File(base, StringHelper.getString(""));
            root = new File(root, StringHelper.getString(""));
            root.mkdirs();
            cacheDir = root;
        } catch (Throwable e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString(""), e);
        }
        return cacheDir;
    }

    public boolean isAvailable() {
        // False until refreshAvailability has confirmed every file of a valid bundle.
        return this.available != null && this.available.get();
    }
}
