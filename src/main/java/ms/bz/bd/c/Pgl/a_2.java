/*
 * Returns the app's own versionCode and caches it in SdkHelper.extraState. The package manager is
 * queried only while the cached value is 0 or less. If that query fails, the old value, possibly
 * 0, is returned.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.download.core.SdkHelper;

public final class a_2 extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        Context context = pblv.b.a;
        if (SdkHelper.extraState <= 0) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                SdkHelper.extraState = packageInfo.versionCode;
            } catch (Throwable e) {
            }
        }
        return SdkHelper.extraState;
    }
}
