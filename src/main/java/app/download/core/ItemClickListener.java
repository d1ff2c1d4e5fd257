package app.download.core;

/**
 * Takes over the tap on an advertised app's download button
 */
public interface ItemClickListener {

    void onItemClick(DownloadModel model, ReportConfig settings, DownloadExtra extraState);
}
