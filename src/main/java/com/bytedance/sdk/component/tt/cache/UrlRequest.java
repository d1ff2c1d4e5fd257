/*
 * Issues GET requests through the CallAdapter and returns the body as a string, either
 * synchronously from execute or through a ResponseCallback from applyUrl. Unless useRawUrl is set,
 * the url is parsed and rebuilt from its scheme, host, path and query. During that rebuild, every
 * query parameter in the url is merged into the shared queryParams map together with those added
 * by addParam. The cache control held in httpClient is applied to each request. Any non-null
 * response, successful or not, becomes an HttpResponse carrying all headers and the body text.
 */
package com.bytedance.sdk.component.tt.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.CacheControl;
import com.bytedance.sdk.component.http.client.Call2;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Callback2;
import com.bytedance.sdk.component.http.client.Headers2;
import okhttp3.HttpUrl;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.http.client.ResponseBody2;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.tt.settings.DebugLog;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.download.core.StringHelper;

public class UrlRequest extends BaseRequest {
    /**
     * Carries the noCache directive and is the default value of httpClient.
     */
    public static final CacheControl noCacheClient = new CacheControl.Builder().noCache().build();
    /**
     * A CacheControl with no directives set, so the client's usual caching rules decide whether a
     * cached response is used.
     */
    public static final CacheControl client = new CacheControl.Builder()
            .build();

    /**
     * Read at build time by execute and applyUrl, so changing it affects only requests built
     * afterwards.
     */
    public CacheControl httpClient = noCacheClient;
    /**
     * When true, the url string is passed through unchanged and queryParams is not used at all.
     */
    public boolean useRawUrl = false;
    /**
     * Holds the parameters from addParam plus those copied from the url on each build. Entries
     * persist between calls, so a second execute sends the same merged set again.
     */
    public Map<String, String> queryParams = new HashMap<>();

    public UrlRequest(CallAdapter callAdapter) {
        super(callAdapter);
    }

