package app.download.core;

public final class DebugLogCallback extends ResponseHandler2<String> {
    @Override
    public void deliver(String s) {
        AppLog.logDebugIfNotEmpty(StringPool.getString(""), StringPool.getString("") + s);
    }

    @Override
    public void process(RequestFailure requestFailure) {
        AppLog.logDebugIfNotEmpty(StringPool.getString(""), StringPool.getString("") + requestFailure);
    }
}
