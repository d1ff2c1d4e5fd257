/*
 * Keeps a DownloadTask2 reference as a BaseTask listener, with no callback bodies of its own.
 */
package app.download.core;

public class CallbackForwarder implements BaseTask.Listener {
    public final DownloadTask2 listener;
    
    public CallbackForwarder(DownloadTask2 listener) {
        this.listener = listener;
    }
}
