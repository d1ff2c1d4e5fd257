// Stand-in for the event tracker's retry request: it gathers address and parameters, but there is no tracking server
// here, so running it gives a failed response (code 0) without any network use.
package com.bytedance.sdk.component.tracker.api.net;

import com.bytedance.sdk.component.tt.HttpResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetRequest {
    public String url;
    public final Map<String, String> params = new LinkedHashMap<>();

    public HttpResponse execute() {
        return new HttpResponse(false, 0, "no tracking server", new HashMap<String, String>(), null, 0L, 0L);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
