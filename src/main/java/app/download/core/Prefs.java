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

public class Prefs {

    public static String processName;
    public static SharedPreferences prefs;
    public static long lastLoadTime;

    public static void openUrl(String url) {
        Context context = AppInitializer.Holder.INSTANCE.getContext();




        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringHelper.getString(""));
        intent.setData(Uri.parse(url));


        context.startActivity(intent);
    }

    public static String compressImage(Context context, String f) {



        String path1 = null;
        try {
            BitmapFileWriter writer1 = new BitmapFileWriter(context, null);
            writer1.maxWidth = 720.0F;
            writer1.maxHeight = 1080.0F;
            writer1.quality = 90;
            writer1.fileName = StringHelper.getString("");
            writer1.format = (Bitmap.CompressFormat.PNG);
            writer1.cacheDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath());
            // 采取压缩转换
            path1 = writer1.compressToCache(new File(f)).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsLogger.reportException(e);

        }


        return path1;
    }

    public static int increaseCount(String string) {
        int increase = getCount(string);




        PreferenceStore.Holder.INSTANCE.put(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.getString(""), UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), string), ++increase);


        return increase;
    }


    public static int getCount(String keyEval) {

        return PreferenceStore.Holder.INSTANCE.get(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.getString(""),
                UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), keyEval), 0).intValue();
    }

    @SafeVarargs
    public static void onEvent(String lheventId, Pair<String, String>... param) {




        HashMap map_ex=new HashMap();
        try {
            for (Object element : param) {
                map_ex.put(((Pair)element).first, ((Pair)element).second);
            }
        } catch (Exception err){


        }

        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), lheventId, map_ex);

    }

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

    public static void preloadAd(String s4, long l4s) {
        if (AdConfigManager2.shouldSkipAds()) {
            return;
        }

        // 间隔时间内只加载一次
        if (Math.abs(lastLoadTime - System.currentTimeMillis()) < l4s * 1000L) {
            return;
        }

        lastLoadTime = System.currentTimeMillis();
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        EmptyMarker listener = new EmptyMarker();
        AdLoader adManager = ManagerHolder.adManager;
        if (adManager == null) {
            KotlinChecks.throwUninitializedProperty(StringHelper.getString(""));
            return;
        }
        AdLoader managerImpl = adManager;
        Context applicationContext = context.getApplicationContext();
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        AdEventHandler wrapper = new AdEventHandler(managerImpl, listener);
        AdLoaderOptions.Builder optionsBuilder = new AdLoaderOptions.Builder();
        optionsBuilder.cacheStyle = 1;
        AdLoaderOptions options = optionsBuilder.build();
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
        SmartAdParams request = new SmartAdParams(s4, options.cacheStyle);
        ItemState state = new ItemState(request, wrapper);
        AnalyticsEvents.reportLoadStart(s4);
        AdConfig2 adConfig = AdConfigManager.getCachedConfig();
        String message;
        if (adConfig == null) {
            AnalyticsEvents.reportLoadFail(s4, StringHelper.getString(StringHelper.getString("")));
            AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
            error.toString();
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
            message = StringHelper.getString(StringHelper.getString(""));
        } else {
            if (!AdRules.isModeSupported(state.capacity)) {
                return;
            }
            AdConfig2.AdPlacementConfig slotConfig = adConfig.getSlot(s4);
            StringBuilder builder;
            if (slotConfig == null) {
                AnalyticsEvents.reportLoadFail(s4, StringHelper.getString(StringHelper.getString("")));
                AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                error.toString();
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                builder = new StringBuilder();
                builder.append(StringHelper.getString(StringHelper.getString("")));
            } else {
                state.callback = slotConfig;
                String suffix;
                if (!slotConfig.isSlotEnable) {
                    AnalyticsEvents.reportLoadFail(s4, StringHelper.getString(StringHelper.getString("")));
                    AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                    error.toString();
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + s4);
                    builder = new StringBuilder();
                    UiStringHelper.appendDecodedStringAndBuild("", builder, s4);
                    suffix = "";
                } else {
                    request.slotName = slotConfig.slotName;
                    request.setStrategies(0, slotConfig.loadStrategy);
                    List sequenceFlow = slotConfig.mSequenceFlow;
                    if (!sequenceFlow.isEmpty()) {
                        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                        LogFileWriter.writeLogLines(java.util.Collections.singletonList(StringHelper.getString(StringHelper.getString("")) + s4));
                        (options.cacheStyle == 2 ? new ParallelFlowLoader()
                                : slotConfig.loadStrategy == 2 ? new FlowCursorHandler() : new AdLoadDispatcher())
                                .handle(applicationContext, state, sequenceFlow, true, null);
                        return;
                    }
                    AnalyticsEvents.reportLoadFail(s4, StringHelper.getString(StringHelper.getString("")));
                    AdError2 error = new AdError2(request, AdType.NONE, AdErrorCode.INVALID_CONFIG, StringHelper.getString(StringHelper.getString("")));
                    error.toString();
                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    builder = new StringBuilder();
                    UiStringHelper.appendDecodedStringAndBuild("", builder, s4);
                    suffix = "";
                }
                s4 = StringHelper.getString(StringHelper.getString(suffix));
            }
            message = builder.append(s4).toString();
        }
        AnalyticsEvents.reportEvent(message);
    }

    public static void setFlag() {
        SafeChecks.INSTANCE.checkPair(StringHelper.getString(""), StringHelper.getString(""));

        MmkvHolder.putValue(StringHelper.getString(""), Boolean.TRUE);
    }

    @JvmStatic
    public static final void initSdks(@Nullable AdConfig2 adConfig, @NotNull String append) {

        KotlinChecks.checkArgumentNotNull(append, StringHelper.getString(StringHelper.getString("")));
        DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + append);
        StringHelper.getString(StringHelper.getString(""));


        PangleSdkManager pangle = PangleSdkManager.getInstance();
        if (!pangle.initialized) {


            PangleSdkManager pangle2 = PangleSdkManager.getInstance();

            boolean boo1 = true;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));

            AdConfig2 adConfig2 = (adConfig == null) ? AdConfigManager.getCachedConfig() : adConfig;
            if (adConfig2 == null) {
                DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                boo1 = false;
            } else {
                pangle2.appId = adConfig2.getValue(StringHelper.getString(StringHelper.getString("")));
                if (pangle2.appId == null) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                    AnalyticsEvents.reportEventC2(AdType.PANGLE.mName, StringHelper.getString(StringHelper.getString("")));
                    boo1 = false;
                }
            }

            if (!boo1) {
                DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
            } else {
                String appId = pangle2.appId;
                if (TextUtils.isEmpty(appId)) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                } else {
                    pangle2.appId = appId;
                    AnalyticsEvents.reportEventB(StringHelper.getString(StringHelper.getString("")));
                    try {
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
            if (!appSet.enabled) {

                AppSettings appSet2 = AppSettings.getInstance();

                boolean boo2 = true;
                DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                AdConfig2 adConfig3 = (adConfig == null) ? AdConfigManager.getCachedConfig() : adConfig;
                if (adConfig3 == null) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                    boo2 = false;
                } else {
                    appSet2.value = (adConfig3.getValue(StringHelper.getString(StringHelper.getString(""))));
                    if (appSet2.value == null) {
                        DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                        AnalyticsEvents.reportEventC2(AdType.AdSlot2.mName, StringHelper.getString(StringHelper.getString("")));
                        boo2 = false;
                    }
                }

                if (!boo2) {
                    DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));

                } else {
                    AnalyticsEvents.reportEventB(StringHelper.getString(StringHelper.getString("")));
                    Context context = SdkState.getContext();
                    if (context != null) {
                        context.getApplicationContext();
                    }
                    AppSettings appSet3 = appSet2;
                    String varifyInitAppID = appSet2.value;
                    if (varifyInitAppID == null) KotlinChecks.throwJavaNpe();

                    String s = StringHelper.getString(StringHelper.getString(""));
                    KotlinChecks.checkArgumentNotNull(varifyInitAppID, s);

                    DebugLog2.debug(StringHelper.getString(StringHelper.getString("")));
                    if (TextUtils.isEmpty(varifyInitAppID)) {
                        DebugLog2.warn(StringHelper.getString(StringHelper.getString("")));
                        appSet3.enabled = false;
                    } else {
                        appSet3.enabled = true;
                        DebugLog2.error(StringHelper.getString(StringHelper.getString("")) + varifyInitAppID);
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


    public static boolean reuseCachedAd(String event, AdListener adListener, ItemState state, int position) {


        AdNode adNode = AppContextHolder.getInstance().getAd(event, position);

        AdNodeWrapper adNodeWrapper = null;
        if (adNode != null && (adNode.getFormType() & 0x20000000) == 0x20000000) {
            try {
                adNodeWrapper = (AdNodeWrapper) adNode;
            } catch (Throwable e) {
                adNodeWrapper = null;
            }
        }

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
        if (index >= 0 && index < list.size()) {
            AdConfig2.AdConfigItem source = list.get(index);
            String name = source.name;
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
            AdSmartManager manager = loadMode == 2 ? new AdSmartManager(slotId, list.size(), slotConfig.adBestLineLow, slotConfig.adBestLineHigh)
                    : null;
            int current = index;
            try {
                loader.loadAd(request, new InterstitialAdController(state, slotId, index, name, source, request, lastError, manager, isFirst, context, list, slotName, adType, listener));
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog2.error("" + e.getMessage());
                AnalyticsEvents.reportEvent(StringHelper.getString(StringHelper.getString("")) + e.toString()
                        + StringHelper.getString(StringHelper.getString("")) + slotId + StringHelper.getString(StringHelper.getString("")) + current);
                String.valueOf(current);
                AnalyticsEvents.reportSourceSkip(slotId, StringHelper.getString(StringHelper.getString("")));
                AdError2 error = new AdError2(request, adType, AdErrorCode.LOAD_EXCEPTION, StringHelper.getString(StringHelper.getString("")), lastError);
                state.position = current + 1;
                loadNextSource(context, state, list, false, error);
            }
            return;
        }
        String imageUrl = "";
        boolean bottomEnabled = false;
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
        if (bottomEnabled && !TextUtils.isEmpty(imageUrl)) {
            retryIndex++;
            DebugLog2.debug(StringHelper.getString(StringHelper.getString("")) + slotId);
            SmartAdParams bottomRequest = state.source;
            new BottomAdLoader(context).loadAd(bottomRequest, new BottomLoadCallback(slotId, retryIndex, bottomRequest, lastError, listener, slotName));
        } else {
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

    public static long getIntervalSeconds() {
        if (Prefs.isSpecialChannel()) {
            return 60;
        } else {
            return 45;
        }
    }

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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {

        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (StringHelper
                        .getString("")
                        .equals(uri.getAuthority()))
                {
                    String docId = DocumentsContract.getDocumentId(uri);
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

    public static String unwrapPayload(String a) {
        int ab = 2;
        a = a.substring(0, 100) + a.substring(105, a.length());
        a = a.substring(ab, a.length() - ab);
        a = UiStringHelper.newBuilderWithString(a.substring(0, 1)).append(a.substring(ab)).toString();
        return a;
    }


    public static boolean isBelowLimit(@NotNull String cbcs) {
        int configNum = 1;
        if (AdConfigManager2.config != null) {
            String num = AdConfigManager2.config.findValueByKey(cbcs);
            if (!TextUtils.isEmpty(num)) {
                try {
                    configNum = Integer.parseInt(num);
                } catch (Exception e) {
                    configNum = 1;
                }
            }
        }

        int num = getInt(UiStringHelper.logAndNewBuilder("", cbcs).append(StringHelper.getString("")).append(cbcs).toString(), 0);
        AppLog.logDebugMessage(StringHelper.getString("") + num + StringHelper.getString("") + configNum);
        return num < configNum;
    }

    public static String decodePayload(String a) {

        try {

            if (TextUtils.isEmpty(a)) {
                return "";
            }
            a = unwrapPayload(a);


            byte[] bt32 = null;
            if (a == null || a.trim().equals("")) {
                bt32 = new byte[0];
            } else {
                bt32 = new byte[a.length() / 2];
                for (int i = 0; i < a.length() / 2; i++) {
                    bt32[i] = (byte) Integer.parseInt(a.substring(i * 2, i * 2 + 2), 16);

                }
            }
            bt32 = unGzip(bt32);
            a = new String(bt32);
            a = URLDecoder.decode(a);


        } catch (Exception e) {
            a = "";
        }

        return a;
    }

    public static byte[] digestBytes(byte[] x) {
        byte[] newByte = null;
        try {
            MessageDigest encryption = MessageDigest.getInstance(StringHelper.getString(""));
            encryption.update(x);

            newByte = encryption.digest();
        } catch (Exception exception) {
        }
        return newByte;
    }

    public static String digestToHex(String x) {
        String str = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {

            byte[] bt = digestBytes(x.getBytes(StandardCharsets.UTF_8));
            char[] chars = new char[(bt == null ? 0 : bt.length) * 2];
            if (bt != null) {
                int k = 0;
                for (byte byte0 : bt) { // 移位 输出字符串
                    chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                    chars[k++] = hexDigits[byte0 & 0xf];
                }
            }
            str = new String(chars);
        } catch (Exception exception) {
        }
        return str;
    }

    public static boolean isNetworkAvailable() {
        boolean b = false;
        try {

            ConnectivityManager connectivity = (ConnectivityManager) AppInitializer.Holder.INSTANCE.getContext().
                    getSystemService(StringHelper.getString(""));
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();


            if (networkInfo != null) {
                b = networkInfo.isAvailable();
            }
        } catch (Exception exception) {
        }
        return b;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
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

    public static void load() {
        if (prefs == null) {
            prefs = AppInitializer.Holder.INSTANCE.getContext().getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
        }
    }

    public static void putInt(String a, int s) {
        try {
            prefs.edit().putInt(a, s).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(String a, int defaultvalue) {
        try {
            return prefs.getInt(a, defaultvalue);
        } catch (Exception e) {
        }
        return 0;
    }

    public static void putBoolean(String a, boolean s) {
        try {
            prefs.edit().putBoolean(a, s).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean(String a, boolean s) {
        try {
            return prefs.getBoolean(a, s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /** The debug build: the debug file is present (AppLog.debugMode). */
    public static boolean isTestMode() {
        return AppLog.debugMode;
    }

    public static boolean isFlagSet() {
        return MmkvHolder.getBooleanFlag(StringHelper.getString(""));
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String hashToHex(String s) {
        char[] a = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        try {
            byte[] strTemp = s.getBytes(StringHelper.getString(""));
            MessageDigest mdTemp = null;
            try {
                mdTemp = MessageDigest.getInstance(StringHelper.getString(""));
            } catch (Exception e) {
            }
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = a[byte0 >>> 4 & 0xf];
                str[k++] = a[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isEnabled() {


        return true;

    }

    public static void openFilePicker(Activity context, int requestCode) {
        Intent intent = new Intent(StringHelper.getString(""));
        intent.addCategory(StringHelper.getString(""));
        intent.setType(StringHelper.getString(""));
        context.startActivityForResult(intent, requestCode);
    }

    public static byte[] unGzip(byte[] data) {
        byte[] b = null;
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            GZIPInputStream gunzip = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            int n;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while ((n = gunzip.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, n);
            }
            b = output.toByteArray();
            output.flush();
            output.close();
            gunzip.close();
            input.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }

    public static byte[] hashToBytes(String str) {
        byte[] m = null;
        try {
            byte[] input;
            input = str.getBytes(StringHelper.getString(""));
            // 创建一个提供信息摘要算法的对象
            MessageDigest md;
            md = MessageDigest.getInstance(StringHelper.getString(""));
            // 计算后获得字节数组
            m = md.digest(input);
        } catch (Exception e) {
        }
        return m;
    }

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
        String appid = SdkState.initConfig.getAppId();
        SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + appid);
        for (FunctionCloseInfo code : spfb
        ) {
            boolean isequal = TextUtils.equals(code.getScene(), appname);
            if (isequal) {

                List<String> appidlist = code.getAppid();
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
