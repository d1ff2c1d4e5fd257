/*
 * HTTP callback that logs the status code on success and, only for status 200, stores Boolean.TRUE
 * through MmkvHolder under a fixed key; any other status leaves the stored value as it was. A
 * Throwable raised here is logged with its stack trace instead of being thrown, and onFailure only
 * writes a log line.
 */
package app.download.core;

public final class ReportCallback implements HttpCallback {
    @Override
    public void onSuccess(BaseTask task, HttpResponseBase response) {
        try {
            DebugLog2.log(StringHelper.getString("") + response.statusCode);
            if (response.statusCode == 200) {
                MmkvHolder.putValue(StringHelper.getString(""), Boolean.TRUE);
            }
        } catch (Throwable e) {
            DebugLog2.log(StringHelper.getString("") + android.util.Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFailure(BaseTask task, ApiException2 clientException, ServiceException2 serverException) {
        DebugLog2.log(StringHelper.getString(""));
    }
}
