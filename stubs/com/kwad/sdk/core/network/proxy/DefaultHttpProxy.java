// Stand-in for the ad SDK's built-in HTTP proxy: downloads with the SDK's own HttpURLConnection helper
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.client.HttpUtils;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.OutputStream;

public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream output, long limit, boolean acceptGzip, AdHttpResponseListener listener) throws Exception {
        return HttpUtils.downloadUrlToStream(url, output, limit, acceptGzip, listener);
    }
}
