/*
 * This Runnable reports a loss to the handle's ad, passing the stored price along with 0 and null.
 */
package app.download.core;

public class LossNotifyTask implements Runnable {

    public final ClientFactory.ClientHandle adapter;
    public final int price;

    public LossNotifyTask(ClientFactory.ClientHandle adapter, int price) {
        this.adapter = adapter;
        this.price = price;
    }

    @Override
    public void run() {
        adapter.ad.sendLossNotification(0, price, null);
    }
}
