/*
 * Runnable that sends the bidder's loss notification with the stored reason, a zero first argument
 * and a null third.
 */
package app.download.core;

public class LossTask implements Runnable {

  public final Bidder bidder;
  public final int reason;

  public LossTask(Bidder bidder, int reason) {
    this.bidder = bidder;
    this.reason = reason;

  }

  @Override
  public void run() {
    bidder.notifier.sendLossNotification(0, reason, null);
  }

}
