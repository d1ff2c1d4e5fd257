/*
 * Runnable that reports a won auction to the bid's ad with its CPM cast to int, so a fractional
 * 12.9 becomes 12.
 */
package app.download.core;

public class WinNotificationTask implements Runnable {

    public final ClientFactory.BidData wrapper;

    public WinNotificationTask(ClientFactory.BidData wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.ad.sendWinNotification((int) wrapper.getCpm());
    }
}
