/*
 * Times the stages of image requests through the StageListener callbacks. Each stage start saves
 * the current time. Each stage end adds the time since the latest start to a running total. Both
 * callbacks also pass the stage name through resolveEventName, whose mapped label is computed but
 * not used here. Starts and ends are expected to alternate: if two stages start before either
 * ends, the second start overwrites the first start time.
 */
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.sdk.component.image.ImageRequest;
import com.bytedance.sdk.component.image.StageListener;
import com.bytedance.sdk.component.image.core.FailInfo;
import com.bytedance.sdk.component.image.core.ImageRequestImpl;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import app.download.core.StringHelper;

public class TimedEventReporter implements StageListener {
    /**
     * Counts constructions across all instances. Each new id is a fixed prefix plus the count
     * after incrementing, so the first instance gets suffix 1 and the third gets 3.
     */
    public static int instanceCount = 0;
    public String instanceId;
    public long startTime = 0;
    public long totalElapsed;
    public boolean initialized;

    public TimedEventReporter() {
        instanceCount = instanceCount + 1;
        this.instanceId = StringHelper.getString("") + instanceCount;
    }

    @Override
    @ATSMethod(1)
    public void onStageStart(String event, ImageRequest request) {
        // Runs only on the first stage start of each instance. It reads the request id, URL and
        // cache key, then discards the results.
        if (!initialized) {
            request.getRequestId();
            request.getUrl();
            request.getCacheKey();
            initialized = true;
        }
        startTime = System.currentTimeMillis();

        resolveEventName(event, request);
    }

    @Override
    @ATSMethod(2)
    public void onStageEnd(String metricName, ImageRequest result) {
        // If an end arrives with no earlier start, startTime is still 0. The elapsed value is then
        // the whole epoch-millisecond clock, and that amount is added to the total.
        long elapsed = System.currentTimeMillis() - startTime;
        totalElapsed = totalElapsed + elapsed;

        resolveEventName(metricName, result);
    }

    // Maps a stage event to a readable label; unknown events are returned unchanged.
    private String resolveEventName(String event, ImageRequest request) {
        // A null event is returned as null. The first match reassigns event and falls through to
        // the final return, while the other matches return at once. One branch appends the
        // request's source to its label.
        if (event != null) {
            if (event.equals(StringHelper.getString(""))) {
                event = StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("") + request.getSource();
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                // For a failed ImageRequestImpl that has FailInfo, the label joins the error code,
                // the error message and the throwable's message, with an empty-string fallback
                // when there is no throwable. Any other request type, or a missing FailInfo, gets
                // a fixed label.
                if (request instanceof ImageRequestImpl) {
                    FailInfo result = ((ImageRequestImpl) request).getFailInfo();
                    if (result != null) {
                        Throwable throwable = result.getThrowable();
                        return StringHelper.getString("") + result.getErrorCode() + StringHelper.getString("") + result.getErrorMessage() + StringHelper.getString("") + (throwable == null ? StringHelper.getString("") : throwable.getMessage());
                    }
                }
                return StringHelper.getString("");
            } else if (event.equals(StringHelper.getString(""))) {
                return StringHelper.getString("");
            }
        }

        return event;
    }
}
