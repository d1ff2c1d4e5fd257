/*
 * Runnable that calls sendWinNotification on the bid's ad with its CPM cast to int.
 */
package app.download.core;

//报价胜出后上报获胜通知
public class BidWinNotifier implements Runnable {
    public final ClientFactory.BidData bidAd;

    public BidWinNotifier(ClientFactory.BidData data) {
        this.bidAd = data;
    }

    @Override
    public void run() {
        bidAd.ad.sendWinNotification((int) bidAd.getCpm());
    }
}
