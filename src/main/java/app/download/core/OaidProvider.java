/*
 * Reads an OAID through the IDeviceIdService bound service. isReady checks that a required package
 * is installed, and setListener binds to the service and reads the id over its binder.
 * OaidServiceConnection.bind handles the binding, the delivery to the callback and the errors, and
 * it receives an IdReader for the read step.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.samsung.android.deviceidservice.IDeviceIdService;

/**
 * 三星oaid获取
 */
public class OaidProvider implements AdSource {
    public final Context context;

    public OaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReady() {
        if (this.context == null) {
            return false;
        }

        try {
            // A missing package throws; the exception is logged and the provider is reported as
            // not ready.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    StringHelper.getString(""), 0);
            return pInfo != null;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return false;
    }

    /**
     * 获取用户安全设备标识符
     */
    @Override
    public void setListener(OaidCallback oaidCallback) {
        // Without a context or a callback, nothing is bound and the callback is never called.
        if (this.context == null || oaidCallback == null) {
            return;
        }

        Intent intentDeviceidService = new Intent();
        intentDeviceidService.setClassName(
                StringHelper.getString(""),
                StringHelper.getString(""));

        OaidServiceConnection.bind(this.context, intentDeviceidService, oaidCallback, new OaidServiceConnection.IdReader() {
            @Override
            public String readId(IBinder service) throws RemoteException {
                IDeviceIdService idDeviceIdService = IDeviceIdService.Stub.asInterface(service);

                // A null interface becomes an OaidException instead of a null id.
                if (idDeviceIdService == null) {
                    throw new OaidException(StringHelper.getString(""));
                }

                return idDeviceIdService.getOAID();
            }

        });
    }
}
