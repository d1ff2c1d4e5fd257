package app.download.core;

public class CallbackForwarder implements EventSource.Listener {
    public final DownloadTask2 listener;
    
    public CallbackForwarder(DownloadTask2 listener) {
        this.listener = listener;
    }
}
