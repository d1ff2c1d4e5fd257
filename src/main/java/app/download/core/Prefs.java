/*
 * Static helpers for an Android app that cover shared preferences, analytics events, VIP and
 * forced-page decisions, SDK start-up, ad loading, payload decoding, hashing and device or storage
 * lookups. preloadAd throttles calls with lastLoadTime, resolves the slot's configuration and
 * hands the slot's source list to a flow handler. loadNextSource walks that list by advancing
 * state.position and calling itself. When every source is used up, it retries from
 * AdRules.findNextIndex, then tries a bottom ad, and otherwise reports NO_FILL. The static prefs
 * field must be set by load() before putInt, getInt, putBoolean, getBoolean or isBelowLimit read
 * or write through it. isMainProcess caches the process name in processName after its first
 * successful read.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.galbenex.bean.CorePreConfigRootModel;
import com.galbenex.bean.FunctionCloseInfo;
import com.umeng.analytics.MobclickAgent;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.jvm.JvmStatic;

import mox.spx.adnqs.AdLoaderOptions;
import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Holds only static members and static state, so every caller in the process shares the same
 * prefs, processName and lastLoadTime.
 */
public class Prefs {

    /**
     * Set by isMainProcess from the first token of the process file. It stays empty after a failed
     * read, so the next call tries the read again.
     */
    public static String processName;
    /**
     * Stays null until load() runs. Until then, the put and get helpers below throw inside their
     * try blocks and fall back instead of touching storage.
     */
    public static SharedPreferences prefs;
    /**
     * Time in epoch milliseconds of the last preloadAd call that passed the throttle. It starts at
     * 0, so the first call always passes because the current time is far larger than any interval.
     */
    public static long lastLoadTime;

    /**
     * Starts a view-style activity for the URL from the application context. Starting an activity
     * outside an Activity context needs FLAG_ACTIVITY_NEW_TASK, or the platform rejects the call.
     * Nothing here catches the error raised when no app handles the intent.
     */
    public static void openUrl(String url) {
        Context context = AppInitializer.Holder.INSTANCE.getContext();




        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringHelper.getString(""));
        intent.setData(Uri.parse(url));


