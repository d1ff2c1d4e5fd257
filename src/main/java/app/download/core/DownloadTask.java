package app.download.core;

/** A request whose response body is written to a file (FileDownloadTask) rather than parsed. */
public abstract class DownloadTask extends BaseTask {
}
