package com.bytedance.msdk.core.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.api.common.ConfigReadyListener;
import com.bytedance.msdk.api.common.AdCallback;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.adinfo.AdStrategy;
import com.bytedance.msdk.core.adinfo.AdnSlotItem;
import com.bytedance.msdk.core.admanager.AdFilterConfig;
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainConfig;
import com.bytedance.msdk.core.bidding.BidConfig;
import com.bytedance.msdk.core.cache.BidRuleManager;
import com.bytedance.msdk.core.cache.RequestLimitManager;
import com.bytedance.msdk.core.cache.RequestRule;
import com.bytedance.msdk.core.config2.ConfigManager;
import com.bytedance.msdk.core.registry.CoreCallback;
import com.bytedance.msdk.core.settings.DailyCountUtils;
import com.bytedance.msdk.core.settings.WeightConfig;
import com.bytedance.msdk.core.timeout.TimeoutConfig;
import com.bytedance.msdk.media.cache.MediationCacheConfig;
import com.bytedance.msdk.mediation.InitReporter;
import com.bytedance.msdk.mediation.InitTimer;
import com.bytedance.msdk.ads.report.MediationManager;
import com.bytedance.msdk.mediation.adapter.SdkReporter;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.storage.config.AdnConfigStore;
import com.bytedance.msdk.storage.config.RequestConfigStore;
import com.bytedance.msdk.storage.config.SlotConfigStore;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.support.ConfigDecoder;
import com.bytedance.msdk.support.FloorConfig;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.msdk.network.ThreadRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.gromore.init.InitTimeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Every field is public and shared between the startup thread, the background persistence task and
 * the MediationManager callbacks. The maps that are rebuilt during parsing are ConcurrentHashMap
 * and the listener lists are CopyOnWriteArrayList, but userFlags is a plain HashMap and the scalar
 * fields are not volatile.
 */
public class AdConfig implements ConfigListener {

    /**
     * 72 h × 3600 s × 1000 ms = 259,200,000 ms. That is below Integer.MAX_VALUE (2,147,483,647),
     * so the (int) casts used wherever this is a default keep the exact value.
     */
    private static final long DEFAULT_CACHE_EXPIRE = 72 * 60 * 60 * 1000; // 72小时

    public String extraInfo;
    public String deviceId;
    public String configUrl;
    /**
     * Milliseconds, because configExpireTime is computed as System.currentTimeMillis() + configTtl
     * in applyConfig and applyTimeConfig.
     */
    public long configTtl;
    public int networkMode;
    public boolean hasPendingConfig;
    public String interstitialId;
    public String extraParam;
    public int cacheSwitch;
    public int priority;
    public BidConfig bidConfig;
    public String parallelLevel;
    public String sdkVersion;
    public CoreCallback loadCallback;
    public WeightConfig weightConfig;
    /**
     * Any positive value makes hasCache() return true.
     */
    public int cacheLevel;
    public int debugFlag;
    public String mediaId;
    /**
     * A wall-clock time in milliseconds, not the elapsedRealtime clock used for init timing.
     */
    public long configExpireTime;
    public int loadMode;
    public long minTimeout;
    public int splashSwitch;
    /**
     * Together with minTimeout, this is passed to TimeoutConfig.setTimeouts. When the key is
     * missing from the server response or the store, it defaults to 10000.
     */
    public long defaultTimeout;
    /**
     * Compared against an argument in isExpired. The server value replaces it in applyConfig, and
     * the stored value replaces it in loadConfig.
     */
    public int cacheExpire = (int) DEFAULT_CACHE_EXPIRE;
    public final List<Object> extraItems = new CopyOnWriteArrayList<>();
    public String rawConfig = null;
    /**
     * Assigned only in applyConfig and never written to or read from the store, so after a restart
     * without a fresh config it stays 0.
     */
    public int defaultParallel = 0;
    public String defaultValue = StringHelper.getString("");
    /**
     * Integer.MAX_VALUE means "not set yet". applyConfig narrows the value to 0 or 1, and
     * isRewardEnabled turns the unset value into 1 the first time it is asked.
     */
    public int rewardFlag = Integer.MAX_VALUE;
    /**
     * Listeners waiting for isConfigReady(). addPendingCallback fills this list, and notifyPending
     * runs the listeners and then empties it.
     */
    public final List<ConfigReadyListener> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * A flag that is missing counts as false in every is*Allowed check. parseUserFlags only ever
     * puts TRUE, while setDebugMode can also put FALSE.
     */
    public Map<String, Boolean> userFlags = new HashMap<>();
    /**
     * Set to true only from loadWithCallback's onLoaded when network use was allowed, or directly
     * through setReady.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Makes sure the init report inside loadWithCallback is sent only on the first successful load
     * of this instance.
     */
    public final AtomicBoolean initReported = new AtomicBoolean(false);
    public int hotStart = 0;
    /**
     * Maps a placement id to that placement's strategy object, kept as its JSON text.
     * parseStrategyMap clears and refills it on every call.
     */
    public Map<String, String> strategyMap = new ConcurrentHashMap<>();
    public Map<String, List<String>> placementMap = new ConcurrentHashMap<>();
    public double ratio = 0.0;
    public boolean switchFlag = false;
    /**
     * parseAdnMap adds and overwrites entries but never clears this map, so keys from earlier
     * configs remain.
     */
    public Map<String, AdRecord> adnMap = new ConcurrentHashMap<>();
    public int reportSwitch = 0;
    /**
     * Keyed the same way as the strategy section. A key whose new array is empty keeps its
     * previous list, because parseAdnStrategy skips empty arrays instead of removing them.
     */
    public final Map<String, List<AdRecord>> strategyListMap = new ConcurrentHashMap<>();
    /**
     * Filled through AdStrategy.parseAll, which receives this map directly. getAdapter looks
     * entries up by name.
     */
    public final Map<String, AdStrategy> adapterMap = new ConcurrentHashMap<>();
    public final Map<String, Integer> floorMap = new ConcurrentHashMap<>();
    public final Map<String, Integer> cacheCountMap = new ConcurrentHashMap<>();
    public int localLevel = 0;
    public int timeoutCount = 0;
    public int parallelCount = 0;
    /**
     * showQualified, cacheQualified and cacheTotalQualified are compared with 1 or 2 in the cache
     * checks below. Any other value makes those checks false.
     */
    public int showQualified = 0;
    public int cacheQualified = 0;
    public int cacheTotalQualified = 0;
    public int logLevel = 0;
    /**
     * These four flags are set only by parseLocalConfig (true only for the value 2) or by
     * setRewardVerify.
     */
    public boolean optionEnabled = false;
    public boolean extraOptionEnabled = false;
    public boolean rewardVerify = false;
    public boolean instantOptionEnabled = false;
    public int singleMode = 0;

