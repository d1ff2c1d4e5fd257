/*
 * Keeps per-ad-slot preload state in shared maps keyed by slot id: the load status, the stored
 * AdSlot2 request parameters, the active Loader, loaded results grouped by ad title, and per-title
 * load errors. preload removes duplicate ids and hands them to a LoadTask, which posts batches to
 * a handler; each batch goes through startLoad, which checks the status and the in-flight flag,
 * copies the slot, starts a Loader and persists a load timestamp. Results come back through
 * addLoadItem, and finishLoad then clears the in-flight flag, builds and reports a JSON summary,
 * and prunes entries. drainLoads later hands every collected AdLoadInfo to the caller and empties
 * that slot's results and errors. The slot must be stored with putAdSlot before startLoad, or
 * startLoad returns without loading.
 */
package com.bytedance.msdk.core.preload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.PreloadRequest;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.util.UrlBuilder;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.guard.AdRequestGuard;
import com.bytedance.msdk.core.tt.StatsManager;
import com.bytedance.msdk.report.AdEventReporter;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 *  预填充管理类，单例
 */
public class PreloadManager extends AdRequestGuard {

    /**
     * Singleton holder; volatile so the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    public static volatile PreloadManager instance;

    /**
     * 批量预加载时传入的每批数量
     */
    public int waitTime;

    /**
     * 批量预加载时传入的批次间隔
     */
    public int retryCount;

    /**
     * 广告位加载状态
     */
    public final Map<String, Integer> statusMap = new HashMap<>();

    /**
     * 请求时间戳，用于丢弃过时的加载结果
     */
    public final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 广告位信息
     */
    public final Map<String, AdSlot2> adSlots = new HashMap<>();

    /**
     * 已加载的广告
     */
    public final Map<String, ConcurrentHashMap<String, List<AdLoadInfo>>> pendingLoads = new HashMap<>();

    /**
     * 加载失败的广告错误信息
     */
    public final Map<String, Map<String, AdError2>> slotConfigs = new HashMap<>();
    /**
     * True from startLoad until finishLoad for that id; while true, startLoad reports success and
     * does not start a second loader.
     */
    public final Map<String, Boolean> loadingFlags = new HashMap<>();
    /**
     * Loader most recently started by startLoad for each id; finishLoad reads its getAdInfos and
     * getMaxReportCount.
     */
    public final Map<String, Loader> loaders = new HashMap<>();
    /**
     * Every slot id passed to the latest accepted preload call, in request order, before
     * duplicates are removed.
     */
    public List<String> preloadIds;
    /**
     * Set when preload accepts a batch request; while it is true, later preload calls return
     * early.
     */
    public boolean loading = false;
    /**
     * Upper bound on how many single-id requests filterUnique keeps; defaults to 20 and is changed
     * through setLimit.
     */
    public int limit = 20;

    /**
     * 返回结果回调
     */
    public interface LoadCallback {
        /**
         * success is false when the id is not loadable, true when a load is already in flight;
         * both early paths pass loadType 0 and null infos.
         */
        void onLoaded(String slotId, boolean success, int loadType, List<AdEventCallback> adLoadInfos);
    }

