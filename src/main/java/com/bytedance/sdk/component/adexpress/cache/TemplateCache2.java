/*
 * Keeps the singleton template store current: it compares the provider's preload template with the
 * store's current one, fetches child, interaction and general resources, and switches the store
 * over once they are ready. Construction schedules a background task that initializes
 * TemplateStore, clears the enabled gate, reconciles the current template and runs the first load;
 * until that task clears enabled, loadTemplates returns at once. The loading flag marks a load in
 * progress so overlapping calls return early, while failCount and lastLoadTime let a
 * network-triggered request skipped during a load be replayed afterwards. Resource files live
 * under the lazily created directory from getCacheDir.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.image.ScheduleUtils;
import com.bytedance.sdk.component.adexpress.template.cache.CacheDirs;
import com.bytedance.sdk.component.adexpress.template.manager.AdManager;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.core.StringHelper;

public class TemplateCache2 extends BaseTemplateCache {

    // 单例模式
    public static volatile TemplateCache2 instance;

    // 核心控制状态：为 true 时跳过加载
    public AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * Set to true for the span of a load; any call that arrives while it is true returns without
     * loading.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    // 缓存数据状态
    public boolean loaded = false;

    // 更新相关状态
    public AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Counts loadTemplates(true) calls that were dropped because a load was running;
     * retryLoadIfStale reads it and resets it to zero.
     */
    public AtomicInteger failCount = new AtomicInteger(0);

    /**
     * Wall-clock milliseconds at which the last load finished or found nothing to update; it stays
     * zero until then.
     */
    public AtomicLong lastLoadTime = new AtomicLong();

    /**
     * Cached result of getCacheDir; it stays null while directory creation keeps failing, so each
     * later call tries again.
     */
    public static File cacheDir;

    public TemplateCache2() {
        // Each instance schedules its own initial load, so creating one outside getInstance starts
        // a second load task.
        scheduleInitialLoad();
    }

    private void scheduleInitialLoad() {
        // Runs on the ScheduleUtils executor after a delay of 10. The steps must stay in this
        // order, because loadTemplates does nothing until enabled is false.
        ScheduleUtils.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                // a，首次检查当前使用的模板
                TemplateStore.init();
                // b，允许加载
                enabled.set(false);
                // c，升级模板到Current
                updateCurrentTemplate();
                // d，加载模板
                refresh();
                // The extra step on the provider's handler happens only when a provider exists and
                // this is the app's main process.
                if (AdManager.getInstance().getProvider() != null
                        && ProcessUtil.isMainProcess(AdManager.getInstance().getProvider().getContext())) {
                    AdManager.getInstance().getProvider().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (AdManager.getInstance().getProvider() != null) {
                                AdManager.getInstance();
                            }
                        }
                    });
                }
            }
        }, 10);
    }

    public static File getCacheDir() {
        // Lazy init: two nested subdirectories under the CacheDirs root, created with mkdirs. The
        // boolean that mkdirs returns is ignored, so an existing directory is accepted as is.
        if (cacheDir == null) {
            try {
                File root = CacheDirs.getRootDir();
                File cache = new File(root, StringHelper.getString(""));
                File dyn = new File(cache, StringHelper.getString(""));
                dyn.mkdirs();
                cacheDir = dyn;
            } catch (Throwable e) {
                LogUtils.error(StringHelper.getString(""),
                        StringHelper.getString(""), e);
            }
        }
        return cacheDir;
    }

    // ============ 公共方法 ============

    /**
     * 获取单例实例
     */
    public static TemplateCache2 getInstance() {
        // Double-checked locking: the volatile field makes a fully constructed instance visible to
        // other threads, and the second null check inside the lock stops two threads that both saw
        // null from each creating one.
        if (instance == null) {
            synchronized (TemplateCache2.class) {
                if (instance == null) {
                    instance = new TemplateCache2();
                }
            }
        }
        return instance;
    }

    /**
     * 加载期间有请求被跳过，且距上次加载超过10分钟时重新加载
     */
    private void retryLoadIfStale() {
        // getAndSet(0) reads and clears the skipped count in one step, and the count is dropped
        // even when the time check fails. Example: two skipped calls with a last load 11 minutes
        // ago give 660000 > 600000, so refresh runs; after 5 minutes nothing runs.
        if (failCount.getAndSet(0) > 0) {
            long currentTime = System.currentTimeMillis();
            long lastLoad = lastLoadTime.get();
            if (currentTime - lastLoad > 600000) { // 10分钟
                refresh();
            }
        }
    }

    public void refresh() {
        // Passes false, so a call that is dropped by an ongoing load is not counted in failCount.
        loadTemplates(false);
    }

    public void updateCurrentTemplate() {
        // Nothing changes when the store has no current template or it is invalid; loaded keeps
        // its previous value.
        TemplateModel currentTemplate = TemplateStore.getCurrentTemplate();
        if (currentTemplate != null && currentTemplate.isValid()) {
            boolean shouldLoad = shouldLoad(currentTemplate);
            // 如果不需要加载，说明已经ok了，清空pending动作
            if (!shouldLoad) {
                TemplateStore.clearPending();
            }
            // loaded holds the shouldLoad result itself, so it is true when the current template
            // still reports resources to load.
            loaded = shouldLoad;
        }
    }

    @Override
    public File getCacheDirectory() {
        return getCacheDir();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * fromNetwork only affects bookkeeping: when it is true and a load is already running, the
     * call is counted in failCount so that retryLoadIfStale can replay it.
     */
    public void loadTemplates(boolean fromNetwork) {
        // 1，检查Pending状态，是否强制等待UpdateCurrent完成。 完成后方法置false
        if (enabled.get()) {
            return;
        }

        // 2，检查是否加载中
        try {
            if (loading.get()) {
                if (fromNetwork) {
                    failCount.getAndIncrement();
                }
                return;
            }
            // 3，设置加载中变量
            loading.set(true);
            // 4，获取预加载的模板
            TemplateModel item = AdManager.getInstance().getProvider().getPreloadTemplate();
            // 5，获取当前应用的模板
            TemplateModel old = TemplateStore.getCurrentTemplate();

            // 6，检查是否存在有效模板
            if (item != null && item.isValid()) {
                // 7，判断是否需要加载
                if (!TemplateStore.needsUpdate(item)) {
                    // The store reports that the preload template needs no update, so the flag is
                    // cleared and the time stamped, and retryLoadIfStale is skipped.
                    loading.set(false);
                    lastLoadTime.set(System.currentTimeMillis());
                    return;
                }

                // 8，清空已存的WebViewPool缓存
                if (AdManager.getInstance().getProvider() != null) {
                    // The WebView pool is cleared by posting to the provider's handler, so the
                    // clear runs later on that thread and resource loading does not wait for it.
                    AdManager.getInstance().getProvider().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WebViewPool.getInstance().clearAll();
                        }
                    });
                }

                // 9，设置预加载的模板为pending状态
                TemplateStore.setPending(item);

                // 10，加载资源
                boolean resourcesSuccess = true;
                // resourceSuccess becomes true when needsLoad reports true for the interaction
                // URL, and in that case the general-resource step below is skipped.
                boolean resourceSuccess = false;
                List<TemplateModel.ResourceItem> list = null;
                // 检查互动组件
                if (item.getInteraction() != null
                        && !TextUtils.isEmpty(item.getInteraction().getUrl())) {
                    resourceSuccess = needsLoad(item.getInteraction().getUrl());
                }

                // 检查子模板资源
                if (item.getChildren().size() != 0) {
                    // loadChildTemplates also receives the previous current template; a null list
                    // marks failure.
                    list = loadChildTemplates(item, old);
                    resourcesSuccess = list != null;
                }

                // 检查通用资源
                if (!resourceSuccess) {
                    // list takes the merged list when both steps produced one, and otherwise takes
                    // list2 as it is. When this step runs, its outcome replaces the child-template
                    // outcome in resourcesSuccess.
                    List<TemplateModel.ResourceItem> list2 = loadResources(item, old);
                    if (list != null && list2 != null) {
                        list.addAll(list2);
                    } else {
                        list = list2;
                    }
                    resourcesSuccess = list2 != null;
                    if (list2 == null) {
                        loading.set(false);
                    }
                }

                // 11，切换特定模板为current状态
                if (resourcesSuccess && shouldLoad(item)) {
                    // The item is set pending again right before applyPending switches it to
                    // current, and its files are then saved from the collected list.
                    TemplateStore.setPending(item);
                    TemplateStore.applyPending();
                    saveResources(list);
                }

                // 12， 复查是否切换成功了
                updateCurrentTemplate();
                // loading is cleared and the time stamped only after the store has been rechecked,
                // so overlapping calls keep returning early until the switch is complete.
                loading.set(false);
                lastLoadTime.set(System.currentTimeMillis());

                // 13， 补做加载期间被跳过的请求
                retryLoadIfStale();
            } else {
                loading.set(false);
                // No valid preload template: error code 109 is reported through reportError and
                // nothing else changes.
                reportError(109);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Null gives false. Otherwise the base-class needsLoad checks run on children, interaction and
     * resources in that order and stop at the first true.
     */
    public boolean shouldLoad(TemplateModel model) {
        if (model == null) {
            return false;
        }

        return needsLoad(model.getChildren())
                || needsLoad(model.getInteraction())
                || needsLoad(model.getResources());
    }

    public TemplateModel getCurrentModel() {
        return TemplateStore.getCurrentTemplate();
    }
}
