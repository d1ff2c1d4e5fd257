/*
 * Logs the outcome of one feedback report under ReportManager's log tag. A failure is logged as an
 * error and a delivered result as info, each with the stored message appended; the failure and
 * result objects themselves are not logged.
 */
package app.download.core;

public class FeedbackCallback extends ResponseHandler2 {
    public final ReportManager parent;
    public final String message;

    @Override
    public void process(AdException2 failure) {
        AppLog.logError(ReportManager.logTag, StringHelper.getString("") + message);
    }

    @Override
    public void deliver(Object result) {
        AppLog.logInfo(ReportManager.logTag, StringHelper.getString("") + this.message);
    }

    public FeedbackCallback(ReportManager parent, String message) {
        super();
        this.parent = parent;
        this.message = message;
    }
}
