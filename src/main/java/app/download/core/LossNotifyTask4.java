/*
 * Runnable that reports a lost bid for the held ad, passing 0, the stored price and a null third
 * argument.
 */
package app.download.core;

public class LossNotifyTask4 implements Runnable {
    public final AdHolder2 notifier;
    public final int price;

    @Override
    public void run() {
        AdHolder2 sdkNotif = this.notifier;
        sdkNotif.ad.sendLossNotification(0, this.price, (String) null);
    }

    public LossNotifyTask4(AdHolder2 notifier, int price) {
        this.notifier = notifier;
        this.price = price;
    }
}
