/*
 * Reads an advertising identifier from a bound service and hands it to an OaidCallback. isReady
 * checks that one specific package is installed. setListener binds to that package's service
 * through OaidServiceConnection and supplies an IdReader that turns the binder into an
 * IAdvertisingIdService.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.google.android.gms.ads.identifier.internal.IAdvertisingIdService;

public class AdvertisingIdProvider implements AdSource {
  public final Context context;

  public AdvertisingIdProvider(Context context) {
    this.context = context;
  }



  @Override
  public boolean isReady() {
    if (context == null) return false;
    try {
      // getPackageInfo throws when the package is absent, and the catch turns that into false; a
      // null result also counts as not ready.
      PackageInfo info = context.getPackageManager().getPackageInfo(StringHelper.getString(""), 0);
      if (info == null) return false;
    } catch (Exception e) {
      ErrorLogger.log(e);
      return false;
    }
    return true;
  }

  @Override
  public void setListener(OaidCallback callback) {
    // Without a context or a callback there is nothing to bind with or report to, so the call does
    // nothing.
    if (context == null || callback == null) {
      return;
    }
    Intent intent = new Intent(StringHelper.getString(""));
    intent.setPackage(StringHelper.getString(""));
    OaidServiceConnection.bind(context, intent, callback, new OaidServiceConnection.IdReader() {
      @Override
      public String readId(IBinder iBinder) throws RemoteException {
        IAdvertisingIdService service = IAdvertisingIdService.Stub.asInterface(iBinder);
        // When limited ad tracking is on, readId throws OaidException instead of returning an id.
        if (service.isLimitAdTrackingEnabled(true)) {
          ErrorLogger.log(StringHelper.getString(""));
          throw new OaidException(StringHelper.getString(""));
        } else {
          return service.getId();
        }
      }
    });
  }
}
