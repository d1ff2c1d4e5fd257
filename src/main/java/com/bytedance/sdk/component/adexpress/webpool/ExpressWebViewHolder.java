/*
 * Owns one SSWebView for the life of an express ad render. It obtains the view from WebViewPool or
 * creates one, loads the template into it and applies the size reported back. When destroyed, it
 * returns the view to the pool or destroys it. The session's fallback mode picks which pool is
 * used, both when obtaining and when returning the view. loadTemplate stores the RenderCallback
 * that later layout results and errors are reported to, and subclasses supply the type, the
 * visibility handling and hooks such as onBeforeRender, onPrepare and onDetached.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.DownloadModel;
import com.bytedance.sdk.component.adexpress.ExpressLifecycle;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.render.ExpressEventListener;
import com.bytedance.sdk.component.adexpress.render.ExpressInteractSink;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderParams;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderable;
import com.bytedance.sdk.component.adexpress.render.ExpressSession;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.cache.ExpressCheckUtils;
import com.bytedance.sdk.component.adexpress.theme.ThemeActivityListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.JsUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * WebView 的生命周期持有类
 */
public abstract class ExpressWebViewHolder implements ExpressLifecycle, ExpressRenderable, ExpressInteractSink, ThemeActivityListener {
    /**
     * Hash code of the Activity found by captureActivity; 0 means none was captured, and activity
     * destruction is then ignored.
     */
    public int activityHash;
    public ExpressSession session;
    public String materialId;
    public Context context;
    public SSWebView webView;
    public String templateUrl;
    public JSONObject templateData;
    /**
     * Volatile because layout results can arrive off the main thread after loadTemplate has set
     * it.
     */
    public volatile RenderCallback renderCallback;
    /**
     * Last visibility result reported; destroy uses it to choose between recycling and destroying
     * the view.
     */
    public boolean isVisible;
    /**
     * True when the view came from a pool, which makes loadTemplate run a script instead of
     * loading the URL.
     */
    public boolean useCachedWebView = false;
    public AtomicBoolean destroyed = new AtomicBoolean(false);
    public boolean isPreloaded = false;
    public ExpressEventListener eventListener;
    /**
     * Visibility applied to the view after a successful layout.
     */
    public int visibility = View.GONE;
    /**
     * Set by the render timeout; once true, even a visible layout result is reported as an error.
     */
    public boolean isReady;

    public ExpressWebViewHolder(
            Context context,
            ExpressSession session,
            ThemeStatusBroadcastReceiver receiver
    ) {
        this.context = context;
        this.session = session;
        this.materialId = session.getMaterialId();
        // Registers with the theme receiver before any view exists, so the holder receives theme
        // callbacks for its whole life.
        receiver.addListener(this);

        // In app-context mode the view is built on the application context. Otherwise the given
        // context is passed to the pool, and AdConfig's context is used for a new view.
        if (AdConfig.isAppContextMode()){
            initWebView();
            return;
        }

        webView = obtainWebView();
        // If both the pool and AdConfig yield nothing, webView stays null and loadTemplate later
        // reports 102.
        if (webView == null) {
            if (AdConfig.getContext() != null) {
                webView = new SSWebView(AdConfig.getContext());
            }
        } else {
            useCachedWebView = true;
        }
    }

    private void reportError(int code, String desc) {
        if (renderCallback != null) {
            renderCallback.reportError(code, desc);
        }
    }

    @Override
    public int getType() {
        // Base type 0; subclasses return other types, and types 0 and 9 get special handling in
        // layout and validation.
        return 0;
    }

    private int hashActivity(Activity activity) {
        return activity.hashCode();
    }

    public void destroy(){
        // The destroyed flag makes repeated calls, such as from activity destruction and render
        // release, do the work only once.
        if (destroyed.get()){
            return;
        }
        destroyed.set(true);
        onBeforeRender();
        // Detached from its parent first, so a recycled view can be attached elsewhere.
        if (webView.getParent() != null){
            ((ViewGroup)webView.getParent()).removeView(webView);
        }
        // Only a view whose last result was visible goes back to a pool; any other is destroyed.
        if (isVisible){
            recycleWebView();
        }else {
            WebViewPool.getInstance().destroyView(webView);
        }
    }

    public abstract void onBeforeRender();

    /**
     * 归还WebView到池中
     * 根据 session 的预降级模式选择不同的池
     */
    private void recycleWebView() {
        if (session.isFallbackMode()) {
            // 预降级模式：归还到备用池
            WebViewPool.getInstance().addToFallback(webView);
        } else {
            // 正常模式：归还到普通池
            WebViewPool.getInstance().recycleReusable(webView);
        }
    }

