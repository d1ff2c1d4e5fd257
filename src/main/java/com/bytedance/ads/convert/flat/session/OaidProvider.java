/*
 * Builds identifier results from the handler chosen for the device. The constructor picks the
 * handler and opens the store, and createResult queries the handler, times the call and links the
 * answer to the previous result. Request ids carry over from that result, and the attempt count
 * grows by one each time.
 */
package com.bytedance.ads.convert.flat.session;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.crypto.SdkUtils;
import com.bytedance.ads.convert.flat.provider.ManufacturerHandler;
import com.bytedance.ads.convert.flat.util.Config;

public final class OaidProvider {
    public final Context context;
    public final IdentifierProvider provider;
    public final boolean supported;
    public final OaidStore store;

    @Nullable
    public Future<OaidResult> future;
    @Nullable
    public OaidResult last;
    public final AtomicBoolean running = new AtomicBoolean(false);

    @WorkerThread
    public OaidProvider(final OaidSource source) {
        context = OaidSource.getContext(source).getApplicationContext();
        provider = SdkUtils.selectRomHandler(context);
        // supported is false when no handler was chosen or the handler reports itself unsupported.
        supported = provider != null && provider.isSupported(context);
        store = new OaidStore(context);
        OaidSource.getConfig(source);
    }

    /**
     * Null values are skipped, so an existing entry for the key is left as it is.
     */
    public static <K, V> void putMapEntry(Map<K, V> map, K key, V value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public static void putJsonField(final JSONObject o, final String field, final Object value) {
        // Empty field names and null values are skipped, so absent optional fields are left out of
        // the JSON rather than written as null.
        if (TextUtils.isEmpty(field) || value == null) {
            return;
        }
        try {
            o.put(field, value);
        } catch (JSONException e) {
            StringHelper.getString("");
            e.getMessage();
        }
    }

    @WorkerThread
    @Nullable
    public final OaidResult createResult(@NonNull final Context context, @Nullable final OaidResult last) {
        final long start = SystemClock.elapsedRealtime();
        // A missing handler or a null answer makes this return null, which OaidFetchTask treats as
        // nothing to store.
        final IdentifierProvider.Result result = provider != null ? provider.query(context) : null;
        if (result == null) {
            return null;
        }
        final String srcRequestId = last != null ? last.requestId : null;
        // Example: no previous result gives 1, and a previous attempt of 2 gives 3. A stored -1
        // gives 0, which the check below raises to 1.
        final int attempt = (last != null && last.attempt != null ? last.attempt : 0) + 1;
        final long costMs = SystemClock.elapsedRealtime() - start;
        // costMs covers only the handler query. Only a ManufacturerHandler.Result carries a
        // version code; results from other handlers record 0.
        return new OaidResult(
                result.oaid,
                TextUtils.isEmpty(srcRequestId) ? UUID.randomUUID().toString() : srcRequestId,
                result.limitTracking,
                costMs,
                System.currentTimeMillis(),
                attempt > 0 ? attempt : 1,
                result instanceof ManufacturerHandler.Result ? ((ManufacturerHandler.Result) result).versionCode : 0);
    }

    public static class OaidSource {
        public final Context context;

        public OaidSource(final Context context) {
            this.context = context;
        }

        public static Context getContext(final OaidSource source) {
            return source.context;
        }

        /**
         * Always returns null; the constructor discards the value.
         */
        public static Config getConfig(final OaidSource source) {
            return null;
        }
    }
}
