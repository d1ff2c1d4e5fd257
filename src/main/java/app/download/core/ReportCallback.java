package app.download.core;

public final class ReportCallback implements HttpCallback {
    @Override
    public void onResponse(BaseTask task, HttpResponseBase response) {
        try {
            DebugLog.logger.log(TextDecoder.decode("") + response.statusCode);
            if (response.statusCode == 200) {
                SdkUtils.putValue(TextDecoder.decode(""), Boolean.TRUE);
            }
        } catch (Throwable e) {
            DebugLog.logger.log(TextDecoder.decode("") + CommonUtils.stackTraceToString(e));
        }
    }

    @Override
    public void onError(BaseTask task, ClientException clientException, ServerException serverException) {
        DebugLog.logger.log(TextDecoder.decode(""));
    }
}
