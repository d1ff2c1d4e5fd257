/*
 * Runs the setup of a live ad plugin and opens its ads. initialize reads an app id from manifest
 * metadata and schedules at most one delayed syncSettings task. That task registers a
 * BridgeDispatcher with the plugin function and asks the host for an unlock flag. Progress then
 * arrives through onStatusChanged, and only status 2 lets openLive, queryConfig and getType call
 * the plugin. openLive keeps the ad in adRef and the label in cachedUrl, and the later click,
 * finish and reward callbacks read both for reporting and tag lookup.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.bridge.adapter.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.config.TypeHolder;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.live.bridge.BridgeDispatcher;
import com.bytedance.sdk.openadsdk.core.live.config.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.open.LiveOpener;
import com.bytedance.sdk.openadsdk.core.live.util.LiveCounterCache;
import com.bytedance.sdk.openadsdk.core.live.util.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdStrategyConfig;
import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;
import com.bytedance.sdk.openadsdk.core.settings.ReportConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.CacheRecord;
import com.bytedance.sdk.openadsdk.core.settings2.ResultInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.StatsEvent;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;
import com.bytedance.sdk.openadsdk.tools.AdLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * The class reads and writes the fields adRef, cachedUrl, resultCallback, extraJson, requestId and
 * sdkVersion, which it does not declare itself.
 */
public class LiveAdLoader extends LiveAdController {

    /**
     * Set on each initialize from readAppId and null when the manifest entry is missing or
     * unreadable; it is passed to updatePluginInfo together with sdkVersion.
     */
    public String appId;

    /**
     * 初始化标记
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The holder from setListener. When device ids are enabled, isReady2 refuses to schedule the
     * delayed task until it is non-null, and buildParams passes it to AppLogHelper.getEventJson.
     */
    public volatile TypeHolder listener = null;

    /**
     * 广告加载器状态
     */
    public volatile int status = -5;

    /**
     * Turned on by onAdReceived for the first ad that getPreloadDelay accepts, and never turned
     * off here. isReady2 returns this flag when the strategy needs a trigger, or when there is no
     * strategy and ReportConfig.sent is set, so scheduling then waits for such an ad.
     */
    public volatile boolean needsReload = false;

    /**
     * 初始化时间
     */
    public final long createTime = System.currentTimeMillis();

    /**
     * 是否调度了延迟初始化任务
     */
    public volatile boolean timeoutScheduled = false;

    /**
     * 最后一次加载配置时间
     */
    public long lastLoadTime = -1;

    /**
     * Filled lazily by isAllowedKey on its first call that misses the prefix, with ten fixed keys,
     * and never cleared afterwards.
     */
    public volatile Set<String> allowedKeys = null;

    public LiveAdLoader() {
        // Built on the main thread, initialize is handed to MainThreadExecutor.runAsync; otherwise
        // it runs inline on the calling thread before the constructor returns.
        if (MainThreadExecutor.isMainThread()) {
            MainThreadExecutor.runAsync(new Runnable() {
                @Override
                public void run() {
                    initialize();
                }
            });
        } else {
            initialize();
        }
    }

