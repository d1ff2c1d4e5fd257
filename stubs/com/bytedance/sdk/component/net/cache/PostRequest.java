// Stand-in for the ad SDK's POST request: sends its text body to its address on the network client and hands back the
// response (no response when the address can't be reached).
package com.bytedance.sdk.component.net.cache;

import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.RequestBody2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class PostRequest extends BaseRequest {
    public String body;

    public PostRequest(CallAdapter callAdapter) {
        super(callAdapter);
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** Sends the json as the body; the name is the body's label in the SDK's log, which keeps none here. */
    public void setJsonBody(org.json.JSONObject json, String name) {
        this.body = json == null ? null : json.toString();
    }

    @Override
    public HttpResponse execute() {
        try {
            Request2.Builder builder = new Request2.Builder().url(url);
            configureRequest(builder);
            RequestBody2 requestBody = new RequestBody2();
            requestBody.type = RequestBody2.BodyType.TEXT;
            requestBody.content = body;
            Request2 request = builder.post(requestBody).tag(getTag()).build();
            Response2 response = callAdapter.newCall(request).execute();
            if (response == null) {
                return null;
            }
            Map<String, String> responseHeaders = new HashMap<>();
            Headers2 headers = response.headers();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    responseHeaders.put(headers.name(i), headers.value(i));
                }
            }
            ResponseBody2 responseBody = response.body();
            String content = responseBody == null ? "" : responseBody.string();
            return new HttpResponse(response.isSuccessful(), response.code(), response.message(), responseHeaders, content,
                    response.sentRequestAtMillis(), response.receivedResponseAtMillis());
        } catch (Exception e) {
            return null;
        }
    }
}
