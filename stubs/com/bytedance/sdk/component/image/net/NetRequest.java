// Stand-in for the ad SDK image loader: one image fetch.
package com.bytedance.sdk.component.image.net;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.LoadOptions;

import java.util.Map;

public class NetRequest {
    public final String url;
    public final Map<String, String> headers;
    public final LoadOptions options;
    public final ImageListener listener;

    public NetRequest(String url, Map<String, String> headers, LoadOptions options, ImageListener listener) {
        this.url = url;
        this.headers = headers;
        this.options = options;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public ImageListener getStatusCallback() {
        return listener;
    }

    /** Whether the load asked for the fetch's times: there are no options for it here. */
    public boolean isTimingEnabled() {
        return false;
    }

    /** Whether the load wants the response headers: each load hands them on with its result (ValueResult). */
    public boolean isHeadersNeeded() {
        return true;
    }
}
