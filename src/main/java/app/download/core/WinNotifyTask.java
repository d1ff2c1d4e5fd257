/*
 * Reports a win to the interstitial ad using the owner's CPM cast to int, which drops any
 * fraction, so 12.9 becomes 12.
 */
package app.download.core;

public class WinNotifyTask implements Runnable {
        public final InterstitialHolder owner;

        public WinNotifyTask(InterstitialHolder owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.interstitialAd.sendWinNotification((int) owner.getCpm());
        }
    }
