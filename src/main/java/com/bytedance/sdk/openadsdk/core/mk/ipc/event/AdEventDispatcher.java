/*
 * Packs ad events into EventMessage objects, each with a numeric event id and a ParamsBuilder at
 * param index 0, and hands them to the event bridge function held by SdkSettings2. Most reporters
 * fetch that bridge first and return silently when it is null, so nothing is sent before a bridge
 * is set. handleUri is the main click path: it reports the click (reportClick, then
 * sendClickEvent), the play status and the action, then tries a deep link through AdActionHandler.
 * If that fails it queues the same params through dispatchAsync, which DownloadUtils.runWithDelay
 * runs later. createListener builds an interceptor that passes download data to a cached
 * AdEventListener and reports the value under a key before and after to AdStatsReporter. All
 * members are static and keep no state of their own.
 */
package com.bytedance.sdk.openadsdk.core.mk.ipc.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.bridge.adapter.ListenerWrapper;
import com.bytedance.sdk.openadsdk.bridge.adapter.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.appenv.RomInfoUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.download.callback.AdDataCallback;
import com.bytedance.sdk.openadsdk.core.download.callback.AdDataInterceptor;
import com.bytedance.sdk.openadsdk.core.action.download.listener.PendingAction;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.mk.intercept.DeepLinkResult;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings2.FlagInfo;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdEventDispatcher
{
    /**
     * Sends event 27 with the value and returns the bridge's Integer reply unboxed; a null
     * function or a null reply both give 0. The cast expects the reply type requested through
     * resultType.
     */
    public static int invokeForInt(final Function<SparseArray<Object>, Object> function, final int value) {
        if (function == null) {
            return 0;
        }
        final ParamsBuilder params = new ParamsBuilder<>().add(StringHelper.getString(""), value);
        final Object result = function.apply(EventMessage.builder().eventId(27).resultType(Integer.class).param(0, params).build());
        if (result != null) {
            return (int)result;
        }
        return 0;
    }

    // Only ads with a registered listener, a download URL and download mode 1 get an interceptor
    public static AdDataInterceptor createListener(final AdModel adModel, final boolean enabled) {
        if (adModel == null) {
            return null;
        }
        final String listenerKey = adModel.getListenerKey();
        // A listener key that is empty, or a versionCode below 6400, returns null straight away
        // without the debug log below.
        if (!TextUtils.isEmpty(listenerKey) && SdkConfig.versionCode >= 6400) {
            final String adTag = adModel.getAdTag();
            final String adLabel = adModel.getAdLabel();
            // The listener comes from CacheManager under the model's listener key, so an
            // interceptor exists only while something has stored a listener there.
            final AdEventListener adEventListener = CacheManager.get(listenerKey, AdEventListener.class);
            if (adEventListener != null) {
                if (!TextUtils.isEmpty(adModel.getDownloadUrl())) {
                    if (adModel.getDownloadMode() == 1) {
                        return new AdDataInterceptor() {
                            @Override
                            public Map<String, Object> intercept(final Map<String, Object> map) {
                                if (map != null) {
                                    // When enabled is false, a flag in the map is forced to false
                                    // before the listener sees it, so the listener always observes
                                    // the disabled state.
                                    if (!enabled) {
                                        map.put(StringHelper.getString(""), false);
                                    }
                                    // The value is read before onEvent so reportListenerResult can
                                    // compare it with whatever the listener leaves in the map
                                    // afterwards.
                                    final Object value = map.get(StringHelper.getString(""));
                                    adEventListener.onEvent(100, map);
                                    AdEventDispatcher.reportListenerResult(map, value, adTag, adLabel);
                                }
                                else {
                                    // A null map is reported as false/false, the same outcome
                                    // reportListenerResult uses when the key is missing.
                                    AdStatsReporter.getInstance().report(false, false, StringHelper.getString(""), adTag, adLabel);
                                }
                                // The same map instance is returned, including any changes the
                                // listener made to it.
                                return map;
                            }
                        };
                    }
                }
            }
            // Reached when the key and version checks pass but the listener is missing, the
            // download URL is empty or the download mode is not 1.
            LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""));
            return null;
        }
        return null;
    }

    /**
     * Sends event 26 with the value placed before the scene in the params.
     */
    public static void reportIntPair(final int scene, final int value) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        bridge.apply(EventMessage.builder().eventId(26).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), value).add(StringHelper.getString(""), scene)).build());
    }

    public static void reportWithListener(final AdDataInterceptor adDataInterceptor, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        // The interceptor is wrapped by ListenerWrapper before it goes to the bridge, as in
        // reportFlagWithListener and putAdMaterial.
        bridge.apply(EventMessage.builder().eventId(154).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), scene).add(StringHelper.getString(""), ListenerWrapper.wrap(adDataInterceptor))).build());
    }

    /**
     * Sends event 25 describing the model's enabled state, video mode and flag info for the scene.
     */
    public static void reportPlayStatus(final AdModel adModel, final int scene, final boolean forceDownload) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        final int enabled = AdSettings.getEnabled(adModel);
        int videoMode = AdSettings.getVideoMode(adModel);
        // A download URL or forceDownload overrides the configured video mode. For example, a
        // model whose AdSettings mode is 0 but which has a download URL is reported with mode 2. A
        // null model keeps the AdSettings value.
        if (adModel != null && (!TextUtils.isEmpty(adModel.getDownloadUrl()) || forceDownload)) {
            videoMode = 2;
        }
        boolean hasFlags;
        boolean flagEnabled;
        boolean flagForced;
        // The two flag values are computed only when FlagInfo exists; otherwise all three flag
        // booleans are sent as false.
        if (adModel != null && adModel.getFlagInfo() != null) {
            hasFlags = true;
            flagEnabled = FlagInfo.isEnabled(adModel);
            flagForced = FlagInfo.isMode(adModel);
        }
        else {
            flagForced = false;
            hasFlags = false;
            flagEnabled = false;
        }
        bridge.apply(EventMessage.builder().eventId(25).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), enabled).add(StringHelper.getString(""), videoMode).add(StringHelper.getString(""), hasFlags).add(StringHelper.getString(""), scene).add(StringHelper.getString(""), flagEnabled).add(StringHelper.getString(""), flagForced)).build());
    }

    public static void reportAction(final String eventTag, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        // Event 29 gets eventTag under two keys, the scene, five constant strings and the booleans
        // true and false. reportInteraction uses the same id with a different layout.
        bridge.apply(EventMessage.builder().eventId(29).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), eventTag).add(StringHelper.getString(""), eventTag).add(StringHelper.getString(""), scene).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), true).add(StringHelper.getString(""), false)).build());
    }

    /**
     * Resolves the label, title and URL from the model's ReportItem and delegates to
     * sendClickEvent, passing the bridge it has just checked.
     */
    public static void reportClick(final String landingUrl, final AdModel adModel, final JSONObject extras, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        String label;
        String title;
        String url;
        boolean failed = false;
        // A null model marks the click as failed, so sendClickEvent sends only the scene and the
        // failure flag.
        if (adModel == null) {
            label = null;
            title = null;
            url = null;
            failed = true;
        }
        else {
            final ReportItem reportItem = adModel.getReportItem();
            if (reportItem != null) {
                label = reportItem.getLabel();
                title = reportItem.getTitle();
                url = reportItem.getUrl();
            }
            else {
                // A model without a ReportItem still takes the full path, with empty strings
                // instead of nulls for the three fields.
                label = "";
                title = "";
                url = "";
            }
        }
        sendClickEvent(failed, bridge, landingUrl, adModel, extras, label, title, url, scene);
    }

    public static void reportLink(final String label, final String landingUrl, final AdModel adModel, final JSONObject extras, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        boolean failed = false;
        String appName = null;
        // A null model or an empty label is sent as a failure and skips the app-name lookup.
        if (adModel == null || TextUtils.isEmpty(label)) {
            failed = true;
        }
        else {
            appName = adModel.getAppName();
            // Falls back to the app info's name only when the model's own app name is empty, for
            // example when it is null and getAppInfo is present.
            if (TextUtils.isEmpty(appName) && adModel.getAppInfo() != null) {
                appName = adModel.getAppInfo().getName();
            }
        }
        // The title is always the empty string here, and the resolved app name goes in the URL
        // slot of sendClickEvent.
        sendClickEvent(failed, bridge, landingUrl, adModel, extras, label, "", appName, scene);
    }

    public static void reportCreative(final String taskKey, final String extra, final String title, final String packageName, final int type, final int notificationId, final Bitmap icon, final String appName, final String description, final String actionText) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        // Sends event 160 for a notification. One boolean is true only on Android 12 (API 31) or
        // later when SdkContext's notification mode is above 0.
        bridge.apply(EventMessage.builder().eventId(160).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), taskKey).add(StringHelper.getString(""), icon).add(StringHelper.getString(""), packageName).add(StringHelper.getString(""), notificationId).add(StringHelper.getString(""), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SdkContext.getInstance().getNotificationMode() > 0).add(StringHelper.getString(""), appName).add(StringHelper.getString(""), description).add(StringHelper.getString(""), actionText).add(StringHelper.getString(""), title).add(StringHelper.getString(""), type)).build());
    }

    public static void reportInteraction(final String eventTag, final String eventLabel, final JSONObject data, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        // With null data no event is sent at all, unlike reportAction, which always sends event
        // 29.
        if (data != null) {
            bridge.apply(EventMessage.builder().eventId(29).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), eventTag).add(StringHelper.getString(""), eventLabel).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), StringHelper.getString("")).add(StringHelper.getString(""), true).add(StringHelper.getString(""), scene).add(StringHelper.getString(""), false).add(StringHelper.getString(""), data)).build());
        }
    }

    /**
     * Needs versionCode 4400 or higher and a non-null map and callback. An existing non-null entry
     * under the key is left alone, so the first callback stored wins.
     */
    public static void putAdMaterial(final Map<String, Object> map, final AdDataCallback adDataCallback) {
        if (SdkConfig.versionCode >= 4400 && map != null && adDataCallback != null) {
            if (map.get(StringHelper.getString("")) != null) {
                return;
            }
            map.put(StringHelper.getString(""), ListenerWrapper.wrap(adDataCallback));
        }
    }

    /**
     * Called from tryDeepLink's pending action, so the deep-link path ends in the same delayed
     * dispatch as the fallback in handleUri.
     */
    public static void reportMap(final Map map, final AdModel adModel) {
        dispatchAsync(map, adModel);
    }

    public static void reportListenerResult(final Map<String, Object> map, final Object previousValue, final String adTag, final String adLabel) {
        // Reads the current value under the same key that createListener sampled before onEvent,
        // and reports the before and after pair.
        final Object value = map.get(StringHelper.getString(""));
        if (value != null) {
            AdStatsReporter.getInstance().report(previousValue, value, StringHelper.getString(""), adTag, adLabel);
        }
        else {
            AdStatsReporter.getInstance().report(false, false, StringHelper.getString(""), adTag, adLabel);
        }
    }

    /**
     * Sends event 31 with the scene and flag; sendClickEvent calls it when the page limit is 1.
     */
    public static void reportFlag(final boolean flag, final int scene) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        bridge.apply(EventMessage.builder().eventId(31).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), scene).add(StringHelper.getString(""), flag)).build());
    }

    public static void reportFlagWithListener(final boolean flag, final AdDataInterceptor adDataInterceptor, final int scene) {
        // Unlike the other reporters, any Throwable from building or sending event 28 is logged
        // and not rethrown to the caller.
        try {
            final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
            if (bridge == null) {
                return;
            }
            bridge.apply(EventMessage.builder().eventId(28).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), flag).add(StringHelper.getString(""), scene).add(StringHelper.getString(""), ListenerWrapper.wrap(adDataInterceptor))).build());
        }
        catch (Throwable t) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }

    // Event 23: when the precondition failed only the failure flag is sent
    public static void sendClickEvent(final boolean failed, final Function<SparseArray<Object>, Object> function, final String landingUrl, final AdModel adModel, final JSONObject extras, final String label, final String title, final String url, final int scene) {
        if (function == null) {
            return;
        }
        if (failed) {
            function.apply(EventMessage.builder().eventId(23).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), scene).add(StringHelper.getString(""), true)).build());
            return;
        }
        // The click details are nested as a JSON object under one key of this outer object; a
        // failure while building it leaves the outer object empty.
        final JSONObject jsonObject = new JSONObject();
        try {
            // No tracking id is set, so the nested JSON from AdClickInfo.toJson carries no
            // tracking-id key.
            final AdClickInfo clickInfo = AdClickInfo.create().setLandingUrl(landingUrl).setExtras(extras).setMaterial(adModel);
            jsonObject.put(StringHelper.getString(""), clickInfo.toJson());
        }
        catch (Exception ex) {}
        // The creative id passes through Double and is truncated to a long, so a value of 12.9 is
        // sent as 12.
        final long creativeId = Double.valueOf(adModel.getCreativeId()).longValue();
        String sourceId;
        if (adModel.getSourceInfo() == null) {
            sourceId = null;
        }
        else {
            sourceId = adModel.getSourceInfo().getId();
        }
        // The test-mode flag and its negation are both sent, each read from SdkSettings2
        // separately.
        final boolean testMode = SdkSettings2.getInstance().isTestMode();
        final boolean notTestMode = !SdkSettings2.getInstance().isTestMode();
        final String logExtra = adModel.getLogExtra();
        final JSONObject configJson = DownloadUtils.getConfigJson();
        final JSONObject jsonObject2 = new JSONObject();
        try {
            // Any config value other than 1 counts as off; for example 2 or a missing key both
            // give 0.
            int switchValue = configJson.optInt(StringHelper.getString(""), 0);
            if (switchValue != 1) {
                switchValue = 0;
            }
            // The page limit is written under four keys only outside lite mode, and under one
            // further key in every mode.
            int pageLimit = AdSettings.getPageLimit(adModel);
            if (!SdkConfig.isLiteMode()) {
                jsonObject2.put(StringHelper.getString(""), pageLimit);
                jsonObject2.put(StringHelper.getString(""), pageLimit);
                jsonObject2.put(StringHelper.getString(""), pageLimit);
                jsonObject2.put(StringHelper.getString(""), pageLimit);
            }
            jsonObject2.put(StringHelper.getString(""), pageLimit);
            // A page limit of 1 also sends event 31 through reportFlag, before event 23 goes out,
            // and copies one config string into this object.
            if (pageLimit == 1) {
                reportFlag(true, scene);
                jsonObject2.put(StringHelper.getString(""), configJson.optString(StringHelper.getString(""), StringHelper.getString("")));
            }
            jsonObject2.put(StringHelper.getString(""), switchValue);
            jsonObject2.put(StringHelper.getString(""), AdSettings.getSlotType(adModel));
        }
        catch (JSONException ex2) {}
        final ExtraInfo extraInfo = adModel.getExtraInfo();
        String paramUrl = "";
        String backupUrl;
        String targetUrl;
        // Target URL selection: level 2 with deep links disabled gives an empty string, level 1
        // gives the extra info's deeplink, and any other level gives the model's target URL. For
        // example, level 2 with deep links enabled uses getTargetUrl.
        if (extraInfo != null) {
            paramUrl = adModel.getExtraInfo().getParamUrl();
            backupUrl = adModel.getBackupUrl();
            if (adModel.getExtraInfo().getLevel() != 2 || AdModel.isDeeplinkEnabled(adModel)) {
                if (adModel.getExtraInfo().getLevel() == 1) {
                    targetUrl = adModel.getExtraInfo().getDeeplink();
                }
                else {
                    targetUrl = adModel.getTargetUrl();
                }
            }
            else {
                targetUrl = "";
            }
        }
        else {
            // Without extra info, the param URL and backup URL are sent as empty strings and the
            // model's target URL is used.
            targetUrl = adModel.getTargetUrl();
            backupUrl = "";
        }
        // The successful form of event 23 carries the failure flag as false along with every value
        // resolved above.
        function.apply(EventMessage.builder().eventId(23).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), false).add(StringHelper.getString(""), creativeId).add(StringHelper.getString(""), sourceId).add(StringHelper.getString(""), testMode).add(StringHelper.getString(""), notTestMode).add(StringHelper.getString(""), logExtra).add(StringHelper.getString(""), jsonObject).add(StringHelper.getString(""), jsonObject2).add(StringHelper.getString(""), SdkSettings2.getInstance().getAppId()).add(StringHelper.getString(""), title).add(StringHelper.getString(""), label).add(StringHelper.getString(""), url).add(StringHelper.getString(""), MultiProcessChecker.isMultiProcess()).add(StringHelper.getString(""), paramUrl).add(StringHelper.getString(""), backupUrl).add(StringHelper.getString(""), scene).add(StringHelper.getString(""), targetUrl)).build());
    }

    /**
     * Returns false only when no bridge is set or the model is null; otherwise the click is
     * reported and true is returned whether or not the deep link is taken.
     */
    public static boolean handleUri(final Uri uri, final AdModel adModel, final Context context, final String url, final int scene) {
        if (SdkSettings2.getInstance().getEventBridge() == null) {
            return false;
        }
        if (adModel == null) {
            return false;
        }
        // The click, play-status and action events are all sent before any navigation is
        // attempted.
        reportClick(url, adModel, null, scene);
        reportPlayStatus(adModel, scene, false);
        reportAction(url, scene);
        // This params map is handed either to the deep-link callback or to dispatchAsync, never to
        // both.
        final ParamsBuilder params = new ParamsBuilder<>().add(StringHelper.getString(""), scene).add(StringHelper.getString(""), uri);
        final AdActionHandler adActionHandler = new AdActionHandler(context, adModel);
        // The DeepLinkResult interceptor must be set before tryDeepLink, because checkInterceptor
        // decides whether the deep link is attempted.
        adActionHandler.setInterceptor(new DeepLinkResult());
        if (tryDeepLink(adModel, url, params, adActionHandler)) {
            return true;
        }
        dispatchAsync(params, adModel);
        return true;
    }

    public static boolean tryDeepLink(final AdModel adModel, final String url, final Map<String, Object> map, final AdActionHandler adActionHandler) {
        // If the handler accepts, the dispatch waits for its PendingAction to run reportMap;
        // whether and when that happens is up to AdActionHandler.
        if (adActionHandler.checkInterceptor(false)) {
            adActionHandler.handleAction(url, new PendingAction() {
                @Override
                public void execute() {
                    AdEventDispatcher.reportMap(map, adModel);
                }
            });
            return true;
        }
        return false;
    }

    public static boolean isDeepLinkUrl(final String url) {
        // True only for a non-empty URL that starts with one of two prefixes from StringHelper,
        // and only when RomInfoUtils reports its bridge class exists.
        return !TextUtils.isEmpty(url) && (url.startsWith(StringHelper.getString(""))|| url.startsWith(StringHelper.getString(""))) && RomInfoUtils.hasBridgeClass();
    }

    /**
     * Sends event 30 with the value placed before the scene, the same layout as reportIntPair.
     */
    public static void reportSecondaryEvent(final int scene, final int value) {
        final Function<SparseArray<Object>, Object> bridge = SdkSettings2.getInstance().getEventBridge();
        if (bridge == null) {
            return;
        }
        bridge.apply(EventMessage.builder().eventId(30).resultType(Void.class).param(0, new ParamsBuilder<>().add(StringHelper.getString(""), value).add(StringHelper.getString(""), scene)).build());
    }

    public static void dispatchAsync(final Map<String, Object> map, final AdModel adModel) {
        DownloadUtils.runWithDelay(new Runnable() {
            @Override
            public void run() {
                // The bridge is looked up again when the delayed task runs, so a bridge that has
                // been cleared in the meantime skips the send.
                if (SdkSettings2.getInstance().getEventBridge() != null) {
                    // The message comes from UiStringHelper for type 12 with a Boolean result, and
                    // the caller's map is placed at param 0.
                    SdkSettings2.getInstance().getEventBridge().apply(UiStringHelper.getAdLoaderForType(12, Boolean.class).param(0, map).build());
                }
            }
        }, adModel);
    }

    /**
     * Gives the same answer as isDeepLinkUrl for every input.
     */
    public static boolean canHandleUrl(final String url) {
        return isDeepLinkUrl(url);
    }
}
