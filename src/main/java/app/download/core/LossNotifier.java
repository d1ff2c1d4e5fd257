package app.download.core;

import app.download.core.ClientFactory.BidData;

/**
 * Sends a bidding loss notification for the wrapped ad.
 */
public class LossNotifier implements Runnable {
    public final BidData adapter;
    public final int price;

    public LossNotifier(BidData adapter, int price) {
        this.adapter = adapter;
        this.price = price;
    }

    @Override
    public void run() {
        adapter.ad.sendLossNotification(0, price, null);
    }
}
