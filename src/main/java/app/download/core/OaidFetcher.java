/*
 * Obtains the OAID from an identifier service that lives in a separate package. isReady reports
 * whether that package is installed. setListener starts the service and then binds to it through
 * OaidServiceConnection. Its IdReader turns the returned binder into an MsaIdInterface and reads
 * the ID. Binder-side problems are raised as OaidException inside readId rather than being handled
 * in this class.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.bun.lib.MsaIdInterface;

public class OaidFetcher implements AdSource {
    public final Context context;

    public OaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        // A null context gives false; a missing package throws NameNotFoundException, which is
        // logged and also gives false.
        if (context == null) {
            return false;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                StringHelper.getString(""), 0);
            return packageInfo != null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public void setListener(OaidCallback c) {
        // Without a context or a callback, nothing is started or bound.
        if (context == null || c == null) {
            return;
        }
        try {
            Intent serviceIntent = new Intent(StringHelper.getString(""));
            serviceIntent.setClassName(StringHelper.getString(""),
                StringHelper.getString(""));
            serviceIntent.putExtra(StringHelper.getString(""),
                context.getPackageName());
            // From API 26 on, background apps may not start plain services, so
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(serviceIntent);
            } else {
                context.startForegroundService(serviceIntent);
            }
        } catch (Exception e) {
            // A failed start is only logged; the bind below is still attempted.
            ErrorLogger.log(e);
        }

        Intent msaIntent = new Intent(StringHelper.getString(""));
        msaIntent.setClassName(StringHelper.getString(""),
            StringHelper.getString(""));
        msaIntent.putExtra(StringHelper.getString(""), context.getPackageName());
        // readId runs once the service connects; a null interface and an unsupported device both
        // end in OaidException instead of a value.
        OaidServiceConnection.bind(context, msaIntent, c, new OaidServiceConnection.IdReader() {
            @Override
            public String readId(IBinder service) throws RemoteException {
                final MsaIdInterface idInterface = MsaIdInterface.Stub.asInterface(service);
                if (idInterface == null) {
                    throw new OaidException(StringHelper.getString(""));
                }

                if (!idInterface.isSupported()) {
                    throw new OaidException(StringHelper.getString(""));
                }

                return idInterface.getOAID();
            }
        });
    }
}
