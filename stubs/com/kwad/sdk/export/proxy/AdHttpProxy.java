// Stand-in for the ad SDK's exported HTTP proxy interface: downloads a URL into a stream
package com.kwad.sdk.export.proxy;

import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream output, long limit, boolean acceptGzip, AdHttpResponseListener listener) throws Exception;
}
