/*
 * Adapts an HTTP callback to a ResponseHandler2: a failure becomes an AdException2 with a code and
 * a message, a success delivers true, and both outcomes are logged with the request tag.
 */
package app.download.core;

import androidx.annotation.Nullable;

public final class RequestResultCallback implements HttpCallback {
    public final String requestTag;
    public final ResponseHandler2 listener;

    public RequestResultCallback(String requestTag, ResponseHandler2 listener) {
        this.requestTag = requestTag;
        this.listener = listener;
    }

    @Override
    public void onFailure(BaseTask request, @Nullable ApiException2 apiError, @Nullable ServiceException2 serviceError) {
        String msg = StringHelper.getString("");
        // The defaults of -1 and a fixed message apply when neither error is given, and an API
        // error takes priority over a service error.
        int code = -1;
        if (apiError != null) {
            msg = apiError.getMessage();
            code = apiError.errorCode;
        } else if (serviceError != null) {
            msg = serviceError.getMessage();
            code = serviceError.statusCode;
        }
        // Code 20000 gets its own fixed message in place of the error's message.
        if (code == 20000) {
            msg = StringHelper.getString("");
        }
        // The listener is optional; the failure is logged even without one.
        if (listener != null) {
            listener.process(new AdException2(code, msg));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(requestTag);
        sb.append(StringHelper.getString(""));
        sb.append(msg);
        sb.append(StringHelper.getString(""));
        sb.append(code);
        // Logged after the listener is notified, so the log shows the final message and code.
        Logger2.error(sb.toString());
    }

    @Override
    public void onSuccess(BaseTask request, HttpResponseBase httpResponse) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(requestTag);
        Logger2.debug(sb.toString());
        if (listener != null) {
            listener.deliver(true);
        }
    }
}
