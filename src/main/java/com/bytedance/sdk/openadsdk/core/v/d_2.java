/*
 * Measures download speed with an OkHttp interceptor and keeps the latest reading in static
 * volatile fields: the formatted text in hc and the wall-clock time it was taken in d. The
 * interceptor times each request, and only for a matching HTTP method and a body longer than 10240
 * bytes it computes KB per second and records it. d() returns the reading only while it is under
 * two hours old and otherwise returns a fixed string.
 */
package com.bytedance.sdk.openadsdk.core.v;

import android.os.SystemClock;

import java.io.IOException;

import app.download.core.StringHelper;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class d_2 {

    public static volatile String hc = StringHelper.getString("");
    /**
     * Holds epoch milliseconds of the last reading; it starts at 0, so d() returns the fallback
     * until the first measurement.
     */
    public static volatile long d;

    public static class d
        implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // elapsedRealtime times the request so that wall-clock changes cannot distort the
            // duration; the stored timestamp uses currentTimeMillis because d() compares against
            // that.
            long startTimeMs = SystemClock.elapsedRealtime();
            Request req = chain.request();
            Response resp = chain.proceed(req);

            if (StringHelper.getString("").equalsIgnoreCase(req.method())) {
                ResponseBody respBody = resp.body();
                if (respBody == null) return resp;

                // OkHttp reports -1 for an unknown length, which fails the size check below, so no
                // reading is taken.
                long contentBytes = respBody.contentLength();
                long elapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
                // Only measure responses larger than 10 KB
                if (elapsedMs > 0 && contentBytes > 10240) {
                    // For example, 20480 bytes in 500 ms gives 20480/1024 = 20 KB, then
                    // 20/500*1000 = 40 KB/s.
                    double speedKbps = (contentBytes / 1024.0 / elapsedMs) * 1000;
                    d_2.d(String.format(
                        StringHelper.getString(""), speedKbps));
                    d_2.d(System.currentTimeMillis());
                    d_2.hc();
                }
                return resp;
            }

            return resp;
        }
    }

    public static String hc() {
        return hc;
    }

    public static String d(String text) {
        hc = text;
        return text;
    }

    public static long d(long timestamp) {
        d = timestamp;
        return timestamp;
    }

    // The measured value is only reported while it is less than two hours old
    public static String d() {
        if (System.currentTimeMillis() - d < 7200000L) {
            return hc;
        }
        return StringHelper.getString("");
    }
}
