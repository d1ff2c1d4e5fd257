/*
 * Runnable that initializes the CpmAdWrapper with the application context, then calls
 * AsyncExecutor.saveSampled with this class's name and the original context.
 */
package app.download.core;

import android.content.Context;

public class InitTask2 implements Runnable {
   public final Context context;
   public final CpmLoader.CpmAdWrapper initializer;

   public InitTask2(CpmLoader.CpmAdWrapper initializer, Context context) {
      this.initializer = initializer;
      this.context = context;
   }

   @Override
   public void run() {
      this.initializer.initialize(this.context.getApplicationContext());
      AsyncExecutor.saveSampled(InitTask2.class.getName(), this.context);
   }
}