    /**
     * 在数字的每一位之间插入分隔符
     */
    private String formatDigits(int value) {
        // Works on the decimal text of the value and adds the separator only between neighbours,
        // never after the last character. A value of 123 gives three digits and two separators,
        // and 0 gives just "0"; a negative value keeps its minus sign as the first character.
        char[] chars = String.valueOf(value).toCharArray();
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            final char ch = chars[i];
            id.append(ch);
            if (i < chars.length - 1) {
                id.append(StringHelper.getString(""));
            }
        }
        return id.toString();
    }

    private boolean isAllowedKey(String key) {
        // The prefix test runs first, so keys with that prefix pass without the set ever being
        // built.
        if (key.startsWith(StringHelper.getString(""))){
            return true;
        }
        // The set is built once; its capacity of 11 leaves room for the ten entries.
        if (allowedKeys == null) {
            allowedKeys = new HashSet<>(11);
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
            allowedKeys.add(StringHelper.getString(""));
        }
        return allowedKeys.contains(key);
    }

    /**
     * 构建初始化参数
     *
     * @return 参数
     */
    private Map buildParams() {
        // Builds the top-level map sent by requestInit with code 5. el collects nested extras, and
        // on every return path it is stored in params under a single key.
        Map<String, Object> params = new HashMap<>();
        //宿主包名
        params.put(StringHelper.getString(""), SdkContext.getContext().getPackageName());
        final ResultInfo shakeSetting = SdkContext.getSettings().getShakeSetting();
        // Label, deeplink and count are added only when a shake setting exists; the count is
        // stored as a string.
        if (shakeSetting != null) {
            params.put(StringHelper.getString(""), shakeSetting.getLabel());
            params.put(StringHelper.getString(""), shakeSetting.getDeeplink());
            params.put(StringHelper.getString(""), String.valueOf(shakeSetting.getCount()));
        }
        // The map itself is handed to putHashMapEntry, and its return value becomes the key for
        // the debug flag.
        params.put(UiStringHelper.putHashMapEntry("", params,
                StringHelper.getString(""), ""), LogUtils.isDebug());
        params.put(StringHelper.getString(""), StringHelper.getString(""));
        final Map<String, Object> el = new HashMap<>();
        // Each privacy switch the host turns off adds a fixed marker to el.
        if (!SdkSettings2.getInstance().isDeviceInfoAllowed()) {
            el.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        if (!SdkSettings2.getInstance().isPersonalInfoAllowed()) {
            el.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        //deviceId 等参数
        if (SdkSettings2.getInstance().isDeviceIdEnabled()) {
            String deviceId = AppLogHelper.getDeviceId(false);
            String eventJson;
            // With forced device ids and a non-empty id, the device-info marker added above is
            // removed and the event params are built from that id. Otherwise the event JSON comes
            // from the listener holder, which is still null before setListener.
            if (SdkSettings2.getInstance().isForceDeviceId() && !TextUtils.isEmpty(deviceId)) {
                el.remove(StringHelper.getString(""));
                eventJson = AppLogHelper.buildEventParams(deviceId);
            } else {
                eventJson = AppLogHelper.getEventJson(listener);
            }
            // An empty event JSON leaves el without that entry.
            if (!TextUtils.isEmpty(eventJson)) {
                el.put(StringHelper.getString(""), eventJson);
            }
        }
        
        // The strategy's enabled flag is logged and copied into params; with no strategy config
        // the key is simply absent.
        final AdStrategyConfig strategy = SdkContext.getSettings().getStrategyConfig();
        if (strategy != null) {
            final boolean via = strategy.isEnabled();
            LogUtils.debug(StringHelper.getString(""),
                    StringHelper.getString(""), via);
            params.put(StringHelper.getString(""), via);
        }

        params.put(StringHelper.getString(""), SdkSettings2.getInstance().getCustomData());

        // The strategy config is read again here. When it or its extra params are missing,
        // fillExtras adds the four ReportConfig values instead. When both exist, those values are
        // not added.
        final AdStrategyConfig config = SdkContext.getSettings().getStrategyConfig();
        if (config == null) {
            fillExtras(params, el);
            return params;
        }
        final JSONObject keyConfigs = config.getExtraParams();

        if (keyConfigs == null) {
            fillExtras(params, el);
            return params;
        }
        final Iterator<String> keys = keyConfigs.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            // Each extra param is stored as text and overwrites any marker already under the same
            // key; a JSON null becomes the string "null" through String.valueOf.
            el.put(key, String.valueOf(keyConfigs.opt(key)));
        }

        params.put(StringHelper.getString(""), el);
        return params;
    }

    /**
     * 获取方法返回值
     *
     * @param method  方法引用
     * @param funcId  功能 id
     * @param valTpe  返回值类型
     * @param <R>     泛型
     * @return 返回值，失败时为 null
     */
    private <R> R fetchValue(Function<SparseArray<Object>, Object> method,
                             int funcId, Class<R> valTpe) {
        // Applies method to the object built by getAdLoaderForType from funcId, valTpe and a fixed
        // string. The cast to R is unchecked because of erasure, so a result of the wrong type
        // fails with ClassCastException only where the caller assigns it.
        Object result = method.apply(UiStringHelper.getAdLoaderForType(funcId, valTpe)
                .d(0, StringHelper.getString(""))
                .hc());
        if (result != null) {
            return (R) result;
        }
        return null;
    }

    /**
     * Reads a JSON string from the manifest metadata and formats its integer field with
     * formatDigits. A missing field gives optInt's default 0, so the result is "0". Any Throwable,
     * such as absent metadata or malformed JSON, is logged and gives null.
     */
    private String readAppId(Context applicationContext) {
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    applicationContext.getPackageName(),
                    PackageManager.GET_META_DATA
            );

            if (applicationInfo == null) return null;
            Bundle metaData = applicationInfo.metaData;
            String appIdStr = metaData.getString(StringHelper.getString(""));
            if (TextUtils.isEmpty(appIdStr)) return null;
            JSONObject appIdJson = new JSONObject(appIdStr);
            int appId = appIdJson.optInt(StringHelper.getString(""));
            return formatDigits(appId);
        } catch (Throwable e) {
            LogUtils.debug(e);
        }
        return null;
    }

    /**
     * Finds the tag for type under key and sets a flag on it to 1 in place. It also stores the
     * held ad's creative id joined with the type in LiveConfig under key. onFinish calls it with
     * type 10002 and requestId.
     */
    private JSONObject getCachedItem(final int type, final String key) {
        final JSONObject item = findItem(type, key);
        if (
                item != null
        ) {
            try {
                item.putOpt(StringHelper.getString(""), 1);
            } catch (JSONException ex) {
            }
            // adRef is non-null here because findItem returned an item, but the soft reference is
            // read again because it may have been cleared in between.
            final AdModel adModel = adRef.get();
            if (adModel != null) {
                LiveConfig.put(key, adModel.getCreativeId() + StringHelper.getString("") + type);
            }

        }
        return item;
    }

    /**
     * 上报打开结果
     */
    private void reportResult(int code, AdModel adModel, boolean cached, int fromType) {
        // Reports nothing without an ad.
        if (adModel == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // The payload holds the result code, ad id, cached flag, the cache record mode when
            // present, the source and the log extra. The source is 0 for a direct check in
            // openLive, 1 for the plugin callback and 2 for the timeout task.
            data.putOpt(StringHelper.getString(""), code);
            data.put(StringHelper.getString(""), adModel.getAdId());
            data.put(StringHelper.getString(""), cached);
            final CacheRecord jh = adModel.getCacheRecord();
            if (jh != null) {
                data.put(StringHelper.getString(""), jh.getMode());
            }
            data.put(StringHelper.getString(""), fromType);
            data.put(StringHelper.getString(""), adModel.getLogExtra());
        } catch (Exception e) {
        }
        // JSON errors are swallowed above, so the report is still sent with whatever fields were
        // written.
        AdStatsReporter.getInstance().reportOpenResult(data);
    }

    /**
     * Shared by the plugin callback and the timeout task in openLive; the atomic flag there lets
     * exactly one of them run this for each open.
     */
    private void processResult(AdModel ad, AdShowListener listener, String type, boolean cached, boolean scheme, String ticket, int fromType) {
        final int code = canOpenScheme(type);

        LogUtils.debug(StringHelper.getString(""),
                StringHelper.getString("") + cached + StringHelper.getString("") + code);
        reportResult(code, ad, cached, fromType);
        // Any code other than 1 goes to the show listener. On 1 the link is opened here only when
        // the plugin did not have the ad cached and the cache record asked for open type 1. The
        // label from openLive becomes the opener's log tag.
        if (code != 1) {
            if (
                    listener != null
            ) {
                listener.onResult(
                        code
                );
            }

        } else if (!cached && scheme) {
            new LiveOpener().setLogTag(ticket).openLink(SdkContext.getContext(), ad);
        }

    }

    /**
     * Used by reportClick to report either an ad id that differs from the held ad's or a click
     * with no held ad, together with its cache key and a hint string.
     */
    private void reportEvent(String adId, String cacheKey, String hint) {
        JSONObject data = new JSONObject();
        try {
            data.putOpt(StringHelper.getString(""), adId);
            data.putOpt(StringHelper.getString(""), cacheKey);
            data.putOpt(StringHelper.getString(""), hint);
        } catch (JSONException e) {
        }
        AdStatsReporter.getInstance().reportEvent(StringHelper.getString(""), data, null);
    }

    /**
     * Fallback for buildParams when there is no strategy config or no extra params: it copies four
     * ReportConfig values into el and stores el in params.
     */
    private void fillExtras(Map<String, Object> params, Map<String, Object> el) {
        el.put(StringHelper.getString(""), ReportConfig.keyPackages);
        el.put(StringHelper.getString(""), ReportConfig.keyList);
        el.put(StringHelper.getString(""), ReportConfig.keyTime);
        el.put(StringHelper.getString(""), ReportConfig.keyData);
        params.put(StringHelper.getString(""), el);
    }

    /**
     * Requires an enabled shake setting, live allowed by the remote settings, and a user-config
     * mode that is neither 4 nor 5.
     */
    private boolean isLiveEnabled() {
        final RemoteSettings settings = SdkContext.getSettings();
        final ResultInfo shakeSetting = settings.getShakeSetting();
        final int mode = SdkSettings2.getInstance().getUserConfig().getMode();
        return shakeSetting != null
                && shakeSetting.isEnabled()
                && settings.isLiveAllowed()
                && (mode != 4 && mode != 5);
    }

    /**
     * Searches only the ad held in adRef whose request key equals key and returns the first tag
     * whose type field equals type. A missing ad, meta or tag list gives null.
     */
    private JSONObject findItem(int type, String key) {
        if (adRef == null || adRef.get() == null) {
            return null;
        }
        final AdModel adModel = adRef.get();
        // TextUtils.equals treats two nulls as equal, so a null key matches an ad with no request
        // key.
        if (!TextUtils.equals(adModel.getRequestKey(), key)) {
            return null;
        }
        final AdMeta meta = adModel.getAdMeta();
        if (null == meta) {
            return null;
        }
        final JSONArray tags = meta.getTags();
        if (tags == null || tags.length() == 0) {
            return null;
        }
        final int length = tags.length();
        JSONObject item;
        for (int i = 0; i < length; i++) {
            item = tags.optJSONObject(i);
            if (item.optInt(StringHelper.getString("")) == type) {
                return item;
            }
        }
        return null;
    }

    private void applyRemoteId() {
        // Without a host function nothing is sent; otherwise the string from code 8 is forwarded
        // to onMessage, possibly as null.
        final Function<SparseArray<Object>, Object> hostFunction = SdkSettings2.getInstance().getHostFunction();
        if (hostFunction == null) {
            return;
        }
        final String newId = fetchValue(hostFunction, 8, String.class);
        onMessage(newId);
    }

    /**
     * 获取延迟初始化时间（毫秒）。
     * <p>加载器构建后超过该时长则返回 0
     *
     * @return 延迟时间（毫秒）
     */
    private long getTimeoutMillis() {
        // The delay defaults to ReportConfig.windowSize and is replaced by the strategy's init
        // delay when a config exists. It returns the full delay, not the part still left. With a
        // 3000 ms delay, a call 1000 ms after construction returns 3000, so the task runs near
        // 4000 ms; a call 5000 ms after returns 0 and the task runs at once.
        final AdStrategyConfig strategy1 = SdkContext.getSettings().getStrategyConfig();
        long timeoutMillis = ReportConfig.windowSize;
        if (strategy1 != null) {
            timeoutMillis = strategy1.getInitDelayMillis();
        }
        if (System.currentTimeMillis() - createTime > timeoutMillis) {
            return 0;
        }
        return timeoutMillis;
    }

    /**
     * Decides whether the delayed task may be scheduled yet. If device ids are enabled, a listener
     * holder must be set first. A strategy that needs a trigger waits for needsReload, and so does
     * the case with no strategy and ReportConfig.sent set; in every other case it is ready at
     * once.
     */
    private boolean isReady2() {
        if (SdkSettings2.getInstance().isDeviceIdEnabled() && listener == null) {
            return false;
        }
        final AdStrategyConfig strategy1 = SdkContext.getSettings().getStrategyConfig();
        if (strategy1 != null) {
            if (!strategy1.needsTrigger()) {
                return true;
            }
            return needsReload;
        }
        if (ReportConfig.sent) {
            return needsReload;
        }
        return true;
    }

    /**
     * 调度延迟初始化任务，只调度一次。
     */
    private void scheduleTimeout() {
        // timeoutScheduled is set only after isReady2 passes, so a rejected attempt can succeed on
        // a later initialize from setListener or onAdReceived.
        if (timeoutScheduled) {
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        if (!isReady2()) {
            LogUtils.debug(StringHelper.getString(""),
                    StringHelper.getString("") + needsReload);
            return;
        }
        timeoutScheduled = true;
        // Once posted, the task cannot be scheduled again for this loader, even if syncSettings
        // finds no plugin function.
        ThreadUtils.getHandler().postDelayed(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                syncSettings();
            }
        }, getTimeoutMillis());
    }

    /**
     * Called from the constructor, setListener and onAdReceived, so it can run several times. Each
     * run reads the app id and plugin info again, but scheduleTimeout posts its task at most once.
     */
    private void initialize() {
        applyRemoteId();
        appId = readAppId(SdkContext.getContext());
        SdkSettings2.getInstance().updatePluginInfo(StringHelper.getString(""), appId, sdkVersion, null);
        // When live is not allowed, status becomes -4 and the method returns before scheduling and
        // before restoring the load time.
        if (!SdkContext.getSettings().isLiveAllowed()) {
            status = -4;
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            return;
        }
        scheduleTimeout();
        // Restores the timestamp that onStatusChanged saved, or 0 if none was saved. That value is
        // a SystemClock.elapsedRealtime reading, which counts from boot.
        lastLoadTime = FeatureSwitches.getInstance().getLong(StringHelper.getString(""), 0L);
    }

    private boolean getPreloadDelay(final AdModel adModel) {
        // Returns true when a server-extra field equals 4, when the ad has a non-empty preload
        // condition, or when LiveUrlChecker excludes the model. With no server extra it returns
        // false and skips the other checks.
        final JSONObject y = adModel.getServerExtra();
        if (y == null) {
            return false;
        }
        final int ud = y.optInt(StringHelper.getString(""), 0);
        if (ud == 4) {
            return true;
        }
        final String adConfigCondition = adModel.getPreloadCondition();
        if (!TextUtils.isEmpty(adConfigCondition)) {
            return true;
        }
        return LiveUrlChecker.isExcludedModel(adModel);
    }

    private void syncSettings() {
        LogUtils.debug(
                StringHelper.getString(""),
                StringHelper.getString(""));
        // resultCallback is fetched lazily as plugin function 2 and kept for the later queries and
        // requestInit.
        if (resultCallback == null) {
            resultCallback = SdkSettings2.getInstance().getPluginFunction(2);
        }
        boolean unlock = false;
        if (resultCallback != null) {
            // Hands the plugin, under code 9, a BridgeDispatcher wrapping this loader.
            resultCallback.apply(UiStringHelper.getAdLoaderForType(9, Void.class)
                    .d(0, new BridgeDispatcher(this))
                    .hc());
        } else {
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
        }
        final Function<SparseArray<Object>, Object> hostFunction = SdkSettings2.getInstance().getHostFunction();
        if (hostFunction != null) {
            // The host function is asked, under code 6, for a boolean unlock flag; a null answer
            // leaves unlock false.
            final Object apply = hostFunction.apply(UiStringHelper.getAdLoaderForType(6, Boolean.class)
                    .d(0, StringHelper.getString(""))
                    .hc());
            if (apply != null) {
                unlock = (boolean) apply;
            }
        }
        // Unlocking moves status to 1 unless the plugin has already reached 2, which is never
        // lowered here.
        if (unlock && status != 2) {
            status = 1;
        }
        // Two log records are written: one for whether status is positive and one for whether it
        // equals 2.
        AdLog.record(21, getStatus() > 0 ?
                StringHelper.getString("") : StringHelper.getString(""));
        AdLog.record(20, getStatus() == 2 ?
                StringHelper.getString("") : StringHelper.getString(""));
    }

    private Object queryConfig(String name) {
        // Plugin queries run only at status 2; otherwise the name and the current status are
        // logged and null is returned.
        if (status != 2) {
            final String tag = StringHelper.getString("");
            final StringBuilder builder = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, name, "");
            LogUtils.error(tag, builder.append(status).toString());
            return null;
        }
        final Map<String, String> params = new HashMap<>();
        params.put(StringHelper.getString(""), name);
        // The name is sent under a fixed key as message code 7, and the plugin's answer is passed
        // back unchanged. Without resultCallback the result is null.
        if (resultCallback != null) {
            return resultCallback.apply(EventMessage.obtain()
                    .setCode(7)
                    .setReturnType(Void.class)
                    .setParam(0, params)
                    .build());
        }
        return null;
    }

    private void loadConfig() {
        final Object info = queryConfig(StringHelper.getString(""));
        // The previous extraJson is kept unless the plugin answers with a JSONObject.
        if (info != null && info instanceof JSONObject) {
            extraJson = (JSONObject) info;
        }
    }

    @Override
    public boolean isReady() {
        return status == 2;
    }

    @Override
    public long getLastInitTime() {
        return lastLoadTime;
    }

    @Override
    public void refreshConfig() {
        // Sends a query whose answer is discarded; it runs only when ready and when the plugin
        // function exists.
        if (resultCallback != null && isReady()) {
            queryConfig(StringHelper.getString(""));
        }
    }

    @Override
    public void onAdReceived(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        // Only the first qualifying ad counts: once needsReload is on, later ads are ignored.
        if (needsReload) {
            return;
        }
        if (getPreloadDelay(adModel)) {
            // The flag is set before the new initialize so that isReady2 can now allow scheduling.
            needsReload = true;
            initialize();
        }
    }

    @Override
    public int openLive(final AdModel adModel, final AdShowListener listener, final String label) {
        // Returns 0 without an ad or scheme, -1 when not ready, 2 when the plugin took the async
        // request, and otherwise the canOpenScheme code.
        if (adModel == null) {
            return 0;
        }
        final String type = adModel.getSchemeUrl();
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        final int status1 = status;
        if (status1 != 2) {
            return -1;
        }
        // The label and ad are stored before any branch, so later clicks, finishes and rewards
        // refer to this ad.
        cachedUrl = label;
        adRef = new SoftReference<>(adModel);

        final CacheRecord jh = adModel.getCacheRecord();
        // When getType reports 2 from the plugin, or the ad has no cache record, the async path is
        // skipped and a direct result is reported with source 0.
        if (2 == getType() || jh == null) {
            final int code = canOpenScheme(type);
            reportResult(code, adModel, false, 0);
            return code;
        }
        final boolean scheme = jh.getOpenType() == 1;
        // 回调与超时任务只允许其中一个处理结果
        AtomicBoolean executed = new AtomicBoolean(false);
        final long st = System.currentTimeMillis();
        // If tryRequestAd returns false, the method falls through to the direct check at the end.
        if (tryRequestAd(adModel, new Callback2() {
            @Override
            public void onResult(boolean cached) {
                boolean executedValue = false;
                // A callback that lost the race to the timeout still reports its cost, with
                // executedValue true.
                if (executed.compareAndSet(false, true)) {
                    processResult(adModel, listener, type, cached, scheme, label, 1);
                } else {
                    executedValue = true;
                }
                final long et = System.currentTimeMillis();
                AdStatsReporter.getInstance().reportCallbackCost(adModel, et - st, cached, executedValue);
            }
        }, true)) {
            // With a positive timeout, a main-thread task processes a non-cached result with
            // source 2 if the callback has not run yet. A zero or negative timeout leaves the
            // result entirely to the callback.
            long timeout = jh.getTimeout();
            if (timeout > 0) {
                ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (executed.compareAndSet(false, true)) {
                            processResult(adModel, listener, type, false, scheme, label, 2);
                        }
                    }
                }, timeout);
            }
            return 2;
        }
        final int code = canOpenScheme(type);
        reportResult(code, adModel, false, 0);
        return code;
    }

    @Override
    public void requestInit() {
        // The guards run in order: already requested, status not 5, live disabled, and the counter
        // limit for this sdkVersion. A counter rejection is recorded through onRejected.
        if (initialized.get()) {
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            return;
        }
        if (status != 5) {
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString("") + status
            );
            return;
        }
        if (status == 2) {
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString("") + status
            );
            return;
        }
        if (!isLiveEnabled()) {
            LogUtils.error(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            return;
        }
        if (!LiveCounterCache.isAllowed(sdkVersion)) {
            LiveCounterCache.onRejected(sdkVersion);
            return;
        }
        // initialized is set before the plugin call, so any later call returns early. The counter
        // is told start and end around the call, and the call itself runs only when resultCallback
        // exists.
        initialized.set(true);
        LiveCounterCache.onRequestStart(sdkVersion);
        // Status 4 marks the request in flight; after that, status changes here only through
        // onStatusChanged, syncSettings or initialize.
        status = 4;
        if (resultCallback != null) {
            LogUtils.debug(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            resultCallback
                    .apply(UiStringHelper.getAdLoaderForType(5, Void.class)
                            .d(0, buildParams())
                            .hc());
        }
        LiveCounterCache.onRequestEnd(sdkVersion);
    }

    @Override
    public void setListener(TypeHolder listener) {
        // The holder is stored first so that initialize sees it in isReady2 and may schedule the
        // delayed task.
        this.listener = listener;
        initialize();
    }

    public void onStatusChanged(int status, String message, boolean hasAd) {
        // The status is stored before any side effect, so getStatus and isReady reflect it at
        // once.
        this.status = status;
        switch (status) {
            case 1:
                AdLog.record(21, StringHelper.getString(""));
                break;
            case 2:
                // Status 2 reports init success only when hasAd is false. It then refreshes the
                // remote id and config, and saves the elapsedRealtime timestamp that initialize
                // restores.
                if (!hasAd) {
                    AdStatsReporter.getInstance().reportInitResult(true);
                }
                AdLog.record(21, StringHelper.getString(""));
                AdLog.record(20, StringHelper.getString(""));

                applyRemoteId();
                loadConfig();
                this.lastLoadTime = SystemClock.elapsedRealtime();
                FeatureSwitches.getInstance().putLong(StringHelper.getString(""), this.lastLoadTime);
                break;
            // Status -3 reports the message together with a fixed marker as an event; JSON errors
            // leave those fields out.
            case -3:
                JSONObject extra = new JSONObject();
                try {
                    extra.putOpt(StringHelper.getString(""), message);
                    extra.putOpt(StringHelper.getString(""),
                            StringHelper.getString(""));
                } catch (JSONException e) {
                }
                AdStatsReporter.getInstance().reportEvent(StringHelper.getString(""), extra, null);
                break;
            default:
                break;
        }
    }

    public void reportClick(Map<String, String> domain) {
        final String cacheKey = domain.get(StringHelper.getString(""));
        final String adId = domain.get(StringHelper.getString(""));
        // Clicks with an empty or disallowed cache key are dropped without any report.
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        if (!isAllowedKey(cacheKey)) {
            LogUtils.error(StringHelper.getString(""),
                    StringHelper.getString("") + cacheKey);
            return;
        }
        AdModel adModel = null;
        if (adRef != null) {
            adModel = adRef.get();
        }
        final String extraStr = domain.get(StringHelper.getString(""));
        // The callback nests the click's extra JSON, tagged with its ad id, into the report.
        // Malformed extra text makes the callback throw JSONException.
        final JsonCallback callback = new JsonCallback() {
            @Override
            public void call(JSONObject extra) throws JSONException {
                if (!TextUtils.isEmpty(extraStr)) {
                    final JSONObject extraJson = new JSONObject(extraStr);
                    extraJson.put(StringHelper.getString(""), adId);
                    extra.put(StringHelper.getString(""), extraJson);
                }
            }
        };
        // With a held ad, the click goes through EventLogger, and a second event is sent only if
        // the click's ad id differs. With no held ad, a plain stats event is built from cachedUrl
        // and a missing-ad event is always sent.
        if (adModel != null) {
            EventLogger.reportWithCallback(adModel, cachedUrl, cacheKey, callback);
            final String nz = adModel.getAdId();
            if (!TextUtils.equals(nz, adId)) {
                reportEvent(adId, cacheKey,
                        StringHelper.getString("") + nz);
            }
        } else {
            new StatsEvent.StatsEventBuilder()
                    .setLabel(cachedUrl)
                    .setDomain(cacheKey)
                    .report(callback);
            reportEvent(adId, cacheKey,
                    StringHelper.getString(""));
        }
    }

    public void sendEvent(Map<String, String> params) {
        // Forwards params as event 4 to the listener cached under requestId; nothing happens if
        // none is registered.
        AdEventListener eventlistener = CacheManager.get(requestId, AdEventListener.class);
        if (eventlistener == null) {
            return;
        }
        eventlistener.onEvent(4, params);
    }

    public void onFinish(boolean isSuccess, String message) {
        // The config reload is queued on the main-thread executor, so it may finish after the
        // reports below.
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                loadConfig();
            }
        });

        // The finish code is 2 for success and 1 for failure, with an empty label when cachedUrl
        // is null.
        if (adRef != null && adRef.get() != null) {
            AdModel adModel = adRef.get();
            EventLogger.reportEventWithCode(
                    isSuccess ? 2 : 1,
                    cachedUrl != null ? cachedUrl : "",
                    adModel);
        }
        // On success, event 1 carries the message to the cached listener and tag type 10002 is
        // then marked. A missing listener skips both.
        if (isSuccess && requestId != null) {
            final AdEventListener listener = CacheManager.get(requestId, AdEventListener.class);
            if (listener == null) {
                return;
            }
            final Map<String, String> params = new HashMap<>();
            params.put(StringHelper.getString(""), message);
            listener.onEvent(1, params);
            getCachedItem(
                    10002,
                    this.requestId
            );
        }
    }

    @Override
    public JSONObject getExtraJson() {
        return extraJson;
    }

    @Override
    public int getType() {
        boolean idField = false;
        // Returns 2 only when the loader is ready and the plugin answers with Boolean true; any
        // other answer, or not being ready, gives 1.
        if (resultCallback != null && isReady()) {
            final Object info = queryConfig(StringHelper.getString(""));
            if (info != null && info instanceof Boolean) {
                idField = (boolean) info;
            }
        }
        return idField ? 2 : 1;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * 处理业务层回调数据
     *
     * @param mew 业务层 Map 结果
     */
    public void handleCallback(Map<String, String> mew) {
        // For the expected action with a numeric id, finds the tag of that type whose ad's request
        // key equals paramType. It then reads a string field from a nested object, parses it as
        // JSON and requires a non-empty field in it. Every entry, plus the callback type, is sent
        // as event 3. Parse and lookup failures are caught and logged, and any other action is
        // logged.
        if (mew == null || mew.size() == 0) {
            return;
        }
        final String testId = mew.get(StringHelper.getString(""));
        final String action = mew.get(StringHelper.getString(""));
        final String callbackType = mew.get(StringHelper.getString(""));
        final String paramType = mew.get(StringHelper.getString(""));
        if (StringHelper.getString("").equals(action) && !TextUtils.isEmpty(testId)) {
            try {
                final JSONObject items = findItem(Integer.parseInt(testId), paramType);
                final JSONObject reward = items.optJSONObject(StringHelper.getString(""));
                if (reward == null) {
                    return;
                }
                final String message = reward.optString(StringHelper.getString(""));

                if (TextUtils.isEmpty(message)) {
                    return;
                }
                final JSONObject amount = new JSONObject(message);
                final String sign = amount.optString(StringHelper.getString(""));
                if (TextUtils.isEmpty(sign)) {
                    return;
                }
                // The listener is looked up only after the payload has been checked, so an invalid
                // reward never reaches CacheManager.
                final AdEventListener eventlistener = CacheManager.get(requestId, AdEventListener.class);
                if (eventlistener == null) {
                    return;
                }
                HashMap rewardParams = new HashMap<>();
                rewardParams.put(StringHelper.getString(""), callbackType);
                final Iterator<String> iterator = amount.keys();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    rewardParams.put(key, amount.opt(key));
                }
                eventlistener.onEvent(3, rewardParams);
            } catch (Exception e) {
                LogUtils.error(StringHelper.getString(""),
                        StringHelper.getString(""), e);
            }
        } else {
            LogUtils.error(StringHelper.getString(""),
                    StringHelper.getString("") + action);
        }

    }
}
