/*
 * Handles feed ad results from KsLoadManager for a CpmLoader. The first non-null ad is wrapped in
 * a CpmLoaderCallable. It is posted to the main handler when postToMainThread is set, and rendered
 * at once otherwise. SDK errors pass their code and message to the holder's adLoader.
 */
package app.download.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KuaishouFeedListener implements KsLoadManager.FeedAdListener {
   public final CpmLoader holder;

   public KuaishouFeedListener(CpmLoader holder) {
      this.holder = holder;
   }

   @Override
   public void onError(int code, String message) {
      this.holder.adLoader.notifyAdFailed(code, message);
   }

   @Override
   public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {
      if (ads != null && !ads.isEmpty()) {
         // Only the first non-null ad is used
         for (KsFeedAd ad : ads) {
            if (ad == null) {
               continue;
            }

            CpmLoader owner = this.holder;
            CpmLoader.CpmLoaderCallable callable = owner.new CpmLoaderCallable(ad, owner.context, owner.config);
            if (owner.postToMainThread) {
               FeedAdRunnable runnable = new FeedAdRunnable(callable);
               AsyncExecutor.mainHandler.post(runnable);
            } else {
               callable.render();
            }
            break;
         }
         return;
      }

      // Reached only for a null or empty list, which fails with code 80001. A non-empty list that
      // holds only nulls returns from the loop above without reporting anything.
      this.holder.adLoader.notifyAdFailed(80001, StringHelper.getString(""));
   }
}
