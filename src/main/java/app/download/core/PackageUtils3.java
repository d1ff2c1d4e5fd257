/*
 * Static helpers that read network availability and the calling app's own package data.
 * isNetworkAvailable and getVersionName turn failures into false or an empty string. The two time
 * getters rethrow any failure unchanged through sneakyThrow, so callers can receive a checked
 * NameNotFoundException that their signatures do not declare.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageUtils3 {
  public static String cachedValue;

  @JvmStatic
  public static final boolean isNetworkAvailable(@NotNull Context context) {
    KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(""));

    try {
      // A null service raises TypeMismatchException, which the catch below turns into false, as it
      // does a failed cast.
      Object service = context.getSystemService(StringHelper.getString(""));
      if (service == null) {
        throw new TypeMismatchException(StringHelper.getString(""));
      } else {
        NetworkInfo info = ((ConnectivityManager)service).getActiveNetworkInfo();
        // No active network gives false; otherwise the answer is NetworkInfo.isAvailable.
        return info != null ? info.isAvailable() : false;
      }
    } catch (Exception e) {
      return false;
    }
  }

  @JvmStatic
  @Nullable
  public static final String getVersionName(@NotNull Context context) {
    KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(""));
    PackageManager packageManager = context.getPackageManager();

    try {
      // Only NameNotFoundException is caught, and it yields an empty string; a found package can
      // still return a null versionName.
      return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return "";
    }

  }

  @JvmStatic
  public static final long getFirstInstallTime(@NotNull Context context) {
    try {
      // The argument check sits inside the try, so its exception also leaves through sneakyThrow.
      KotlinChecks.checkArgumentNotNull(context, StringHelper.getString(""));
      PackageManager packageManager = context.getPackageManager();
      KotlinChecks.checkStateNotNull(packageManager, StringHelper.getString(""));
      PackageManager pm = packageManager;
      PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
      KotlinChecks.checkStateNotNull(packageInfo, StringHelper.getString(""));
      // Milliseconds since the epoch of the first install; later updates do not change it.
      return packageInfo.firstInstallTime;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @JvmStatic
  public static final long getUpdateTime(@NotNull Context context) {
    try {
      // Unlike getFirstInstallTime, nothing is null-checked first, so even a NullPointerException
      // is rethrown unchanged.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves as it is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
    // never returns.
    throw (T) thrown;
  }

}
