/*
 * Defers a loss notification: when run, it calls the target's ad with zero, price and null.
 */
package app.download.core;

public class LossNotifyRunnable implements Runnable {

    public final ClientFactory.TaskResultSupplier target;
    public final int price;

    @Override
    public void run() {
        this.target.ad.sendLossNotification(0, price, null);
    }

    public LossNotifyRunnable(ClientFactory.TaskResultSupplier taskResultSupplier, int price) {
        this.target = taskResultSupplier;
        this.price = price;
    }
}
