/*
 * Turns a binder into a StatusInterface and reads two values from it, an identifier and an enabled
 * flag, returned together as a Pair for ManufacturerHandler.
 */
package com.bytedance.ads.convert.flat.provider;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Pair;

import app.download.core.StringHelper;
import com.bytedance.ads.convert.flat.ipc.StatusInterface;

public final class StatusTransformer implements ServiceCaller.ServiceTransformer<StatusInterface, Pair<String, Boolean>> {
    @Override
    public StatusInterface toService(final IBinder binder) {
        final int transactionId = StatusInterface.Stub.TRANSACTION_ID;
        final StatusInterface service;
        if (binder == null) {
            service = null;
        } else {
            // In-process binders are cast directly and remote ones wrapped in a Proxy; a null
            // binder gives a null service.
            final IInterface local = binder.queryLocalInterface(StringHelper.getString(""));
            service = local != null && local instanceof StatusInterface
                    ? (StatusInterface) local : new StatusInterface.Stub.Proxy(binder);
        }
        return service;
    }

    @Override
    public Pair<String, Boolean> transform(final StatusInterface service) throws RemoteException {
        if (service == null) {
            return null;
        }
        // The two calls run in this order, and a RemoteException from either propagates, so no
        // partial Pair is returned.
        final String oaid = service.fetchStatus();
        final Boolean status = service.isEnabled();
        return new Pair<>(oaid, status);
    }
}
