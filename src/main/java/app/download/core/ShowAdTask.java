/*
 * Runnable that shows the holder's ad on the given activity, returning silently when the ad or
 * activity is missing or the activity is finishing.
 */
package app.download.core;

import android.app.Activity;

public class ShowAdTask implements Runnable {
  public final Activity activity;
  public final AdHolder2 holder;

  public ShowAdTask(AdHolder2 holder, Activity activity) {
    this.holder = holder;
    this.activity = activity;
  }

  @Override
  public void run() {
    if (holder.ad == null || activity == null || activity.isFinishing()) {
      return;
    }
    holder.ad.show(activity);
  }
}
