/*
 * Sends tracking requests to URLs and keeps failed ones in a Dao for later retries. sendEvents
 * wraps each URL in a new CacheEntry with 5 attempts and runs a RetryTask for it on the cipher's
 * executor. enqueueRetry later loads every stored entry and runs a task for each. A task sends
 * only URLs that pass isTokenUrl: it stores a fresh entry before the first send, fills
 * placeholders in the URL and sends the request. On success it deletes the entry; on failure it
 * lowers the count and updates or deletes the entry. It reports the outcome through
 * CacheCipher.report. Work is skipped whenever the engine has no cipher or context, or the cipher
 * is disabled.
 */
package com.bytedance.sdk.component.tracker.impl.retry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.tracker.api.CacheCipher;
import com.bytedance.sdk.component.tracker.api.CacheRequest;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tracker.api.net.NetRequest;
import com.bytedance.sdk.component.gb.hc.upload.PriorityTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RetryEventSender implements EventSender {
    /**
     * Captured once at construction; getContext falls back to the engine when this is null.
     */
    public final Context context;
    public final Dao dao;
    public CacheRequest engine;

    public RetryEventSender(Dao dao, CacheRequest engine) {
        this.context = engine.getContext();
        this.dao = dao;
        this.engine = engine;
    }

    /**
     * A null or empty list does nothing. When the cipher or its executor is missing, every entry
     * is skipped. Tasks built from stored entries carry no headers.
     */
    private void sendBatch(List<CacheEntry> entries, String expectedResultTag) {
        if (entries == null || entries.size() == 0) {
            return;
        }

        CacheCipher c = engine.getCacheCipher();
        for (CacheEntry entry : entries) {
            if (c == null || c.getExecutor() == null) {
                continue;
            }
            RetryTask task = new RetryTask(entry, expectedResultTag, null);
            c.getExecutor().execute(task);
        }
    }

    @Override
    public void enqueueRetry(final String expectedResultTag) {
        CacheCipher c = engine.getCacheCipher();
        if (c == null || engine.getContext() == null) {
            return;
        }
        if (!c.isEnabled()) {
            return;
        }
        // Loading from the Dao happens inside the task, on the executor, not on the caller's
        // thread.
        PriorityTask task = new PriorityTask(StringHelper.getString("")) {
            @Override
            public void run() {
                List<CacheEntry> entries = dao.loadAll();
                sendBatch(entries, expectedResultTag);
            }
        };
        task.setPriority(1);
        // Without an executor the task is built but never run.
        if (c.getExecutor() != null) {
            c.getExecutor().execute(task);
        }
    }

    @Override
    public void sendEvents(final String expectedResultTag, List<String> urls, boolean isTokenUrl, Map<String, String> options, JSONObject bodyJson) {
        CacheCipher c = engine.getCacheCipher();
        if (c == null || engine.getContext() == null || c.getExecutor() == null) {
            return;
        }
        if (!c.isEnabled()) {
            return;
        }
        if (urls == null || urls.size() == 0) {
            return;
        }
        for (String url : urls) {
            // Each URL gets its own id: a random UUID, a StringHelper separator and the current
            // millis. This keeps rows distinct even for the same URL.
            String id = UUID.randomUUID().toString();
            id += StringHelper.getString("");
            id += System.currentTimeMillis();
            // New entries start with 5 attempts and encrypt flag 1. All URLs in one call share the
            // same bodyJson as their args.
            CacheEntry entry = new CacheEntry(id, url, isTokenUrl, 5, bodyJson, 1);
            RetryTask task = new RetryTask(entry, expectedResultTag, options);
            c.getExecutor().execute(task);
        }
    }

    public Context getContext() {
        return context != null ? context : engine.getContext();
    }

    @SuppressLint("StaticFieldLeak")
    public class RetryTask extends PriorityTask {

        public final CacheEntry entry;
        public final String expectedResultTag;
        public final Map<String, String> headers;

        private RetryTask(CacheEntry entry, String expectedResultTag, Map<String, String> headers) {
            super(StringHelper.getString(""));
            this.entry = entry;
            this.expectedResultTag = expectedResultTag;
            this.headers = headers;
        }

        /**
         * An empty or null URL is never treated as a token URL; otherwise the URL must start with
         * one of two prefixes.
         */
        public boolean isTokenUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            return (url.startsWith(StringHelper.getString("")))
                    || url.startsWith(StringHelper.getString(""));
        }

        /**
         * One placeholder gets a random long from SecureRandom, which may be negative, and a
         * second gets the current millis. If an exception occurs it is logged and the URL is
         * returned as far as it was replaced.
         */
        public String randomizeTokens(String url) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            try {
                Random random = createRandom();
                long nd = random.nextLong();
                url = url.replace(StringHelper.getString(""), String.valueOf(nd));
                nd = System.currentTimeMillis();
                url = url.replace(StringHelper.getString(""), String.valueOf(nd));
            } catch (Exception e) {
                LogUtils.logError(e);
            }

            return url;
        }

        /**
         * Both placeholders of the first pair get the same timestamp. The second pair is replaced
         * with expectedResultTag only when the tag is non-empty; otherwise the placeholders stay
         * in the URL.
         */
        private String replaceTokens(String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains(StringHelper.getString("")) || url.contains(StringHelper.getString(""))) {
                    long ts = System.currentTimeMillis();
                    url = url.replace(StringHelper.getString(""), String.valueOf(ts));
                    url = url.replace(StringHelper.getString(""), String.valueOf(ts));
                }

                if (url.contains(StringHelper.getString("")) || url.contains(StringHelper.getString(""))) {
                    if (!TextUtils.isEmpty(expectedResultTag)) {
                        url = url.replace(StringHelper.getString(""), expectedResultTag);
                        url = url.replace(StringHelper.getString(""), expectedResultTag);
                    }
                }
            }

            return url;
        }

        /**
         * A null entry gives an empty object. The first field counts attempts used as 5 minus
         * retryCount: a fresh entry at 5 gives 0, and after one failed send the count is 4, giving
         * 1. The response body is cut to its first 5000 characters. A JSONException stops filling
         * and returns the fields written so far.
         */
        private JSONObject buildReport(HttpResponse response, CacheEntry entry, String oriURL, String replacedURL) {
            JSONObject obj = new JSONObject();
            if (entry == null) {
                return obj;
            }
            try {
                obj.put(StringHelper.getString(""), 5 - entry.getRetryCount());
                JSONObject args = entry.getArgs();
                if (args != null) {
                    String adId = args.optString(StringHelper.getString(""), "");
                    obj.put(StringHelper.getString(""), adId);
                }
                obj.put(StringHelper.getString(""), oriURL);
                obj.put(StringHelper.getString(""), System.currentTimeMillis());
                obj.put(StringHelper.getString(""), replacedURL);
                if (response != null) {
                    obj.put(StringHelper.getString(""), response.getCode());
                    String resp = response.getBody();
                    if (!TextUtils.isEmpty(resp)) {
                        if (resp.length() > 5000) {
                            resp = resp.substring(0, 5000);
                        }
                        obj.put(StringHelper.getString(""), resp);
                    }
                    obj.put(StringHelper.getString(""), response.isSuccess() ? 1 : 0);
                }

            } catch (JSONException e) {
            }
            return obj;
        }

        private void reportResult(HttpResponse response, CacheCipher c, CacheEntry entry, String originURL, String replacedURL) {
            try {
                JSONObject obj = buildReport(response, entry, originURL, replacedURL);
                // The args come from the task's own entry. Any exception from building or
                // reporting is logged and not rethrown.
                c.report(this.entry.getArgs(), obj);
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }

        @Override
        public void run() {
            CacheCipher c = engine.getCacheCipher();
            if (c == null || engine.getContext() == null) {
                return;
            }
            if (!c.isEnabled()) {
                return;
            }

            // Non-token URLs are reported and dropped without touching the Dao. A token entry with
            // no attempts left is deleted and reported without sending.
            if (isTokenUrl(entry.getUrl())) {
                if (entry.getRetryCount() == 0) {
                    dao.delete(entry);
                    reportResult(null, c, entry, entry.getUrl(), StringHelper.getString(""));
                    return;
                }
            } else {
                reportResult(null, c, entry, entry.getUrl(), StringHelper.getString(""));
                return;
            }

            // Any Throwable from here to the end of the task is swallowed.
            try {
                // A count of 5 marks an entry that has never been stored, coming straight from
                // sendEvents. It is inserted so the row exists before the request goes out.
                if (entry.getRetryCount() == 5) {
                    dao.insert(entry);
                }

                // With no network, the outcome is reported and the entry keeps its count, so a
                // later enqueueRetry sends it again.
                boolean isSuccess = c.isNetworkAvailable(RetryEventSender.this.getContext());
                if (!isSuccess) {
                    reportResult(null, c, entry, entry.getUrl(), StringHelper.getString(""));
                    return;
                }
                long sendTimeTs = System.currentTimeMillis();
                String realURL = entry.getUrl();
                // Placeholders are filled only when the cipher's replace type is 0; otherwise the
                // stored URL is sent unchanged.
                boolean needReplaceTk = c.getTokenReplaceType() == 0;
                if (needReplaceTk) {
                    realURL = replaceTokens(entry.getUrl());

                    if (entry.shouldRandomize()) {
                        realURL = randomizeTokens(realURL);
                    }
                }
                NetRequest httpRequest = c.createRequest();
                // Without a request object, nothing is sent and the stored entry keeps its count.
                if (httpRequest == null) {
                    buildReport(null, entry, realURL, StringHelper.getString(""));
                    return;
                }
                // Sets the cipher's timeout and a fixed parameter. Headers, which only sendEvents
                // supplies, are passed as one JSON string parameter.
                httpRequest.setParam(StringHelper.getString(""), c.getTimeout());
                httpRequest.setParam(StringHelper.getString(""), StringHelper.getString(""));
                if (headers != null) {
                    JSONObject headersObj = new JSONObject();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        headersObj.put(header.getKey(), header.getValue());
                    }
                    httpRequest.setParam(StringHelper.getString(""), headersObj.toString());
                }
                httpRequest.setUrl(realURL);
                HttpResponse response = null;
                try {
                    // A Throwable from execute leaves response null, and that counts as a failure
                    // below.
                    response = httpRequest.execute();
                } catch (Throwable e) {
                }
                // Retry accounting: a count of 5 that fails becomes 4 and the row is updated. The
                // fifth failure brings it to 0 and deletes the row. A code of 8848 closes the
                // response and deletes the row before the same decrement runs.
                if (response != null && response.isSuccess()) {
                    dao.delete(entry);
                } else {
                    if (response != null && response.getCode() == 8848) {
                        response.close();
                        dao.delete(entry);
                    }

                    entry.setRetryCount(entry.getRetryCount() - 1);
                    if (entry.getRetryCount() == 0) {
                        dao.delete(entry);
                    } else {
                        dao.update(entry);
                    }
                    if (response != null) {
                        response.close();
                    }
                }

                long receiveTimeTs = System.currentTimeMillis();

                // The report passes realURL, the URL actually sent, as the original URL and null
                // as the replaced URL.
                reportResult(response, c, entry, realURL, null);
            } catch (Throwable e) {
            }
        }
    }

    public static Random createRandom() {
        return createSecureRandom();
    }


    public static Random createSecureRandom() {
        // On API 26 and above it tries the platform's strong SecureRandom and falls back to a
        // default SecureRandom if that fails. Earlier versions always use the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable th) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }

    }
}
