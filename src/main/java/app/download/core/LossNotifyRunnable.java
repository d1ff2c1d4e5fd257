package app.download.core;

public class LossNotifyRunnable implements Runnable {

    public final GdtAdLoader.TaskResultSupplier target;
    public final int price;

    @Override
    public void run() {
        this.target.ad.sendLossNotification(0, price, null);
    }

    public LossNotifyRunnable(GdtAdLoader.TaskResultSupplier taskResultSupplier, int price) {
        this.target = taskResultSupplier;
        this.price = price;
    }
}
