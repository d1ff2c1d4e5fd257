/*
 * Connects a web view to the bridge host in both directions. onInit takes the web view and
 * interface name from the config and, unless injection is skipped, registers this object as a
 * JavaScript interface, so page script can call invokeMethod, which passes the raw message to
 * BridgeHost. For the other direction, evaluate and evaluateWithMessage build a script string and
 * evaluateScript runs it on the main thread. The inherited released flag is checked both before
 * and after the hop to the main thread, and destroy removes the interface after the host has been
 * torn down.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;

public class JsBridge extends BridgeHost {
    public com.bytedance.sdk.component.webview.JsBridgeHost webView;
    public String interfaceName;

    /**
     * Runs the task inline when already on the main looper, so calls from the UI thread run
     * immediately and in order; from any other thread it is posted to mainHandler and runs later.
     */
    private void runOnMainThread(Runnable run) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /**
     * Only content is evaluated; the script argument is not read. A null or empty content returns
     * before any thread hop.
     */
    private void evaluateScript(final String script, final String content) {
        if (released) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because destroy can run between the post and this callback.
                if (released) {
                    return;
                }
                try {
                    DebugLog.logDebug(StringHelper.getString("") + content);
                    // The result callback is null, so the script's return value is dropped, and
                    // anything the web view throws is logged instead of reaching the caller.
                    webView.evaluateJavascript(content, null);
                } catch (Throwable e) {
                    LogUtils.logError(e);
                }
            }
        });

    }

    //
    // lifecycles
    //
    @SuppressLint("AddJavascriptInterface")
    public void injectInterface() {
        // Assertions are normally off at runtime on Android, so the null check below is what
        // guards the call.
        assert (webView != null);
        if (webView != null) {
            webView.addJavascriptInterface(this, interfaceName);
        }
    }

    public void removeInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public String getSourceId() {
        // Requires onInit to have set webView first.
        return webView.getUrl();
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void onInit(BridgeConfig config) {
        this.webView = config.webView;
        this.interfaceName = config.interfaceName;
        // With skipInjection set, the interface is not registered here; injectInterface can be
        // called later.
        if (!config.skipInjection) {
            injectInterface();
        }
    }

    @Override
    public void evaluate(String s) {
        // The script is three StringHelper pieces wrapped around interfaceName and the payload s,
        // in that order.
        String content = StringHelper.getString("");
        content += interfaceName;
        content += StringHelper.getString("");
        content += s;
        content += StringHelper.getString("");
        evaluateScript(s, content);
    }

    @Override
    public void evaluateWithMessage(String s, BridgeMessage message) {
        // A missing message or an empty version falls back to BridgeHost's own handling.
        if (message == null || TextUtils.isEmpty(message.version)) {
            super.evaluateWithMessage(s, message);
            return;
        }
        String version = message.version;
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks to split the script.
        String versionBase64 = Base64.encodeToString(version.getBytes(), 2);
        String injectJS = StringHelper.getString("");
        // The version is formatted into one template and the result Base64-encoded. A second
        // template then receives the encoded script, the payload s and the encoded version, in
        // that order.
        injectJS = Base64.encodeToString(String.format(injectJS, version).getBytes(), 2);
        injectJS = String.format(StringHelper.getString(""), injectJS, s, versionBase64);
        evaluateScript(s, injectJS);
    }

    @Override
    public Context getContext(BridgeConfig config) {
        // The context is resolved in this order: the config's own context, then the web view's
        // view, then its underlying WebView. If none is available an IllegalStateException is
        // thrown.
        if (config.context != null) {
            return config.context;
        }
        if (config.webView != null) {
            View view = config.webView.getView();
            if (view != null) {
                return view.getContext();
            }
            view = config.webView.getWebView();
            if (view != null) {
                return view.getContext();
            }
        }
        throw new IllegalStateException(StringHelper.getString(""));
    }

    @Override
    public void destroy() {
        super.destroy();

        // Runs after the host's own teardown, so page script can no longer reach this object.
        removeInterface();
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String msg) {
        // Overridden only to carry @JavascriptInterface, which makes the method callable from page
        // script; the message is passed on unchanged.
        super.invokeMethod(msg);
    }
}
