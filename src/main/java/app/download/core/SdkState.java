/*
 * Process-wide static holder for the SDK's initialized flag, application context and init
 * configuration.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galbenex.bean.InitConfig;

public class SdkState {
   public static boolean initialized;
   @SuppressLint("StaticFieldLeak")
   public static Context appContext;
   public static InitConfig initConfig;

   /**
    * The token check runs on a string built from the value before the flag is stored, so if it
    * throws, the flag stays unchanged. The callback is optional and receives the same value.
    */
   public static void setInitialized(BooleanCallback result, boolean value) {
      SafeChecks.INSTANCE.checkToken(StringHelper.getString("") + value);
      SdkState.initialized = value;
      if (result != null) {
         result.onResult(value);
      }

   }

   public static Context getContext() {
      return appContext;
   }

}
