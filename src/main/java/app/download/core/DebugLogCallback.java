/*
 * Response handler that writes delivered strings and failures to the debug log, each appended to a
 * fixed prefix and passed to AppLog.logDebugIfNotEmpty.
 */
package app.download.core;

public final class DebugLogCallback extends ResponseHandler2<String> {
    @Override
    public void deliver(String s) {
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString("") + s);
    }

    @Override
    public void process(AdException2 requestFailure) {
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString("") + requestFailure);
    }
}
