package app.download.core;

/**
 * Goes on with a download once a check that held it back lets it through
 */
public interface RecordCallback {

    void proceed(DownloadInfo record);
}
