/*
 * Runnable that calls sendLossNotification on the ad's nativeAd, passing 0, the stored price and
 * null.
 */
package app.download.core;

public class LossNotifyTask2 implements Runnable {
   public final AdData2 ad;
   public final int price;

   public LossNotifyTask2(AdData2 ad, int price) {
      this.ad = ad;
      this.price = price;
   }

   @Override
   public void run() {
      this.ad.nativeAd.sendLossNotification(0, this.price, null);
   }
}
