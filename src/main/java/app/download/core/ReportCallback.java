package app.download.core;

public final class ReportCallback implements HttpCallback {
    @Override
    public void onResponse(BaseTask task, HttpResponseBase response) {
        try {
            DebugLog.logger.log(StringHelper.getString("") + response.statusCode);
            if (response.statusCode == 200) {
                SdkUtils.putValue(StringHelper.getString(""), Boolean.TRUE);
            }
        } catch (Throwable e) {
            DebugLog.logger.log(StringHelper.getString("") + CommonUtils.stackTraceToString(e));
        }
    }

    @Override
    public void onError(BaseTask task, ApiException2 clientException, ServiceException2 serverException) {
        DebugLog.logger.log(StringHelper.getString(""));
    }
}
