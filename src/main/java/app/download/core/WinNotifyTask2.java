package app.download.core;

public class WinNotifyTask2 implements Runnable {
    public final BiddingAd bidAd;

    public WinNotifyTask2(BiddingAd bidAd) {
        this.bidAd = bidAd;
    }

    @Override
    public void run() {
        bidAd.ad.sendWinNotification((int) bidAd.getCpm());
    }
}
