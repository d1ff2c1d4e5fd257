// Stand-in for the ad SDK's report request: it gathers address, headers and body, but there is no report server, so
// executing it gives a failed response (code 0) without any network use.
package com.bytedance.sdk.component.net.request;

import com.bytedance.sdk.component.tt.HttpResponse;

import java.util.HashMap;

public class RequestBuilder extends com.bytedance.sdk.component.network.cache.RequestBuilder {
    public String bodyType;
    public byte[] bodyBytes;

    public void setBody(String type, byte[] bytes) {
        this.bodyType = type;
        this.bodyBytes = bytes;
    }

    public HttpResponse execute() {
        return new HttpResponse(false, 0, "no report server", new HashMap<String, String>(), null, 0L, 0L);
    }
}