    /**
     * 所有广告位填充结束的回调
     */
    public interface FinishCallback {
        /**
         * allFailed is true when no slot in the task reported success, judged by LoadTask's
         * remaining counter.
         */
        void onFinished(boolean allFailed);
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check stops two threads that both saw null from each creating one.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * pendingLoads 中移除已失效的广告
     */
    private void clearLoaded(String id,AdSlot2 adSlot) {
        // Walks one slot's loaded map and removes every title whose first entry gets a validateAd
        // result other than -1; other entries in the same list are not checked. ConcurrentHashMap
        // keys can be removed while iterating over keySet.
        Map<String, List<AdLoadInfo>> loads = pendingLoads.get(id);
        if (loads != null) {
            for (String key : loads.keySet()) {
                List<AdLoadInfo> aList = loads.get(key);
                if (aList != null && aList.size() > 0) {
                    AdLoadInfo adLoadInfo = aList.get(0);
                    if (adLoadInfo != null) {
                        int newLoadInfo = validateAd(adLoadInfo,adLoadInfo.getAdSlot(), adSlot,
                                StringHelper.getString(""));
                        if (newLoadInfo != -1) {
                            loads.remove(key);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the JSON array text to report, or null when the loader returned no AdInfo2, when the
     * first result's first loaded entry still gets -1 from validateAd, when no report items
     * remain, or when the JSON fails to parse. noAds is a one-element out parameter that
     * buildItems clears.
     */
    private String buildResultJson(List<AdInfo2> infoList,
                                   String id,
                                   AdSlot2 slot,
                                   Loader loader,
                                   boolean[] noAds) {
        String resultJson = null;
        if (infoList.size() > 0) {
            //首个广告仍然有效时不上报
            Map<String, List<AdLoadInfo>> loadedAdInfos = pendingLoads.get(id);
            if (loadedAdInfos != null) {
                // Only the first AdInfo2 in the loader's order is checked; later results do not
                // stop the report.
                List<AdLoadInfo> adLoadInfos = loadedAdInfos.get(infoList.get(0).getTitle());
                if (adLoadInfos != null && adLoadInfos.size() > 0) {
                    AdLoadInfo adLoadInfo = adLoadInfos.get(0);
                    if (adLoadInfo != null) {
                        int newLoadInfo = validateAd(adLoadInfo,adLoadInfo.getAdSlot(), slot,
                                StringHelper.getString(""));
                        if (newLoadInfo == -1) {
                            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id)+ StringHelper.getString("")
                                    + adLoadInfo.ad.getAdNetworkName() +
                                    StringHelper.getString("") + adLoadInfo.ad.getAdNetworkSlotId() +
                                    StringHelper.getString("") +
                                    adLoadInfo.ad.getAdNetworkType());
                            return resultJson;
                        }
                    }
                }

            }

            List<AdReportInfo> items = buildItems(infoList, id, loadedAdInfos, slot, loader, noAds);
            if (items.size() > 0) {
                // The items' JSON strings are joined into one text and then parsed with JSONArray,
                // so the returned string is the array as org.json writes it, not the raw
                // concatenation.
                StringBuilder result = new StringBuilder(StringHelper.getString(""));
                for (int i = 0; i < items.size(); i++) {
                    AdReportInfo adReportInfo = items.get(i);
                    result.append(adReportInfo.toJsonString()).append(i == items.size() - 1 ? StringHelper.getString("") : StringHelper.getString(""));
                }

                try {
                    JSONArray jsonArray = new JSONArray(result.toString());
                    resultJson = jsonArray.toString();
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id)+ StringHelper.getString("")
                            + resultJson);
                } catch (JSONException e) {
                    // On a parse failure resultJson stays null, so finishLoad reports nothing for
                    // this load.
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""),
                            UrlBuilder.buildUrl(id) + StringHelper.getString("") + e.getMessage());
                }

            }
        }

        return resultJson;
    }

    /**
     * Splits each request into single-id requests that keep the original AdSlot2, dropping null
     * requests, empty ids and ids already seen, and stops at limit. Example: requests [a,b] and
     * [b,c] with limit 20 give [a],[b],[c]; with limit 2 they give [a],[b].
     */
    private List<PreloadRequest> filterUnique(List<PreloadRequest> adRequestInfos) {
        List<PreloadRequest> result = new ArrayList<>();
        int maxSize = limit;

        // 用于记录已经处理过的 id，避免重复
        Set<String> seenIds = new HashSet<>();

        // 遍历所有请求
        for (PreloadRequest request : adRequestInfos) {
            if (result.size() >= maxSize) {
                break;
            }
            if (request == null || request.getSlotIds() == null) {
                continue;
            }
            List<String> originalIds = request.getSlotIds();

            // 遍历当前 request 中的所有 id
            for (String id : originalIds) {
                if (result.size() >= maxSize) {
                    break;
                }
                if (!TextUtils.isEmpty(id) && !seenIds.contains(id)) {
                    seenIds.add(id);

                    // 创建新的请求对象，只包含一个 id
                    ArrayList<String> oneId = new ArrayList<>(1);
                    oneId.add(id);
                    PreloadRequest newRequest = new PreloadRequest(request.getAdSlot(), oneId);
                    result.add(newRequest);
                }
            }
        }
        return result;
    }