    /**
     * 初始化 WebView
     * 根据预降级标志，从对应的池中获取 WebView，取不到时新建
     */
    private void initWebView() {
        // Falls back to AdConfig's context when none was given.
        if (context == null && AdConfig.getContext() != null) {
            context = AdConfig.getContext();
        }
        if (context != null) {
            // 根据预降级标志，从对应的池中获取 WebView
            webView = obtainWebView();
            if (webView == null) {
                // Wraps the application context in a MutableContextWrapper, so the new view starts
                // without an Activity context and its base context can be swapped later.
                webView = new SSWebView(new MutableContextWrapper(context.getApplicationContext()));
                // useCachedWebView 默认为 false
            } else {
                useCachedWebView = true;
            }
        }
    }

    /**
     * 从对应的池中获取 WebView
     * 根据预降级标志选择不同的池
     */
    private SSWebView obtainWebView() {
        // Uses the same fallback test as recycleWebView, so while the mode stays the same a view
        // returns to the pool it came from.
        if (session.isFallbackMode()) {
            // 预降级模式：从备用池获取
            return WebViewPool.getInstance().obtainFallbackView(context, materialId);
        } else {
            // 正常模式：从普通池获取
            return WebViewPool.getInstance().obtainReusableView(context, materialId);
        }
    }

    /**
     * 获取渲染View
     */
    public SSWebView getWebView2() {
        return webView;
    }

    /**
     * 设置WebView大小
     */
    @UiThread
    public void updateLayoutSize(float width,float height){
        session.getRenderMonitor().onLayoutUpdate();

        // 类型 9 时铺满父布局
        if (AdConfig.isAppContextMode() && getType() == 9){
            // Existing layout params must be FrameLayout.LayoutParams, or this cast throws.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            getWebView2().setLayoutParams(layoutParams);
            return;
        }

        // Sizes arrive in dp and are truncated to whole pixels, so a converted 960.7 becomes 960.
        width = (int) DisplayUtils.dpToPx(context, width);
        height = (int) DisplayUtils.dpToPx(context, height);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
        }
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        getWebView2().setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Ignored until captureActivity has stored a hash.
        if (activityHash == 0 || activity == null){
            return;
        }

