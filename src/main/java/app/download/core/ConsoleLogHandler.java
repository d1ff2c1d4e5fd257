/*
 * Response handler that writes both failures and String results to the debug log; deliver casts
 * its argument to String.
 */
package app.download.core;

public final class ConsoleLogHandler extends ResponseHandler2 {

    @Override
    public void process(AdException2 requestFailure) {
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString("") + requestFailure);
    }

    @Override
    public void deliver(Object object) {
        String consoleResult = (String) object;
        AppLog.logDebugIfNotEmpty(StringHelper.getString(""), StringHelper.getString("") + consoleResult);
    }
}
