/*
 * Sends a request through AppConfig.requestSender and turns the reply into a label for a callback,
 * retrying on transport errors. On error it resends the same arguments until retryCount reaches 6,
 * then posts a log runnable to the main handler, resets the count and reports code 402. A reply is
 * checked in steps: empty gives 404, a non-zero status gives 403, and an empty label gives 405,
 * each followed by onFailure. Only a non-empty label reaches onSuccess. A parse exception is only
 * logged, and no callback runs.
 */
package app.download.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.mq;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class RetryingRequester {
    /**
     * Shared by every send on this instance, so requests running at the same time add to one
     * count. It is reset to 0 when the retries run out and on any non-empty reply.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    public RetryingRequester() {
    }

    public final void send(@NonNull DownloadRequest2 request,
                           String json, byte[] param,
                           ResultCallback4 callback) {
        AppConfig.requestSender.sendBytes(
                json, param, StringHelper.getString(""),
                0, new LogSink() {
                    @Override
                    public void onError(Throwable e) {
                        // Starting from 0, a request that keeps failing is sent 7 times in all:
                        // the first try plus six retries, since the count is checked before each
                        // increment.
                        if (retryCount.get() < 6) {
                            retryCount.incrementAndGet();
                            send(request, json, param, callback);
                        } else {
                            String msg = StringHelper.getString("");
                            DownloadTaskManager2.getInstance().mainHandler.post(new LogRunnable(RetryingRequester.this, msg));
                            retryCount.set(0);
                            reportError(402, request);
                        }
                    }

                    @Override
                    public void onMessage(String response) {
                        String label;
                        try {
                            if (TextUtils.isEmpty(response)) {
                                DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
                                reportError(404, request);
                                label = null;
                            } else {
                                // Reset before parsing, so even a reply that later fails with 403
                                // or 405 clears the count.
                                retryCount.set(0);
                                SettingsModel settingsModel = SettingsModel.parse(response);
                                if (settingsModel.status != 0) {
                                    reportError(403, request);
                                    label = null;
                                } else if (TextUtils.isEmpty(settingsModel.label)) {
                                    reportError(405, request);
                                    label = null;
                                } else {
                                    label = settingsModel.label;
                                }
                            }
                        } catch (Exception e) {
                            // Returning here skips both callbacks, so the caller hears nothing
                            // about a parse failure.
                            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
                            return;
                        }
                        // Exceptions thrown by the callback are caught and logged so they do not
                        // reach the request sender.
                        if (label != null) {
                            try {
                                callback.onSuccess(label);
                            } catch (Exception e) {
                                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
                            }
                        } else {
                            try {
                                callback.onFailure();
                            } catch (Exception e) {
                                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
                            }
                        }
                    }
                });
    }

    /**
     * Puts ret into a new JSON object under a key from StringHelper and reports it with the
     * request. A putOpt failure is caught and passed to mq.d, and the event is still sent.
     */
    public void reportError(int ret, DownloadRequest2 request) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringHelper.getString(""), ret);
        } catch (Exception e) {
            mq.d(e);
        }
        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extra, request);
    }

    /**
     * Same as reportError, but ret is added to the caller's extra object, changing that object in
     * place.
     */
    public void reportErrorWithBody(int ret, DownloadRequest2 request, JSONObject extra) {
        try {
            extra.putOpt(StringHelper.getString(""), ret);
        } catch (Exception e) {
            mq.d(e);
        }
        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), extra, request);
    }

    public static class RequesterHolder {
        public static RetryingRequester INSTANCE = new RetryingRequester();
    }
}
