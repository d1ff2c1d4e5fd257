/*
 * Callback for an item click that carries a download model, a report config and extra state.
 */
package app.download.core;

public interface ItemClickListener {

    void onItemClick(DownloadModel model, ReportConfig settings, DownloadExtra extraState);
}
