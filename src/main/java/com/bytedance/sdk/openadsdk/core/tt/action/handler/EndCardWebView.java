/*
 * Drives an end-card web page inside a video ad activity: handle() either prepares the web view
 * or, when actionType is non-zero, reveals the page that is already prepared. After setup,
 * lifecycle and playback events arrive as numbered messages on mainHandler, which route them to
 * the load, pause, resume, stats and teardown methods. setupEndCard and setupWebView create the
 * shared objects (the stats reporter endCardListener, the page timer webTimer, the jsBridge and
 * the web client). Every later step null-checks these objects before use, so calls that arrive
 * early or after teardown do nothing. Material updates sent before the page reports ready are held
 * in fields, and pageStateCallback sends them later. The web client writes load failures into
 * loadSuccess, errorCode and errorMessage.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.webview.JsBridgeHost;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;
import com.bytedance.sdk.openadsdk.callback.SkipCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.control.RewardVideoController;
import com.bytedance.sdk.openadsdk.core.component.reward.util.UrlHelper;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.appenv.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.WebViewCleaner;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.stats.WebPageStats;
import com.bytedance.sdk.openadsdk.core.tt.action.param.EndCardParam;
import com.bytedance.sdk.openadsdk.core.webbridge.PageStateCallback;
import com.bytedance.sdk.openadsdk.core.webbridge.SizeProvider;
import com.bytedance.sdk.openadsdk.core.webbridge.WebViewController;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.WebViewSettingsHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Handles one request and uses the FieldName fields as its inputs; this class reads those fields
 * but never assigns them.
 */
@RequestType
public class EndCardWebView implements RequestHandler {
    //视图相关
    @FieldName(name = "activity")
    public TTBaseVideoActivity activity;
    /**
     * Held weakly, so this handler never keeps the view alive. Every user dereferences it and
     * returns early when it is null or cleared, and destroyWebView clears it.
     */
    @FieldName(name = "web_view")
    public WeakReference<SSWebView> webViewRef;
    @FieldName(name = "end_card_param")
    public EndCardParam endCardParam;
    @FieldName(name = "end_card_width")
    public int endCardWidth;
    @FieldName(name = "end_card_height")
    public int endCardHeight;
    @FieldName(name = "orientation")
    public int orientation;
    @FieldName(name = "close_button")
    public View closeButton;
    /**
     * Bitmaps keyed by the part of a request URL left after a fixed prefix is removed.
     * resolveCachedImage serves them to the page, and destroyWebView empties the map.
     */
    public final Map<String, Bitmap> imageCache = new HashMap<>();

    //配置信息
    @FieldName(name = "material_meta")
    public AdModel material;
    @FieldName(name = "is_reward")
    public boolean rewarded;
    @FieldName(name = "show_type")
    public int showType;
    @FieldName(name = "action_type")
    public int actionType;

    //事件和数据
    @FieldName(name = "event_tag")
    public String eventTag;
    @FieldName(name = "download_listener")
    public DownloadListener downloadListener;
    @FieldName(name = "extra_map")
    public Map<String, Object> extraMap;


    /**
     * Counts requests seen by shouldInterceptRequest after the image cache missed while the
     * material had a non-empty cache channel.
     */
    public int interceptCount = 0;
    public int mode = 0;
    /**
     * Last load error seen by the web client, overwritten by each error callback; stays 0 and ""
     * if no error occurs.
     */
    public int errorCode = 0;
    public String errorMessage = "";

    /**
     * One-shot guard so loadLandingPage issues loadUrl at most once per handler.
     */
    public boolean urlLoaded = false;

    /**
     * The next five fields hold the arguments of the latest updateMaterialInfo call made before
     * the page was ready, so pageStateCallback can send them later.
     */
    public double offsetX;
    public double zoom;
    public double pivotY;
    public double offsetY;
    public String sessionTag;
    public String landingUrl;
    // true while a material update waits for the page to become ready
    public boolean pageLoaded;
    /**
     * Set true by the first successful page state and never reset here; from then on
     * updateMaterialInfo sends at once instead of buffering.
     */
    public boolean jsReady;

