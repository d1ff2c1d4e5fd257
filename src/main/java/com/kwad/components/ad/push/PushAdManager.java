/*
 * Tracks ad holders and proxies to decide when queued push popups may show. Holders report through
 * the lifecycle callbacks. An added holder that passes isPushEligible gets a PushTask, which
 * starts loading its popup at once. A removed holder is passed to each task, and if it was
 * push-style, checkAndDispatch runs. The proxy listener keeps activeProxies current and dispatches
 * when the last proxy goes. Dispatch asks every task to schedule its popup only while
 * isPushAllowed holds, and each task checks isPushAllowed again just before showing.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdHolder;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.AdProxy;
import com.kwad.components.core.proxy.ProxyListener;
import com.kwad.components.core.proxy.ProxyManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.download.core.StringHelper;

public class PushAdManager
        implements AdLifecycleListener {

    /**
     * Placeholder value stored under every key of the weak maps, which only use their keys as
     * sets.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile PushAdManager instance;

    /**
     * Weak keys let a proxy drop out once nothing else references it, so an unreachable proxy
     * stops blocking pushes even without onRemoved.
     */
    public Map<AdProxy, Object> activeProxies;

    public List<PushTask> tasks;

    /**
     * Holders are weak keys, so a holder that is garbage collected stops counting in
     * isPushAllowed.
     */
    public Map<AdHolder, Object> registeredAds;

    public Set<Integer> pushAdStyles;

    public ProxyListener proxyListener = new ProxyListener() {
        @Override
        public final void onAdded(AdProxy adProxy) {
            super.onAdded(adProxy);
            activeProxies.put(adProxy, LOCK);
        }

        @Override
        public final void onRemoved(AdProxy adProxy) {
            super.onRemoved(adProxy);
            activeProxies.remove(adProxy);

            // Only the removal of the last proxy can make isPushAllowed true, so dispatch is tried
            // just then.
            if (activeProxies.isEmpty()) {
                checkAndDispatch();
            }
        }
    };

    public PushAdManager() {
        tasks = new ArrayList<>();
        registeredAds = new WeakHashMap<>();
        activeProxies = new WeakHashMap<>();
        pushAdStyles = new HashSet<>();

        // Registered after every collection exists, because the listener's callbacks write to
        // activeProxies.
        ProxyManager.getInstance().registerListener(proxyListener);

        pushAdStyles.add(2);
        pushAdStyles.add(3);
        pushAdStyles.add(13);
        pushAdStyles.add(6);
    }

    private boolean isPushStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }

        return pushAdStyles.contains(adTemplate.adStyle);
    }

    private void registerAd(AdHolder holder) {
        registeredAds.put(holder, LOCK);

        // The holder is recorded even when ineligible, so an ineligible push-style holder still
        // blocks pushes in isPushAllowed.
        if (isPushEligible(holder)) {
            PushTask sufTask = new PushTask(holder);
            // Loading starts right away so the popup is ready when a show is scheduled; loadPopup
            // skips if another task's load is still running.
            sufTask.loadPopup();
            tasks.add(sufTask);
        }
    }

    private void unregisterAd(AdHolder holder) {
        registeredAds.remove(holder);

        // Each task ignores holders whose template is not its own, so only the matching task
        // queues its delayed show.
        for (PushTask task : tasks) {
            task.onAdUpdated(holder);
        }

        // Removing a push-style holder may lift the block in isPushAllowed, so queued tasks get a
        // chance to schedule.
        if (isPushStyle(holder.getAdTemplate())) {
            checkAndDispatch();
        }
    }

    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Both the holder's own flag and the ad info's push support must hold; a holder that supports
     * push but whose ad info does not yields false.
     */
    public static boolean isPushEligible(AdHolder adHolder) {
        if (adHolder.supportPushAd()) {
            return AdTemplateChecker.isPushSupported(AdInfoHelper.getAdInfo(adHolder.getAdTemplate()));
        }

        return false;
    }

    // A push is allowed only while no push-style ad is registered and no proxy is active.
    public final synchronized boolean isPushAllowed() {
        // Only live keys are visited, so collected holders no longer block.
        for (AdHolder holder : registeredAds.keySet()) {
            if (isPushStyle(holder.getAdTemplate())) {
                return false;
            }
        }

        return activeProxies.isEmpty();
    }

    private synchronized void checkAndDispatch() {
        boolean isPushAllowed = isPushAllowed();
        Logger2.d(StringHelper.getString(""), StringHelper.getString("") + isPushAllowed);
        if (isPushAllowed) {
            // Every task is asked to schedule, but schedulePopup skips while a delayed show from
            // onAdUpdated is still queued.
            for (PushTask task : tasks) {
                task.schedulePopup();
            }
        }
    }

    public final void removeTask(PushTask pushTask) {
        if (pushTask != null) {
            tasks.remove(pushTask);
        }
    }

    public final void registerListener(AdHolder adHolder) {
        if (adHolder != null) {
            adHolder.registerListener(this);
        }
    }

    public final void unregisterListener(AdHolder adHolder) {
        if (adHolder != null) {
            adHolder.unregisterListener(this);
        }
    }

    @Override
    public final void onAdAdded(AdHolder adHolder) {
        registerAd(adHolder);
    }

    @Override
    public final void onAdRemoved(AdHolder adHolder) {
        // The listener is dropped after cleanup so this holder sends no further callbacks.
        unregisterAd(adHolder);
        unregisterListener(adHolder);
    }
}
