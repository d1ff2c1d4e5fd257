package app.download.core;

public class ReportTask implements Runnable {
    public final FeedAdNotifier target;

    public ReportTask(FeedAdNotifier delegate) {
        this.target = delegate;
    }

    @Override
    public void run() {
        target.dispatch();
    }
}
