/*
 * Runnable that deletes the given ids from a DownloadStateStore when it runs, so the deletion
 * happens on whichever thread executes it.
 */
package app.download.core;

import java.util.List;

public class DeleteRecordsTask implements Runnable {

    private final DownloadStateStore store;
    private final List<String> ids;

    public DeleteRecordsTask(DownloadStateStore store, List<String> ids) {
        this.store = store;
        this.ids = ids;
    }

    @Override
    public void run() {
        store.delete(ids);
    }
}
