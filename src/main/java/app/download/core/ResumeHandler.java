package app.download.core;

/**
 * Returns whether it intercepts a record at the given status, and is given a callback for
 * proceeding.
 */
public interface ResumeHandler {

    boolean intercept(DownloadInfo record, int status, RecordCallback callback);
}
