/*
 * OAID source with two ways to read the ID. isReady looks up a specific installed package and, in
 * its fallback branch, uses QikuIdmanager's support flag and clears useService. setListener then
 * either binds a remote service through OaidServiceConnection and reads the ID via IOAIDInterface,
 * or asks QikuIdmanager directly, passing the ID or an error to the listener. useService starts
 * true, so the direct path is used only after isReady has cleared it.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;


import repeackage.com.qiku.id.IOAIDInterface;
import repeackage.com.qiku.id.QikuIdmanager;

public class OaidFetcher2 implements AdSource {
    public final Context context;
    /**
     * Selects service binding (true) or the direct QikuIdmanager call (false) in setListener.
     */
    public boolean useService;

    @Override
    public boolean isReady() {
        Context appContext = this.context;
        if (appContext == null) {
            return false;
        } else {
            try {
                PackageInfo mdIdPkg = appContext
                        .getPackageManager()
                        .getPackageInfo(StringHelper.getString(""), 0);
                // A missing package makes getPackageInfo throw NameNotFoundException, which the
                // catch below logs and reports as not ready.
                if (mdIdPkg != null) {
                    return true;
                } else {
                    this.useService = false;
                    return (new QikuIdmanager()).isSupported();
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
                return false;
            }
        }
    }

    @Override
    public void setListener(OaidCallback listener) {
        // A null context or listener makes this a no-op, and the listener is never called.
        if (this.context != null && listener != null) {
            if (this.useService) {
                Intent intent = new Intent(StringHelper.getString(""));
                intent.setPackage(StringHelper.getString(""));
                OaidServiceConnection.bind(
                        this.context,
                        intent,
                        listener,
                        new OaidServiceConnection.IdReader() {
                            @Override
                            public String readId(IBinder binder) throws RemoteException {
                                IOAIDInterface oaidService = IOAIDInterface.Stub.asInterface(binder);
                                // asInterface returns null for a null binder; the OaidException
                                // thrown then is left to OaidServiceConnection to handle.
                                if (oaidService == null) {
                                    throw new OaidException(StringHelper.getString(""));
                                } else {
                                    return oaidService.getOAID();
                                }
                            }
                        }
                );
            } else {
                try {
                    QikuIdmanager idManager = new QikuIdmanager();
                    String oaid = idManager.getOAID();
                    // A null or empty ID is routed to onOaidError through the OaidException caught
                    // below.
                    if (oaid != null && oaid.length() != 0) {
                        listener.onOaidReceived(oaid);
                    } else {
                        throw new OaidException(StringHelper.getString(""));
                    }
                } catch (Exception e) {
                    // Any exception, including one from the QikuIdmanager constructor, reaches the
                    // listener as an error instead of propagating.
                    listener.onOaidError(e);
                }
            }
        }
    }

    public OaidFetcher2(Context context) {
        this.useService = true;
        this.context = context;
    }
}
