package app.download.core;

public class WinNotificationTask implements Runnable {

    public final CpmAdWrapper wrapper;

    public WinNotificationTask(CpmAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.ad.sendWinNotification((int) wrapper.getCpm());
    }
}
