/*
 * Resolves and caches the app's distribution channel string by trying two SDK lookups and then an
 * application meta-data entry.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;

public class ChannelUtils {
  public static String sChannel = "";

  public static String getChannel(){
    // A non-empty cached value short-circuits every later call, while a null or empty one is reset
    // and looked up again.
    if(!TextUtils.isEmpty(sChannel)){
      return sChannel;
    }else{
      sChannel = "";
    }
    try {
      Context context = AppInitializer.Holder.INSTANCE.application;

      sChannel = HumeSDK.getChannel(context);
      if(TextUtils.isEmpty(sChannel)) {
        sChannel = TurboHelper.getChannel(context);
      }

      if(TextUtils.isEmpty(sChannel)){
        ApplicationInfo appInfo = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        // Reached only when both SDK lookups gave null or empty. A missing meta-data bundle
        // throws, is caught below and leaves sChannel as the last SDK result, so the method can
        // return null or empty.
        sChannel=appInfo.metaData.getString(StringHelper.getString(""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sChannel;
  }

}
