/*
 * Sends the bid's win notification to its ad, with the CPM cast to int, so a CPM of 12.9 would be
 * sent as 12.
 */
package app.download.core;

public class WinNotifyTask2 implements Runnable {
    public final ClientFactory.BidData bidAd;

    public WinNotifyTask2(ClientFactory.BidData bidAd) {
        this.bidAd = bidAd;
    }

    @Override
    public void run() {
        bidAd.ad.sendWinNotification((int) bidAd.getCpm());
    }
}