        context.startActivity(intent);
    }

    /**
     * Returns the absolute path of the compressed copy, or null if any step throws; the exception
     * is also sent to AnalyticsLogger.
     */
    public static String compressImage(Context context, String imagePath) {



        String compressedPath = null;
        try {
            BitmapFileWriter writer = new BitmapFileWriter(context, null);
            // The image is bounded to 720 by 1080 and written into the public Pictures directory.
            // PNG is lossless, so the quality value of 90 has no effect on Bitmap output in that
            // format.
            writer.maxWidth = 720.0F;
            writer.maxHeight = 1080.0F;
            writer.quality = 90;
            writer.fileName = StringHelper.getString("");
            writer.format = (Bitmap.CompressFormat.PNG);
            writer.cacheDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath());
            // 采取压缩转换
            compressedPath = writer.compressToCache(new File(imagePath)).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsLogger.reportException(e);

        }


        return compressedPath;
    }

    /**
     * Reads the current count, adds one and writes it back under the same derived key that
     * getCount uses. For example, a stored 2 becomes 3, and 3 is returned. An absent key counts as
     * 0, so the first call stores and returns 1.
     */
    public static int increaseCount(String string) {
        int increase = getCount(string);




        PreferenceStore.Holder.INSTANCE.put(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.getString(""), UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), string), ++increase);


        return increase;
    }


    /**
     * The key is UiStringHelper's decoded text with keyEval appended, inside the preference file
     * named by StringHelper. A missing entry yields 0.
     */
    public static int getCount(String keyEval) {

        return PreferenceStore.Holder.INSTANCE.get(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.getString(""),
                UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), keyEval), 0).intValue();
    }

    /**
     * Copies each pair's first and second into a map and sends it with the event id to
     * MobclickAgent.
     */
    @SafeVarargs
    public static void onEvent(String lheventId, Pair<String, String>... param) {




        HashMap map_ex=new HashMap();
        // If a pair is null or its cast fails, the loop stops. The event is still sent, carrying
        // only the pairs copied so far, and with no pairs the map is empty.
        try {
            for (Object element : param) {
                map_ex.put(((Pair)element).first, ((Pair)element).second);
            }
        } catch (Exception err){


        }

        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), lheventId, map_ex);

    }

    /**
     * Returns true only when forcing is on and the user is not VIP. With no config loaded, forcing
     * defaults to on, so a non-VIP user gets true. With a config, only a forceVip value of exactly
     * 1 turns forcing on, so 0 or 2 gives false.
     */
    public static boolean isForceVip() {
        boolean forceShowVip;


        if (AdConfigManager2.config == null) {
            forceShowVip = true;
        } else {
            forceShowVip = AdConfigManager2.config.getForceVip() == 1;
        }
        AppLog.logDebugMessage(StringHelper.getString("") + forceShowVip + StringHelper.getString("") + AdConfigManager2.isVip());

        if(forceShowVip && !AdConfigManager2.isVip()){
            return true;
        }

        return false;
    }

    /*
     * 判断
     * 强制弹出会员页面
     * */
    public static boolean shouldShowForcePage() {
        boolean forceShowVip;
        if (AdConfigManager2.config != null) {
            forceShowVip = AdConfigManager2.config.showForcePage();
        } else {
            forceShowVip = false;
        }

        if (forceShowVip && !AdConfigManager2.isVip()) {
            return true;
        }


        return false;
    }


    /**
     * Stores the float as an encrypted string under a salted hash key in PrefsProvider's
     * preference file. If encrypt returns null, nothing is written and any earlier value stays.
     */
    public static void putStoredFloat(float fp) {
        PrefsProvider provider = PrefsProvider.SingletonHolder.INSTANCE;
        SharedPreferences.Editor editor = provider.getSharedPreferences(AppInitializer.Holder.INSTANCE.application, StringHelper.getString("")).edit();
        String key = provider.config.hashWithSalt(StringHelper.getString(""));
        String value = provider.config.encrypt(Float.toString(fp));
        if (value != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Reads the value written by putStoredFloat and returns 0.0 when the key is absent, when
     * decrypt returns null, or when decryption or parsing throws.
     */
    public static float getStoredFloat() {
        PrefsProvider provider = PrefsProvider.SingletonHolder.INSTANCE;
        float result = 0.0F;
        SharedPreferences preferences = provider.getSharedPreferences(AppInitializer.Holder.INSTANCE.application, StringHelper.getString(""));
        String key = provider.config.hashWithSalt(StringHelper.getString(""));
        if (preferences.contains(key)) {
            try {
                String value = provider.config.decrypt(preferences.getString(key, ""));
                if (value != null) {
                    result = Float.valueOf(value);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Starts a background load for one ad slot at most once per interval. When ads are skipped,
     * the call is throttled, the slot mode is unsupported or the slot is not usable, it returns
     * after reporting the reason.
     */
    public static void preloadAd(String slotId, long intervalSeconds) {
        if (AdConfigManager2.shouldSkipAds()) {
            return;
        }

        // 间隔时间内只加载一次
        if (Math.abs(lastLoadTime - System.currentTimeMillis()) < intervalSeconds * 1000L) {
            return;
        }

        // The time is recorded before the manager and config checks, so an attempt that later
        // fails still uses up the whole interval.
        lastLoadTime = System.currentTimeMillis();
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        EmptyMarker listener = new EmptyMarker();
        AdLoader adManager = ManagerHolder.adManager;
        // A missing ad manager is handed to KotlinChecks.throwUninitializedProperty before any
        // request objects are built.
        if (adManager == null) {
            KotlinChecks.throwUninitializedProperty(StringHelper.getString(""));
            return;
        }
        AdLoader managerImpl = adManager;
        Context applicationContext = context.getApplicationContext();
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        AdEventHandler wrapper = new AdEventHandler(managerImpl, listener);
        AdLoaderOptions.Builder optionsBuilder = new AdLoaderOptions.Builder();
        // The options always carry cacheStyle 1, and the same value is passed into SmartAdParams.
        optionsBuilder.cacheStyle = 1;
        AdLoaderOptions options = optionsBuilder.build();
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        SmartAdParams request = new SmartAdParams(slotId, options.cacheStyle);
        // ItemState ties the request to the wrapped listener. Its position, capacity and callback
        // fields are what loadNextSource later reads and advances.
        ItemState state = new ItemState(request, wrapper);
        AnalyticsEvents.reportLoadStart(slotId);
        AdConfig2 adConfig = AdConfigManager.getCachedConfig();
        String message;
        // Each failure branch below reports a load failure, builds an INVALID_CONFIG AdError2 that
        // is only converted to text, and finally sends one analytics message made of a fixed text
        // plus the slot id.
        if (adConfig == null) {
            AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
            AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
            error.toString();
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            message = StringHelper.getString(StringHelper.getString(""));
        } else {
            // An unsupported slot mode returns silently, without the failure report that the other
            // branches send.
            if (!AdRules.isModeSupported(state.capacity)) {
                return;
            }
            AdConfig2.AdPlacementConfig slotConfig = adConfig.getSlot(slotId);
            StringBuilder builder;
            if (slotConfig == null) {
                AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
                AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                error.toString();
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                builder = new StringBuilder();
                builder.append(StringHelper.getString(StringHelper.getString("")));
            } else {
                // The slot's placement config is stored on the state so that loadNextSource can
                // read the best-line values from it.
                state.callback = slotConfig;
                String suffix;
                // A disabled slot is reported as a failure, and its analytics message is built
                // from decoded text plus the slot id.
                if (!slotConfig.isSlotEnable) {
                    AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
                    AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                    error.toString();
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + slotId);
                    builder = new StringBuilder();
                    UiStringHelper.appendDecodedStringAndBuild("", builder, slotId);
                    suffix = "";
                } else {
                    // The request takes the configured slot name, and strategy index 0 takes the
                    // slot's load strategy before the flow is handed off.
                    request.slotName = slotConfig.slotName;
                    request.setStrategies(0, slotConfig.loadStrategy);
                    List sequenceFlow = slotConfig.mSequenceFlow;
                    // With a non-empty flow, loading is delegated and this method returns.
                    // ParallelFlowLoader is used for cacheStyle 2, FlowCursorHandler for load
                    // strategy 2, and AdLoadDispatcher otherwise, each called with isFirst true
                    // and no previous error.
                    if (!sequenceFlow.isEmpty()) {
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                        LogFileWriter.writeLogLines(java.util.Collections.singletonList(StringHelper.getString(StringHelper.getString("")) + slotId));
                        (options.cacheStyle == 2 ? new ParallelFlowLoader()
                                : slotConfig.loadStrategy == 2 ? new FlowCursorHandler() : new AdLoadDispatcher())
                                .handle(applicationContext, state, sequenceFlow, true, null);
                        return;
                    }
                    AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
                    AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                    error.toString();
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    builder = new StringBuilder();
                    UiStringHelper.appendDecodedStringAndBuild("", builder, slotId);
                    suffix = "";
                }
                // In the disabled and empty-flow branches, slotId is overwritten with text derived
                // from the empty suffix before it is appended to the message.
                slotId = StringHelper.getString(StringHelper.getString(suffix));
            }
            message = builder.append(slotId).toString();
        }
        AnalyticsEvents.reportEvent(message);
    }

    /**
     * Runs SafeChecks.checkPair and then stores TRUE in MMKV under the key that isFlagSet reads
     * back.
     */
    public static void setFlag() {
        SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString(""));

        MmkvHolder.putValue(StringHelper.getString(""), Boolean.TRUE);
    }

    /**
     * Starts three ad SDK wrappers from adConfig, or from the cached config when adConfig is null.
     * The whole body runs only while PangleSdkManager reports it is not initialized, so once
     * Pangle is up, later calls also skip the AppSettings and KsAdSdkInitializer steps.
     */
    @JvmStatic
    public static final void initSdks(@Nullable AdConfig2 adConfig, @NotNull String append) {

        KotlinChecks.checkArgumentNotNull(append, StringHelper.getString(StringHelper.getString("")));
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + append);
        StringHelper.getString(StringHelper.getString(""));


        PangleSdkManager pangle = PangleSdkManager.getInstance();
        if (!pangle.initialized) {


            PangleSdkManager pangle2 = PangleSdkManager.getInstance();

            boolean pangleConfigured = true;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));

            // Falls back to AdConfigManager's cached config. If that is also null, Pangle is left
            // uninitialized and only a warning is logged.
            AdConfig2 adConfig2 = (adConfig == null) ? AdConfigManager.getCachedConfig() : adConfig;
            if (adConfig2 == null) {
                DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                pangleConfigured = false;
            } else {
                pangle2.appId = adConfig2.getValue(StringHelper.getString(StringHelper.getString("")));
                // A null app id is reported to analytics under the PANGLE type name. An empty but
                // non-null id passes this check and is then caught by the TextUtils.isEmpty test
                // below.
                if (pangle2.appId == null) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                    AnalyticsEvents.reportEventC2(AdType.PANGLE.mName, StringHelper.getString(StringHelper.getString("")));
                    pangleConfigured = false;
                }
            }

            if (!pangleConfigured) {
                DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
            } else {
                String appId = pangle2.appId;
                if (TextUtils.isEmpty(appId)) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                } else {
                    pangle2.appId = appId;
                    AnalyticsEvents.reportEventB(StringHelper.getString(StringHelper.getString("")));
                    try {
                        // The start time is recorded just before init(). Any exception from init
                        // is logged and swallowed, so the remaining SDK steps still run.
                        pangle2.startTime = System.currentTimeMillis();
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                        pangle2.init();
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    } catch (Exception e) {
                        DebugLog2.warn(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }


            AppSettings appSet = AppSettings.getInstance();
            // AppSettings is configured only while its enabled flag is false. Its value comes from
            // the config in the same way as the Pangle app id.
            if (!appSet.enabled) {

                AppSettings appSet2 = AppSettings.getInstance();

                boolean settingsConfigured = true;
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                AdConfig2 adConfig3 = (adConfig == null) ? AdConfigManager.getCachedConfig() : adConfig;
                if (adConfig3 == null) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                    settingsConfigured = false;
                } else {
                    appSet2.value = (adConfig3.getValue(StringHelper.getString(StringHelper.getString(""))));
                    if (appSet2.value == null) {
                        DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                        AnalyticsEvents.reportEventC2(AdType.AdSlot2.mName, StringHelper.getString(StringHelper.getString("")));
                        settingsConfigured = false;
                    }
                }

                if (!settingsConfigured) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));

                } else {
                    AnalyticsEvents.reportEventB(StringHelper.getString(StringHelper.getString("")));
                    // The context is fetched, but its application context is not kept or used by
                    // the following steps.
                    Context context = SdkState.getContext();
                    if (context != null) {
                        context.getApplicationContext();
                    }
                    AppSettings appSet3 = appSet2;
                    String settingsAppId = appSet2.value;
                    if (settingsAppId == null) KotlinChecks.throwJavaNpe();

                    String s = StringHelper.getString(StringHelper.getString(""));
                    KotlinChecks.checkArgumentNotNull(settingsAppId, s);

                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    // enabled becomes true only for a non-empty value. A null value never reaches
                    // this point because of the checks above.
                    if (TextUtils.isEmpty(settingsAppId)) {
                        DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                        appSet3.enabled = false;
                    } else {
                        appSet3.enabled = true;
                        DebugLog2.error(StringHelper.getString(StringHelper.getString("")) + settingsAppId);
                    }
                }
            }

            // 初始化成功过，就不重复初始化了
            KsAdSdkInitializer ksAdSdkInitializer = KsAdSdkInitializer.getInstance();
            if (ksAdSdkInitializer == null) KotlinChecks.throwJavaNpe();
            if (!ksAdSdkInitializer.isInitialized()) {
                KsAdSdkInitializer ksAdSdkInitializer1 = KsAdSdkInitializer.getInstance();
                if (ksAdSdkInitializer1 == null) KotlinChecks.throwJavaNpe();
                ksAdSdkInitializer1.init(adConfig);
            }

            PangleSdkManager pangleSdkManager = PangleSdkManager.getInstance();
            if (pangleSdkManager == null) KotlinChecks.throwJavaNpe();
        }
    }


    /**
     * Tries to satisfy a load from the ad cache kept by AppContextHolder for this event and
     * position. It returns true when a cached ad was delivered to the listener.
     */
    public static boolean reuseCachedAd(String event, AdListener adListener, ItemState state, int position) {


        AdNode adNode = AppContextHolder.getInstance().getAd(event, position);

        AdNodeWrapper adNodeWrapper = null;
        // Only nodes whose form type has bit 0x20000000 set are treated as wrappers. For example,
        // 0x20000001 & 0x20000000 gives 0x20000000 and qualifies, while 0x00000001 gives 0 and
        // does not.
        if (adNode != null && (adNode.getFormType() & 0x20000000) == 0x20000000) {
            try {
                adNodeWrapper = (AdNodeWrapper) adNode;
            } catch (Throwable e) {
                adNodeWrapper = null;
            }
        }

        // In capacity 1 the cached ad is removed before it is delivered, so each cached ad serves
        // one request. The listener is not null-checked on this path.
        if ((adNodeWrapper != null && state.capacity == 1)) {//有缓存的，直接复用
            AppContextHolder.getInstance().removeAd(event, adNodeWrapper);
            adListener.onAdLoaded(adNodeWrapper);
            {
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                AnalyticsEvents.reportEventL2(event, adNodeWrapper.adSlot.mName);
            }
            return true;
        } else if ((adNodeWrapper != null && state.capacity == 2)) {//有缓存的，直接复用
            if (adListener != null) {
                adListener.onAdLoaded(adNodeWrapper);
            }
            {
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            }
            return true;
        }
        return false;
    }

    // 按顺序依次尝试广告源，全部失败时尝试兜底广告
    public static void loadNextSource(Context context, ItemState state, List<AdConfig2.AdConfigItem> list, boolean isFirst, AdError2 lastError) {
        AdListener listener = state.target;
        SmartAdParams request = state.source;
        String slotId = request.slotId;
        String slotName = request.slotName;
        int index = state.position;
        int loadMode = state.capacity;
        AdConfig2.AdPlacementConfig slotConfig = state.callback;
        String configValue = AdConfigManager.getCachedConfig().getValue(StringHelper.getString(StringHelper.getString("")));
        request.sourceIndex = index;
        // An index inside the list tries that source. An index past the end falls through to the
        // retry, bottom-ad and no-fill handling after this block.
        if (index >= 0 && index < list.size()) {
            AdConfig2.AdConfigItem source = list.get(index);
            String name = source.name;
            // A source with an empty name fails the whole request at once instead of moving on to
            // the next source.
            if (TextUtils.isEmpty(name)) {
                AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
                listener.onAdFailed(new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")), lastError));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")) + slotId
                        + StringHelper.getString(StringHelper.getString("")));
                String.valueOf(loadMode);
                String.valueOf(index);
                StringHelper.getString(StringHelper.getString(""));
                return;
            }
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + slotId
                    + StringHelper.getString(StringHelper.getString("")) + name);
            // Only three source names map to a loader. Any other name fails the whole request with
            // INVALID_CONFIG, and the name appears in the error message.
            BaseAdController loader = AdType.FULL_SCREEN_VIDEO.mName.equals(name) ? new FullScreenVideoAdapter(context, source)
                    : AdType.KS_INTERSTITIAL.mName.equals(name) ? new KsInterstitialLoader(context, source)
                    : AdType.TENCENT.mName.equals(name) ? new NullAdLoader(context) : null;
            if (loader == null) {
                AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
                listener.onAdFailed(new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG,
                        StringHelper.getString(StringHelper.getString("")) + name + StringHelper.getString(StringHelper.getString("")), lastError));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + name);
                String.valueOf(loadMode);
                String.valueOf(index);
                StringHelper.getString(StringHelper.getString(""));
                return;
            }
            AdType adType = loader.getAdType();
            // Three rule checks run in order: load limit, show permission, then skip rule. A
            // failure moves to the next source. For example, with three sources and source 0 at
            // its limit, position becomes 1 and source 1 is tried with a LIMIT_REACHED error as
            // lastError.
            if (!AdRules.canLoadSlot(slotId, index, source.getPriority())) {
                AdError2 error = new AdError2(request, adType, AdErrorCode.LIMIT_REACHED, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                index++;
                state.position = index;
                loadNextSource(context, state, list, isFirst, error);
                return;
            }
            if (!AdRules.canShowSlot(configValue, source.getLimit(), slotId, index)) {
                AdError2 error = new AdError2(request, adType, AdErrorCode.NOT_ALLOWED, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                index++;
                state.position = index;
                loadNextSource(context, state, list, isFirst, error);
                return;
            }
            if (AdRules.isSkipped(source)) {
                AdError2 error = new AdError2(request, adType, AdErrorCode.SKIPPED, StringHelper.getString(StringHelper.getString("")));
                DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                        + slotId + StringHelper.getString(StringHelper.getString("")) + index);
                String.valueOf(index);
                AnalyticsEvents.reportSourceSkip(slotId, StringHelper.getString(StringHelper.getString("")));
                index++;
                state.position = index;
                loadNextSource(context, state, list, isFirst, error);
                return;
            }
            String.valueOf(loadMode);
            String.valueOf(index);
            AnalyticsEvents.reportSourceRequest(slotId, name);
            String.valueOf(loadMode);
            String.valueOf(index);
            AnalyticsEvents.reportSourceEvent(StringHelper.getString(StringHelper.getString("")), slotId, name, "");
            // Only load mode 2 gets an AdSmartManager, sized by the list length and the slot's low
            // and high best-line values. Other modes pass null into the controller.
            AdSmartManager manager = loadMode == 2 ? new AdSmartManager(slotId, list.size(), slotConfig.adBestLineLow, slotConfig.adBestLineHigh)
                    : null;
            int current = index;
            try {
                // InterstitialAdController receives the state, list and context so that its
                // callbacks can continue the walk from this source.
                loader.loadAd(request, new InterstitialAdController(state, slotId, index, name, source, request, lastError, manager, isFirst, context, list, slotName, adType, listener));
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog2.error("" + e.getMessage());
                AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")) + e.toString()
                        + StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + current);
                String.valueOf(current);
                AnalyticsEvents.reportSourceSkip(slotId, StringHelper.getString(StringHelper.getString("")));
                AdError2 error = new AdError2(request, adType, AdErrorCode.LOAD_EXCEPTION, StringHelper.getString(StringHelper.getString("")), lastError);
                // A synchronous exception from loadAd moves on to the next source with isFirst
                // false. The new LOAD_EXCEPTION error wraps the previous lastError.
                state.position = current + 1;
                loadNextSource(context, state, list, false, error);
            }
            return;
        }
        String imageUrl = "";
        boolean bottomEnabled = false;
        // When the list is used up, AdRules.findNextIndex may choose an index to start again from.
        // Restarting clears lastError to null.
        int retryIndex = AdRules.findNextIndex(configValue, list, slotId);
        if (retryIndex != -1) {
            state.position = retryIndex;
            loadNextSource(context, state, list, isFirst, null);
            return;
        }
        AdConfig2 config = AdConfigManager.getCachedConfig();
        if (config != null) {
            AdConfig2.BottomBean bottomBean = config.bottomBean;
            if (bottomBean != null) {
                imageUrl = bottomBean.interBottomImgUrl;
            }
        }
        AdConfig2 config2 = AdConfigManager.getCachedConfig();
        if (config2 != null) {
            AdConfig2.BottomBean bottomBean = config2.bottomBean;
            if (bottomBean != null) {
                bottomEnabled = bottomBean.isEnableInterBottom;
            }
        }
        DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                + imageUrl + StringHelper.getString(StringHelper.getString("")) + bottomEnabled);
        // A bottom ad needs both the enable flag and a non-empty image URL from the cached config.
        // Because retryIndex is -1 at this point, the increment passes 0 to BottomLoadCallback.
        if (bottomEnabled && !TextUtils.isEmpty(imageUrl)) {
            retryIndex++;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + slotId);
            SmartAdParams bottomRequest = state.source;
            new BottomAdLoader(context).loadAd(bottomRequest, new BottomLoadCallback(slotId, retryIndex, bottomRequest, lastError, listener, slotName));
        } else {
            // Without a bottom ad, the request fails with NO_FILL and carries the last source's
            // error as its cause.
            listener.onAdFailed(new AdError2(request, AdType.NONE, AdErrorCode.NO_FILL, StringHelper.getString(StringHelper.getString("")), lastError));
            DebugLog2.debug(StringHelper.getString(StringHelper.getString(""))
                    + slotId + StringHelper.getString(StringHelper.getString("")) + index);
            String.valueOf(loadMode);
            String.valueOf(index);
            String message = AdErrorCode.NO_FILL.message;
            AnalyticsEvents.reportNoFill();
            AnalyticsEvents.reportLoadFail(slotId, StringHelper.getString(StringHelper.getString("")));
            AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")) + slotId);
        }
    }

    /**
     * Gives a throttle interval in seconds for the current channel: 60 for special channels and 45
     * otherwise. In preloadAd's units these are 60000 ms and 45000 ms.
     */
    public static long getIntervalSeconds() {
        if (Prefs.isSpecialChannel()) {
            return 60;
        } else {
            return 45;
        }
    }

    /**
     * Compares the app's channel against six keys from StringHelper. TextUtils.equals accepts a
     * null channel, which matches only a null key.
     */
    public static boolean isSpecialChannel() {
        String channel = AppInitializer.Holder.INSTANCE.channel;
        boolean iszj = TextUtils.equals(channel, StringHelper.getString(""));
        iszj = iszj || TextUtils.equals(channel, StringHelper.getString(""));
        iszj = iszj || TextUtils.equals(channel, StringHelper.getString(""));
        iszj = iszj || TextUtils.equals(channel, StringHelper.getString(""));
        iszj = iszj || TextUtils.equals(channel, StringHelper.getString(""));
        iszj = iszj || TextUtils.equals(channel, StringHelper.getString(""));
        return iszj;
    }

    /**
     * Builds a JSON string with model, brand, OS release and a device id, and returns "" if
     * building the JSON throws.
     */
    public static String getDeviceInfo() {
        String result = "";
        try {
            JSONObject object = new JSONObject();

            object.put(StringHelper.getString(""), Build.MODEL);
            object.put(StringHelper.getString(""), Build.BRAND);
            object.put(StringHelper.getString(""), Build.VERSION.RELEASE);
            String deviceIdKey = StringHelper.getString("");
            Context context = AppInitializer.Holder.INSTANCE.getContext();
            String deviceId;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringHelper.getString(""));
                // The telephony id is used when it is non-null; otherwise a Settings.Secure value
                // is used. Any exception in this lookup, such as a missing phone permission,
                // leaves the id as "" while the other fields are kept.
                if (tm != null && tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringHelper.getString(""));
                }
            } catch (Exception e) {
                e.printStackTrace();
                deviceId = "";
            }
            object.put(deviceIdKey, deviceId);

            result = object.toString();
        } catch (Exception exception) {
        }
        return result;
    }

    /**
     * Turns a document URI into a file path for three provider authorities. Non-document URIs and
     * unmatched authorities or types give null, and any exception, such as a missing split part,
     * is reported and also gives null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {

        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (StringHelper
                        .getString("")
                        .equals(uri.getAuthority()))
                {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // The document id is split into a type and a path part. If the type does not
                    // match, this branch gives nothing and the method returns null.
                    String[] split = docId.split(StringHelper.getString(""));
                    String type = split[0];

                    if (StringHelper.getString("").equalsIgnoreCase(type)) {


                        return Environment.getExternalStorageDirectory() + StringHelper.getString("") + split[1];
                    }
                } else
                if (StringHelper
                        .getString("")
                        .equals(uri.getAuthority()))
                {
                    String id = DocumentsContract.getDocumentId(uri);


                    // The document id must be numeric. A non-numeric id makes Long.valueOf throw,
                    // which the outer catch turns into null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringHelper.getString("")), Long.valueOf(id));

                    return queryDataColumn(context, contentUri, null, null);
                } else
                if (StringHelper
                        .getString("")
                        .equals(uri.getAuthority()))
                {
                    String docId = DocumentsContract.getDocumentId(uri);
                    String[] split = docId.split(StringHelper.getString(""));
                    String type = split[0];

                    Uri contentUri = null;
                    // The media type picks the images, video or audio collection, and the path
                    // part of the id becomes the only selection argument for the query.
                    if (StringHelper
                            .getString("")
                            .equals(type))
                    {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringHelper
                            .getString("")
                            .equals(type))
                    {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringHelper
                            .getString("")
                            .equals(type))
                    {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    String selection = StringHelper.getString("");

                    String[] selectionArgs = new String[]{split[1]};

                    return queryDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.reportException(e);
        }
        return null;
    }
    /**
     * True when the cached process name equals the package name. The name is read once, from a
     * path built from the current pid, and only the first token of the first line is kept.
     */
    public static boolean isMainProcess(Context context) {
        if (TextUtils.isEmpty(processName)){
            BufferedReader reader=null;
            try {
                int pid = android.os.Process.myPid();
                String cmdline = StringHelper.getString("") + pid + StringHelper.getString("");
                reader=new BufferedReader(new FileReader(new File(cmdline)));
                String line = reader.readLine();
                line=  line.split(StringHelper.getString(""))[0];
                processName=line;

            } catch (Exception e) {

            }finally {
                // If opening the file failed, reader is still null. The resulting exception on
                // close is swallowed together with any close error.
                try {
                    reader.close();
                } catch (Exception e){}

            }
        }
        boolean isMain=false;
        String packageName = context.getPackageName();
        isMain= android.text.TextUtils.equals(processName,packageName);
        return isMain;
    }

    /**
     * Strips padding in three cuts: characters 100 to 104, then two characters from each end, then
     * the character at index 1. For example, a 110-character input becomes 105, then 101, then 100
     * characters. Inputs shorter than 105 characters throw StringIndexOutOfBoundsException.
     */
    public static String unwrapPayload(String payload) {
        int padding = 2;
        payload = payload.substring(0, 100) + payload.substring(105, payload.length());
        payload = payload.substring(padding, payload.length() - padding);
        payload = UiStringHelper.newBuilderWithString(payload.substring(0, 1)).append(payload.substring(padding)).toString();
        return payload;
    }


    /**
     * The limit defaults to 1 and is read from the config for countKey. A missing or non-numeric
     * value keeps 1. For example, a limit of "3" with a stored count of 2 gives true, and a count
     * of 3 gives false. Reads through getInt, so load() must have run.
     */
    public static boolean isBelowLimit(@NotNull String countKey) {
        int configNum = 1;
        if (AdConfigManager2.config != null) {
            String num = AdConfigManager2.config.findValueByKey(countKey);
            if (!TextUtils.isEmpty(num)) {
                try {
                    configNum = Integer.parseInt(num);
                } catch (Exception e) {
                    configNum = 1;
                }
            }
        }

        int num = getInt(UiStringHelper.logAndNewBuilder("", countKey).append(StringHelper.getString("")).append(countKey).toString(), 0);
        AppLog.logDebugMessage(StringHelper.getString("") + num + StringHelper.getString("") + configNum);
        return num < configNum;
    }

    /**
     * Decodes in this order: unwrapPayload, hex pairs to bytes, gunzip, platform-default charset,
     * then URL-decoding. Any failure, including a gunzip that returns null, makes the result "",
     * and an empty input also returns "".
     */
    public static String decodePayload(String payload) {

        try {

            if (TextUtils.isEmpty(payload)) {
                return "";
            }
            payload = unwrapPayload(payload);


            byte[] bytes = null;
            if (payload == null || payload.trim().equals("")) {
                bytes = new byte[0];
            } else {
                // Each two hex characters become one byte, and a trailing odd character is
                // ignored. For example, "8b" parses to 139 and is cast to the byte -117.
                bytes = new byte[payload.length() / 2];
                for (int i = 0; i < payload.length() / 2; i++) {
                    bytes[i] = (byte) Integer.parseInt(payload.substring(i * 2, i * 2 + 2), 16);

                }
            }
            bytes = unGzip(bytes);
            payload = new String(bytes);
            payload = URLDecoder.decode(payload);


        } catch (Exception e) {
            payload = "";
        }

        return payload;
    }

    /**
     * Returns the digest computed by the algorithm named through StringHelper, or null when that
     * algorithm cannot be created.
     */
    public static byte[] digestBytes(byte[] data) {
        byte[] digest = null;
        try {
            MessageDigest encryption = MessageDigest.getInstance(StringHelper.getString(""));
            encryption.update(data);

            digest = encryption.digest();
        } catch (Exception exception) {
        }
        return digest;
    }

    /**
     * Turns digestBytes' result into lowercase hex, high nibble first. For a byte of -89 (0xA7),
     * >>> 4 on the sign-extended int followed by & 0xf gives 0xA, so the output is "a7". A null
     * digest gives "".
     */
    public static String digestToHex(String text) {
        String hex = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {

            byte[] digest = digestBytes(text.getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[(digest == null ? 0 : digest.length) * 2];
            if (digest != null) {
                int k = 0;
                for (byte byte0 : digest) { // 移位 输出字符串
                    chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                    chars[k++] = hexDigits[byte0 & 0xf];
                }
            }
            hex = new String(chars);
        } catch (Exception exception) {
        }
        return hex;
    }

    /**
     * False when the connectivity service or the active network info is missing, or when the
     * lookup throws. Otherwise it returns the network info's isAvailable result.
     */
    public static boolean isNetworkAvailable() {
        boolean available = false;
        try {

            ConnectivityManager connectivity = (ConnectivityManager) AppInitializer.Holder.INSTANCE.getContext().
                    getSystemService(StringHelper.getString(""));
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();


            if (networkInfo != null) {
                available = networkInfo.isAvailable();
            }
        } catch (Exception exception) {
        }
        return available;
    }

    /**
     * Sets a solid status bar color. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
     * setStatusBarColor to take effect, and clearing FLAG_TRANSLUCENT_STATUS stops the translucent
     * overlay.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Resets all system UI visibility flags, including any light status bar setting. The
            // content root then stops fitting system windows and asks for insets again, so its
            // layout is recomputed.
            window.getDecorView().setSystemUiVisibility(0);
            {
                ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
                View rootView = contentView.getChildAt(0);
                if (rootView != null) {
                    ViewCompat.setFitsSystemWindows(rootView, false);
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Queries a single column and returns its value from the first row, or null when the cursor is
     * null or empty. Query exceptions reach the caller, while the finally block still closes the
     * cursor.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection,
                                         String[] selectionArgs) {
        Cursor cursor = null;

        String column = StringHelper.getString("");
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);

                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Opens the private preference file once. Later calls keep the instance that is already set.
     */
    public static void load() {
        if (prefs == null) {
            prefs = AppInitializer.Holder.INSTANCE.getContext().getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
        }
    }

    /**
     * Writes asynchronously with apply(). If load() has not run, the failure is only printed.
     */
    public static void putInt(String key, int value) {
        try {
            prefs.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (Exception e) {
        }
        return 0;
    }

    public static void putBoolean(String key, boolean value) {
        try {
            prefs.edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns defaultValue when prefs is unset or the read throws.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /** The debug build: the debug file is present (AppLog.debugMode). */
    public static boolean isTestMode() {
        return AppLog.debugMode;
    }

    public static boolean isFlagSet() {
        return MmkvHolder.getBooleanFlag(StringHelper.getString(""));
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Encodes the text with a charset from StringHelper, hashes it and maps each nibble through
     * the 16-entry table. An unknown charset, or an algorithm that leaves mdTemp null, makes the
     * method return null.
     */
    public static String hashToHex(String text) {
        char[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        try {
            byte[] strTemp = text.getBytes(StringHelper.getString(""));
            MessageDigest mdTemp = null;
            try {
                mdTemp = MessageDigest.getInstance(StringHelper.getString(""));
            } catch (Exception e) {
            }
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int length = md.length;
            char chars[] = new char[length * 2];
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte byte0 = md[i];
                chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                chars[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns true, whatever the app's state.
     */
    public static boolean isEnabled() {


        return true;

    }

    /**
     * Opens a document picker through an intent whose action, category and type come from
     * StringHelper. The result comes back to the activity's onActivityResult with requestCode.
     */
    public static void openFilePicker(Activity context, int requestCode) {
        Intent intent = new Intent(StringHelper.getString(""));
        intent.addCategory(StringHelper.getString(""));
        intent.setType(StringHelper.getString(""));
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Inflates gzip data in 1024-byte reads and returns null on any failure, including null or
     * non-gzip input. The streams are closed only when inflation succeeds.
     */
    public static byte[] unGzip(byte[] data) {
        byte[] result = null;
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            GZIPInputStream gunzip = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            int count;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while ((count = gunzip.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, count);
            }
            result = output.toByteArray();
            output.flush();
            output.close();
            gunzip.close();
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Like hashToHex but returns the raw digest bytes. An unsupported charset or algorithm gives
     * null.
     */
    public static byte[] hashToBytes(String text) {
        byte[] digest = null;
        try {
            byte[] input;
            input = text.getBytes(StringHelper.getString(""));
            // 创建一个提供信息摘要算法的对象
            MessageDigest md;
            md = MessageDigest.getInstance(StringHelper.getString(""));
            // 计算后获得字节数组
            digest = md.digest(input);
        } catch (Exception e) {
        }
        return digest;
    }

    /**
     * True when the first function-close entry whose scene equals appname, and whose app id list
     * is non-empty, lists the current app id. No preconfig, an empty list or no deciding entry
     * gives false.
     */
    public static boolean isFunctionClosed(String appname) {
        CorePreConfigRootModel codebean = AppConfigLoader.preConfig;
        SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + codebean);


        if (codebean == null)
            return false;
        List<FunctionCloseInfo> spfb = codebean.getFunctionCloseInfoList();
        SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + spfb);
        if (spfb == null || spfb.isEmpty()) {
            return false;
        }
        // Reached only with a non-empty close list, and SdkState.initConfig must be non-null at
        // that point.
        String appid = SdkState.initConfig.getAppId();
        SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + appid);
        for (FunctionCloseInfo code : spfb
        ) {
            boolean isequal = TextUtils.equals(code.getScene(), appname);
            if (isequal) {

                List<String> appidlist = code.getAppid();
                // Entries for the matching scene with no app ids are skipped, so a later entry for
                // the same scene can still decide the result.
                if (appidlist == null || appidlist.isEmpty()) {
                    continue;
                } else {
                    return appidlist.contains(appid);
                }

            }
        }
        return false;
    }

}
