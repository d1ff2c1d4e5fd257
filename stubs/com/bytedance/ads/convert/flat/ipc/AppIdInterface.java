// Stand-in for the phone maker's OAID service interface (a device service): a binder proxy that asks it for the id.
package com.bytedance.ads.convert.flat.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppIdInterface extends IInterface {
    String fetchAppId() throws RemoteException;

    abstract class Stub {
        public static final int TRANSACTION_ID = IBinder.FIRST_CALL_TRANSACTION;

        public static class Proxy implements AppIdInterface {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String fetchAppId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(remote.getInterfaceDescriptor());
                    remote.transact(TRANSACTION_ID, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
