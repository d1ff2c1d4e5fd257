/*
 * Obtains a device identifier from a separate system service through IPC. isReady checks that a
 * particular package is installed. setListener targets a component of that package and hands
 * OaidServiceConnection.bind an IdReader, which turns the binder into an IDeviceIdManager and
 * requests the identifier for this app's package. The callback is given to bind along with the
 * reader. Only the application context is kept, so the provider holds no Activity.
 */
package app.download.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.coolpad.deviceidsupport.IDeviceIdManager;

public class OaidProvider3 implements AdSource {

    public final Context appContext;

    public OaidProvider3(Context context) {
        // Application contexts are kept as they are; any other context is replaced by its
        // application context.
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        appContext = context;
    }

    @Override
    public boolean isReady() {
        if (appContext == null)
            return false;

        // Any lookup failure, including the package not being installed, is logged and reported as
        // not ready.
        try {
            PackageInfo packageInfo =
                    appContext
                            .getPackageManager()
                            .getPackageInfo(StringHelper.getString(""), 0);
            return packageInfo != null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public void setListener(OaidCallback callback) {
        // A missing context or callback makes this a silent no-op, and the callback is never
        // invoked.
        if (appContext == null || callback == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setComponent(
                new ComponentName(
                        StringHelper.getString(""),
                        StringHelper.getString("")
                ));

        OaidServiceConnection.bind(
                appContext,
                intent,
                callback,
                new OaidServiceConnection.IdReader() {
                    @Override
                    public String readId(IBinder iBinder) throws RemoteException {
                        IDeviceIdManager my =
                                IDeviceIdManager.Stub.asInterface(iBinder);

                        // A null interface from the binder is reported by throwing OaidException.
                        if (my == null)
                            throw new OaidException(StringHelper.getString(""));

                        // The identifier is requested on behalf of this app's own package name.
                        return my.getOAID(appContext.getPackageName());
                    }
                }
        );
    }
}
