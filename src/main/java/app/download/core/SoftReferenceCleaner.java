/*
 * When run, walks the manager's items and picks out entries that are SoftReferences whose referent
 * is still a StatusListener.
 */
package app.download.core;

import java.lang.ref.SoftReference;

public class SoftReferenceCleaner implements Runnable {

    public final DownloadTaskManager2 refs;

    public SoftReferenceCleaner(DownloadTaskManager2 manager, final DownloadModel model, final DownloadExtra extra,
                                final ReportConfig config) {
        this.refs = manager;
    }

    @Override
    public void run() {
        // Only reads soft references that still hold a StatusListener; nothing is removed
        for(Object obj : refs.items) {
            // Entries held directly as a StatusListener are skipped, so only wrapped references
            // are examined; a cleared reference yields null and fails the instanceof check.
            if(!(obj instanceof StatusListener) && obj instanceof SoftReference) {
                SoftReference<?> softReference = (SoftReference<?>) obj;
                if(softReference.get() instanceof StatusListener) {
                    ((SoftReference<?>) obj).get();
                }
            }
        }
    }
}