    /**
     * Builds one report item per AdInfo2, up to loader.getMaxReportCount(); with a maximum of 3
     * and 5 results only the first 3 are considered. A title with a loaded ad gets the bidding
     * flag as priority and the validateAd result as sdk type, and is left out when that result is
     * -1. A title with no loaded ad gets sdk type 3 with the stored error code and sub code, or 4
     * when no error was stored.
     */
    private List<AdReportInfo> buildItems(List<AdInfo2> resultList,
                                          String id,
                                          Map<String, List<AdLoadInfo>> loads,
                                          AdSlot2 slot,
                                          Loader loader,
                                          boolean[] noAds) {
        List<AdReportInfo> items = new ArrayList<>();
        int e_ = loader.getMaxReportCount();
        for (int i = 0; i < resultList.size(); i++) {
            if (i >= e_) {
                break;
            }
            String title = resultList.get(i).getTitle();
            AdReportInfo adReportInfo = new AdReportInfo();
            adReportInfo.setMessage(title);
            adReportInfo.setStatus(resultList.get(i).getTieBreaker());
            adReportInfo.setPlatform(resultList.get(i).getSortOrder());
            List<AdLoadInfo> aList = null;
            if (loads != null) {
                aList = loads.get(title);
            }
            //正常的
            AdLoadInfo loadInfo = null;
            if (aList != null && aList.size() > 0) {
                loadInfo = aList.get(0);
            }
            if (loadInfo != null && loadInfo.ad != null) {
                adReportInfo.setPriority(loadInfo.ad.isBidding() ? 1 : 0);
                // Set for any title with a loaded ad, even when the item is then skipped;
                // finishLoad uses it to choose request type 1 or 3.
                noAds[0] = false;
                // Validates against the slot stored by putAdSlot, not the AdSlot2 held inside the
                // AdLoadInfo as the other callers do.
                int result = validateAd(loadInfo, adSlots.get(id), slot, StringHelper.getString(""));
                if (result == -1) {
                    continue;
                }
                adReportInfo.setSdkType(result);
            }
            //失败的
            else {
                Map<String, AdError2> adErrorMap = slotConfigs.get(id);
                AdError2 error = null;
                if (adErrorMap != null) {
                    error = adErrorMap.get(title);
                }
                if (error != null) {
                    adReportInfo.setSdkType(3);
                    adReportInfo.setCode(error.code);
                    // The priority field holds the error sub code here, while loaded ads store 1
                    // or 0 in it.
                    adReportInfo.setPriority(error.getSubCode());
                } else {
                    adReportInfo.setSdkType(4);
                }

            }

            items.add(adReportInfo);

        }
        return items;
    }