    @Override
    public void loadConfig(final boolean isAllow) {
        // A labelled block: `break loaded` jumps past the reading of the stored config straight to
        // the shared tail at the bottom, once a pending config has been applied.
        loaded:
        {
            // Any Throwable in here, including a JSONException from a malformed stored section,
            // abandons the rest of the restore. The catch still runs the same tail as a normal
            // finish, so callers are notified either way.
            try {
                CacheStats store = CacheDirs.getRewardCacheDir();
                // The pending config is only considered while the stored boolean read here is
                // false. In every other case the method goes straight to the stored values.
                if (!store.getBoolean(StringHelper.getString(""))) {
                    JSONObject pendingConfig = MsdkCore.getInstance().getPendingConfig();
                    if (pendingConfig != null) {
                        hasPendingConfig = true;

                        // The wrapper's encryption mode defaults to -1 when the key is missing. No
                        // branch matches -1, so the wrapper itself is then checked for the success
                        // code.
                        int encryption = pendingConfig.optInt(StringHelper.getString(""), -1);
                        // In mode 2 the payload goes through ConfigDecoder. If the decoded text is
                        // empty or is not valid JSON, pendingConfig stays the outer wrapper and
                        // the failure is only logged.
                        if (encryption == 2) {
                            String configString = ConfigDecoder.decode(pendingConfig.optString(StringHelper.getString("")));
                            if (!TextUtils.isEmpty(configString)) {
                                try {
                                    pendingConfig = new JSONObject(configString);
                                } catch (Throwable e) {
                                    Logger2.logVerbose(
                                            StringHelper.getString(""),
                                            StringHelper.getString("") + e.toString());
                                }
                            }
                        } else if (encryption == 1) {
                            // 解密配置
                            String configs = CipherUtils.decrypt(pendingConfig.optString(StringHelper.getString("")), KeyProvider.getKey());
                            if (!TextUtils.isEmpty(configs)) {
                                try {
                                    Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString("") + configs.toString());
                                    pendingConfig = new JSONObject(configs);

                                } catch (Throwable e) {
                                    Logger2.logVerboseError(StringHelper.getString(""), StringHelper.getString(""), e);
                                }
                            }
                        } else if (encryption == 0) {
                            // In mode 0 the payload is plain text. A parse error here is not
                            // caught locally, so it goes to the outer catch and skips the whole
                            // restore from the store.
                            String configs = pendingConfig.optString(StringHelper.getString(""));
                            pendingConfig = new JSONObject(configs);
                        }

                        // A missing code reads as 0, which fails the success test below and falls
                        // through to the logging branch.
                        int code = pendingConfig.optInt(StringHelper.getString(""));
                        String message = pendingConfig.optString(StringHelper.getString(""));
                        String logTag;
                        String logMessage;
                        if (code == 20000 && !TextUtils.isEmpty(pendingConfig.toString())) {
                            pendingConfig.optJSONObject(StringHelper.getString(""));
                            // The config is applied only when its app id equals the one MsdkCore
                            // holds. A mismatch is logged and the method continues with the stored
                            // values instead.
                            if (pendingConfig.optString(StringHelper.getString("")).equals(MsdkCore.getInstance().getAppId())) {
                                Logger2.logInfo(StringHelper.getString(""),
                                        StringHelper.getString(""));
                                // Applying with now = true also persists everything and triggers
                                // loadWithCallback(false, ...) inside applyConfig. After that, the
                                // refresh manager is told to force a refresh and the pending
                                // config is dropped.
                                applyConfig(pendingConfig, true);
                                ConfigManager.getInstance().enableForceRefresh();
                                MsdkCore.getInstance().setPendingConfig((JSONObject) null);
                                // 已应用待处理配置，跳过本地缓存读取
                                break loaded;
                            }
                            logTag = StringHelper.getString("");
                            logMessage = StringHelper.getString("");
                        } else {
                            logTag = StringHelper.getString("");
                            logMessage = StringHelper.getString("")
                                    + code + StringHelper.getString("") + message;
                        }
                        Logger2.logInfo(logTag, logMessage);
                    }
                }
                // The pending config is cleared on every path that reaches here, whether it was
                // missing, failed its checks or was skipped by the stored flag, so it is never
                // looked at again.
                MsdkCore.getInstance().setPendingConfig((JSONObject) null);

                // From here on, the fields are restored from the same keys that applyConfig's
                // background task writes, so the two sets of keys must stay in step.
                logLevel = store.getInt(StringHelper.getString(""));
                singleMode = store.getInt(StringHelper.getString(""));
                deviceId = store.getString(StringHelper.getString(""));
                configTtl = store.getLong(StringHelper.getString(""));
                configExpireTime = store.getLong(StringHelper.getString(""));
                extraInfo = store.getString(StringHelper.getString(""));
                extraParam = store.getString(StringHelper.getString(""));
                interstitialId = store.getString(StringHelper.getString(""));
                mediaId = store.getString(StringHelper.getString(""));
                priority = store.getInt(StringHelper.getString(""));
                cacheLevel = store.getInt(StringHelper.getString(""));
                parallelLevel = store.getString(StringHelper.getString(""));
                sdkVersion = store.getString(StringHelper.getString(""));

                // Missing keys fall back to the same defaults applyConfig uses: minTimeout 0,
                // defaultTimeout 10000, cacheExpire 259,200,000 and the switches 0.
                defaultValue = store.getString(StringHelper.getString(""),
                        StringHelper.getString(""));
                minTimeout = store.getLong(StringHelper.getString(""), 0L);// 默认0
                defaultTimeout = store.getLong(StringHelper.getString(""), 10000L);// 默认10s
                cacheSwitch = store.getInt(StringHelper.getString(""), 0);
                reportSwitch = store.getInt(StringHelper.getString(""), 0);
                cacheExpire = store.getInt(StringHelper.getString(""), (int) DEFAULT_CACHE_EXPIRE);// 三天毫秒
                // The ratio is stored as a float and widened back to a double here, so it can
                // differ slightly from the server value. For example, 0.1 comes back as
                // 0.10000000149011612.
                ratio = store.getFloat(StringHelper.getString(""), 0.0f);// 默认0
                networkMode = store.getInt(StringHelper.getString(""), 0);
                debugFlag = store.getInt(StringHelper.getString(""), 0);

                splashSwitch = store.getInt(StringHelper.getString(""), 0);
                timeoutCount = store.getInt(StringHelper.getString(""), 0);
                parallelCount = store.getInt(StringHelper.getString(""), 0);
                showQualified = store.getInt(StringHelper.getString(""), 0);
                cacheQualified = store.getInt(StringHelper.getString(""), 0);
                cacheTotalQualified = store.getInt(StringHelper.getString(""), 0);

                // The timeouts go to TimeoutConfig before any JSON section is parsed, so they are
                // set even if a later section throws and ends the restore.
                TimeoutConfig.getInstance().setTimeouts(minTimeout, defaultTimeout);
                String loadModel = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(loadModel)) {
                    parseLoadMode(new JSONObject(loadModel));
                }
                String rewardAgain = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(rewardAgain)) {
                    // This section is always decrypted, because applyConfig always stores it
                    // encrypted.
                    parseRewardAgain(CipherUtils.decrypt(rewardAgain, KeyProvider.getKey()));
                }

