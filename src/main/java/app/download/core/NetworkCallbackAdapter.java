/*
 * Adapts HttpCallback results to a ResponseHandler2: a failure becomes an AdException2 passed to
 * process, a success calls deliver, and both paths log the exceptions or the request tag and URL.
 * A null handler only skips delivery; logging still happens.
 */
package app.download.core;

public final class NetworkCallbackAdapter implements HttpCallback {
    public final ResponseHandler2 callback;
    public final String requestTag;
    public final String requestUrl;

    public NetworkCallbackAdapter(ResponseHandler2 callback, String requestTag, String requestUrl) {
        this.callback = callback;
        this.requestTag = requestTag;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 exception2, ServiceException2 exception1) {
        ResponseHandler2 cb;
        AdException2 failure;
        // Without an ApiException2 the error code is the fixed -301; otherwise the ApiException2's
        // errorCode is used, and ServiceException2 never affects the code.
        if (exception2 == null) {
            cb = callback;
            if (cb != null) {
                failure = new AdException2(-301, StringHelper.getString(""));
                cb.process(failure);
            }
        } else if ((cb = callback) != null) {
            failure = new AdException2(exception2.errorCode, StringHelper.getString(""));
            cb.process(failure);
        }
        if (exception2 != null) {
            exception2.printStackTrace();
        }

        if (exception1 != null) {
            exception1.printStackTrace();
        }
        Logger2.debug(StringHelper.getString("") + exception2 + StringHelper.getString("") + exception1);
    }

    @Override
    public void onSuccess(BaseTask task, HttpResponseBase responseBase) {
        ResponseHandler2 cb;
        if ((cb = callback) != null) {
            // The response body is not passed on; the handler receives an empty string.
            cb.deliver("");
        }
        Logger2.debug(StringHelper.getString("") + requestTag + StringHelper.getString("") + requestUrl);
    }
}
