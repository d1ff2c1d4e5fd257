package app.download.core;

/**
 * A check that may hold a paused download back before it resumes; true when it did
 */
public interface ResumeHandler {

    boolean intercept(DownloadInfo record, int status, RecordCallback callback);
}
