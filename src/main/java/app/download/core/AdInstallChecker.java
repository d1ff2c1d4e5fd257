/*
 * Decides, with caching, whether a content provider owned by a system app reports a usable state,
 * and keeps one process-wide instance through getInstance. isInstalled resolves the provider and
 * reads its package's versionName, then queries the provider only when nothing is cached or the
 * version differs from the stored one. readRow turns the first cursor row into a ProviderRow.
 * Result and version live in the shared cachedResult object, so later unforced calls skip the
 * PackageManager entirely. registerReceiver attaches a PackageStateReceiver at most once per
 * instance.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class AdInstallChecker {
  /**
   * Volatile so that the unlocked first check in getInstance sees a fully built object.
   */
  public volatile static AdInstallChecker instance;
  public AdRequestInfo keyOne;
  public AdRequestInfo keyTwo;
  public AdRequestInfo keyThree;
  public AdRequestInfo keyFour;
  public BroadcastReceiver receiver;
  /**
   * Holds the last answer and the versionName it was computed for; result stays null until a first
   * query has run.
   */
  public ProviderCheckState cachedResult = new ProviderCheckState();

  public AdInstallChecker() {
    keyOne = new AdRequestInfo(StringHelper.getString(""));
    keyTwo = new AdRequestInfo(StringHelper.getString(""));
    keyThree = new AdRequestInfo(StringHelper.getString(""));
    keyFour = new AdRequestInfo(StringHelper.getString(""));
  }

  /**
   * Copies up to three columns of the first row into a fresh ProviderRow; a closed cursor or a
   * missing column (index below 0) leaves that field as new ProviderRow(null, 0) set it.
   */
  public static ProviderRow readRow(Cursor cursor) {
    ProviderRow row = new ProviderRow(null, 0);
    if (cursor.isClosed()) {
      StringHelper.getString("");
      return row;
    }
    cursor.moveToFirst();
    int index = cursor.getColumnIndex(StringHelper.getString(""));
    if (index >= 0) {
      row.value = cursor.getString(index);
    } else {
      StringHelper.getString("");
    }

    index = cursor.getColumnIndex(StringHelper.getString(""));
    if (index >= 0) {
      row.code = cursor.getInt(index);
    } else {
      StringHelper.getString("");
    }

    index = cursor.getColumnIndex(StringHelper.getString(""));
    if (index >= 0) {
      row.time = cursor.getLong(index);
    } else {
      StringHelper.getString("");
    }

    return row;
  }

  public final boolean isInstalled(Context context, boolean force) {
    Boolean cachedResult = this.cachedResult.result;
    // A non-null cached result is returned at once unless force is true.
    if ((cachedResult != null ? 1 : 0) != 0 && !force) {
      cachedResult = this.cachedResult.result;
      if (cachedResult != null) {
        return cachedResult.booleanValue();
      } else {
        return false;
      }
    }

    PackageManager pm = context.getPackageManager();
    if (pm == null) {
      return false;
    }

    String mainPkg = null;
    String version = null;
    ProviderInfo info = pm.resolveContentProvider(StringHelper.getString(""), 0);
    // only a provider from a system app counts
    if (info != null && (info.applicationInfo.flags & 1) != 0) {
      mainPkg = info.packageName;
    }

    // No system-owned provider gives false without caching anything, so the next call repeats the
    // lookup.
    if (TextUtils.isEmpty(mainPkg)) {
      return false;
    }

    try {
      PackageInfo packageInfo = pm.getPackageInfo(mainPkg, 0);
      if (packageInfo != null) {
        version = packageInfo.versionName;
      }
    } catch (Exception e) {
      e.printStackTrace();
      StringHelper.getString("");
      e.getMessage();
    }

    cachedResult = this.cachedResult.result;
    // Reuse needs a cached result and a non-empty current version equal to the stored one: stored
    // X with current X returns the cached boolean, current Y forces a new query.
    if ((cachedResult != null ? 1 : 0) != 0
        && (TextUtils.isEmpty(version)
        ? false
        : TextUtils.equals(this.cachedResult.versionName, version))) {
      StringHelper.getString("").concat(String.valueOf(version));
      cachedResult = this.cachedResult.result;
      if (cachedResult != null) {
        return cachedResult.booleanValue();
      } else {
        return false;
      }
    } else {
      // The version is stored before querying, so even a failed query ties its cached false to
      // this version.
      this.cachedResult.versionName = version;
      StringHelper.getString("");
      Uri uri = Uri.parse(StringHelper.getString(""));
      boolean result = false;
      boolean hasFail = false;
      Cursor cursor = null;

      try {
        cursor = context.getContentResolver().query(uri, null, null, new String[]{StringHelper.getString("")}, null);
        if (cursor != null) {
          ProviderRow row = readRow(cursor);
          // Only code 1000 with an unexpected value marks failure; any other row, including
          // readRow's default code 0, counts as success.
          if (1000 == row.code && !StringHelper.getString("").equals(row.value)) {
            hasFail = true;
          }

          result = !hasFail;
        }
      } catch (Exception e) {
        StringHelper.getString("");
        e.getMessage();
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }

      StringHelper.getString("").concat(String.valueOf(result));
      // False is cached too, so a negative answer is reused until a forced call or a version
      // change.
      this.cachedResult.result = result;
      return result;
    }
  }

  public static final AdInstallChecker getInstance() {
    if (instance == null) {
      synchronized (AdInstallChecker.class) {
        if (instance == null) {
          instance = new AdInstallChecker();
        }
      }
    }
    return instance;
  }

  /**
   * Synchronized and guarded by the receiver field, so repeated calls register one receiver; the
   * permission argument limits which senders can reach it.
   */
  public final synchronized void registerReceiver(Context context) {
    if (receiver != null) {
      return;
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(StringHelper.getString(""));
    receiver = new PackageStateReceiver();
    context.registerReceiver(receiver, filter,
        StringHelper.getString(""), null);
  }
}
