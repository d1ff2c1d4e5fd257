/*
 * Notifies each status listener held by a DownloadTaskManager2 of a task's status and tag. items
 * may hold listeners directly or inside SoftReferences. References whose referent is gone or is
 * not a listener are skipped, as are objects of any other kind.
 */
package app.download.core;

import java.lang.ref.SoftReference;

public class ListenerNotifier implements Runnable {
    public final DownloadTaskManager2 taskManager;
    public final com.ss.android.socialbase.downloader.h.b info;
    public final String tag;
    
    public ListenerNotifier(DownloadTaskManager2 taskManager, com.ss.android.socialbase.downloader.h.b info, String tag) {
        this.taskManager = taskManager;
        this.info = info;
        this.tag = tag;
    }
    
    @Override
    public void run() {
        for (Object o : taskManager.items) {
            DownloadStatusListener2 listener;
            if (o instanceof DownloadStatusListener2) {
                listener = (DownloadStatusListener2) o;
            } else {
                if (!(o instanceof SoftReference)){
                    continue;
                }
                
                SoftReference reference = (SoftReference) o;
                // A cleared reference returns null, which fails the instanceof check and is
                // skipped.
                if (!(reference.get() instanceof DownloadStatusListener2)) {
                    continue;
                }
                
                listener = (DownloadStatusListener2) reference.get();
            }
            
            listener.notifyStatus(info, tag);
        }
    }
}
