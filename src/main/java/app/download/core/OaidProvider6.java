/*
 * Gets a device identifier from a vendor ID service reached over AIDL. isReady checks that the
 * service's package is installed. setListener binds to a service in that package through
 * OaidServiceConnection and supplies a reader that pulls the identifier from the connected binder
 * for the callback.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.zui.deviceidservice.IDeviceidInterface;

public class OaidProvider6 implements AdSource {
    public final Context context;

    public OaidProvider6(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean isReady() {
        if (this.context == null) {
            return false;
        }
        try {
            // getPackageInfo throws when the package is not installed. That exception is logged
            // and reported as false instead of propagating.
            return this.context.getPackageManager().getPackageInfo( StringHelper.getString(""), 0) != null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public void setListener(OaidCallback callback) {
        // A null context or callback makes this a no-op, so the callback is never invoked.
        if (this.context != null && callback != null) {
            Intent intent = new Intent();
            intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));

            OaidServiceConnection.IdReader reader = new OaidServiceConnection.IdReader() {
                @Override
                public String readId(IBinder service) throws RemoteException {
                    // asInterface yields null for a null binder, and an unsupported service also
                    // throws, so getOAID is called only on a service that reports support.
                    IDeviceidInterface aidlService = IDeviceidInterface.Stub.asInterface(service);
                    if (aidlService == null) {
                        throw new OaidException(StringHelper.getString(""));
                    }

                    if (!aidlService.isSupport()) {
                        throw new OaidException(StringHelper.getString(""));
                    }

                    return aidlService.getOAID();
                }
            };

            OaidServiceConnection.bind(this.context, intent, callback, reader);
        }
    }
}
