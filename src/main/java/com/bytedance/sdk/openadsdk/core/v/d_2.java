package com.bytedance.sdk.openadsdk.core.v;

import android.os.SystemClock;

import com.bytedance.sdk.component.hc.d.cb;
import com.bytedance.sdk.component.hc.d.k;
import com.bytedance.sdk.component.hc.d.tt;
import com.bytedance.sdk.component.hc.d.w;

import app.download.core.StringHelper;

public class d_2 {

    public static volatile String hc = StringHelper.getString("");
    public static volatile long d;

    public static class d
        implements tt {
        @Override
        public cb d(tt.d chain) {
            long startTimeMs = SystemClock.elapsedRealtime();
            k req = chain.d();
            cb resp = chain.d(req);

            if (StringHelper.getString("").equalsIgnoreCase(req.b())) {
                w respBody = resp.an();
                if (respBody == null) return resp;

                long contentBytes = respBody.d();
                long elapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
                // Only measure responses larger than 10 KB
                if (elapsedMs > 0 && contentBytes > 10240) {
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
