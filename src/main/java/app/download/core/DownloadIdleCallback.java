/*
 * Tracks when the downloader last sent an event and, after a delay, tells a callback whether there
 * was recent activity. The singleton registers itself with the downloader's listener registry when
 * it is constructed. Each hc() notification stamps lastEventTime, and postCallback later compares
 * that stamp against the delay.
 */
package app.download.core;

public class DownloadIdleCallback implements com.ss.android.socialbase.downloader.d.d.d_2 {
   public long lastEventTime = 0L;

   private DownloadIdleCallback() {
      com.ss.android.socialbase.downloader.d.d.d().d(this);
   }

   public void postCallback(final IdleCheckCallback callback, final long delay) {
      if (callback != null) {
         ThreadPools3.SingletonHolder.INSTANCE.scheduleDelayed(new Runnable() {
            @Override
            public void run() {
               IdleCheckCallback call;
               // The result is false only when the registry's b() check holds and no event arrived
               // within the delay. For example, with a delay of 1200 ms, a last event 2000 ms ago
               // gives false and one 500 ms ago gives true.
               if (com.ss.android.socialbase.downloader.d.d.d().b() && System.currentTimeMillis() - lastEventTime > delay) {
                  call = callback;
                  call.onResult(false);
               } else {
                  call = callback;
                  call.onResult(true);
               }
            }
         }, delay);
      }
   }

   @Override
   public void b() {
   }

   public void queueCallback(IdleCheckCallback callback) {
      int delay = AppConfig.getSettings().optInt(StringHelper.getString(""), 1200);
      // A configured value of zero or below falls back to 1200 ms.
      this.postCallback(callback, (long)(delay > 0 ? delay : 1200));
   }

   @Override
   public void hc() {
      this.lastEventTime = System.currentTimeMillis();
   }

   public static class InstanceHolder {
      public static DownloadIdleCallback INSTANCE = new DownloadIdleCallback();
   }
}
