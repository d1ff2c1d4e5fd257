/*
 * Keeps two capped lists of idle SSWebViews, a normal pool and a fallback pool, and tracks the
 * JavaScript bridge objects injected into web views. Views are taken from the head of a list and
 * added at its tail, so the oldest idle view is reused first, and a view offered to a full pool is
 * destroyed instead. release and releaseToFallback reset a view and detach its bridge before
 * pooling it. Bridge holders live in weak maps keyed by host, so a host keeps the same injected
 * holder and only the bridge inside it is swapped.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.template.manager.AdManager;
import com.bytedance.sdk.component.adexpress.template.config.ExpressConfig;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.component.webview.JsBridgeHost;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

/**
 * Web 容器池化管理
 */
public class WebViewPool {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile WebViewPool instance;
    /**
     * Static caps that default to 10 and are replaced from ExpressConfig when the singleton is
     * built.
     */
    public static int maxFallbackViews = 10;
    public static int maxReusableViews = 10;
    
    public static final byte[] lock = new byte[0];
    
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }
    
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final List<SSWebView> reusableViews = new ArrayList<>();  // 普通营销池
    public final List<SSWebView> fallbackViews = new ArrayList<>();  // 预降级池
    /**
     * Weak keys let an entry disappear once its host is no longer referenced elsewhere.
     */
    public final WeakHashMap<JsBridgeHost, JsBridgeHolder> jsBridges =
            new WeakHashMap<>();
    public final WeakHashMap<JsBridgeHost, JsInterfaceHolder> jsInterfaceHolders =
            new WeakHashMap<>();

    public WebViewPool() {
        ExpressConfig triggerStatusConfig = AdManager.getInstance().getExpressConfig();
        if (triggerStatusConfig != null) {
            maxReusableViews = triggerStatusConfig.getMaxReusableViews();
            maxFallbackViews = triggerStatusConfig.getMaxFallbackViews();
        }
    }
    
    // 回收运营的WebView
    public void recycleReusable(SSWebView webView) {
        if (webView == null) {
            return;
        }
        
        // 检查池是否已满
        if (reusableViews.size() >= maxReusableViews) {
            // 池已满，销毁这个 WebView
            webView.destroy();
            return;
        }
        
        // 放回池中（避免重复添加）
        if (!reusableViews.contains(webView)) {
            reusableViews.add(webView);
            getReusableCount();
        }
    }
    
    // 获取运营的WebView
    public SSWebView obtainReusableView(Context context, String materialId) {
        // 从池中获取
        if (getReusableCount() <= 0) {
            return null;
        }
        
        // Takes the oldest pooled view.
        SSWebView webView = reusableViews.remove(0);
        
        if (webView == null) {
            return null;
        }
        getReusableCount();
        return webView;
    }
    
    public int getReusableCount() {
        return reusableViews.size();
    }

    /**
     * 销毁 WebView
     * @return true 表示已销毁，false 表示无需销毁
     */
    public boolean destroyView(SSWebView webView) {
        // Returns true for any non-null view, destroying it without touching either pool list.
        if (webView == null) {
            return false;
        }
        webView.destroy();
        return true;
    }
    
    // 添加到预加载池
    public void addToFallback(SSWebView webView) {
        if (webView == null) {
            return;
        }
        
        // 检查池是否已满
        if (fallbackViews.size() >= maxFallbackViews) {
            // 池已满，销毁这个 WebView
            webView.destroy();
            return;
        }
        
        // 放回池中（避免重复添加）
        if (!fallbackViews.contains(webView)) {
            fallbackViews.add(webView);
            fallbackViews.size();
        }
    }
    
    // 从预加载池弹出
    public SSWebView obtainFallbackView(Context context, String materialId) {
        // 从池中获取
        if (getFallbackCount() <= 0) {
            return null;
        }
        
        SSWebView webView = fallbackViews.remove(0);
        
        if (webView == null) {
            return null;
        }
        fallbackViews.size();
        return webView;
    }
    
    public int getFallbackCount() {
        return fallbackViews.size();
    }
    
    public int getTotalCount() {
        return getReusableCount() + getFallbackCount();
    }
    
    // 释放 WebView 到池中
    @UiThread
    public void release(SSWebView webView) {
        if (webView == null) {
            return;
        }

        // Resetting and unbinding before pooling gives the next user a clean view whose holder no
        // longer forwards to the old bridge; if the pool is full, the reset view is destroyed.
        webView.resetForReuse();

        unbindJsBridge(webView);

        recycleReusable(webView);
    }

    // 释放 WebView 到预加载池中
    @UiThread
    public void releaseToFallback(SSWebView webView) {
        if (webView == null) {
            return;
        }

        webView.resetForReuse();

        unbindJsBridge(webView);

        addToFallback(webView);
    }

    // 清除所有 WebView
    public void clearAll() {
        // Every pooled view in both lists is destroyed before the lists are emptied.
        for (SSWebView webView : reusableViews) {
            if (webView != null) {
                webView.destroy();
            }
        }
        reusableViews.clear();

        for (SSWebView webView : fallbackViews) {
            if (webView != null) {
                webView.destroy();
            }
        }
        fallbackViews.clear();

        // Cleared under the same lock that addJsInterface and removeJsInterface take.
        synchronized (jsInterfaceHolders) {
            jsInterfaceHolders.clear();
        }
    }

    // ==================== JS Bridge 管理 ====================

    /**
     * 添加全局 JS Bridge
     */
    @SuppressLint("JavascriptInterface")
    public void addJsInterface(JsBridgeHost host, JsBridge jsBridge, String key) {
        if (host == null || jsBridge == null || TextUtils.isEmpty(key)) {
            return;
        }
        JsInterfaceHolder holder;
        synchronized (jsInterfaceHolders) {
            // An existing holder is reused and only its bridge is replaced, so the object already
            // injected into the host stays the same.
            holder = jsInterfaceHolders.get(host);
            if (holder != null) {
                holder.setBridge(jsBridge);
            } else {
                holder = new JsInterfaceHolder(jsBridge);
                jsInterfaceHolders.put(host, holder);
            }
        }
        final JsInterfaceHolder finalHolder = holder;
        // Injection into the host happens on the main thread, inline when already there.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                host.addJavascriptInterface(finalHolder, key);
            }
        });
    }

    /**
     * 移除全局 JS Bridge
     */
    public void removeJsInterface(JsBridgeHost host, String key) {
        if (host == null || TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (jsInterfaceHolders) {
            JsInterfaceHolder holder = jsInterfaceHolders.get(host);
            if (holder != null) {
                // The bridge is cleared at once under the lock, so from this point the holder has
                // no bridge even before the posted removal runs.
                holder.setBridge(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                host.removeJavascriptInterface(key);
            }
        });
    }

    /**
     * 绑定 JS Bridge 到 WebView
     * @param webView WebView
     * @param jsBridge  JS Bridge
     */
    @SuppressLint("JavascriptInterface")
    public void bindJsBridge(SSWebView webView, JsBridgeCallback jsBridge) {
        if (webView == null || jsBridge == null) {
            return;
        }

        // SSWebView serves as the JsBridgeHost key here; unlike jsInterfaceHolders, this map is
        // used without a lock.
        JsBridgeHolder holder = jsBridges.get(webView);
        if (holder != null) {
            holder.setBridge(jsBridge);
        } else {
            holder = new JsBridgeHolder(jsBridge);
            jsBridges.put(webView, holder);
        }
        // The holder is injected again on every bind under the name from StringHelper, replacing
        // any earlier object injected under that name.
        webView.addJavascriptInterface(holder, StringHelper.getString(""));
    }

    /**
     * 解绑 JS Bridge
     * @param webView WebView
     */
    public void unbindJsBridge(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // 这里只是解除绑定，并不移除 addJavascriptInterface 注入的对象，后续复用时通过 bindJsBridge 更新即可
        JsBridgeHolder holder = jsBridges.get(webView);
        if (holder != null) {
            holder.setBridge(null);
        }
    }

    // ==================== 工具方法 ====================

    public static void runOnMainThread(Runnable runnable) {
        // Runs inline on the main thread and otherwise posts to the main handler, so the work may
        // happen after this method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            ThreadUtils.getMainHandler().post(runnable);
        }
    }
}