    /**
     * Shared entry for batch preload (reason 5), preloadAd (reason 2) and refreshAd (reason 4).
     * Checks run in order: status, then the in-flight flag, then the stored slot. A load starts
     * only when all three pass.
     */
    private void startLoad(Context context, String id, int reason, int loadType, LoadCallback callback) {
        int oldStatus = getStatus(id, loadType);
        // With statusMap holding 3 for the id and loadType 0 the id is loadable; with loadType 2
        // getStatus returns 0, so the callback gets false.
        if (!isLoadable(id, loadType)) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id)+ StringHelper.getString("")
                    + oldStatus);
            if (callback != null) {
                callback.onLoaded(id, false, 0, null);
            }
            return;
        }

        Boolean loading = loadingFlags.get(id);
        if (null != loading && loading) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id)+StringHelper.getString(""));
            if (callback != null) {
                callback.onLoaded(id, true, 0, null);
            }
            return;
        }
        AdSlot2 slot = adSlots.get(id);
        // Without a slot from putAdSlot there are no request parameters, and this path returns
        // without calling the callback.
        if (slot == null) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id)+ StringHelper.getString("") +
                    id);
            return;
        }

        // Works on a copy so the slot id, request type and load mode set below do not change the
        // slot kept in adSlots.
        AdSlot2 newSlot = new AdSlot2(slot);

        com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id) + StringHelper.getString("") + oldStatus);

        Loader loader = LoaderFactory.create(context,id, newSlot.getAdType());
        // The loader and the in-flight flag are recorded before load is called, so finishLoad can
        // find this loader and clear the flag.
        loaders.put(id, loader);
        loadingFlags.put(id, true);
        newSlot.setSlotId(id);
        newSlot.setRequestType(reason);
        newSlot.setLoadMode(3);
        loader.load(context,newSlot, callback);
        // Persists the start time across restarts through CacheStats; readLoadTime reads it back.
        saveLoadTime(id);
    }

    public int getWaitTime() {
        return waitTime;
    }

    public Loader getLoader(String slotId) {
        return loaders.get(slotId);
    }

    /**
     * Only statuses 2, 3 and 4 allow a load; an unknown id reads as status 0 and is not loadable.
     */
    public boolean isLoadable(String id, int type) {
        int status = getStatus(id, type);
        return status == 2 || status == 3 || status == 4;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns every loaded AdLoadInfo for the id as one flat list, in map iteration order, then
     * empties that id's loaded map and error map so the same ads are not handed out twice. An id
     * with nothing loaded gives an empty list.
     */
    public List<AdLoadInfo> drainLoads(String id) {
        List<AdLoadInfo> loaded = new ArrayList<>();
        Map<String, List<AdLoadInfo>> loads = pendingLoads.get(id);
        if (loads != null) {
            for (String key : loads.keySet()) {
                List<AdLoadInfo> aList = loads.get(key);
                if (aList != null && aList.size() > 0) {
                    loaded.addAll(aList);
                }
            }
        }

        if (loads != null) {
            loads.clear();
        }

        Map<String, AdError2> errorMap = slotConfigs.get(id);
        if (errorMap != null) {
            errorMap.clear();
        }
        return loaded;
    }

    public Long getLoadTimestamp(String id) {
        return loadTimes.get(id);
    }

    public void setLimit(int i) {
        limit = i;
    }

    /**
     * 批量预加载接口
     *
     * @param activity 当前页面
     * @param slots    批量的广告位
     * @param batch    一次批量请求多少个广告位
     * @param interval 批次间隔，单位秒
     */
    public void preload(final Activity activity, final List<PreloadRequest> slots, int batch, int interval) {
        // Runs on the handler, so the loading check and the field updates below happen inside the
        // posted task rather than on the caller's thread.
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                } else if (activity == null) {
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                if (slots == null || slots.size() <= 0) {
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                loading = true;
                // The raw batch and interval values are stored before clamping, so getWaitTime and
                // getRetryCount can return out-of-range numbers that were not used.
                waitTime = batch;
                retryCount = interval;
                preloadIds = new ArrayList<>();

                for (PreloadRequest request : slots) {
                    if (request != null && request.getSlotIds() != null) {
                        preloadIds.addAll(request.getSlotIds());
                    }
                }

                // Out-of-range values fall back to 2: batch 25 gives 2 slots per batch, and
                // interval 15 or 0 gives 2 seconds.
                int batchNum = (batch > 0 && batch <= 20) ? batch : 2;
                int intervalFin = (interval > 0 && interval <= 10) ? interval : 2;
                //过滤重复id
                final List<PreloadRequest> uniqueSlots = filterUnique(slots);
                if (!uniqueSlots.isEmpty()) {
                    LoadTask loadTask = new LoadTask(activity, uniqueSlots, batchNum, intervalFin, new FinishCallback() {
                        @Override
                        public void onFinished(boolean allFailed) {
                            // The loaded results are reported only when at least one slot
                            // succeeded.
                            if (!allFailed) {
                                //存在加载成功的广告位时上报
                                StatsManager.getInstance().reportLoadedAds(pendingLoads);
                            }
                        }
                    });
                    loadTask.runBatch();
                }
            }
        });
    }

    /**
     * 预加载单个广告位
     *
     * @param context 上下文
     * @param id      广告位id
     * @param type    加载类型
     */
    public void preloadAd(final Context context, final String id, final int type) {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                // Single-slot load with reason 2 and no callback; the caller gets no result notice
                // from this path.
                startLoad(context, id, 2, type, null);
            }
        });
    }

    /**
     * 通过对应的加载器请求广告
     *
     * @param context  上下文
     * @param id       广告位id
     * @param type     加载器类型
     * @param slot     广告位广告请求参数
     * @param callback 加载结果回调
     */
    public void loadAd(Context context, String id, int type, AdSlot2 slot, AdEventCallback eventCallback, LoadCallback callback) {
        // Picks an AdLoader from LoaderRegistry by type and slot ad type, with ad type 0 when slot
        // is null. Unlike startLoad it does no status check and records neither loader nor
        // in-flight flag; when the registry returns null nothing happens.
        AdLoader loader = LoaderRegistry.obtain(type, context, id, (slot == null ? 0 : slot.getAdType()));
        if (loader != null) {
            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + type);
            loader.load(slot, eventCallback, callback);
        }
    }

    public void putStatus(String id, int status) {
        statusMap.put(id, status);
    }

    public void putLoadTime(String id, long loadTime) {
        if (!TextUtils.isEmpty(id)) {
            loadTimes.put(id, loadTime);
        }
    }

    public void putAdSlot(String id, AdSlot2 slot) {
        if (slot != null && !TextUtils.isEmpty(id)) {
            adSlots.put(id, slot);
        }
    }

    /**
     * Keeps a result only when no timestamp is registered for the id or the result's load time
     * matches it, so results from an older request are dropped. Results are grouped by ad title;
     * an empty title drops the result. New lists are CopyOnWriteArrayList so readers can iterate
     * while loaders append.
     */
    public void addLoadItem(String id, AdLoadInfo loadInfo) {
        if (getLoadTimestamp(id) != null && getLoadTimestamp(id) != loadInfo.getLoadTime()) {
            return;
        }
        ConcurrentHashMap<String, List<AdLoadInfo>> pendingMap = pendingLoads.get(id);
        String title = loadInfo.ad.getTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (pendingMap == null) {
            CopyOnWriteArrayList<AdLoadInfo> items = new CopyOnWriteArrayList<>();
            items.add(loadInfo);
            pendingMap = new ConcurrentHashMap<>();
            pendingMap.put(title, items);
            pendingLoads.put(id, pendingMap);
        } else {
            List<AdLoadInfo> items = pendingMap.get(title);
            if (items == null) {
                items = new CopyOnWriteArrayList<>();
                items.add(loadInfo);
                pendingMap.put(title, items);
            } else {
                items.add(loadInfo);
            }

        }

    }

    /**
     * Must run after a load started by startLoad: it clears the in-flight flag first, so the id
     * can load again even when no loader is found. success is true when any result title still has
     * loaded entries after clearLoaded has pruned them.
     */
    public boolean finishLoad(String id, AdSlot2 slot, String preError) {
        loadingFlags.put(id, false);
        Loader loader = loaders.get(id);
        boolean success = false;
        if (loader != null) {
            List<AdInfo2> resultList = loader.getAdInfos();
            if (com.bytedance.msdk.util.Logger2.isLoggingEnabled()) {
                for (AdInfo2 t : resultList) {
                    com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), UrlBuilder.buildUrl(id) + StringHelper.getString("") + t.getSlotIdValue()
                            + StringHelper.getString("") + t.getSortOrder() + StringHelper.getString("") + t.getTieBreaker() +
                            StringHelper.getString("") + t.getTotalPrice());
                }
            }
            boolean[] noAds = new boolean[]{true};
            // Built before clearLoaded prunes entries, so the report reflects the loaded ads as
            // they were.
            String result = buildResultJson(resultList, id, slot, loader, noAds);
            clearLoaded(id,slot);
            final Map<String, List<AdLoadInfo>> loads = pendingLoads.get(id);
            if (loads != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    List<AdLoadInfo> aList = loads.get(resultList.get(i).getTitle());
                    if (aList != null && aList.size() > 0) {
                        success = true;
                        break;
                    }
                }
            }
            if (result != null) {
                if (success) {
                    // A successful report uses the slot stored by putAdSlot, while a failed report
                    // marks the caller's slot.
                    AdEventReporter.reportAdJson(adSlots.get(id), result);
                } else {
                    // Request type 3 marks a failure where some ad had loaded, and 1 a failure
                    // where buildItems found no loaded ad at all.
                    slot.setRequestType(3);
                    if (noAds[0]) {
                        slot.setRequestType(1);
                    }
                    AdEventReporter.reportAdJson(slot, result);
                }
            }
        }
        return success;
    }

    /**
     * Highest eCPM among every entry, not only the first per title, that gets -1 from validateAd;
     * -1.0 when none qualifies. Example: qualifying eCPMs 1.5 and 3.0 give 3.0.
     */
    public double getMaxEcpm(String id ,AdSlot2 adSlot2) {
        Map<String, List<AdLoadInfo>> loadedAdMap = pendingLoads.get(id);
        double maxEcpm =-1.0;
        if (loadedAdMap != null && loadedAdMap.size() > 0) {
            for (Map.Entry<String, List<AdLoadInfo>> stringListEntry : loadedAdMap.entrySet()) {

                if (stringListEntry == null) {
                    continue;
                }
                String key = stringListEntry.getKey();
                if (key == null) {
                    continue;
                }

                List<AdLoadInfo> aList = loadedAdMap.get(key);
                if (aList != null && aList.size() > 0) {
                    for (AdLoadInfo adLoadInfo : aList) {
                        if (adLoadInfo == null) {
                            continue;
                        }
                        int newAdLoadInfo =
                                validateAd(adLoadInfo, adLoadInfo.getAdSlot(), adSlot2,
                                        StringHelper.getString(""));
                        if (newAdLoadInfo == -1) {
                            if (adLoadInfo.ad.getEcpm() > maxEcpm){
                                maxEcpm = adLoadInfo.ad.getEcpm();
                            }
                        }
                    }
                }
            }
        }
        return maxEcpm;
    }

    public int getStatus(String id, int type) {
        // Type 2 always reads as status 0, so a type 2 request never passes isLoadable.
        if (type == 2) {
            return 0;
        } else {
            Integer status = statusMap.get(id);
            if (status != null) {
                return status;
            }
            return 0;
        }
    }

    public AdSlot2 getAdSlot(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return adSlots.get(id);
    }

    public List<String> getPreloadIds() {
        return preloadIds;
    }

    public void refreshAd(final Context context, final String id, final int type) {
        ThreadHelper.postToHandler(new Runnable() {
            @Override
            public void run() {
                // Same as preloadAd but with reason 4.
                startLoad(context, id, 4, type, null);
            }
        });
    }

    /**
     * 广告位加载任务
     */
    public class LoadTask {
        /**
         * Posted batches read these fields after preload has returned; items is the list from
         * filterUnique and is emptied as batches run.
         */
        public final Activity activity;
        public final List<PreloadRequest> items;
        public final int batchSize;
        public final int intervalSec;
        public final FinishCallback finishCallback;
        /**
         * Both counters start at the number of queued requests. Each callback lowers pendingCount,
         * and a callback without an ad also lowers remaining.
         */
        public int pendingCount;
        public int remaining;

        public LoadTask(Activity activity,
                        List<PreloadRequest> items,
                        int batchSize,
                        int intervalSec,
                        FinishCallback callback) {
            this.activity = activity;
            this.items = items;
            this.batchSize = batchSize;
            this.intervalSec = intervalSec;
            this.finishCallback = callback;
            this.pendingCount = items.size();
            this.remaining = items.size();
        }

        /**
         * Takes up to batchSize requests from the front of items and, if any remain, reposts
         * itself after intervalSec seconds. Example: 5 requests, batch 2, interval 3 start 2 now,
         * 2 after 3 seconds and the last one after 6.
         */
        private void runBatch() {
            for (int i = 0; i < batchSize; i++) {
                if (items.size() > 0) {
                    PreloadRequest loadInfo = items.remove(0);

                    if (loadInfo == null) {
                        continue;
                    }
                    AdSlot2 slot = loadInfo.getAdSlot();

                    // filterUnique gives every request exactly one id, so index 0 is that id.
                    String id = loadInfo.getSlotIds().get(0);

                    if (slot == null) {
                        com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + id);
                        continue;
                    }

                    // Ad types 1, 2 and 9 are skipped before loading, and their requests never
                    // reach the callback.
                    if (slot.getAdType() == 1) {
                        com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + id);
                        continue;
                    }

                    if (slot.getAdType() == 2) {
                        com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + id);
                        continue;
                    }

                    //该类型不通过预加载请求
                    if (slot.getAdType() == 9) {
                        com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + id);
                        continue;
                    }

                    // Stored before startLoad because startLoad fails without a stored slot.
                    putAdSlot(id,slot);
                    slot.setSlotId(id);

                    // A slot configuration overrides the sort type; without one only ad type 8
                    // gets sort type 10.
                    AdSlotConfig config = AdConfigManager.getInstance().getConfig(id, 0, 101);
                    //根据配置更新排序类型
                    if (config != null) {
                        slot.setSortType(config.getSortType());
                    } else {
                        if (slot.getAdType() == 8)
                            slot.setSortType(10);
                    }

                    // Ad type 0 is passed as loadType, so the load depends on the status stored
                    // with putStatus.
                    startLoad(activity, id, 5, 0, new LoadCallback() {
                        @Override
                        public void onLoaded(String slotId, boolean hasAd, int loadType, List<AdEventCallback> adLoadInfos) {
                            pendingCount--;
                            if (!hasAd) {
                                remaining--;
                            }
                            com.bytedance.msdk.util.Logger2.logVerbose(StringHelper.getString(""),StringHelper.getString("") +
                                    pendingCount);
                            // Example: 3 requests with results true, false, true end with
                            // pendingCount 0 and remaining 2, so finish reports allFailed false;
                            // three false results give remaining 0 and allFailed true.
                            if (pendingCount <= 0 && finishCallback != null) {
                                finishCallback.onFinished(remaining <= 0);
                            }

                        }
                    });

                }
            }

            if (items.size() > 0) {
                ThreadHelper.postDelayedToHandler(new Runnable() {
                    @Override
                    public void run() {
                        runBatch();
                    }
                }, intervalSec * 1000L);
            }

        }
    }

    /**
     * Keeps all ids' start times in one JSON object stored under a single CacheStats key, reading
     * and rewriting the whole object on each call. Any parse or storage error is logged and that
     * time is not saved.
     */
    public static void saveLoadTime(String id) {
        CacheStats cache = CacheStats.get(null, AdManager.getContext());
        String json = cache.getString(StringHelper.getString(""));
        JSONObject record;
        try {
            if (TextUtils.isEmpty(json)) {
                record = new JSONObject();
            } else {
                record = new JSONObject(json);
            }

            record.put(id, System.currentTimeMillis());
            json = record.toString();
            cache.putString(StringHelper.getString(""), json);
        } catch (Throwable throwable) {
            LogUtils.logError(throwable);
        }

    }

    /**
     * Returns the stored start time in milliseconds, or -1 when nothing is stored, the id is
     * absent or the stored text cannot be parsed.
     */
    public static long readLoadTime(String id) {
        CacheStats cache = CacheStats.get(null, AdManager.getContext());
        String json = cache.getString(StringHelper.getString(""));
        JSONObject record = null;
        try {
            if (TextUtils.isEmpty(json)) {
                return -1;
            } else {
                record = new JSONObject(json);
                long time = record.optLong(id, -1);
                return time;
            }
        } catch (Throwable throwable) {
            LogUtils.logError(throwable);
        }
        return -1;
    }

    // Members that callers use and this piece lacks: plain values.
    public void setAdCacheTime(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public void setAdShowLimit(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
    public void setSlotShowCount(java.lang.String p0, int p1) {}
    // (end of added members)
}