    /**
     * Starts true and is only ever set to false by the web client's error callbacks; nothing here
     * sets it back to true.
     */
    public final AtomicBoolean loadSuccess = new AtomicBoolean(true);

    /**
     * Looper.myLooper() returns null on a thread without a looper, so this object must be
     * constructed on a looper thread such as the main thread.
     */
    public Handler mainHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Each message code maps to one method. For example, what=2 runs loadLandingPage,
            // which loads only once, and what=1 tears everything down; any unknown code is
            // ignored.
            switch (message.what) {
                case 1:
                    destroyWebView();
                    break;
                case 2:
                    loadLandingPage();
                    return;
                case 3:
                    reportTimestamp();
                    return;
                case 4:
                    onVideoStateChanged();
                    return;
                case 5:
                    clearEndCardListener();
                    return;
                case 6:
                    resumeEndCard();
                    return;
                case 7:
                    pauseWebView();
                    return;
                case 8:
                    reportPlayCount();
                    return;
                case 9:
                    resumeWebView();
                    return;
                case 10:
                    onPlayStarted();
                    return;
                case 11:
                    notifyPlayCompleted();
                    return;
                case 12:
                    notifyPageEnter();
                    return;
                case 13:
                    notifyDismissed();
                    return;
                case 14:
                    loadPresetUrl();
                    break;
                default:
                    break;
            }
        }
    };
    public AdRequestUtils jsBridge;
    public AtomicBoolean animating = new AtomicBoolean(false);

    /**
     * Gives the bridge the web view's measured size, or the screen size when the view is gone or
     * not yet measured. Before the first layout, measuredHeight is 0, so getHeight returns the
     * full screen height.
     */
    public SizeProvider layoutProvider = new SizeProvider() {
        @Override
        public int getHeight() {
            SSWebView appWebView = null;
            if (webViewRef != null) {
                appWebView = webViewRef.get();
            }
            int measuredHeight = appWebView != null ? appWebView.getMeasuredHeight() : -1;
            return measuredHeight > 0 ? measuredHeight : ViewUtils.getScreenHeight((Context) activity);
        }

        @Override
        public int getWidth() {
            SSWebView appWebView = null;
            if (webViewRef != null) {
                appWebView = webViewRef.get();
            }
            int measuredWidth = appWebView != null ? appWebView.getMeasuredWidth() : -1;
            return measuredWidth > 0 ? measuredWidth : ViewUtils.getScreenWidth((Context) activity);
        }
    };
    public AdStatsReporter endCardListener;

    /**
     * Passed to jsBridge so the page side can pause this web view. WebView.pauseTimers affects
     * every WebView in the process, not only this one.
     */
    public WebViewController visibilityProvider =
            new WebViewController() {
                @Override
                public void onPause() {
                    SSWebView appWebView = null;
                    if (webViewRef != null) {
                        appWebView = webViewRef.get();
                    }
                    if (appWebView == null) {
                        return;
                    }
                    appWebView.onPause();
                }

                @Override
                public void pauseTimers() {
                    BizWebView appWebView = null;
                    if (webViewRef != null) {
                        appWebView = webViewRef.get();
                    }
                    if (appWebView == null) {
                        return;
                    }
                    appWebView.pauseTimers();
                }
            };

    /**
     * H5页面加载状态回调
     */
    public final PageStateCallback pageStateCallback =
            new PageStateCallback() {
                @Override
                public void onPageState(boolean success, int code, String message) {
                    // A failed state leaves jsReady as it was, so one earlier success is enough
                    // for later updates to be sent at once.
                    if (success) {
                        jsReady = true;
                        //此处确保H5页面准备好之后才更新物料信息
                        if (pageLoaded) {
                            // Sends only the single buffered update; earlier calls made before
                            // readiness were overwritten in the fields.
                            updateMaterialInfo(offsetX, zoom, pivotY, offsetY, sessionTag);
                            pageLoaded = false;
                        }
                    }
                    //仅当自动播放的视频的时候、此时才回调状态情况
                    if (VideoPlayInfo.isAutoPlay(material)) {
                        onLoadResult(success, code, message);
                    }
                }
            };
    public WebPageStats webTimer;
    /**
     * Given to the bridge; a skip from the page finishes the ad through the activity.
     */
    public final SkipCallback skipCallback =
            new SkipCallback() {
                @Override
                public void onSkip() {
                    activity.finishAd(1);
                }
            };
    public AdWebViewClient webClient;

    /**
     * Returns an in-memory PNG response when the URL starts with the cache prefix and a bitmap is
     * stored under the rest of the URL. Otherwise it returns null so callers fall through to
     * normal loading. The bitmap is re-encoded on every hit, and PNG ignores the quality value
     * 100.
     */
    private WebResourceResponse resolveCachedImage(String url) {
        if (url.startsWith(StringHelper.getString(""))) {
            String key = url.replace(StringHelper.getString(""), "");
            Bitmap bitmap = imageCache.get(key);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bitmapdata = stream.toByteArray();
                ByteArrayInputStream in = new ByteArrayInputStream(bitmapdata);

                return new WebResourceResponse(StringHelper.getString(""), StringHelper.getString(""), in);
            }
        }
        return null;
    }

    /**
     * Sends the measured width and height as one event over the bridge. It is skipped without a
     * bridge or while the activity is finishing, and JSON errors are only logged.
     */
    private void reportSize(int width, int height) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringHelper.getString(""), width);
            jsonObject.put(StringHelper.getString(""), height);
            jsBridge.sendEvent(StringHelper.getString(""), jsonObject);
        } catch (Exception e) {
            LogUtils.logException(e);
        }


    }

    /**
     * Guarded by animating, so a second call made while a slide is running returns at once.
     */
    private void slideIn() {
        if (animating.getAndSet(true)) {
            return;
        }
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        try {
            // Animates a view property from the screen height to 0. On a 1920-pixel-tall screen,
            // the view starts 1920 pixels away and comes to rest after 1000 ms.
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(webView, StringHelper.getString(""), new float[]{ViewUtils.getScreenHeight((Context) activity), 0.0F});
            inAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnimator.setDuration(1000L);
            inAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the flag at the end allows the next slideIn or slideOut to start.
                    animating.set(false);
                }
            });
            inAnimator.start();

        } catch (Throwable t) {
            LogUtils.logException(t);
        }
    }

    /**
     * Binds a new anonymous EndCardParam to endCardParam; does nothing when no parameter was
     * supplied.
     */
    private void dispatchEndCard() {
        if (endCardParam == null) {
            return;
        }
        endCardParam.bind(new EndCardParam() {

        });
    }

    /**
     * Forwards the page's scroll progress to the bridge. The listener reads the jsBridge field
     * again at each callback rather than keeping the instance it was installed on.
     */
    private void bindScrollListener() {
        if (jsBridge == null) {
            return;
        }
        jsBridge.setScrollListener(new SSWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int progress) {
                if (jsBridge != null) {
                    jsBridge.onScroll(progress);
                }
            }
        });
    }

    /**
     * Starts from the material's video key and adds the end-card height, width and the material's
     * video ratio to it, then decorates the result. material must be non-null, because
     * getVideoRatio runs before the emptiness check. An empty key leaves landingUrl as the key
     * returned.
     */
    private void buildLandingUrl() {
        landingUrl = VideoPlayInfo.getVideoKey(material);
        float androidVideoRatio = material.getVideoRatio();
        if (!TextUtils.isEmpty(landingUrl)) {
            if (orientation == 1) {
                if (landingUrl.contains(StringHelper.getString(""))) {
                    landingUrl = UiStringHelper.appendDecodedAndBuild("", new StringBuilder().append(landingUrl));
                } else {
                    landingUrl = UiStringHelper.appendDecodedAndBuild("", new StringBuilder().append(landingUrl));
                }
            }
            StringBuilder builder = new StringBuilder().append(landingUrl);
            // Picks the joining text by whether the URL already contains a marker, so the added
            // parameters attach correctly in either case.
            if (landingUrl.contains(StringHelper.getString(""))) {
                builder.append(StringHelper.getString(""));
            } else {
                builder.append(StringHelper.getString(""));
            }
            UiStringHelper.appendIntAndDecodedTail(builder, endCardHeight, "");
            // Order of the added values is height, then width, then ratio, for example height
            // 1920, width 1080, ratio 0.5625.
            landingUrl = builder.append(endCardWidth).append(StringHelper.getString("")).append(androidVideoRatio).toString();
            landingUrl = UrlHelper.decorate(landingUrl);
        }
    }

    /**
     * Reveals the prepared page. It makes the view visible, applies the entry style chosen by
     * showType and then tells the page it is shown and active. With showType 1, alpha is set to 0,
     * so the page stays unseen until resumeWebView restores alpha to 1.
     */
    public void showEndCard() {
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();

        if (webView == null) {
            return;
        }
        ViewUtils.setVisibilitySafe(webView, View.VISIBLE);
        if (showType == 1) {
            ViewUtils.setViewAlpha(webView, 0.0f);
        }
        if (showType == 2) {
            slideIn();
        }
        if (jsBridge != null) {
            jsBridge.notifyEndCardShow(AppEnvUtils.getAdNameOrDesc(material), false);
        }

        sendDisplayState(true);
        setVideoPlaying(true);
        // The arguments (false, true) are the "shown and playing" pair; pauseWebView and the
        // hidden branch of resumeEndCard send (true, false).
        sendPlayState(false, true);
    }

    /**
     * Must run after setupEndCard, because the web client and chrome client built here capture
     * jsBridge and webTimer when they are constructed; handle() keeps that order.
     */
    public void setupWebView() {
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webClient = new AdWebViewClient(activity, jsBridge, material.getLogExtra(), webTimer) {


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                try {
                    Uri uri = webResourceRequest.getUrl();
                    String urlLocal = uri.toString();

                    if (material == null) {
                        return super.shouldInterceptRequest(webView, urlLocal);
                    }

                    WebResourceResponse resp = resolveCachedImage(urlLocal);
                    if (resp != null) {
                        return resp;
                    }

                    if (TextUtils.isEmpty(material.getCacheChannel())) {
                        return super.shouldInterceptRequest(webView, urlLocal);
                    }

                    interceptCount++;

                    return super.shouldInterceptRequest(webView, urlLocal);
                } catch (Throwable e) {
                    // Any throw in the checks above falls back to the request-based default, so
                    // interception problems never block a load.
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                WebResourceResponse response = resolveCachedImage(s);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView2, String str) {
                // Stats are recorded before the base client handles page finish; onPageStarted
                // below does the same for page start.
                if (endCardListener != null) {
                    endCardListener.logEvent();
                }
                super.onPageFinished(webView2, str);
            }

            @Override
            public void onPageStarted(WebView webView2, String str, Bitmap bitmap) {
                if (endCardListener != null) {
                    endCardListener.logTimestamp();
                }
                super.onPageStarted(webView2, str, bitmap);
            }

            // The older error callback has no main-frame information, so any error it reports
            // marks the load as failed.
            @Override
            public void onReceivedError(WebView webView2, int i, String str, String str2) {
                loadSuccess.set(false);
                errorCode = i;
                errorMessage = str;
                if (endCardListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringHelper.getString(""), i);
                        jSONObject.put(StringHelper.getString(""), str);
                        endCardListener.logJsonEvent(jSONObject);
                    } catch (JSONException ignored) {
                    }
                }
                super.onReceivedError(webView2, i, str, str2);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Only main-frame errors clear loadSuccess, but errorCode and errorMessage below
                // are overwritten for every failed resource, so they may describe a subresource.
                if (webResourceRequest.isForMainFrame()) {
                    loadSuccess.set(false);
                }
                if (endCardListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringHelper.getString(""), webResourceError.getErrorCode());
                        jSONObject.put(StringHelper.getString(""), webResourceError.getDescription());
                        endCardListener.logJsonEvent(jSONObject);
                    } catch (JSONException ignored) {
                    }
                }
                errorCode = webResourceError.getErrorCode();
                errorMessage = String.valueOf(webResourceError.getDescription());
                super.onReceivedError(webView2, webResourceRequest, webResourceError);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView webView2, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                if (endCardListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringHelper.getString(""), webResourceResponse.getStatusCode());
                        jSONObject.put(StringHelper.getString(""), webResourceResponse.getReasonPhrase());
                        endCardListener.logJsonEvent(jSONObject);
                    } catch (JSONException ignored) {
                    }
                }
                // The URL must equal landingUrl exactly. HTTP errors on other resources are logged
                // to stats but do not change the load result or the error fields.
                if (landingUrl.equals(String.valueOf(webResourceRequest.getUrl()))) {
                    if (webResourceRequest.isForMainFrame()) {
                        loadSuccess.set(false);
                    }
                    if (webResourceResponse != null) {
                        errorCode = webResourceResponse.getStatusCode();
                        errorMessage = StringHelper.getString("");
                    }
                }
                super.onReceivedHttpError(webView2, webResourceRequest, webResourceResponse);
            }

        };
        webView.setWebViewClient(webClient);
        configureWebView(webView);
        // -1 is the color int 0xFFFFFFFF, opaque white.
        webView.setBackgroundColor(-1);
        webView.setDisplayZoomControls(false);
        // The chrome client shares the bridge and page timer; onProgressChanged only delegates to
        // the base class.
        webView.setWebChromeClient(new AdWebChromeClient(jsBridge, webTimer) {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        webView.setDownloadListener(downloadListener);

    }

    /**
     * Tells whether landingUrl's query contains one specific parameter name. It returns false for
     * a missing URL or a parse failure, and setupEndCard uses it to choose the page timer scene.
     */
    public boolean hasQueryParameter() {
        if (landingUrl == null) {
            return false;
        }
        try {
            return Uri.parse(landingUrl).getQueryParameterNames().contains(StringHelper.getString(""));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds a one-shot layout listener that removes itself on the first global layout. It reports
     * the size only if the view is visible at that moment, so a view hidden then never gets its
     * size reported by this listener.
     */
    public void attachLayoutListener() {
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();

        if (webView == null) {
            return;
        }
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView == null || webView.getViewTreeObserver() == null) {
                    return;
                }
                webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = webView.getMeasuredWidth();
                int height = webView.getMeasuredHeight();
                if (webView.getVisibility() == View.VISIBLE) {
                    reportSize(width, height);
                }
            }
        });
    }

    /**
     * Sends offsets, zoom, pivot and a session tag to the page. Before jsReady, it stores the
     * values and sets pageLoaded instead, so only the latest pending call survives. With no
     * bridge, or while finishing, the call is dropped without buffering.
     */
    public void updateMaterialInfo(double offsetX, double zoom, double pivotY, double offsetY, String sessionTag) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }

        if (!jsReady) {
            this.offsetX = offsetX;
            this.zoom = zoom;
            this.offsetY = offsetY;
            this.pivotY = pivotY;
            this.sessionTag = sessionTag;
            pageLoaded = true;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), offsetX);
            json.put(StringHelper.getString(""), zoom);
            json.put(StringHelper.getString(""), pivotY);
            json.put(StringHelper.getString(""), offsetY);
            json.put(StringHelper.getString(""), sessionTag);
            jsBridge.sendEvent(StringHelper.getString(""), json);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Disables zoom and wide viewport, sets a user agent built from the SDK version and the
     * material's extra value, and resets text zoom.
     */
    public void configureWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        WebViewSettingsHelper.with(activity).setZoomEnabled(false)
                .setWideViewPort(false)
                .apply(webView);
        WebViewUtils.setUserAgent(webView, SdkConfig.SDK_VERSION, AdModel.getUserAgentExtra(this.material));
        ViewUtils.resetTextZoom((JsBridgeHost) webView);
        webView.setMixedContentMode(1);
    }

    /**
     * Tells the page whether it is displayed, as 1 for visible and 0 for hidden.
     */
    public void sendDisplayState(boolean visible) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(StringHelper.getString(""), visible ? 1 : 0);
            jsBridge.sendEvent(StringHelper.getString(""), json);
        } catch (Exception e) {
            LogUtils.logException(e);
        }

    }

    /**
     * Records the page load outcome to stats: marked loaded on success, or logged with the code
     * and message on failure. It does nothing once endCardListener is cleared.
     */
    public void onLoadResult(boolean success, int code, String message) {
        if (endCardListener == null) {
            return;
        }
        if (success) {
            endCardListener.markLoaded();
        } else {
            endCardListener.logCodeWithMessage(code, message);
        }
    }

    /**
     * Sends paused and resumed flags to the page; callers pass them as opposites.
     */
    public void sendPlayState(boolean paused, boolean resumed) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.getString(""), paused);
            json.put(StringHelper.getString(""), resumed);
            jsBridge.sendEvent(StringHelper.getString(""), json);
        } catch (Exception e) {
            LogUtils.logException(e);
        }

    }

    /**
     * A non-zero actionType only shows the end card. Zero runs the full setup: layout listener,
     * stats and bridge, web view clients, then parameter binding. It always reports the request as
     * handled.
     */
    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> extras, NetRequest request) {
        if (actionType != 0) {
            showEndCard();
        } else {
            attachLayoutListener();
            setupEndCard();
            setupWebView();
            dispatchEndCard();
        }
        return true;
    }

    /**
     * Creates the stats reporter and page timer, builds landingUrl and wires the bridge.
     * buildLandingUrl must run before the scene is chosen, because hasQueryParameter reads
     * landingUrl. The scene is picked in priority order: query parameter present, then rewarded,
     * then the default.
     */
    public void setupEndCard() {
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        JSONObject logJson = new JSONObject();
        this.endCardListener = new AdStatsReporter(eventTag, material, logJson);
        endCardListener.putAlways(logJson, StringHelper.getString(""), 2);
        this.webTimer = new WebPageStats(material, webView).setFromEndCard(true);
        webTimer.setEnabled(true);
        buildLandingUrl();
        String scene;
        if (this.hasQueryParameter()) {
            scene = StringHelper.getString("");
        } else {
            if (this.rewarded) {
                scene = StringHelper.getString("");
            } else {
                scene = StringHelper.getString("");
            }
        }
        webTimer.setScene(scene);
        // An anonymous subclass with no overrides, configured entirely through the builder calls
        // below.
        this.jsBridge = new AdRequestUtils(activity) {


        };
        // The ad type passed depends only on rewarded. The bridge also receives the size provider,
        // pause controller, close button and skip callback defined above.
        jsBridge.attachWebView(webView).setMaterial(material).setLogExtra(material.getLogExtra()).setAdId(material.getAdId())
                .setAdType(rewarded ? 7 : 5).setSizeProvider(layoutProvider)
                .setAdName(AppEnvUtils.getAdNameOrDesc(material)).setWebView(webView).setDownloadType(AdMaterialUtils.getDownloadType(material)).setStatsReporter(endCardListener)
                .setEventTag(eventTag).setExtraMap(extraMap).setWebViewController(visibilityProvider).setCloseButton(closeButton)
                .setSkipCallback(skipCallback);
        jsBridge.setPageStateCallback(this.pageStateCallback);
    }

    /**
     * Toggles the bridge's active state, logging any exception instead of throwing.
     */
    public void setVideoPlaying(boolean playing) {
        if (jsBridge == null || activity.isFinishing()) {
            return;
        }
        try {
            jsBridge.setActive(playing);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Resumes the view and the process-wide WebView timers and restores alpha to 1. That undoes
     * the transparent start used by showType 1. It also re-installs the scroll listener each time.
     */
    public void resumeWebView() {
        if (webViewRef == null) {
            return;
        }
        BizWebView webView = webViewRef.get();

        if (webView == null) {
            return;
        }
        webView.onResume();
        webView.resumeTimers();
        ViewUtils.setViewAlpha(webView, 1.0f);
        bindScrollListener();
    }

    /**
     * Each part is checked on its own, so a destroyed view still lets the bridge be paused and
     * told it is hidden and paused.
     */
    public void pauseWebView() {
        SSWebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        if (webView != null) {
            webView.onPause();
        }
        if (jsBridge != null) {
            jsBridge.onPause();
            jsBridge.setActive(false);
            sendDisplayState(false);
            sendPlayState(true, false);
        }
        if (webClient != null) {
            webClient.onPause();
        }
    }

    /**
     * Stats hooks for page entry, play completion, dismissal and play start; all are no-ops once
     * endCardListener is null.
     */
    public void notifyPageEnter() {
        if (endCardListener != null) {
            endCardListener.logInit();
        }
    }

    public void notifyPlayCompleted() {
        if (endCardListener != null) {
            endCardListener.logStartEvent();
        }
    }

    public void notifyDismissed() {
        if (endCardListener != null) {
            endCardListener.logClose();
            // Dismissal logs the close and then flushes, so the close event is included in the
            // flush.
            endCardListener.flush();
        }
    }

    public void onPlayStarted() {
        if (endCardListener != null) {
            endCardListener.logOther();
        }
    }

    /**
     * With a reward video controller, the page slides out and is hidden at the end of the
     * animation. Otherwise it is hidden at once.
     */
    public void onVideoStateChanged() {
        if (activity.getVideoController() instanceof RewardVideoController) {
            slideOut();
        } else {
            if (webViewRef == null) {
                return;
            }
            ViewUtils.setVisibilitySafe(webViewRef.get(), View.GONE);
        }
    }

    /**
     * Records the current wall-clock time as the page's visible time.
     */
    public void reportTimestamp() {
        if (webTimer != null) {
            webTimer.setVisibleTime(System.currentTimeMillis());
        }
    }

    public void reportPlayCount() {
        if (webTimer != null) {
            webTimer.increasePlayCount();
        }
    }

    /**
     * Loads a fixed URL into the view; unlike loadLandingPage it is not guarded by urlLoaded.
     */
    public void loadPresetUrl() {
        if (webViewRef == null) {
            return;
        }
        BizWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.loadUrl(StringHelper.getString(""));
    }

    /**
     * After resuming, the page state follows the view's actual visibility. A visible view gets
     * active, displayed and playing; a hidden one gets the opposite. If the view is gone, the
     * bridge is resumed but no state events are sent.
     */
    public void resumeEndCard() {
        SSWebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        if (webView != null) {
            webView.onResume();
        }
        if (jsBridge != null) {
            jsBridge.onResume();
            if (webView != null) {
                if (webView.getVisibility() == View.VISIBLE) {
                    jsBridge.setActive(true);
                    sendDisplayState(true);
                    sendPlayState(false, true);
                } else {
                    jsBridge.setActive(false);
                    sendDisplayState(false);
                    sendPlayState(true, false);
                }

            }
        }
        if (webTimer != null) {
            webTimer.onResume();
        }
        if (webClient != null) {
            webClient.setPaused(false);
        }

    }

    /**
     * Every stats call in this class checks this field, so after this all reporting stops.
     */
    public void clearEndCardListener() {
        endCardListener = null;
    }

    /**
     * urlLoaded is set only after loadUrl, so a call made while the view is missing leaves the
     * load possible on a later call.
     */
    public void loadLandingPage() {
        if (webViewRef == null) {
            return;
        }
        BizWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        if (urlLoaded) {
            return;
        }
        webView.loadUrl(landingUrl);
        urlLoaded = true;
    }

    /**
     * Tears down in order: detach and release the view, then destroy it and clear the reference.
     * After that it destroys the bridge, marks stats closed and flushes them, destroys the timer
     * and empties the image cache.
     */
    public void destroyWebView() {
        SSWebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        if (webView != null) {
            WebViewCleaner.detach(activity, webView);

            WebViewCleaner.release(webView);
            webView.destroy();
        }
        if (webViewRef != null) {
            webViewRef.clear();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
        if (endCardListener != null) {
            endCardListener.setClosed(true);
            endCardListener.flushLog();
        }
        if (webTimer != null) {
            webTimer.destroy();
        }
        imageCache.clear();
    }

    /**
     * The reverse of slideIn, from 0 to the screen height over 1000 ms. The view is set to GONE
     * and the guard is released only when the animation ends.
     */
    private void slideOut() {
        if (animating.getAndSet(true)) {
            return;
        }
        if (webViewRef == null) {
            return;
        }
        SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(webView,
                        StringHelper.getString(""),
                        new float[]{0.0F, ViewUtils.getScreenHeight((Context) activity)});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.setVisibilitySafe(webView, View.GONE);
                animating.set(false);
            }
        });
        animator.start();
    }
}
