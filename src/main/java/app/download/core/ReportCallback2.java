/*
 * HTTP callback that turns a request outcome into one call on a ResponseHandler2 plus a log line.
 * On failure it passes an AdException2 carrying the API error code, or -301 when no API error was
 * supplied; on success it delivers an empty string. A null handler is allowed, and then only
 * logging happens.
 */
package app.download.core;

public final class ReportCallback2 implements HttpCallback {
    @Override
    public void onFailure(BaseTask task, ApiException2 err, ServiceException2 exception) {
        if (err == null) {
            if (callback != null) {
                callback.process(new AdException2(-301, StringHelper.getString("")));
            }
        } else {
            if (callback != null) {
                callback.process(new AdException2(err.errorCode, StringHelper.getString("")));
            }
        }

        if (err != null) {
            err.printStackTrace();
        }
        if (exception != null) {
            exception.printStackTrace();
        }

        // Plain string concatenation, so a null error or exception shows up as "null" in the log.
        Logger2.d(StringHelper.getString("") + err + StringHelper.getString("") + exception);
    }

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase response) {
        if (callback != null) {
            callback.deliver("");
        }
        // logTag and logMessage come from the constructor and only feed this log line.
        Logger2.d(StringHelper.getString("") + logTag + StringHelper.getString("") + logMessage);
    }

    public final String logTag;
    public final String logMessage;
    public final ResponseHandler2 callback;

    public ReportCallback2(ResponseHandler2 callback, String logTag, String base) {
        this.callback = callback;
        this.logTag = logTag;
        this.logMessage = base;
    }
}
