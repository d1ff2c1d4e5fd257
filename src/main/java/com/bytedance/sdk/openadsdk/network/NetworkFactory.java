/*
 * Builds the image loader's configuration: a cache setup, the shared task executor, and a network
 * client that runs every image fetch through the SDK's HTTP client. For each request the client
 * sends a GET and can record timing. It notifies the request's status callback, can copy response
 * headers, and wraps the status code and body bytes in a NetResponse. Any throwable becomes an
 * error response instead of being thrown. The built config is then given, with a context such as
 * the one from getContext, to createRequestQueue to obtain an ImageLoader.
 */
package com.bytedance.sdk.openadsdk.network;

import android.content.Context;

import com.bytedance.sdk.component.image.ImageLoader;
import com.bytedance.sdk.component.image.ImageLoaderConfig;
import com.bytedance.sdk.component.image.NetClient;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.image.core.ImageLoaderFactory;
import com.bytedance.sdk.component.image.core.cache.CacheConfig;
import com.bytedance.sdk.component.image.core.util.CloseUtils;
import com.bytedance.sdk.component.image.model.TimingStats;
import com.bytedance.sdk.component.image.net.NetRequest;
import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Headers2;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class NetworkFactory {

    @ATSMethod
    public static ImageLoaderConfig createNetworkExecutor() {
        // The memory cache gets a sixteenth of the maximum heap, capped at 10 MiB and then raised
        // to at least 5 MiB by the next line. With a 256 MiB heap: 16 MiB is capped to 10 MiB.
        // With a 64 MiB heap: 4 MiB is raised to 5 MiB.
        int maxSize = Math.min((int) Runtime.getRuntime().maxMemory() / 16, 10485760);
        maxSize = Math.max(maxSize, 5242880);
        // The disk cache limit is 40 MiB (41943040 bytes), in the directory whose path tt.tt()
        // returns.
        CacheConfig cacheConfig = new CacheConfig(maxSize, 0, 40L * 1024 * 1024, true, true, new File(tt.tt()));
        return new com.bytedance.sdk.component.image.core.builder.ConfigBuilder().setCacheConfig(cacheConfig).setExecutor(TaskExecutor.getExecutor()).setNetworkClient(new NetClient() {
            @Override
            public NetResponse call(NetRequest netRequest) {
                Response2 response = null;
                long start = System.currentTimeMillis();
                // The HTTP client is looked up on every fetch, not captured once when the config
                // is built.
                CallAdapter call = AdCoreLoader.getInstance().getNetworkConfig().getHttpClient();
                Request2 request = new Request2.Builder()
                        .url(netRequest.getUrl())
                        .get().addHeader(StringHelper.getString(""), StringHelper.getString(""))
                        .build();

                TimingStats timingStats = null;
                // Timing is collected only when the request asks for it. Every later timing write
                // checks for null, so a request without timing gets a null TimingStats on its
                // response.
                if (netRequest.isTimingEnabled()) {
                    timingStats = new TimingStats();
                }
                if (timingStats != null) {
                    timingStats.setStartTime(start);
                }
                try {
                    response = call.newCall(request).execute();
                    if (timingStats != null) {
                        timingStats.setResponseTime(System.currentTimeMillis());
                    }
                    if (netRequest.getStatusCallback() != null) {
                        // The status event fires once the response has arrived and before the body
                        // is read.
                        netRequest.getStatusCallback().onEvent(3, null);
                    }
                    Map<String, String> ac = extractHeaders(netRequest, response);
                    byte[] content = response.body().bytes();
                    // Stores the body length in the header map; a null body is recorded as 0. This
                    // is why extractHeaders must return a mutable map even when headers were not
                    // requested.
                    ac.put(StringHelper.getString(""), String.valueOf(content == null ? 0 : content.length));
                    NetResponse info = new NetResponse(response.code(), content, "", ac);
                    if (timingStats != null) {
                        timingStats.setEndTime(System.currentTimeMillis());
                    }
                    info.setTimingStats(timingStats);
                    return info;
                } catch (Throwable throwable) {
                    // Any throwable is caught here, from the call, the status callback or the body
                    // read, and turned into an error NetResponse. Nothing reaches the image loader
                    // as an exception.
                    return errorResult(timingStats, throwable);
                } finally {
                    // Runs on both the success and error paths. On success the body has already
                    // been copied into a byte array, so the returned NetResponse keeps no
                    // reference to the open response.
                    CloseUtils.closeQuietly(response);
                }
            }


            // Logs the throwable's message, stamps the end time if timing is on, and returns
            // status 0 carrying the throwable.
            private NetResponse errorResult(TimingStats timingStats, Throwable throwable) {
                LogUtils.logError(StringHelper.getString(""), throwable.getMessage());
                if (timingStats != null) {
                    timingStats.setEndTime(System.currentTimeMillis());
                }
                NetResponse info = new NetResponse(0, throwable, StringHelper.getString(""));
                info.setTimingStats(timingStats);
                return info;
            }

            // Returns a new HashMap, empty unless the request wants headers. Entries with null
            // names are skipped. When a name repeats, the later value overwrites the earlier one.
            private Map<String, String> extractHeaders(NetRequest netRequest, Response2 response) {
                HashMap<String, String> map = new HashMap<>();
                if (netRequest.isHeadersNeeded()) {
                    Headers2 headers = response.headers();
                    int size = headers.size();
                    for (int i = 0; i < size; i++) {
                        String name = headers.name(i);
                        String value = headers.value(i);
                        if (name != null) {
                            map.put(name, value);
                        }
                    }
                }
                return map;
            }
        }).build();
    }

    @ATSMethod
    public static ImageLoader createRequestQueue(Context context, ImageLoaderConfig config) {
        // Creates the loader from the given context and a config such as the one
        // createNetworkExecutor returns.
        return ImageLoaderFactory.create(context, config);
    }

    @ATSMethod
    public static Context getContext() {
        return SdkContext.getContext();
    }
}
