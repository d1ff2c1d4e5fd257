/*
 * Runnable that reports a lost auction to the ad in an AdHolder2. It passes the stored int as
 * sendLossNotification's second argument, with 0 and null for the others.
 */
package app.download.core;

public class LossNotificationTask implements Runnable {
    public final AdHolder2 holder;
    public final int price;

    public LossNotificationTask(AdHolder2 holder, int price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public void run() {
        holder.ad.sendLossNotification(
                0,
                price,
                null
        );
    }
}
