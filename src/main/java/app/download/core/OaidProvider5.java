/*
 * Reports whether a given package is installed and, on request, binds to a service to read an OAID
 * for a callback. isReady queries the package manager. setListener builds an explicit intent and
 * leaves binding and result delivery to OaidServiceConnection, supplying the code that turns the
 * bound binder into an id.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.android.creator.IdsSupplier;

public class OaidProvider5 implements AdSource{
    public final Context context;
    public OaidProvider5(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        // A null context or any lookup failure, including a package that is not installed, counts
        // as not ready.
        if (this.context == null) {
            return false;
        } else {
            try {
                return this.context.getPackageManager().getPackageInfo(StringHelper.getString(""),
                        0) !=
                        null;
            } catch (Exception e) {
                ErrorLogger.log(e);
                return false;
            }
        }
    }

    @Override
    public void setListener(final OaidCallback oaidCallback) {
        if (context != null && oaidCallback != null) {
            Intent intent = new Intent(StringHelper.getString(""));
            intent.setPackage(StringHelper.getString(""));
            OaidServiceConnection.bind(context, intent, oaidCallback,
                    new OaidServiceConnection.IdReader() {
                        @Override
                        public String readId(IBinder binder) throws RemoteException {
                            IdsSupplier supplier = IdsSupplier.Stub.asInterface(binder);
                            // A null supplier is reported as an OaidException rather than as a
                            // null id.
                            if (supplier == null) {
                                throw new OaidException(StringHelper.getString(""));
                            } else {
                                return supplier.getOAID();
                            }
                        }
                    });
        }
    }


}
