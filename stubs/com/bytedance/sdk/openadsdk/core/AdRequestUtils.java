// Stand-in for the ad SDK's ad page host that its JS bridge handlers call: no ad page is shown, so it answers with empty info.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.UgenoInteractComponent;

import org.json.JSONObject;

public class AdRequestUtils {
    // Callbacks waiting for the page to show; the page is not shown, so they wait.
    public final java.util.List<com.bytedance.sdk.openadsdk.core.callback.TimerCallback> timerCallbacks =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    private Context context;
    private com.bytedance.sdk.component.widget.SSWebView webView;
    private Object material;
    private String logExtra;
    private String adId;
    private int adType;
    private String adName;
    private int downloadType;
    private String eventTag;
    private java.util.Map<String, Object> extraMap;
    private com.bytedance.sdk.openadsdk.core.webbridge.SizeProvider sizeProvider;
    private Object statsReporter;
    private com.bytedance.sdk.openadsdk.core.webbridge.WebViewController webViewController;
    private android.view.View closeButton;
    private com.bytedance.sdk.openadsdk.callback.SkipCallback skipCallback;
    private com.bytedance.sdk.openadsdk.core.webbridge.PageStateCallback pageStateCallback;
    private com.bytedance.sdk.component.widget.SSWebView.ScrollListener scrollListener;
    private boolean active;

    public AdRequestUtils() {
    }

