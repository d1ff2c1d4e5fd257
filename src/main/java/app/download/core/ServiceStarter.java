/*
 * Runnable that starts DownloadHandlerService with the given action on the given context. The host
 * receiver is accepted but not stored. Any throwable from building the intent or starting the
 * service, such as a start the system refuses, is caught and passed to mq.d instead of escaping
 * the runnable.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

public class ServiceStarter implements Runnable {
    public final Context context;
    public final String action;
    
    public ServiceStarter(com.ss.android.socialbase.downloader.downloader.DownloadReceiver host, Context context, String action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(context, DownloadHandlerService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
