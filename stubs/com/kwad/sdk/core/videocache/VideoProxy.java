// Stand-in for the ad SDK's local video cache proxy: it prefetches the start of a video and remembers which urls it holds
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.client.ProxyDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VideoProxy {
    private final Set<String> cachedUrls = Collections.synchronizedSet(new HashSet<String>());

    public boolean isCached(String url) {
        return cachedUrls.contains(url);
    }

    /** Fetches the first bytes of the url; false (with the reason in result.msg) when it fails. */
    public boolean download(String url, int bytes, ProxyDownloader.DownloadResult result, AdHttpResponseListener listener) {
        boolean done = ProxyDownloader.downloadToStream(url, null, result, bytes, false, listener);
        if (done) {
            cachedUrls.add(url);
        }
        return done;
    }
}