        // Matching is by hashCode, so the holder is destroyed together with the Activity it was
        // captured from.
        if (activity.hashCode() == activityHash){
            destroy();
            onDetached();
        }
    }

    @Override
    public void onAdEvent(View v, int actionType, DownloadModel downloadModel) {
        if (eventListener != null) {
            eventListener.onAdEvent(v, actionType, downloadModel);
        }
    }

    @Override
    public void onAdEventWithCode(View v, int actionType, DownloadModel downloadModel, int realTouch) {
        if (eventListener != null) {
            // Passes realTouch through to the four-argument overload.
            eventListener.onAdEvent(v, actionType, downloadModel, realTouch);
        }
    }

    public void setEventListener(ExpressEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 渲染模板
     */
    @Override
    public void loadTemplate(RenderCallback callback) {
        // Stored first, so every early error below reaches the caller's callback.
        renderCallback = callback;
        if (getWebView2() == null || getWebView2().getWebView() == null){
            // Code 102 covers a missing view, a missing inner WebView or a missing template URL;
            // this message includes whether the outer view was null.
            renderCallback.reportError(102, StringHelper.getString("") + (getWebView2() == null) + StringHelper.getString("")) ;
            return;
        }
        if (TextUtils.isEmpty(templateUrl)) {
            renderCallback.reportError(102, StringHelper.getString(""));
            return;
        }
        // 非预降级流程按是否预加载校验模板数据
        if (!session.isFallbackMode()) {
            if (!isPreloaded && !ExpressCheckUtils.checkTemplateData(templateData)) {
                renderCallback.reportError(103, StringHelper.getString("") + (templateData == null));
                return;
            } else if (isPreloaded && !ExpressCheckUtils.checkPreloadTemplateData(templateData)) {
                renderCallback.reportError(103, StringHelper.getString("") + (templateData == null));
                return;
            }
        }else {
            // 预降级流程只校验类型 9 的模板
            if (getType() == 9 && !ExpressCheckUtils.checkFallbackTemplateData(templateData)){
                renderCallback.reportError(103, StringHelper.getString("") + (templateData == null));
                return;
            }
        }

        // Records reuse before loading, so the monitor can tell pooled views from new ones.
        session.getRenderMonitor().setWebViewReused(useCachedWebView);
        if (useCachedWebView){
            // 复用的 WebView 直接执行脚本，新建的 WebView 加载模板地址
            try {
                String preload = StringHelper.getString("");
                SSWebView webView = getWebView2();
                webView.clearView();
                session.getRenderMonitor().onLoadStart();
                // A pooled view is only given a script to run instead of loading the template URL.
                JsUtils.loadJs(webView.getWebView(), preload);
            }catch (Exception e){
                // On failure the view is destroyed rather than reused, and 102 is reported with
                // the exception message.
                WebViewPool.getInstance().destroyView(webView);
                renderCallback.reportError(102, StringHelper.getString("") + e.getMessage()) ;
            }
        }else {
            BizWebView webView = getWebView2();
            webView.clearView();
            session.getRenderMonitor().onLoadStart();
            // A new view loads the full template URL.
            webView.loadUrl(templateUrl);
        }
    }

    /**
     * 处理渲染结果：校验尺寸后在主线程应用布局并回调结果
     *
     * @param layoutParams 渲染结果参数
     */
    @Override
    public void onLayoutChanged(ExpressRenderParams layoutParams) {
        // A null result is reported as code 105.
        if (layoutParams == null) {
            if (renderCallback != null) {
                renderCallback.reportError(105, StringHelper.getString(""));
            }
            return;
        }

        final boolean visible = layoutParams.isSuccess();
        final float widthDp = (float) layoutParams.getWidth();
        final float heightDp = (float) layoutParams.getHeight();
        // Only type 0 rejects a zero or negative size: e.g. 320 x 0 dp fails with 105, while other
        // types pass it through.
        if (getType() == 0 && 
            (widthDp <= 0 || heightDp <= 0)) {
            if (renderCallback != null) {
                renderCallback.reportError(105, StringHelper.getString("") + widthDp + StringHelper.getString("") + heightDp);
            }
            return;
        }
        // isVisible is stored before any posting, so the main-thread update and a later destroy
        // see the same value.
        isVisible = visible;
        // Layout changes touch views, so they run on the main thread, posted when this is called
        // from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyLayoutUpdate(layoutParams, widthDp, heightDp);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyLayoutUpdate(layoutParams, widthDp, heightDp);
                }
            });
        }
    }

    public void applyLayoutUpdate(ExpressRenderParams layoutParams, float widthDp, float heightDp) {
        // The hook runs on every result, successful or not.
        onVisibilityChanged(isVisible, layoutParams.getCode());
        // Success needs a visible result and no prior timeout (setReady(true)); size, visibility
        // and the success callback then follow in that order.
        if (isVisible && !isReady) {
            updateLayoutSize(widthDp, heightDp);
            setVisibility(visibility);
            if (renderCallback != null) {
                renderCallback.onRenderSuccess(getWebView2(), layoutParams);
                return;
            }
        } else {
            // 事件层需要知道具体的失败原因
            if (!isVisible){
                WebViewPool.getInstance().destroyView(webView);  // 不可见时也要释放web view
            }
            // A visible result that arrives after the timeout also ends here; the view is kept,
            // and the result's own code and message are reported.
            reportError(layoutParams.getCode(), layoutParams.getMessage());
        }
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * 子类可重写以处理可见性变更
     */
    public void onVisibilityChanged(boolean isVisible, int realWindowVisibility) {}

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public abstract void setVisibility(int visibility);

    /**
     * WebView.resumeTimers resumes timers for every WebView in the process, not just this one;
     * errors are ignored.
     */
    public void resumeTimers2(){
        if (getWebView2() == null){
            return;
        }
        try {
            getWebView2().getWebView().resumeTimers();
        }catch (Exception e){
        }
    }

    @Override
    public View getView()
    {
        // Goes through getRenderWebView, so a subclass override also changes what getView returns.
        return getRenderWebView();
    }

    public void onPrepare(){

    }

    public void captureActivity(){
        // onPrepare runs before the Activity lookup.
        onPrepare();
        // Needs the view to sit under an Activity; otherwise activityHash keeps its earlier value.
        Activity activity = ActivityUtils.findActivity(webView);
        if (activity != null){
            activityHash = hashActivity(activity);
        }
    }

    public void onDetached(){

    }

    public SSWebView getRenderWebView()
    {
        return getWebView2();
    }

    public ExpressSession getSession() {
        return session;
    }

}
