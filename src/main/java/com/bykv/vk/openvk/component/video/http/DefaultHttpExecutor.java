/*
 * Turns a video HttpRequest into a GET on the SDK's shared HTTP client and wraps the reply as a
 * DefaultHttpResponse, returning null when anything throws.
 */
package com.bykv.vk.openvk.component.video.http;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoEnv;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Iterator;
import java.util.Map;

import app.download.core.StringHelper;

public class DefaultHttpExecutor implements HttpExecutor {
    /**
     * Taken once from VideoEnv when the executor is built.
     */
    public CallAdapter httpClient = null;

    public DefaultHttpExecutor() {
        this.httpClient = VideoEnv.getHttpClient();
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        Request2.Builder builder = new Request2.Builder();

        try {
            // Entries with a null or empty name are skipped, and a null value is sent as an empty
            // string, so {a: null, "": x} adds only header a with an empty value.
            if (request.headers != null) {
                Iterator<Map.Entry<String, String>> iterator = request.headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        String value = entry.getValue();
                        if (value == null) {
                            value = "";
                        }

                        builder.addHeader(key, value);
                    }
                }
            }

            // Every request is sent as a GET whatever the request holds; the status code is logged
            // at debug level before the response is wrapped.
            Request2 request2 = builder.url(request.url).get().build();
            Response2 response = this.httpClient.newCall(request2).execute();
            VideoLogger.debug(StringHelper.getString(""), new Object[] {StringHelper.getString(""), response.code()});
            return new DefaultHttpResponse(response, request);
        } catch (Throwable e) {
            LogUtils.d(e);
            return null;
        }
    }
}
