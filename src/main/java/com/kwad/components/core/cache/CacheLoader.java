/*
 * Serves an ad request from locally stored records and falls back to the network when none are
 * usable. load hands the work to the global executor. There, loadCached reads the position's
 * records from CacheStore, optionally drops the ones CacheFilter matches, ranks them, and merges
 * up to the requested count into one AdResultData. A non-empty merge is delivered with the cached
 * flag set; otherwise NetworkLoader runs with a NetworkCallback for the same request.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public final class CacheLoader implements LoadStrategy {
    @Nullable
    @WorkerThread
    public static AdResultData loadCached(AdRequestModel requestModel) {
        CacheStore cacheStore = CacheStore.getInstance();
        // A missing CacheStore instance counts as a cache miss, so the caller falls through to the
        // network.
        if (cacheStore == null) {
            return null;
        }
        int n = requestModel.getAdNum();
        String posId = String.valueOf(requestModel.getPosId());
        CachePolicy cachePolicy = CachePolicy.load(requestModel.getPosId());
        // Passes the current time in seconds and the position's configured cache size to the
        // store.
        List<CacheRecord> cacheRecordList =
                cacheStore.loadAndTrimHistory(posId, System.currentTimeMillis() / 1000, cachePolicy.getCacheSize());
        if (AppConfigManager.isCacheFilterEnabled()) {
            removeExpired(cacheRecordList);
        }
        if (cacheRecordList != null && cacheRecordList.size() > 0) {
            // Sorting uses CacheRecord.compareTo, which puts higher ecpm first and breaks ties by
            // larger createTime. Example: with n of 2 and records of ecpm 30, 50 and 50, only the
            // two ecpm-50 records are merged. If n is 0, the sublist is empty and mergeRecords
            // returns null.
            Collections.sort(cacheRecordList);
            // 只保留n个
            return CacheRecord.mergeRecords(cacheRecordList.subList(0, Math.min(cacheRecordList.size(), n)));
        }
        return null;
    }

    /**
     * Removes, in place, every record that CacheFilter reports as contained, logging its ad id. A
     * null list is left alone.
     */
    public static void removeExpired(List<CacheRecord> cacheRecordList) {
        if (cacheRecordList == null) {
            return;
        }
        Iterator<CacheRecord> iterator = cacheRecordList.iterator();
        while (iterator.hasNext()) {
            CacheRecord cacheRecord = iterator.next();
            CacheFilter cacheFilter = CacheFilter.getInstance();
            if (cacheFilter.contains(cacheRecord)) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + cacheRecord.getAdId());
                iterator.remove();
            }
        }
    }

    @Override
    public final void load(final AdRequestModel requestModel) {
        GlobalThreadPools.getExecutor().submit(new ScheduledTask() {
            @Override
            public final void doTask() {
                AdResultData adResultData = loadCached(requestModel);
                // A null result or an empty one both lead to a network request rather than an
                // empty delivery.
                if (adResultData != null && !adResultData.isAdResultDataEmpty()) {
                    AdRequestModel.deliverResult(requestModel, adResultData, true);
                } else {
                    NetworkLoader.requestNetwork(requestModel, new NetworkCallback(requestModel));
                }
            }
        });
    }

    @Override
    public final String getName() {
        return StringHelper.getString("");
    }
}
