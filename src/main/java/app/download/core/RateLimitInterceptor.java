/*
 * OkHttp interceptor that caps concurrent transfers with adaptive semaphores. intercept finds the
 * DownloadCall by request tag. Stream-converter downloads use strictLimiter, and uploads with a
 * file or stream use defaultLimiter; all other requests pass through unthrottled. A permit is
 * acquired before proceeding. After a successful response the permit is returned through
 * onRequestFinished, which grows or shrinks the limit based on throughput in KB/s.
 * Network-reachability errors collapse the limit to 1.
 */
package app.download.core;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RateLimitInterceptor implements Interceptor {

    /**
     * Makes reducePermits callable from setLimit, so capacity can shrink without waiting for
     * holders.
     */
    public static class PermitSemaphore extends Semaphore {

        public PermitSemaphore(int permits, boolean fair) {
            super(permits, fair);
        }

        @Override
        public void reducePermits(int reduction) {
            super.reducePermits(reduction);
        }
    }

    /**
     * currentLimit holds the intended concurrency and permits enforces it; pauseUntilNanos ends
     * the cooldown window that each growth opens.
     */
    public abstract static class RequestLimiter {
        public final String tag;
        public final int maxPermits;
        public AtomicInteger currentLimit;
        public PermitSemaphore permits;
        public long pauseUntilNanos;
        public static final long cooldownNanos = TimeUnit.SECONDS.toNanos(3);

        public RequestLimiter(String tag, int defaultPermits, int maxPermits) {
            this.tag = tag;
            this.maxPermits = maxPermits;
            this.permits = new PermitSemaphore(defaultPermits, true);
            this.currentLimit = new AtomicInteger(defaultPermits);
            LogHub.debug(StringHelper.getString(""), UiStringHelper.appendDecodedIntAndBuild("", UiStringHelper.newBuilderWithString(tag), defaultPermits));
        }

        /**
         * Changes capacity by the difference between the new and current limits, and when release
         * is true also returns the caller's held permit. For example, going from 2 to 3 releases 2
         * permits (one new, one returned); going from 3 to 1 without release removes 2 permits.
         */
        public final synchronized void setLimit(int newLimit, boolean release) {
            int loss = newLimit - this.currentLimit.get();
            if (loss == 0) {
                if (release) {
                    this.permits.release();
                }
            } else {
                this.currentLimit.set(newLimit);
                if (loss > 0) {
                    if (release) {
                        this.permits.release(loss + 1);
                    }
                } else {
                    // This can push available permits below zero while holders are active, so new
                    // acquirers wait until enough permits come back.
                    this.permits.reducePermits(loss * -1);
                    if (release) {
                        this.permits.release();
                    }
                }

                LogHub.info(StringHelper.getString(""), tag + StringHelper.getString("") + newLimit);
            }
        }

        /**
         * speed is in KB/s, and every branch returns the caller's permit exactly once. For
         * example, 300 KB/s at limit 1 with max 2 grows the limit to 2, while 50 KB/s at limit 2
         * shrinks it to 1.
         */
        public void onRequestFinished(final Request request, double speed) {
            // An unknown or zero speed only returns the permit, leaving the limit unchanged.
            if (speed <= 0) {
                permits.release();
                return;
            }

            LogHub.debug(StringHelper.getString(""), UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), tag, ""), request, speed);
            int limit = currentLimit.get();
            if (speed > 240d && limit < maxPermits) {
                pauseUntilNanos = System.nanoTime() + cooldownNanos;
                setLimit(limit + 1, true);
            } else if (speed > 120d && pauseUntilNanos > 0) {
                pauseUntilNanos = System.nanoTime() + cooldownNanos;
                permits.release();
            } else if (speed > 0d && limit > 1 && speed < 70d) {
                setLimit(limit - 1, true);
            } else {
                permits.release();
            }
        }
    }

    /**
     * Starts with one permit and can grow to maxPermits.
     */
    public static class StrictLimiter extends RequestLimiter {

        public StrictLimiter(String tag, int maxPermits) {
            super(tag, 1, maxPermits);
        }
    }

    /**
     * Starts at maxPermits.
     */
    public static class DefaultLimiter extends RequestLimiter {

        public DefaultLimiter(String tag, int maxPermits) {
            super(tag, maxPermits, maxPermits);
        }
    }

    /**
     * Uploads start with 1 permit and can grow to 2; stream downloads below start at 3.
     */
    public RequestLimiter defaultLimiter = new StrictLimiter(StringHelper.getString(""), 2);
    public RequestLimiter strictLimiter = new DefaultLimiter(StringHelper.getString(""), 3);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestLimiter limiter = null;
        // The request tag must be the key of its task in DownloadTaskManager.tasks.
        String tag = (String) request.tag();
        DownloadCall call = (DownloadCall) DownloadTaskManager.getInstance().tasks.get(tag);
        HttpRequestBase task = call.request;
        count:
        {
            if (task.converter instanceof StreamSource) {
                limiter = strictLimiter;
                break count;
            }

            final RequestBody body = task.body;
            if (body instanceof MediaUploadBody) {
                final MediaUploadBody fileBody = (MediaUploadBody) body;
                if (fileBody.file != null || fileBody.stream != null) {
                    limiter = defaultLimiter;
                    break count;
                }
            }
        }

        if (limiter != null) {
            try {
                // Once the cooldown has passed since the last growth, the limit drops back to 1
                // before acquiring, so concurrency has to be earned again through fast transfers.
                if (limiter.currentLimit.get() > 1 && System.nanoTime() > limiter.pauseUntilNanos) {
                    limiter.setLimit(1, false);
                }

                limiter.permits.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LogHub.info(StringHelper.getString(""), StringHelper.getString(""), request);

        IOException err;
        try {
            long start = System.nanoTime();
            final Response response = chain.proceed(request);

            // A streaming download's response is built through the delegate before any limiter
            // bookkeeping runs.
            if (call.request.converter instanceof StreamSource) {
                call.response = call.delegate.buildResponse(call.request, response);
            }

            if (limiter == null)
                return response;

            // Only successful responses feed the speed measurement; any other response just
            // returns the permit.
            if (response.isSuccessful()) {
                long end = System.nanoTime() - start;
                long duration = TimeUnit.NANOSECONDS.toMillis(end);
                limiter.onRequestFinished(request, computeSpeed(call, duration));
            } else {
                limiter.permits.release();
            }

            return response;
        }
        catch (VoiceException e) {
            if (e.getCause() instanceof IOException)
                err = (IOException) e.getCause();
            else
                err = new IOException(e);
        }
        catch (ServiceException e) {
            if (e.getCause() instanceof IOException)
                err = (IOException) e.getCause();
            else
                err = new IOException(e);
        }
        catch (IOException e) {
            err = e;
        }

        if (limiter != null) {
            // Reachability errors reset the limit to 1 and return the permit in the same call;
            // other errors only return the permit.
            if (err instanceof SocketTimeoutException
                    || err instanceof ConnectException
                    || err instanceof NoRouteToHostException
                    || err instanceof UnknownHostException) {
                limiter.setLimit(1, true);
            } else {
                limiter.permits.release();
            }
        }

        throw err;
    }

    /**
     * Throughput in KB/s from the length of the body or converter. For example, 2097152 bytes in
     * 4000 ms give 2048 KB / 4 s = 512. A zero duration or missing source yields 0, so the limiter
     * only releases the permit.
     */
    public final double computeSpeed(DownloadCall call, long duration) {
        if (duration == 0) {
            return 0d;
        }

        StreamSource source = null;

        RequestBody body = call.request.body;
        if (body instanceof StreamSource)
            source = (StreamSource) body;
        else {
            Object converter = call.request.converter;
            if (converter instanceof StreamSource) {
                source = ((StreamSource) converter);
            }
        }

        long size = source != null ? source.getLength() : 0L;
        double kbytes = size / 1024d;
        double seconds = duration / 1000d;
        return kbytes / seconds;
    }
}
