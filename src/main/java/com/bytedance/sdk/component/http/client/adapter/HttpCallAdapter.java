/*
 * Adapts the generic Request2 model to the builder-based HttpClient. The constructor builds the
 * client once and gives it to a dispatcher; newCall copies a request's tag, URL, body, cache
 * setting and headers into a RequestHeaders builder and wraps the client's call in HttpClientCall.
 * The three private checks pick the body encoding, and at most one can match because each needs a
 * different body type.
 */
package com.bytedance.sdk.component.http.client.adapter;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Dispatcher;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.RequestBody2;
import com.bytedance.sdk.component.net.core.CacheControl2;
import com.bytedance.sdk.component.net.core.ContentPart;
import com.bytedance.sdk.component.net.core.HttpClient;
import com.bytedance.sdk.component.net.core.MultipartBody2;
import com.bytedance.sdk.component.net.core.RequestHeaders;
import com.bytedance.sdk.component.net.core.UrlParser;

import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class HttpCallAdapter extends CallAdapter {
    /**
     * Built once from the constructor's builder and shared by the dispatcher and every call this
     * adapter creates.
     */
    public HttpClient client;

    public Dispatcher dispatcher;

    public HttpCallAdapter(HttpClient.HttpClientBuilder client) {
        super(client);
        this.client = client.build();
        this.dispatcher = new HttpClientDispatcher(this.client);

    }

    /**
     * True only for a TEXT body with non-empty content; a TEXT body whose content is an empty
     * string fails every check in newCall, so no method is set.
     */
    private boolean isTextBody(RequestBody2 requestBody) {
        if (requestBody == null) {
            return false;
        }

        if (requestBody.type != RequestBody2.BodyType.TEXT) {
            return false;
        }

        if (TextUtils.isEmpty(requestBody.content)) {
            return false;
        }

        return true;
    }

    /**
     * Matches FILE bodies holding at least one byte; newCall sends these as a multipart form part.
     */
    private boolean isBytesBody(RequestBody2 requestBody) {
        if (requestBody == null) {
            return false;
        }

        if (requestBody.type != RequestBody2.BodyType.FILE) {
            return false;
        }

        if (requestBody.bytes == null || requestBody.bytes.length <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Matches BYTES bodies holding at least one byte; these go out as-is under the body's own
     * media type.
     */
    private boolean isBinaryBody(RequestBody2 requestBody) {
        if (requestBody == null) {
            return false;
        }

        if (requestBody.type != RequestBody2.BodyType.BYTES) {
            return false;
        }

        if (requestBody.bytes == null || requestBody.bytes.length <= 0) {
            return false;
        }

        return true;
    }

    @Override
    public Dispatcher dispatcher() {
        return this.dispatcher;
    }

    @Override
    public Call2 newCall(Request2 request) {
        // A null request yields a null call rather than an exception, so callers must check the
        // result.
        if (request == null) {
            return null;
        }

        RequestHeaders.RequestHeadersBuilder requestHeaders = new RequestHeaders.RequestHeadersBuilder();
        requestHeaders.tag(request.getTag());
        if (request.getUrl() != null) {
            requestHeaders.url(request.getUrl().url());
        }

        // The request method is passed only together with a body; with no body, or one that no
        // check accepts, the builder's method is left as it was.
        if (request.getBody() != null) {
            if (isTextBody(request.getBody())) {
                requestHeaders.method(request.getMethod()
                        , ContentPart.create(UrlParser.parse(request.getBody().mediaType.toString())
                                , request.getBody().content));
            } else if (isBytesBody(request.getBody())) {
                // The file part gets a fixed media type rather than the body's own, and is placed
                // in a form-type multipart body under the body's field and file names.
                ContentPart transPart = ContentPart.create(
                        UrlParser.parse(StringHelper.getString("")),
                        request.getBody().bytes);
                MultipartBody2 multipartBody = new MultipartBody2.MultipartBuilder()
                        .setType(MultipartBody2.FORM)
                        .addFormDataPart(request.getBody().getFieldName(), request.getBody().getFileName(), transPart)
                        .build();
                requestHeaders.method(request.getMethod(), multipartBody);
            } else if (isBinaryBody(request.getBody())) {
                requestHeaders.method(request.getMethod()
                        , ContentPart.create(UrlParser.parse(request.getBody().mediaType.toString())
                                , request.getBody().bytes));
            }
        }

        if (request.getCacheControl() != null && request.getCacheControl().noCache) {
            requestHeaders.cacheControl(new CacheControl2.CacheControlBuilder()
                    .noCache().build());
        }

        // Each value of a key is added on its own, so a header with values [a, b] becomes two
        // header entries, not one joined value.
        if (request.getHeaders() != null && request.getHeaders().size() > 0) {
            for (Map.Entry<String, List<String>> entry : request.getHeaders().entrySet()) {
                List<String> strs = entry.getValue();
                for (String str : strs) {
                    requestHeaders.addHeader(entry.getKey(), str);
                }
            }
        }
        return new HttpClientCall(client.newCall(requestHeaders.build()));
    }

}
