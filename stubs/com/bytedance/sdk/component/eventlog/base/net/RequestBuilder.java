// Stand-in for the event log's upload request: it gathers address, parameters and body, but there is no event-log
// server here, so running it gives a failed response (code 0) without any network use.
package com.bytedance.sdk.component.eventlog.base.net;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder extends BaseRequest {
    public final Map<String, String> params = new LinkedHashMap<>();
    public String bodyType;
    public byte[] body;
    public String jsonBody;

    public RequestBuilder() {
        super(null);
    }

    public void url(Object url) {
        setUrl(url == null ? null : String.valueOf(url));
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void setBody(String type, byte[] bytes) {
        this.bodyType = type;
        this.body = bytes;
    }

    public void setJsonBody(String json) {
        this.jsonBody = json;
    }

    @Override
    public HttpResponse execute() {
        return new HttpResponse(false, 0, "no event-log server", new HashMap<String, String>(), null, 0L, 0L);
    }
}
