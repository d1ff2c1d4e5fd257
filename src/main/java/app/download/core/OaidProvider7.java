/*
 * Reads an open ID from a system service over a bound IPC connection. isReady checks that the
 * service's package is installed. setListener builds an explicit intent for the service and hands
 * the binding to OaidServiceConnection, whose reader passes the returned binder to the inherited
 * fetchOpenId.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.heytap.openid.IOpenID;
import repeackage.com.oplus.stdid.IStdID;

public class OaidProvider7 extends OpenIdProvider {
    public final Context context2;
    public static final String servicePackage = StringHelper.getString("");
    public static final String serviceClass = StringHelper.getString("");
    public static final String serviceAction = StringHelper.getString("");

    public OaidProvider7(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    public boolean isReady() {
        if (context2 == null) {
            return false;
        }
        try {
            // Any lookup failure, including a missing package, is logged and reported as not ready
            // rather than thrown.
            PackageInfo info = context2.getPackageManager().getPackageInfo(servicePackage, 0);
            return info != null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public void setListener(final OaidCallback callback) {
        // With no context or no callback, nothing is bound and the callback is never invoked.
        if (context2 == null || callback == null) {
            return;
        }
        Intent intent = new Intent(serviceAction);
        intent.setComponent(new ComponentName(servicePackage, serviceClass));
        OaidServiceConnection.bind(context2, intent, callback, new OaidServiceConnection.IdReader() {
            @Override
            public String readId(IBinder binder) throws RemoteException {
                // OaidException and RemoteException pass through unchanged, and any other
                // Exception is wrapped in OaidException, so the reader throws only those two
                // kinds.
                try {
                    return fetchOpenId(binder);
                } catch (OaidException e1) {
                    throw e1;
                } catch (RemoteException e2) {
                    throw e2;
                } catch (Exception e3) {
                    throw new OaidException(e3);
                }
            }
        });
    }

    @Override
    public String queryOpenId(IBinder binder, String str1, String str2) throws RemoteException {
        // The binder is wrapped with the IStdID stub and used through the IOpenID type; a null
        // result is reported as OaidException.
        IOpenID openId = IStdID.Stub.asInterface(binder);
        if (openId == null) {
            throw new OaidException(StringHelper.getString(""));
        }
        return openId.getSerID(str1, str2, StringHelper.getString(""));
    }
}
