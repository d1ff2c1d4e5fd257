/*
 * Gets the identifier from a service in another package in two stages. query first starts that
 * service with this app's package name and a true flag in the extras, then DeviceHandler.query
 * binds it using createIntent and reads fetchName through the transformer. createIntent builds the
 * same class, action and package extra but without the flag.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.ipc.NameInterface;

public final class UnknownDeviceHandler extends DeviceHandler<NameInterface> {
    public UnknownDeviceHandler() {
        super(StringHelper.getString(""));
    }

    @Override
    public Result query(Context context) {
        final String pName = context.getPackageName();
        final Intent intent = new Intent();
        intent.setClassName(StringHelper.getString(""),
                StringHelper.getString(""));
        intent.setAction(StringHelper.getString(""));
        intent.putExtra(StringHelper.getString(""), pName);
        // Any exception from startService, such as an IllegalStateException for a background
        // start, is swallowed so that the binding step still runs.
        try {
            intent.putExtra(StringHelper.getString(""), true);
            context.startService(intent);
        } catch (Exception e) {
            StringHelper.getString("");
            StringHelper.getString("");
            e.getMessage();
        }
        // The value comes only from the bound call; starting the service returns nothing to this
        // method.
        return super.query(context);
    }

    @Override
    public ServiceCaller.ServiceTransformer<NameInterface, String> createTransformer() {
        return new ServiceCaller.ServiceTransformer<NameInterface, String>() {
            @Override
            public NameInterface toService(final IBinder binder) {
                final int transactionId = NameInterface.Stub.TRANSACTION_ID;
                final NameInterface service;
                if (binder == null) {
                    service = null;
                } else {
                    // Same-process binders are used as they are; others are wrapped in a Proxy.
                    final IInterface local = binder.queryLocalInterface(StringHelper.getString(""));
                    service = local != null && local instanceof NameInterface
                            ? (NameInterface) local
                            : new NameInterface.Stub.Proxy(binder);
                }
                return service;
            }

            @Override
            public String transform(final NameInterface service) throws RemoteException {
                // A null service gives null, and DeviceHandler.query then returns no Result.
                return service == null ? null : service.fetchName();
            }
        };
    }

    @Override
    public Intent createIntent(final Context context) {
        final Intent intent = new Intent();
        intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));
        intent.setAction(StringHelper.getString(""));
        final String pName = context.getPackageName();
        intent.putExtra(StringHelper.getString(""), pName);
        return intent;
    }
}
