/*
 * Refreshes the cached user agent from a newly created SSWebView. The string is escaped through
 * AppEnvUtils, stored in its shared field and persisted with SdkConfigStore. Any exception leaves
 * the previous value untouched.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;

import app.download.core.StringHelper;

public final class UserAgentRefresher implements Runnable {

    @Override
    public void run() {
        try {
            SSWebView sSWebView = new SSWebView(SdkContext.getContext());
            String ua = sSWebView.getUserAgentString();
            AppEnvUtils.setUserAgent(AppEnvUtils.sanitizeUserAgentAlias(ua));
            SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), AppEnvUtils.getUserAgent());
        } catch (Exception e) {
        }
    }

}
