/*
 * Downloads a URL into a stream through a process-wide AdHttpProxy chosen on first use. Failure is
 * reported as false, with the exception message stored in the caller's DownloadResult. The proxy
 * is picked from the ConfigService flag only while the static field is null, so later changes to
 * that flag do not switch it.
 */
package com.kwad.sdk.core.network.client;

import android.util.Log;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.io.OutputStream;

public final class ProxyDownloader {

    public static final class DownloadResult {

        public String msg;
    }

    public static AdHttpProxy proxy;

    /**
     * Returns false when no ConfigService is registered.
     */
    public static boolean isServiceProxyEnabled() {
        ConfigService service = ServiceProvider.get(ConfigService.class);
        if (service != null) {
            return service.isProxyEnabled();
        }
        return false;
    }

    public static boolean downloadToStream(String url, OutputStream output, DownloadResult result, long limit, boolean acceptGzip, AdHttpResponseListener listener) {
        boolean serviceProxyEnabled = isServiceProxyEnabled();
        // Assigning proxy beforehand skips this choice and the config lookup's effect entirely.
        if (proxy == null) {
            String tag = StringHelper.getString("");
            UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), serviceProxyEnabled, tag);
            proxy = serviceProxyEnabled ? ProxyFactory.getHttpProxy() : new DefaultHttpProxy();
        }
        if (FrameworkConfig.isDebug) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(proxy instanceof ServiceHttpProxy ? "" : ""));
        }
        boolean success = false;
        try {
            Logger2.d(StringHelper.getString(""), StringHelper.getString("") + limit + StringHelper.getString("") + url);
            proxy.downloadUrlToStream(url, output, limit, acceptGzip, listener);
            success = true;
        } catch (Exception e) {
            Logger2.d(StringHelper.getString(""), Log.getStackTraceString(e));
            // result is written only on failure and must be non-null then; on success it is left
            // untouched.
            result.msg = e.getMessage();
        }
        return success;
    }
}
