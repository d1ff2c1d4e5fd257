/*
 * Holds a static Context and Helper, and lazily creates the single shared AdCache.
 */
package app.download.core;

import android.content.Context;

public class AppContextHolder {
   public static Context context;
   public static Helper helper;

   public static AdCache getInstance() {
      AdCache instance = AdCache.instance;
      if (instance == null) {
         synchronized(AdCache.class) {
            // Checks again under the class lock, so two threads that both saw null end up sharing
            // one AdCache.
            if (AdCache.instance != null) {
               instance = AdCache.instance;
            } else {
               instance = new AdCache();
               AdCache.instance = instance;
            }
         }
      }

      return instance;
   }
}