    public AdRequestUtils(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // The page's settings are kept as they are handed in; no page script reads them.
    public AdRequestUtils attachWebView(com.bytedance.sdk.component.widget.SSWebView webView) {
        this.webView = webView;
        return this;
    }

    public AdRequestUtils setWebView(com.bytedance.sdk.component.widget.SSWebView webView) {
        this.webView = webView;
        return this;
    }

    public AdRequestUtils setMaterial(Object material) {
        this.material = material;
        return this;
    }

    public AdRequestUtils setLogExtra(String logExtra) {
        this.logExtra = logExtra;
        return this;
    }

    public AdRequestUtils setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdRequestUtils setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdRequestUtils setSizeProvider(com.bytedance.sdk.openadsdk.core.webbridge.SizeProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
        return this;
    }

    public AdRequestUtils setAdName(String adName) {
        this.adName = adName;
        return this;
    }

    public AdRequestUtils setDownloadType(int downloadType) {
        this.downloadType = downloadType;
        return this;
    }

    public AdRequestUtils setStatsReporter(Object statsReporter) {
        this.statsReporter = statsReporter;
        return this;
    }

    public AdRequestUtils setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    public AdRequestUtils setExtraMap(java.util.Map<String, Object> extraMap) {
        this.extraMap = extraMap;
        return this;
    }

    public AdRequestUtils setWebViewController(com.bytedance.sdk.openadsdk.core.webbridge.WebViewController controller) {
        this.webViewController = controller;
        return this;
    }

    public AdRequestUtils setCloseButton(android.view.View closeButton) {
        this.closeButton = closeButton;
        return this;
    }

    public AdRequestUtils setSkipCallback(com.bytedance.sdk.openadsdk.callback.SkipCallback skipCallback) {
        this.skipCallback = skipCallback;
        return this;
    }

    // A template list's loader settings, kept as they are handed in.
    private com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAd template;
    private com.bytedance.sdk.openadsdk.core.ugeno.list.ListDataSource dataSource;
    private String slotId;
    private int count;

    public AdRequestUtils setTemplate(com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressAd template) {
        this.template = template;
        return this;
    }

    public AdRequestUtils setDataSource(com.bytedance.sdk.openadsdk.core.ugeno.list.ListDataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public AdRequestUtils setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public AdRequestUtils setCount(int count) {
        this.count = count;
        return this;
    }

    public void setPageStateCallback(com.bytedance.sdk.openadsdk.core.webbridge.PageStateCallback callback) {
        this.pageStateCallback = callback;
    }

    public void setScrollListener(com.bytedance.sdk.component.widget.SSWebView.ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // No page listens: scroll, show and lifecycle notices go nowhere.
    public void onScroll(int progress) {
    }

    public void notifyEndCardShow(String adName, boolean fromVideo) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public int getState() {
        return 0;
    }

    public JSONObject getBaseInfo() {
        return new JSONObject();
    }

    public JSONObject getPageInfo() {
        return new JSONObject();
    }

    public JSONObject getStatusInfo() {
        return new JSONObject();
    }

    public JSONObject getCurrentPosition() {
        return new JSONObject();
    }

    public JSONObject getRedirectDownloadPosition() {
        return new JSONObject();
    }

    public com.bytedance.sdk.openadsdk.core.settings2.AdModel getAdModel() {
        return null;
    }

    // The event label the page reports under.
    public String getSource() {
        return eventTag;
    }

    // Whether a failed page load keeps the page from opening other apps: not asked for here.
    public boolean isBlockOnError() {
        return false;
    }

    private boolean loadSucceed;

    public void setLoadSucceed(boolean succeed) {
        loadSucceed = succeed;
    }

    public void handleCloseButton() {
    }

    public void enableSlide(int times) {
    }

    public void handleCloseNotify() {
    }

    public ShowState getShowState() {
        return null;
    }

    public void addTimerCallback(com.bytedance.sdk.openadsdk.core.callback.TimerCallback callback) {
        timerCallbacks.add(callback);
    }

    public static org.json.JSONArray toJsonArray(java.util.List<com.bytedance.sdk.openadsdk.core.settings2.AdModel> adModels) {
        org.json.JSONArray array = new org.json.JSONArray();
        if (adModels != null) {
            for (com.bytedance.sdk.openadsdk.core.settings2.AdModel adModel : adModels) {
                array.put(adModel.toJson());
            }
        }
        return array;
    }

    // No ad is loaded for the page: the listener hears that none came.
    public void request(JSONObject params, com.bytedance.sdk.openadsdk.core.adload.AdResultListener listener) {
        if (listener != null) {
            listener.onResult(false, new java.util.ArrayList<>(), false);
        }
    }

    // No page listens: the event a handler sends to the page goes nowhere.
    public void sendEvent(String event, JSONObject data) {
    }

    // No page is shown, so the ad that a script hands in is not rendered.
    public void renderAd(Object adModel, int layoutId) {
    }

    public UgenoInteractComponent getInteractComponent() {
        return null;
    }

    public void updatePositions(int redirectX, int redirectY, int currentX, int currentY) {
    }

    public void updateClickPosition(int x, int y) {
    }

    public void forward(JSONObject data) {
    }

    public void setZoomRatio(float ratio) {
    }

    public void onWebPageClose() {
    }

    public void refresh() {
    }

    public void pauseVideo() {
    }

    // Called under these names by the ad SDK's runtime bridge handlers (tc/d); no page is shown, so they do nothing.
    public void d(float x, float y, float width, float height, int type) {
    }

    public void w() {
    }

    public void k() {
    }

    public void z() {
    }

    // The landing-page filter's rule level for this page: the page that is not shown asks for none.
    public int getInterceptLevel(boolean deepLink) {
        return 0;
    }

    public void resumeVideo() {
    }

    public JSONObject handleRequest(Request request, int source) {
        return new JSONObject();
    }

    // Whether the ad page is on screen; the page that is not shown has none.
    public static class ShowState {
        public boolean shown;

        public boolean isShown() {
            return shown;
        }
    }

    public static class Request {
        public String type;
        public String func;
        public JSONObject params;
    }

    // The host app's package and version, as an ad's page reads them.
    public static JSONObject buildAppJson(Object material, Object extra) {
        JSONObject json = new JSONObject();
        Context context = SdkContext.getContext();
        try {
            if (context != null) {
                json.put("package_name", context.getPackageName());
                json.put("version_code", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    // The device's model and system, as an ad's page reads them.
    public static void fillDeviceInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put("model", android.os.Build.MODEL);
            json.put("os_version", android.os.Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
    }
}
