/*
 * Runnable that reports a win to the handle's ad, passing its CPM cast to an int.
 */
package app.download.core;

public class WinNotifyTask4 implements Runnable {
    public final ClientFactory.ClientHandle bid;

    @Override
    public void run() {
        ClientFactory.ClientHandle impl = this.bid;
        impl.ad.sendWinNotification((int) impl.getCpm());
    }

    public WinNotifyTask4(ClientFactory.ClientHandle bid) {
        this.bid = bid;
    }
}