                String publicBid = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(publicBid)) {
                    // A stored value that starts with either of the two fixed prefixes is used as
                    // plain JSON; anything else is decrypted first. applyConfig writes this
                    // section encrypted, so the plain form is only accepted as input and never
                    // produced here.
                    String publicBidJson = !publicBid.startsWith(StringHelper.getString("")) && !publicBid.startsWith(StringHelper.getString(""))
                            ? CipherUtils.decrypt(publicBid, KeyProvider.getKey()) : publicBid;
                    // Replaces the whole rule map in BidRuleManager with the stored rules.
                    parseBidArray(new JSONArray(publicBidJson));
                }
                String cacheControl = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(cacheControl)) {
                    // applyConfig stores this section unencrypted, so it is parsed directly
                    // without any prefix check.
                    parseAdnArray(new JSONArray(cacheControl));
                }

                String userFlagsJson = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(userFlagsJson)) {
                    parseUserFlags(new JSONObject(userFlagsJson));
                }
                // This runs after parseUserFlags has cleared the map. Putting the debug flag in
                // before that call would lose it. Only a stored true is copied, and that is enough
                // because a missing flag already reads as false.
                boolean isDebugMode = store.getBoolean(StringHelper.getString(""));
                if (isDebugMode) {
                    userFlags.put(StringHelper.getString(""), isDebugMode);
                }
                String slotStrategy = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(slotStrategy)) {
                    parseStrategyMap(new JSONObject(slotStrategy));
                }

                String slotPlacement = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(slotPlacement)) {
                    parsePlacementMap(new JSONObject(slotPlacement));
                }

                String adSoltFloor = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(adSoltFloor)) {
                    parseFloorMap(new JSONObject(adSoltFloor));
                }

                String adSlotCount = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(adSlotCount)) {
                    parseCountMap(new JSONObject(adSlotCount));
                }

                String adSlotEcpmFloors = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(adSlotEcpmFloors)) {
                    // FloorConfig is turned on only when the stored floor JSON is non-empty.
                    // applyConfig stores "" when the server sent no floors, so floors stay off
                    // after a restart too.
                    FloorConfig.setEnabled(true);
                    FloorConfig.update(new JSONObject(adSlotEcpmFloors));
                } else {
                    FloorConfig.setEnabled(false);
                }

                String al = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(al)) {
                    // The same rule as for the bid section: decrypt unless the value starts with
                    // one of the two prefixes. The same pattern repeats for the four sections
                    // below.
                    if (!al.startsWith(StringHelper.getString("")) && !al.startsWith(StringHelper.getString(""))) {
                        al = CipherUtils.decrypt(al, KeyProvider.getKey());
                    }
                    // Decryption can yield an empty string, so the result is checked again before
                    // it is parsed.
                    if (!TextUtils.isEmpty(al)) {
                        parseAdnMap(new JSONObject(al));
                    }
                }
                String str = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(str)) {
                    if (!str.startsWith(StringHelper.getString("")) && !str.startsWith(StringHelper.getString(""))) {
                        str = CipherUtils.decrypt(str, KeyProvider.getKey());
                    }
                    if (!TextUtils.isEmpty(str)) {
                        parseAdnStrategy(new JSONObject(str));
                    }
                }
                String jsonArrayStr = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(jsonArrayStr)) {
                    if (!jsonArrayStr.startsWith(StringHelper.getString("")) && !jsonArrayStr.startsWith(StringHelper.getString(""))) {
                        jsonArrayStr = CipherUtils.decrypt(jsonArrayStr, KeyProvider.getKey());
                    }
                    if (!TextUtils.isEmpty(jsonArrayStr)) {
                        parseAdapterArray(new JSONArray(jsonArrayStr));
                    }
                }
                String bidStr = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(bidStr)) {
                    if (!bidStr.startsWith(StringHelper.getString("")) && !bidStr.startsWith(StringHelper.getString(""))) {
                        bidStr = CipherUtils.decrypt(bidStr, KeyProvider.getKey());
                    }
                    if (!TextUtils.isEmpty(bidStr)) {
                        parseBidInfo(new JSONObject(bidStr));
                    }
                }
                String adnStr = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(adnStr)) {
                    if (!adnStr.startsWith(StringHelper.getString("")) && !adnStr.startsWith(StringHelper.getString(""))) {
                        adnStr = CipherUtils.decrypt(adnStr, KeyProvider.getKey());
                    }
                    if (!TextUtils.isEmpty(adnStr)) {
                        parseAdnInfo(new JSONObject(adnStr));
                    }
                }
                String adFilter = store.getString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(adFilter)) {
                    // The ad filter is always stored encrypted, so it is decrypted without any
                    // prefix test.
                    String de = CipherUtils.decrypt(adFilter, KeyProvider.getKey());
                    if (!TextUtils.isEmpty(de)) {
                        AdFilterConfig.update(de);
                    }
                }
                String storedConfigUrl = store.getString(StringHelper.getString(""));
                // A value that starts with one of the prefixes is not assigned at all, so
                // configUrl keeps whatever value it had before loadConfig ran.
                if (!TextUtils.isEmpty(storedConfigUrl) && !storedConfigUrl.startsWith(StringHelper.getString("")) && !storedConfigUrl.startsWith(StringHelper.getString(""))) {
                    this.configUrl = CipherUtils.decrypt(storedConfigUrl, KeyProvider.getKey());
                }

                if (!TextUtils.isEmpty(store.getString(StringHelper.getString("")))) {
                    // The stored raw config is restored first, then its local-option flags are
                    // parsed again through parseLocalConfig.
                    this.rawConfig = store.getString(StringHelper.getString(""));
                    parseLocalConfig(this.rawConfig);
                }
            } catch (Throwable e) {
                // The failure path gives the same result as a normal finish: init starts when
                // isAllow is false, and the pending-slot event fires off the main thread. The
                // return stops the tail below from running a second time.
                if (!isAllow) {
                    loadWithCallback(true, null, null);
                }
                // ConfigManager receives event -2 only when slot configs are still pending and
                // this code is not on the main thread. On the main thread, nothing is sent.
                if (SlotConfigStore.getInstance().isPending()) {
                    boolean isMainThread = ThreadRunner.isMainThread(AdManager.getContext());
                    if (!isMainThread) {
                        ConfigManager.getInstance().notifyEvent(-2,
                                StringHelper.getString(""));
                    }
                }
                return;
            }
        }

        // Reached after a successful restore or after `break loaded`. When a pending config was
        // applied, applyConfig has already called loadWithCallback(false, ...), so with isAllow
        // false the load starts twice.
        if (!isAllow) {
            loadWithCallback(true, null, null);
        }
        if (SlotConfigStore.getInstance().isPending()) {
            boolean isMainThread = ThreadRunner.isMainThread(AdManager.getContext());
            if (!isMainThread) {
                ConfigManager.getInstance().notifyEvent(-2,
                        StringHelper.getString(""));
            }
        }
    }

    /**
     * A null argument leaves the existing floors untouched. Otherwise the map is rebuilt from
     * scratch, and values that are not numbers become 0 through optInt: for example,
     * {"a":5,"b":"x"} gives a=5 and b=0.
     */
    private void parseFloorMap(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        floorMap.clear();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int value = jsonObject.optInt(key);
            floorMap.put(key, value);
        }
    }

    /**
     * The map is cleared before the null check, so a missing section removes every flag. Each of
     * the nine fixed keys that is true adds a TRUE entry; false and missing keys add nothing. The
     * returned JSON text is what applyConfig persists, and null means nothing is stored.
     */
    private String parseUserFlags(JSONObject flags) {
        userFlags.clear();
        if (flags != null) {
            try {
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                if (flags.optBoolean(StringHelper.getString(""))) {
                    userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                }
                return flags.toString();
            } catch (Exception jsonException) {
                return null;
            }
        }
        return null;
    }

    private void parseRewardAgain(String rewardAgain) {
        try {
            // The decrypted text must be a JSON array. A parse failure is only logged and leaves
            // RewardAgainConfig unchanged.
            JSONArray convertRewardVerifySetting = new JSONArray(rewardAgain);
            RewardAgainConfig.update(convertRewardVerifySetting);
        } catch (JSONException jsonException) {
            LogUtils.logError(jsonException);
        }
    }

    /**
     * loadMode changes only when the object is present, and missing mode keys read as 0. A null
     * return tells applyConfig's background task not to overwrite the stored copy.
     */
    private String parseLoadMode(JSONObject code) {
        if (code != null) {
            loadMode = code.optInt(StringHelper.getString(""), 0);
            return code.toString();
        }
        return null;
    }

    private String parseAdnMap(JSONObject code) {
        if (code != null) {
            Iterator<String> keys = code.keys();
            while (keys.hasNext()) {
                String adnID = keys.next();
                JSONObject jsonObject = code.optJSONObject(adnID);
                // AdRecord.parse is called even when the value under a key is not an object, in
                // which case it receives null.
                adnMap.put(adnID, AdRecord.parse(adnID, jsonObject));
            }
            return code.toString();
        }
        return null;
    }

    private String parseAdnStrategy(JSONObject codes) {
        // An empty string is returned for null or empty input. The background task treats that as
        // empty, so the stored copy is kept.
        if (codes == null || codes.length() == 0)
            return "";
        Iterator<String> keys = codes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // getJSONArray throws when a key's value is not an array. The catch around each
                // key skips only that key, and the remaining keys are still parsed.
                JSONArray jsonArray = codes.getJSONArray(key);
                if (jsonArray.length() > 0) {
                    List<AdRecord> adRecordList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AdRecord adRecord = AdRecord.parse(key, jsonArray.optJSONObject(i));
                        adRecordList.add(adRecord);
                    }
                    strategyListMap.put(key, adRecordList);
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
        return codes.toString();

    }

    /**
     * Follows the same rule as parseFloorMap: null keeps the old counts, otherwise the map is
     * cleared and refilled, with any value that is not a number stored as 0.
     */
    private void parseCountMap(JSONObject soltCountObj) {
        if (soltCountObj == null)
            return;
        cacheCountMap.clear();
        Iterator<String> keys = soltCountObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int value = soltCountObj.optInt(key);
            cacheCountMap.put(key, value);
        }
    }

    private String parseAdapterArray(JSONArray adapterJson) {
        if (adapterJson == null || adapterJson.length() == 0)
            return null;
        for (int i = 0; i < adapterJson.length(); i++) {
            try {
                JSONObject adapterObj = adapterJson.optJSONObject(i);
                // Each array element writes its own entries into adapterMap. A failing element is
                // logged and the loop moves on, so a partial set of adapters can still load.
                AdStrategy.parseAll(adapterObj, adapterMap);
            } catch (Exception e) {
                Logger2.logDebug(StringHelper.getString(""),
                        StringHelper.getString(""));
                LogUtils.logError(e);
            }
        }
        return adapterJson.toString();
    }

    private void parseLocalConfig(String rawJson) {
        try {
            // The raw config is JSON whose field holds another JSON document as a string. That
            // inner document is parsed a second time to reach the local options object.
            JSONObject cacheJson = new JSONObject(rawJson);
            JSONObject localConf = new JSONObject(cacheJson.optString(StringHelper.getString("")))
                    .optJSONObject(StringHelper.getString(""));
            if (localConf != null) {
                localLevel = localConf.optInt(StringHelper.getString(""));
                // Each option is true only for the value 2. For example, 1 or a missing key both
                // give false. Any parse failure leaves all five fields as they were.
                optionEnabled = localConf.optInt(StringHelper.getString("")) == 2;
                extraOptionEnabled = localConf.optInt(StringHelper.getString("")) == 2;
                rewardVerify = localConf.optInt(StringHelper.getString("")) == 2;
                instantOptionEnabled = localConf.optInt(StringHelper.getString("")) == 2;
            }
        } catch (Throwable ignore) {
        }

    }

    private void parsePlacementMap(JSONObject strategyObj) {
        // Always cleared first, so a missing section empties the map. A placement is kept only
        // when its id is non-empty and its array gives at least one string.
        placementMap.clear();
        if (strategyObj != null) {
            try {
                Iterator keys = strategyObj.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String placementId = (String) keys.next();
                        JSONArray placementArray = strategyObj.optJSONArray(placementId);
                        List<String> jsonArray = new ArrayList<>();
                        if (placementArray != null) {
                            for (int i = 0; i < placementArray.length(); i++) {
                                if (placementArray.get(i) != null) {
                                    jsonArray.add(placementArray.get(i).toString());
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(placementId)) {
                            if (!jsonArray.isEmpty()) {
                                placementMap.put(placementId, jsonArray);

                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private void parseStrategyMap(JSONObject strategyObj) {
        // The map and hotStart are reset before the null check, so a missing section leaves
        // hotStart at 0 and no strategies.
        strategyMap.clear();
        hotStart = 0;
        if (strategyObj == null)
            return;
        hotStart = strategyObj.optInt(StringHelper.getString(""), 0);
        JSONObject slotJsonObject = strategyObj.optJSONObject(StringHelper.getString(""));
        if (slotJsonObject != null) {
            try {
                Iterator keys = slotJsonObject.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String placementId = (String) keys.next();
                        // optString turns a nested object into its JSON text. Empty values are
                        // skipped, so those placements have no entry at all.
                        String jsonString = slotJsonObject.optString(placementId);

                        if (!TextUtils.isEmpty(placementId)) {
                            if (!TextUtils.isEmpty(jsonString)) {
                                strategyMap.put(placementId, jsonString);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private String parseBidArray(JSONArray code) {
        if (code != null) {
            // A new map is built each time and then swapped into BidRuleManager as a whole.
            // Elements without a name array are skipped, and when two elements share a key, the
            // later one wins.
            ConcurrentHashMap<String, RequestRule> bidConfigConcurrentHashMap = new ConcurrentHashMap<String, RequestRule>();
            for (int i = 0; i < code.length(); i++) {
                JSONObject jsonObject = code.optJSONObject(i);
                if (jsonObject != null) {
                    JSONArray adnJsonArray = jsonObject.optJSONArray(StringHelper.getString(""));
                    if (adnJsonArray != null) {
                        ArrayList<String> namesList = new ArrayList<>();
                        for (int j = 0; j < adnJsonArray.length(); j++) {
                            namesList.add(adnJsonArray.optString(j));
                        }

                        RequestRule ruleConfig = new RequestRule();
                        ruleConfig.setDuration(jsonObject.optLong(StringHelper.getString("")));
                        ruleConfig.setNames(namesList);
                        bidConfigConcurrentHashMap.put(jsonObject.optString(StringHelper.getString("")), ruleConfig);
                    }
                }
            }
            BidRuleManager.getInstance().setBidRules(bidConfigConcurrentHashMap);
            return code.toString();
        }
        // A null array clears the rules in BidRuleManager. The null return means the background
        // task leaves the previously stored bid rules in place.
        BidRuleManager.getInstance().setBidRules(null);
        return null;
    }

    private String parseAdnArray(JSONArray code) {
        if (code != null) {
            // Rules are grouped per network name. An element needs a non-empty name plus both
            // arrays to count. Two valid elements with the same name give a list of two rules, in
            // array order.
            ConcurrentHashMap<String, List<RequestRule>> ruleConfigConcurrentHashMap = new ConcurrentHashMap<String, List<RequestRule>>();
            for (int i = 0; i < code.length(); i++) {
                JSONObject jsonObject = code.optJSONObject(i);
                if (jsonObject != null) {
                    String adnName = jsonObject.optString(StringHelper.getString(""));
                    if (TextUtils.isEmpty(adnName))
                        continue;

                    JSONArray adnJsonArray = jsonObject.optJSONArray(StringHelper.getString(""));
                    if (adnJsonArray != null) {
                        JSONArray ruleJsonArray = jsonObject.optJSONArray(StringHelper.getString(""));
                        if (ruleJsonArray != null) {
                            ArrayList<String> namesList = new ArrayList<>();
                            for (int j = 0; j < adnJsonArray.length(); j++) {
                                namesList.add(adnJsonArray.optString(j));
                            }

                            RequestRule ruleConfig = new RequestRule();
                            ruleConfig.setDuration(jsonObject.optLong(StringHelper.getString("")));
                            ruleConfig.setNames(namesList);

                            ArrayList<String> namesListRule = new ArrayList<>();
                            for (int j = 0; j < ruleJsonArray.length(); j++) {
                                namesListRule.add(ruleJsonArray.optString(j));
                            }
                            ruleConfig.setRules(namesListRule);

                            List<RequestRule> rule = ruleConfigConcurrentHashMap.get(adnName);

                            if (rule == null) {
                                rule = new ArrayList<>();
                            }

                            rule.add(ruleConfig);
                            ruleConfigConcurrentHashMap.put(adnName, rule);

                        }
                    }
                }
            }

            // The whole map is handed to RequestLimitManager at once. A null input clears it, and
            // the background task also removes the stored copy.
            RequestLimitManager.getInstance().setRuleMap(ruleConfigConcurrentHashMap);
            return code.toString();
        }

        RequestLimitManager.getInstance().setRuleMap(null);
        return null;
    }

    private String parseBidInfo(JSONObject code) {
        if (code == null)
            return null;
        // weightConfig is replaced only when the section exists, so a missing section keeps the
        // previous object.
        weightConfig = new WeightConfig(code);
        return code.toString();
    }

    private String parseAdnInfo(JSONObject code) {
        if (code == null)
            return null;
        // Works like parseBidInfo but for bidConfig, which getBidInfoIfReady only hands out while
        // splashSwitch is 1.
        bidConfig = new BidConfig(code);
        return code.toString();
    }

    /**
     * True unless the global flag is set to TRUE. Every type check below, and canRequest, ask this
     * first.
     */
    private boolean isNotBlocked() {
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    /**
     * Allowed only when both the global flag and this type's own flag are missing or false. The
     * eight methods below follow the same pattern, each with its own key.
     */
    public boolean isTypeOneAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeTwoAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeThreeAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeFiveAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeFiveExtraAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeSevenAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeEightAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isTypeTenAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    public boolean isOtherTypeAllowed() {
        if (!isNotBlocked())
            return false;
        Boolean noBoolean = userFlags.get(StringHelper.getString(""));
        return noBoolean == null || !noBoolean;
    }

    /**
     * ConfigManager.onReady is called every time. The queued listeners run only when
     * isConfigReady() passes, so while slot configs are still pending, the listeners stay queued
     * for a later call.
     */
    private void notifyPending() {
        ConfigManager.getInstance().onReady();
        boolean configReady = isConfigReady();
        if (!configReady)
            return;
        for (ConfigReadyListener callback : pendingCallbacks) {
            callback.onConfigReady();
        }
        pendingCallbacks.clear();
    }

    @Override
    public void applyConfig(JSONObject code, final boolean now) {
        // A null config returns without calling loadWithCallback, so callers waiting on this path
        // are not notified.
        if (code == null)
            return;
        try {
            rawConfig = code.optString(StringHelper.getString(""));
            parseLocalConfig(rawConfig);
            logLevel = code.optInt(StringHelper.getString(""));
            singleMode = code.optInt(StringHelper.getString(""));
            deviceId = code.optString(StringHelper.getString(""));
            configTtl = code.optLong(StringHelper.getString(""));
            // Expiry is an absolute wall-clock time. For example, a TTL of 3,600,000 applied at
            // time T expires at T + one hour.
            configExpireTime = System.currentTimeMillis() + configTtl;
            extraInfo = code.optString(StringHelper.getString(""));
            extraParam = code.optString(StringHelper.getString(""));
            interstitialId = code.optString(StringHelper.getString(""));
            mediaId = code.optString(StringHelper.getString(""));
            priority = code.optInt(StringHelper.getString(""));
            cacheLevel = code.optInt(StringHelper.getString(""));
            parallelLevel = code.optString(StringHelper.getString(""));
            sdkVersion = code.optString(StringHelper.getString(""));

            // Kept only for the background task, which encrypts and stores it. When it is empty,
            // the stored key is removed instead.
            String raw = code.optString(StringHelper.getString(""));
            defaultParallel = code.optInt(StringHelper.getString(""), 0);
            defaultValue = code.optString(StringHelper.getString(""),
                    StringHelper.getString(""));
            minTimeout = code.optLong(StringHelper.getString(""), 0);// 默认0
            defaultTimeout = code.optLong(StringHelper.getString(""), 10000);// 默认10s
            cacheSwitch = code.optInt(StringHelper.getString(""), 0);
            configUrl = code.optString(StringHelper.getString(""));
            reportSwitch = code.optInt(StringHelper.getString(""), 0);

            cacheExpire = code.optInt(StringHelper.getString(""), (int) DEFAULT_CACHE_EXPIRE);// 三天毫秒
            // 取值不在0，1之间时按1处理
            rewardFlag = code.optInt(StringHelper.getString(""), Integer.MAX_VALUE);
            if (rewardFlag != 0 && rewardFlag != 1) {
                rewardFlag = 1;
            }
            ratio = code.optDouble(StringHelper.getString(""), 0);// 默认0
            networkMode = code.optInt(StringHelper.getString(""), 0);
            // 取值不在0，1之间时按0处理
            if (networkMode != 0 && networkMode != 1) {
                networkMode = 0;
            }
            debugFlag = code.optInt(StringHelper.getString(""), 0);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + debugFlag);
            // Follows the same rule as networkMode: any value other than 0 or 1 becomes 0.
            if (debugFlag != 0 && debugFlag != 1) {
                debugFlag = 0;
            }
            // The previous counts are saved so that a change can be detected. A missing section
            // resets both counts to 0, which counts as a change whenever either was non-zero.
            int oldTimeoutCount = timeoutCount;
            int oldParallelCount = parallelCount;
            JSONObject jsonObjectDefault_A = code.optJSONObject(StringHelper.getString(""));
            if (jsonObjectDefault_A != null) {
                timeoutCount = jsonObjectDefault_A.optInt(StringHelper.getString(""), 0);// 默认0
                parallelCount = jsonObjectDefault_A.optInt(StringHelper.getString(""), 0);// 默认0
            } else {
                timeoutCount = 0;
                parallelCount = 0;
            }

            // SdkReporter is triggered only on a change. For example, going from 2/1 to 2/1 sends
            // nothing, while 2/1 to 3/1 sends a report.
            if (oldTimeoutCount != timeoutCount || oldParallelCount != parallelCount) {
                SdkReporter.sendSdkReport();
            }

            TimeoutConfig.getInstance().setTimeouts(minTimeout, defaultTimeout);

            showQualified = code.optInt(StringHelper.getString(""), 0);
            cacheQualified = code.optInt(StringHelper.getString(""), 0);
            cacheTotalQualified = code.optInt(StringHelper.getString(""), 0);

            // The same floor object is persisted further down as a string, or as "" when missing,
            // which lets loadConfig switch FloorConfig the same way after a restart.
            JSONObject jsonObjectDefault = code.optJSONObject(StringHelper.getString(""));
            if (jsonObjectDefault != null) {
                FloorConfig.setEnabled(true);
                FloorConfig.update(jsonObjectDefault);
            } else {
                FloorConfig.setEnabled(false);
            }

            JSONArray rewardAgainConfig = code.optJSONArray(StringHelper.getString(""));
            // RewardAgainConfig is updated only when the section exists. When it is missing, both
            // the in-memory and the stored values stay as they were.
            if (rewardAgainConfig != null) {
                RewardAgainConfig.update(rewardAgainConfig);
            }
            JSONObject requestStoreConfig = code.optJSONObject(StringHelper.getString(""));
            // Both stores receive their section even when it is missing, in which case they get
            // null.
            RequestConfigStore.getInstance().update(requestStoreConfig);
            JSONObject adnStoreConfig = code.optJSONObject(StringHelper.getString(""));
            AdnConfigStore.getInstance().update(adnStoreConfig);

            // These parsers update their managers right away. The strings they return are captured
            // as final locals so the background task can persist exactly what was parsed.
            final String publicBidString = parseBidArray(code.optJSONArray(StringHelper.getString("")));
            final String adnRuleString = parseAdnArray(code.optJSONArray(StringHelper.getString("")));

            final String loadModel = parseLoadMode(code.optJSONObject(StringHelper.getString("")));

            JSONArray cjStrategyArray = code.optJSONArray(StringHelper.getString(""));
            SlotConfigStore.getInstance().update(cjStrategyArray);

            final String userFlagsString = parseUserFlags(code.optJSONObject(StringHelper.getString("")));

            final JSONObject slotStrategy = code.optJSONObject(StringHelper.getString(""));

            parseStrategyMap(slotStrategy);

            final JSONObject slotPlacement = code.optJSONObject(StringHelper.getString(""));

            parsePlacementMap(slotPlacement);

            final JSONObject adnStrategyJson = code.optJSONObject(StringHelper.getString(""));
            parseFloorMap(adnStrategyJson);

            final JSONObject soltCountObj = code.optJSONObject(StringHelper.getString(""));
            parseCountMap(soltCountObj);

            JSONObject adnMapJson = code.optJSONObject(StringHelper.getString(""));
            final String adnMapString = parseAdnMap(adnMapJson);

            JSONObject adnStrategyJsonObj = code.optJSONObject(StringHelper.getString(""));
            final String adnStrategyString = parseAdnStrategy(adnStrategyJsonObj);

            JSONArray adapterJson = code.optJSONArray(StringHelper.getString(""));
            final String adapterString = parseAdapterArray(adapterJson);
            JSONObject bidJson = code.optJSONObject(StringHelper.getString(""));
            final String bidString = parseBidInfo(bidJson);

            splashSwitch = code.optInt(StringHelper.getString(""), 0);
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + splashSwitch);

            JSONObject adnJson = code.optJSONObject(StringHelper.getString(""));
            final String adnConfigString = parseAdnInfo(adnJson);

            JSONObject adFilterJson = code.optJSONObject(StringHelper.getString(""));
            final String adFilterString;
            if (adFilterJson != null) {
                adFilterString = adFilterJson.toString();
            } else {
                adFilterString = null;
            }
            // Receives null when the section is missing. The stored filter is only overwritten
            // when a non-empty string exists.
            AdFilterConfig.update(adFilterString);

            MediationCacheConfig.restoreSlotCache(code.optJSONObject(StringHelper.getString("")));

            // Persistence runs off the calling thread. The section strings were captured above,
            // while the scalar fields are read when the task actually runs.
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    CacheStats store = CacheDirs.getRewardCacheDir();
                    store.put(StringHelper.getString(""), logLevel);
                    store.put(StringHelper.getString(""), singleMode);
                    store.put(StringHelper.getString(""), deviceId);
                    store.put(StringHelper.getString(""), configTtl);
                    store.put(StringHelper.getString(""), configExpireTime);
                    store.put(StringHelper.getString(""), extraInfo);
                    store.put(StringHelper.getString(""), extraParam);
                    store.put(StringHelper.getString(""), interstitialId);
                    store.put(StringHelper.getString(""), mediaId);
                    store.put(StringHelper.getString(""), priority);
                    store.put(StringHelper.getString(""), cacheLevel);
                    store.put(StringHelper.getString(""), parallelLevel);
                    store.put(StringHelper.getString(""), sdkVersion);
                    // The raw config is stored in plain text, unlike the separate raw string that
                    // is encrypted below.
                    store.put(StringHelper.getString(""), rawConfig);

                    store.put(StringHelper.getString(""), userFlagsString);

                    store.put(StringHelper.getString(""), defaultValue);

                    store.put(StringHelper.getString(""), minTimeout);
                    store.put(StringHelper.getString(""), defaultTimeout);

                    store.put(StringHelper.getString(""), cacheSwitch);
                    store.put(StringHelper.getString(""), reportSwitch);

                    store.put(StringHelper.getString(""), cacheExpire);
                    String floorKey = StringHelper.getString("");
                    store.put(floorKey, jsonObjectDefault != null ? jsonObjectDefault.toString() : "");
                    // Narrowed to a float for storage, which is why loadConfig gets back a
                    // slightly different double.
                    store.put(StringHelper.getString(""), (float) ratio);
                    store.put(StringHelper.getString(""), networkMode);
                    store.put(StringHelper.getString(""), debugFlag);
                    store.put(StringHelper.getString(""), splashSwitch);
                    store.put(StringHelper.getString(""), timeoutCount);
                    store.put(StringHelper.getString(""), parallelCount);

                    store.put(StringHelper.getString(""), showQualified);
                    store.put(StringHelper.getString(""), cacheQualified);
                    store.put(StringHelper.getString(""), cacheTotalQualified);

                    // A missing section is stored as "", which loadConfig skips, so after a
                    // restart the matching map stays empty, as it does now. The next three
                    // sections follow the same rule.
                    if (slotStrategy != null) {
                        store.put(StringHelper.getString(""), slotStrategy.toString());
                    } else {
                        store.put(StringHelper.getString(""), "");

                    }

                    if (slotPlacement != null) {
                        store.put(StringHelper.getString(""), slotPlacement.toString());
                    } else {
                        store.put(StringHelper.getString(""), "");

                    }

                    if (adnStrategyJson != null) {
                        store.put(StringHelper.getString(""), adnStrategyJson.toString());
                    } else {
                        store.put(StringHelper.getString(""), "");

                    }
                    if (soltCountObj != null) {
                        store.put(StringHelper.getString(""), soltCountObj.toString());
                    } else {
                        store.put(StringHelper.getString(""), "");

                    }

                    if (raw != null && !TextUtils.isEmpty(raw)) {
                        String encryptedRaw = CipherUtils.encrypt(raw, KeyProvider.getKey());
                        if (encryptedRaw != null)
                            store.put(StringHelper.getString(""), encryptedRaw);
                    } else {
                        store.remove(StringHelper.getString(""));
                    }

                    // Stored encrypted only when the section was present. Without it, the bid
                    // rules are cleared in memory, but the older stored copy remains for the next
                    // loadConfig.
                    if (publicBidString != null) {
                        String encryptedBid = CipherUtils.encrypt(publicBidString, KeyProvider.getKey());
                        if (encryptedBid != null) {
                            store.put(StringHelper.getString(""), encryptedBid);
                        }
                    }

                    // This section is stored unencrypted, which matches loadConfig parsing it
                    // directly. A missing section removes the key.
                    if (!TextUtils.isEmpty(adnRuleString)) {
                        store.put(StringHelper.getString(""), adnRuleString);
                    } else {
                        store.remove(StringHelper.getString(""));
                    }

                    if (loadModel != null) {
                        store.put(StringHelper.getString(""), loadModel);
                    }

                    // The next sections are encrypted before storing and written only when
                    // non-empty. If encryption returns null, that section is skipped and its
                    // earlier stored value is kept.
                    if (!TextUtils.isEmpty(adnMapString)) {
                        String encrypted = CipherUtils.encrypt(adnMapString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);
                    }

                    if (!TextUtils.isEmpty(adnStrategyString)) {
                        String encrypted = CipherUtils.encrypt(adnStrategyString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);
                    }

                    if (!TextUtils.isEmpty(adapterString)) {
                        String encrypted = CipherUtils.encrypt(adapterString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);
                    }

                    // getConfigUrl() returns the URL just assigned from the server response. It is
                    // encrypted, which is what loadConfig's prefix test expects.
                    if (!TextUtils.isEmpty(getConfigUrl())) {
                        String encryptedUrl = CipherUtils.encrypt(getConfigUrl(), KeyProvider.getKey());
                        if (encryptedUrl != null)
                            store.put(StringHelper.getString(""), encryptedUrl);
                    }

                    if (rewardAgainConfig != null) {
                        String rewardAgainString = rewardAgainConfig.toString();
                        if (!TextUtils.isEmpty(rewardAgainString)) {
                            String encrypted = CipherUtils.encrypt(rewardAgainString, KeyProvider.getKey());
                            if (encrypted != null) {
                                store.put(StringHelper.getString(""), encrypted);
                            }

                        }
                    }
                    if (!TextUtils.isEmpty(bidString)) {
                        String encrypted = CipherUtils.encrypt(bidString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);
                    }
                    if (!TextUtils.isEmpty(adnConfigString)) {
                        String encrypted = CipherUtils.encrypt(adnConfigString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);
                    }
                    if (!TextUtils.isEmpty(adFilterString)) {
                        String encrypted = CipherUtils.encrypt(adFilterString, KeyProvider.getKey());
                        if (encrypted != null)
                            store.put(StringHelper.getString(""), encrypted);

                    }

                    // The two boolean flags are written last, after every section has been stored.
                    store.put(StringHelper.getString(""), now);
                    store.put(StringHelper.getString(""), true);
                }
            });

        } catch (Throwable ignore) {
            try {
                LogUtils.logError(ignore);
            } finally {
                loadWithCallback(false, null, null);
            }
            return;
        }

        loadWithCallback(false, null, null);
    }

    /**
     * A null callback keeps the previously registered loadCallback. Network permission is checked
     * once, before setup, so a store that finishes loading later does not change the outcome of
     * this call.
     */
    public void loadWithCallback(final boolean isInitMsdk, final JSONObject uploadRequestRecord,
                                 CoreCallback callback) {
        if (callback != null) {
            this.loadCallback = callback;
        }
        final boolean isAllowNetwork = canUseNetwork();
        final long startTime = SystemClock.elapsedRealtime();
        MediationManager.create().setup(AdManager.getContext(), isInitMsdk,
                isAllowNetwork, new CoreCallback() {
                    @Override
                    public void onLoaded() {
                        Logger2.logWarn(StringHelper.getString(""),
                                StringHelper.getString("") + isAllowNetwork);
                        // When network use was not allowed, onLoaded does nothing at all: ready
                        // stays false and no listener or report runs.
                        if (isAllowNetwork) {
                            // ready is set before notifyPending so that isConfigReady() can pass
                            // and release the queued listeners. The registered loadCallback runs
                            // after them.
                            ready.set(true);
                            notifyPending();
                            if (loadCallback != null) {
                                loadCallback.onLoaded();
                            }
                            ThreadHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // 只在第一次回调时上报
                                    if (!initReported.get()) {
                                        initReported.set(true);
                                        int adapterCount = MediationManager.getInitCount();
                                        // initTime is measured from InitTimer's start, while
                                        // duration is measured from the start of this call. The
                                        // two spans can therefore differ.
                                        long initTime = SystemClock.elapsedRealtime()
                                                - InitTimer.getInitStartTime();

                                        long callbackTime = SystemClock.elapsedRealtime();
                                        long duration = callbackTime - startTime;
                                        try {
                                            // The duration is added to the caller's request record
                                            // before it is reported. Any failure to write it is
                                            // ignored.
                                            if (uploadRequestRecord != null) {
                                                uploadRequestRecord.put(StringHelper.getString(""),
                                                        duration);
                                            }
                                        } catch (Throwable throwable) {
                                        }
                                        HashMap<String, Object> reportArg = new HashMap<>();
                                        reportArg.put(StringHelper.getString(""), InitTimeRecord.endTime - InitTimeRecord.startTime);
                                        // The pending-config marker is added only when it is true,
                                        // so the report leaves the key out rather than sending
                                        // false.
                                        if (hasPendingConfig) {
                                            reportArg.put(StringHelper.getString(""), hasPendingConfig);
                                        }
                                        if (!InitReporter.isStarted()) {
                                            Logger2.logVerbose(StringHelper.getString(""),
                                                    StringHelper.getString(""));
                                            InitReporter.report(initTime, adapterCount,
                                                    isInitMsdk ? 1 : 0, uploadRequestRecord, reportArg);
                                        } else {
                                            Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                                            // When InitReporter has already started, the report
                                            // uses the overload with an extra timestamp argument
                                            // of -1.
                                            long timeStamp = -1L;
                                            InitReporter.report(initTime, adapterCount,
                                                    isInitMsdk ? 1 : 0, timeStamp, uploadRequestRecord,
                                                    reportArg);
                                        }

                                        DailyCountUtils.updateDailyCounter();
                                        Logger2.logVerbose(StringHelper.getString(""),
                                                StringHelper.getString("") + initTime
                                                        + StringHelper.getString("") + adapterCount + StringHelper.getString("") + isInitMsdk);

                                    }
                                    // Runs after every successful load, not only the first.
                                    ConfigRequester.getInstance(AdManager.getAppContext()).notifyResult(new AdCallback() {
                                        @Override
                                        public void onResult(List<String> disabledRitList) {
                                            Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void applyTimeConfig(JSONObject timeConfig) {
        if (timeConfig == null)
            return;
        // Only code 30004 is handled, and every other response is ignored. For example, a TTL of
        // 600,000 received at time T moves expiry to T + 10 minutes, and both values are stored at
        // once.
        int code = timeConfig.optInt(StringHelper.getString(""));
        if (code == 30004) {
            CacheStats store = CacheDirs.getRewardCacheDir();
            configTtl = timeConfig.optLong(StringHelper.getString(""));
            configExpireTime = System.currentTimeMillis() + configTtl;
            store.put(StringHelper.getString(""), configTtl);
            store.put(StringHelper.getString(""), configExpireTime);
        }
    }

    /**
     * The global flag is checked first. Types 1, 2, 3, 7, 8 and 10 each check their own flag, and
     * type 5 needs two flags to be clear. Any other number, such as 4 or 9, returns true.
     */
    public boolean canRequest(int request) {
        if (!isNotBlocked())
            return false;
        switch (request) {
            case 1:
                return isTypeOneAllowed();
            case 2:
                return isTypeTwoAllowed();
            case 3:
                return isTypeThreeAllowed();
            case 5:
                return isTypeFiveAllowed() && isTypeFiveExtraAllowed();
            case 10:
                return isTypeTenAllowed();
            case 7:
                return isTypeSevenAllowed();
            case 8:
                return isTypeEightAllowed();
            default:
                return true;
        }
    }

    /**
     * True when the given value is below cacheExpire. With the default of 259,200,000, an argument
     * of 100,000,000 gives true and 300,000,000 gives false.
     */
    public boolean isExpired(long l) {
        return l < cacheExpire;
    }

    public boolean hasCache() {
        return cacheLevel > 0;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public long getCacheTtl() {
        return RequestConfigStore.getInstance().getCacheTtl();
    }

    public boolean isConfigReady() {
        // An app id is required before anything else. Without one, the method returns false
        // without logging.
        if (TextUtils.isEmpty(MsdkCore.getInstance().getAppId()))
            return false;
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + isReady());
        // Ready means both that loadWithCallback has seen a successful load and that
        // SlotConfigStore is no longer pending.
        if (!SlotConfigStore.getInstance().isPending() && isReady()) {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            return true;
        } else {
            Logger2.logInfo(StringHelper.getString(""), StringHelper.getString(""));
            return false;
        }
    }

    public boolean isCacheAvailable(String adType, int uid) {
        // Needs both stores to have finished loading and a slot config to exist for this ad type
        // and uid.
        return !AdnConfigStore.getInstance().isPending() && !SlotConfigStore.getInstance().isPending()
                && SlotConfigStore.getInstance().getSlotConfig(adType, uid, 101) != null;
    }

    public boolean isPlacementAllowed(String adType, int suggestType) {
        if (TextUtils.isEmpty(adType))
            return false;
        // While slot configs are still loading, every non-empty ad type is allowed. Once they have
        // loaded, a placement with no config is also allowed, and otherwise its sort type must
        // equal suggestType.
        if (SlotConfigStore.getInstance().isPending())
            return true;
        AdSlotConfig adSlotConfig = SlotConfigStore.getInstance().getSlotConfig(adType, suggestType, 101);
        return adSlotConfig == null || adSlotConfig.getSortType() == suggestType;
    }

    public boolean isAdnItemEnabled(String placementId, String adnKey, int sortType) {
        AdSlotConfig adSlotConfig = SlotConfigStore.getInstance().getSlotConfig(placementId, sortType, 101);
        if (adSlotConfig != null) {
            List<AdnSlotItem> items = adSlotConfig.getAdnItems();
            if (items != null) {
                for (AdnSlotItem item : items) {
                    // The first item whose key matches decides the result. When there is no slot
                    // config, no item list or no match, the answer is false.
                    if (item != null && TextUtils.equals(item.getKey(), adnKey)) {
                        return item.isEnabled();
                    }
                }
            }
        }
        return false;
    }

    public AdSlotConfig getSlotConfig(String placementId, int sort, int take) {
        return SlotConfigStore.getInstance().getSlotConfig(placementId, sort, take);
    }

    public long getSlotTimeout(int sortType, String placementId) {
        AdSlotConfig adSlotConfig = getSlotConfig(placementId, sortType, 101);
        if (adSlotConfig != null) {
            return adSlotConfig.getTimeoutMillis();
        } else {
            // Without a slot config, the timeout falls back to 3000.
            return 3000L;
        }
    }

    public boolean isCacheReady() {
        // showQualified must be 1 in both modes, with cacheQualified 1 here and 2 in
        // isCacheModeTwo. For example, 1/2 passes isCacheCheckPassed, while 2/1 fails it.
        return showQualified == 1 && cacheQualified == 1;
    }

    public boolean isCacheModeTwo() {
        return showQualified == 1 && cacheQualified == 2;
    }

    public boolean isCacheCheckPassed() {
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + showQualified);
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + cacheQualified);
        return isCacheReady() || isCacheModeTwo();
    }

    public boolean checkDebugFlags() {
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + showQualified);
        Logger2.logInfo(StringHelper.getString(""), StringHelper.getString("") + cacheTotalQualified);
        // Uses cacheTotalQualified instead of cacheQualified and accepts only 1/1.
        return showQualified == 1 && cacheTotalQualified == 1;
    }

    public boolean isNetworkOne() {
        return networkMode == 1;
    }

    public boolean isDebugFlagOn() {
        return debugFlag == 1;
    }

    public boolean isParallelPositive() {
        boolean positive = false;
        try {
            // parallelLevel is a string. Null or non-numeric text throws, which is caught and
            // gives false. For example, "2" gives true, while "0" and "abc" give false.
            if (Integer.valueOf(parallelLevel).intValue() > 0) {
                positive = true;
            }
        } catch (Exception ignored) {
        }
        return positive;
    }

    public boolean isParallelAboveOne() {
        try {
            // Only values of 2 or more count here. For example, "1" gives false and "2" gives
            // true.
            if (Integer.valueOf(parallelLevel).intValue() > 1) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public int getParallelCount() {
        return parallelCount;
    }

    public boolean isModeOne() {
        return loadMode == 1;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public boolean isExtraOptionEnabled() {
        return extraOptionEnabled;
    }

    public boolean isInstantOptionEnabled() {
        return instantOptionEnabled;
    }

    public BidConfig getBidInfoIfReady() {
        // Returns bidConfig only while splashSwitch is 1, and null otherwise, even when a bid
        // config was parsed.
        return isSplashEnabled() ? bidConfig : null;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public int getRequestLimit() {
        return RequestConfigStore.getInstance().getRequestLimit();
    }

    public boolean isPriorityOne() {
        return priority == 1;
    }

    public boolean isSplashEnabled() {
        return splashSwitch == 1;
    }

    public boolean isCacheOn() {
        return cacheSwitch == 1;
    }

    public boolean isReportOn() {
        return reportSwitch == 1;
    }

    public AdStrategy getAdapter(String name) {
        return adapterMap.get(name);
    }

    public Map<String, Integer> getFloorMap() {
        return floorMap;
    }

    public Map<String, String> getStrategyMap() {
        return strategyMap;
    }

    public Map<String, List<String>> getPlacementIds() {
        return placementMap;
    }

    public Map<String, Integer> getCacheCounts() {
        return cacheCountMap;
    }

    public String getRawConfig() {
        return rawConfig;
    }

    public boolean isHotStart() {
        return hotStart == 1;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public boolean isRewardEnabled() {
        // Turns the "unset" value into 1 on first read, so an instance that never received a
        // config reports reward as enabled.
        if (rewardFlag == Integer.MAX_VALUE) {
            rewardFlag = 1;
        }
        return rewardFlag == 1;
    }

    public boolean isAdnEnabled(String name) {
        return AdnConfigStore.getInstance().hasAdn(name);
    }

    public void setDebugMode(String chanel) {
        try {
            CacheStats store = CacheDirs.getRewardCacheDir();
            // Compares the channel with one fixed string. A match sets the debug flag to TRUE,
            // anything else sets FALSE, and the stored boolean is updated to match. loadConfig
            // restores only a stored true, which has the same effect because a missing flag reads
            // as false.
            if (StringHelper.getString("").equals(chanel)) {
                userFlags.put(StringHelper.getString(""), Boolean.TRUE);
                store.put(StringHelper.getString(""), true);
            } else {
                userFlags.put(StringHelper.getString(""), Boolean.FALSE);
                store.put(StringHelper.getString(""), false);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }

    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public AdBidInfo getAdapterInfo(String name) {
        // getAdapterInfo and getAdapterConfig both look up the same AdnConfigStore entry.
        return AdnConfigStore.getInstance().getAdnInfo(name);
    }

    public AdBidInfo getAdapterConfig(String adnId) {
        return AdnConfigStore.getInstance().getAdnInfo(adnId);
    }

    public boolean isReady() {
        return this.ready.get();
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getBidPriority() {
        // The field is read once so the null check and the call see the same object.
        WeightConfig weightConfig = this.weightConfig;
        if (weightConfig != null) {
            return weightConfig.getPriority();
        }

        return 0;
    }

    public List<String> getUnloadedAdapters(List<String> adnList) {
        if (adnList != null && adnList.size() > 0) {
            // While slot configs are pending, the whole list is returned as needing load. After
            // loading, only names without a slot config (looked up with sort 0) are returned, and
            // null means none are missing or the input was null or empty.
            if (SlotConfigStore.getInstance().isPending()) {
                return adnList;
            } else {
                List<String> needLoadAnys = new ArrayList<>();
                for (String adnName : adnList) {
                    AdSlotConfig adSlotConfig = SlotConfigStore.getInstance().getSlotConfig(adnName, 0, 101);
                    if (adSlotConfig == null) {
                        needLoadAnys.add(adnName);
                    }
                }
                if (needLoadAnys.size() > 0) {
                    return needLoadAnys;
                }
            }
        }

        return null;
    }

    public void setMaxRetry(int cnt) {
        // Writes rewardFlag directly without narrowing it, so any value other than 1 or
        // Integer.MAX_VALUE makes isRewardEnabled return false.
        this.rewardFlag = cnt;
    }

    public Map<String, AdRecord> getAdnConfigs() {
        return adnMap;
    }

    public List<AdRecord> getStrategies(String adnStrategy) {
        return strategyListMap.get(adnStrategy);

    }

    public double getRatio() {
        return ratio;
    }

    public boolean isSingleMode() {
        return singleMode == 1;
    }

    public WeightConfig getBidInfo() {
        return weightConfig;
    }

    public void setRewardHandler(CoreCallback handler) {
        this.loadCallback = handler;
    }

    public void addPendingCallback(ConfigReadyListener callback) {
        if (callback == null)
            return;
        boolean configReady = isConfigReady();
        // A listener is called right away on the caller's thread when the config is already ready.
        // Otherwise it is queued once, duplicates are ignored, and notifyPending runs it later.
        if (configReady) {
            callback.onConfigReady();
            return;
        }
        synchronized (pendingCallbacks) {
            if (!pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
        }
    }

    public void setRewardVerify(boolean hasReward) {
        rewardVerify = hasReward;
    }

    public void setPriority(int cnt) {
        priority = cnt;
    }

    public int getPriority() {
        return priority;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getCacheExpireMs() {
        return cacheExpire;
    }

    public String getDeviceId() {
        // The stored id is loaded lazily only when the field is null. An empty string is returned
        // as it is and not read again.
        if (deviceId == null) {
            deviceId = CacheDirs.getRewardCacheDir().getString(StringHelper.getString(""));
        }
        return deviceId;
    }

    public boolean canUseNetwork() {
        // Network use requires both SlotConfigStore and AdnConfigStore to have finished loading.
        return !SlotConfigStore.getInstance().isPending() && !AdnConfigStore.getInstance().isPending();
    }

    public void setReady(boolean isReady) {
        ready.set(isReady);
    }

    public int getStartStrategy() {
        return startStrategy;
    }

    public String getSettingsVersion() {
        return sdkVersion;
    }

    public JSONObject getPrivacyData() {
        return privacyData;
    }

    public void saveKey(String key) {
        resultKey = key;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    /**
     * Among these four fields, only resultKey is assigned in this class, through saveKey. The
     * other three keep the defaults 0, null and false unless set from outside the class.
     */
    public int startStrategy;
    public JSONObject privacyData;
    public String resultKey;
    public boolean encryptEnabled;
}
