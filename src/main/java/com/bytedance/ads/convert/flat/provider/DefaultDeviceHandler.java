/*
 * Asks a bound service for the identifier. createIntent targets one component with an action,
 * DeviceHandler.query binds it, and the transformer turns the binder into an AppIdInterface and
 * calls fetchAppId.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.ipc.AppIdInterface;

public final class DefaultDeviceHandler extends DeviceHandler<AppIdInterface> {
    /**
     * The package passed up is the one installedCheck looks for, so isSupported is false on
     * devices without it.
     */
    public DefaultDeviceHandler() {
        super(StringHelper.getString(""));
    }

    @Override
    public ServiceCaller.ServiceTransformer<AppIdInterface, String> createTransformer() {
        return new ServiceCaller.ServiceTransformer<AppIdInterface, String>() {
            @Override
            public AppIdInterface toService(final IBinder binder) {
                final int transactionId = AppIdInterface.Stub.TRANSACTION_ID;
                final AppIdInterface service;
                if (binder == null) {
                    service = null;
                } else {
                    // Same-process binders are used directly; any other binder is wrapped in a
                    // Proxy.
                    final IInterface local = binder.queryLocalInterface(StringHelper.getString(""));
                    service = local != null && local instanceof AppIdInterface
                            ? (AppIdInterface) local
                            : new AppIdInterface.Stub.Proxy(binder);
                }
                return service;
            }

            @Override
            public String transform(final AppIdInterface service) throws RemoteException {
                // A null service gives null, which DeviceHandler.query treats like an empty answer
                // and so returns no Result.
                return service == null ? null : service.fetchAppId();
            }
        };
    }

    @Override
    public Intent createIntent(final Context context) {
        final Intent intent = new Intent();
        intent.setAction(StringHelper.getString(""));
        intent.setComponent(new ComponentName(StringHelper.getString(""),
                StringHelper.getString("")));
        return intent;
    }
}
