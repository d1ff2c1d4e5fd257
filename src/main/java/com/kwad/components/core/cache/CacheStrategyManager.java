/*
 * Chooses and runs a LoadStrategy for each ad request. The constructor registers three strategies
 * under indexes 0 (NetworkLoader), 1 (TemplateFilter) and 2 (CacheLoader). dispatchRequest loads
 * the position's CachePolicy on a worker pool and posts a config report to the UI thread. It then
 * picks a strategy by the policy's index or falls back, records the choice on the request through
 * applyStrategy, and calls load.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import app.download.core.StringHelper;

/**
 * 本地缓存策略管理。
 */
public class CacheStrategyManager {

    /**
     * Caches the class check; once it is set to false, checkClassAvailable returns false without
     * checking again.
     */
    public static boolean classAvailable = true;
    volatile public static CacheStrategyManager instance;
    @NonNull
    public final SparseArray<LoadStrategy> strategies = new SparseArray<>();


    public static CacheStrategyManager getInstance() {

        if (instance == null) {
            synchronized (CacheStrategyManager.class) {
                if (instance == null) {
                    instance = new CacheStrategyManager();
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled(CacheStrategyManager manager) {
        return checkClassAvailable();
    }

    /**
     * Returns false without changing the flag when g.cV holds. Otherwise a successful
     * Class.forName sets true, and ClassNotFoundException sets false for good.
     */
    public static boolean checkClassAvailable() {
        if (!classAvailable) return false;
        try {
            if (com.kwad.sdk.components.g.cV(StringHelper.getString(""))) return false;
            Class.forName(StringHelper.getString(""));
            classAvailable = true;
        } catch (ClassNotFoundException e) {
            classAvailable = false;
        }
        return classAvailable;
    }

    public CacheStrategyManager() {
        strategies.append(0, new NetworkLoader());
        strategies.append(1, new TemplateFilter());
        strategies.append(2, new CacheLoader());
    }

    public static SparseArray getStrategies(CacheStrategyManager manager) {
        return manager.strategies;
    }

    /**
     * picks the load strategy for the request's position on a worker thread and loads with it.
     */
    public final void dispatchRequest(final AdRequestModel model) {
        GlobalThreadPools.ID().submit(new ScheduledTask() {
            @Override
            public void doTask() {
                final CachePolicy cachePolicy = CachePolicy.load(model.getPosId());
                //线程切换
                IoUtils.runOnUiThread(new ScheduledTask() {
                    @Override
                    public void doTask() {
                        CacheReporter.reportConfig(cachePolicy);
                    }
                });
                // The policy's index is used only when isEnabled is false and the policy is the
                // default or enabled; otherwise index 0 is used. Example: an enabled policy with
                // strategy 2 and isEnabled false gets CacheLoader; with isEnabled true it gets
                // NetworkLoader.
                LoadStrategy strategy = (LoadStrategy) (!isEnabled(CacheStrategyManager.this) && (cachePolicy.isDefault() || cachePolicy.isEnable()) ? getStrategies(CacheStrategyManager.this).get(cachePolicy.getCacheStrategy()) : getStrategies(CacheStrategyManager.this).get(0));
                // An index with no registered entry, such as 5, makes get return null, and the
                // TemplateFilter at index 1 is used instead.
                if (strategy == null)
                    strategy = (LoadStrategy) getStrategies(CacheStrategyManager.this).get(1);
                com.kwad.components.core.request.j adRequestHandler = model.rH();
                if (adRequestHandler != null) {
                    strategy.getName();
                    adRequestHandler.x();
                }
                // Called before load, so the request already carries the value derived from the
                // strategy's name.
                applyStrategy(CacheStrategyManager.this, model, strategy);
                com.kwad.sdk.commercial.d.d.c(model.requestParams.adScene, model.rI());
                strategy.load(model);
            }
        });
    }

    public static void applyStrategy(CacheStrategyManager manager, AdRequestModel model, LoadStrategy strategy) {
        applyStrategy(model, strategy);
    }

    // maps the strategy name to the value recorded on the request
    public static void applyStrategy(AdRequestModel model, LoadStrategy strategy) {
        String name = strategy.getName();
        int hashCode = name.hashCode();
        int index;
        // Compares the name's hash first and confirms with equals, mapping the two known names to
        // index 0 or 1 and anything else to -1.
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(StringHelper.getString(""))) {
                index = 0;
            } else {
                index = -1;
            }
        } else if (name.equals(StringHelper.getString(""))) {
            index = 1;
        } else {
            index = -1;
        }
        // The index picks one of three strings to record on the request, with -1 taking the last
        // one.
        model.as(StringHelper.getString(index != 0 ? index != 1 ? "" : "" : ""));
    }
}