    /**
     * Returns null only when the response is null or something throws. An error status still
     * yields an HttpResponse whose success flag is false.
     */
    @Override
    public HttpResponse execute() {
        try {
            Request2.Builder builder = new Request2.Builder();
            if (useRawUrl) {
                builder.url(url);
            } else {
                HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
                // Scheme and host come from the parsed url, and the path and query are then added
                // separately.
                Uri uri = Uri.parse(url);
                httpBuilder.scheme(uri.getScheme());
                httpBuilder.host(uri.getHost());
                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    // When the encoded path starts with the checked prefix, its first character is
                    // dropped before addPathSegments splits the rest into segments.
                    httpBuilder.addPathSegments(path.startsWith(StringHelper.getString("")) ? path.substring(1) : path);
                }

                Set<String> sets = uri.getQueryParameterNames();
                if (sets != null && sets.size() > 0) {
                    Iterator<String> iter = sets.iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // getQueryParameter gives the first value of a repeated key, and the put
                        // overwrites any addParam value under that key. For a url with ?a=1&a=2
                        // plus addParam("a","3"), the request sends a=1 once.
                        String value = uri.getQueryParameter(key);
                        queryParams.put(key, value);
                    }
                }

                Set<Map.Entry<String, String>> params = queryParams.entrySet();
                Iterator<Map.Entry<String, String>> entryIterator = params.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = entryIterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null or empty key are skipped, and a null value is sent as an
                    // empty string, so addParam("k", null) produces k with an empty value.
                    if (!TextUtils.isEmpty(key)) {
                        key = URLEncoder.encode(key, StringHelper.getString(""));
                        if (value == null)
                            value = "";
                        value = URLEncoder.encode(value, StringHelper.getString(""));
                        httpBuilder.addQueryParameter(key, value);
                    }
                }
                // The rebuilt HttpUrl is used in place of the url string.
                builder.httpUrl(httpBuilder.build());
            }

            configureRequest(builder);

            // Set after configureRequest, so every request from this class carries the current
            // httpClient and the tag.
            builder.cacheControl(httpClient);
            builder.tag(getTag());

            Request2 request = builder.get().build();
            Response2 response = callAdapter.newCall(request).execute();

            if (response != null) {
                Map<String, String> respHeader = new HashMap<>();
                Headers2 headers = response.headers();
                if (headers != null) {
                    int len = headers.size();
                    for (int i = 0; i < len; ++i) {
                        respHeader.put(headers.name(i), headers.value(i));
                    }
                }
                String bodyContent = "";
                ResponseBody2 body = response.body();
                // A missing body gives an empty string rather than null.
                if (body != null)
                    bodyContent = body.string();
                return new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                        respHeader, bodyContent, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            }
        } catch (Throwable tr) {
            LogUtils.logException(tr);
        }
        return null;
    }

    /**
     * Asynchronous counterpart of execute that builds the request the same way and delivers the
     * HttpResponse through responseCallback.
     */
    public void applyUrl(final ResponseCallback responseCallback) {
        try {
            Request2.Builder builder = new Request2.Builder();
            if (useRawUrl) {
                builder.url(url);
            } else {
                HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(url);
                httpBuilder.scheme(uri.getScheme());
                httpBuilder.host(uri.getHost());
                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    httpBuilder.addPathSegments(path.startsWith(StringHelper.getString("")) ? path.substring(1) : path);
                }

                Set<String> sets = uri.getQueryParameterNames();
                if (sets != null && sets.size() > 0) {
                    Iterator<String> iter = sets.iterator();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String value = uri.getQueryParameter(key);
                        queryParams.put(key, value);
                    }
                }

                Set<Map.Entry<String, String>> params = queryParams.entrySet();
                Iterator<Map.Entry<String, String>> entryIterator = params.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = entryIterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        key = URLEncoder.encode(key, StringHelper.getString(""));
                        if (value == null)
                            value = "";
                        value = URLEncoder.encode(value, StringHelper.getString(""));
                        httpBuilder.addQueryParameter(key, value);
                    }
                }
                builder.httpUrl(httpBuilder.build());
            }

            configureRequest(builder);

            builder.cacheControl(httpClient);
            builder.tag(getTag());

            Request2 request = builder.get().build();
            callAdapter.newCall(request).enqueue(new Callback2() {
                @Override
                public void onResponse(Call2 call2, Response2 response) {
                    if (responseCallback != null) {
                        Map<String, String> respHeader = new HashMap<>();
                        if (response != null) {
                            Headers2 headers = response.headers();
                            if (headers != null) {
                                int len = headers.size();
                                for (int i = 0; i < len; ++i) {
                                    respHeader.put(headers.name(i), headers.value(i));
                                }
                            }
                            String bodyContent = "";
                            ResponseBody2 body = response.body();
                            if (body != null)
                                bodyContent = body.string();
                            HttpResponse httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                                    respHeader, bodyContent, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            responseCallback.onResponse(UrlRequest.this, httpResponse);
                        }
                    }
                }

                @Override
                public void onFailure(Call2 call2, IOException e) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(UrlRequest.this, e);
                    }
                }
            });
        } catch (Throwable tr) {
            // Build or enqueue errors are logged only when debug is on, but they are reported to
            // onFailure as an IOException carrying the original message whenever a callback is
            // given.
            if (DebugLog.isDebug())
                LogUtils.logException(tr);
            if (responseCallback != null) {
                responseCallback.onFailure(UrlRequest.this, new IOException(tr.getMessage()));
            }
        }
    }

    /**
     * A null key is logged and ignored. A null value is stored and later sent as an empty string,
     * and an existing key is overwritten.
     */
    public void addParam(String key, String value) {
        if (key == null) {
            DebugLog.log(StringHelper.getString(""),
                    StringHelper.getString(""));
            return;
        }
        queryParams.put(key, value);
    }
}
