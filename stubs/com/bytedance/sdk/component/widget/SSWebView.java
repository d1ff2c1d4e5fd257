// Stand-in for the ad SDK's SSWebView: a platform WebView with the page controls the SDK's JS bridge calls.
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.component.webview.JsBridgeHost;

import org.json.JSONObject;

public class SSWebView extends com.bytedance.sdk.component.widget.web.BizWebView implements JsBridgeHost {
    private boolean preventTouchEvent;

    public SSWebView(Context context) {
        super(context);
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    public void reloadPage() {
        reload();
    }

    public void refreshPage() {
        reload();
    }

    public void resetForReuse() {
        stopLoading();
        clearHistory();
    }

    public void applyConfig(int type, JSONObject config) {
    }

    public void updateState(int type, boolean enabled) {
    }

    public void setIsPreventTouchEvent(boolean prevent) {
        preventTouchEvent = prevent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return !preventTouchEvent && super.dispatchTouchEvent(event);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    public void setDisplayZoomControls(boolean enabled) {
        getSettings().setDisplayZoomControls(enabled);
    }

    public void setMixedContentMode(int mode) {
        getSettings().setMixedContentMode(mode);
    }

    public interface ScrollListener {
        void onScrollChanged(int progress);
    }

    public interface LoadCallback {
        void onLoadResult(boolean isSucceed);
    }
}
