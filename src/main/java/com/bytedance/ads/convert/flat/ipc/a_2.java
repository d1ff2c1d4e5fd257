/*
 * Calls a remote service through a client-side proxy. a_4 wraps a bound IBinder, writes the
 * interface token and one string into a parcel, sends transaction code 2, and returns the string
 * in the reply. The outer abstract class never builds proxies, so callers create a_4 directly.
 */
package com.bytedance.ads.convert.flat.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface a_2 extends IInterface {
    String a(String value) throws RemoteException;

    public static abstract class a_3 extends Binder implements a_2 {
        public static final int a;

        public static class a_4 implements a_2 {
            public IBinder a;

            public a_4(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            @Override
            public String a(String value) throws RemoteException {
                String readString;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side enforces, or it
                    // rejects the call.
                    data.writeInterfaceToken(StringHelper.getString(""));
                    data.writeString(value);
                    if (!this.a.transact(2, data, reply, 0)) {
                        // unhandled call: there is no default implementation to fall back to
                        int unused = a_3.a;
                    }
                    // Rethrows any exception the remote side reported before the result is read.
                    reply.readException();
                    readString = reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // a read throws.
                    reply.recycle();
                    data.recycle();
                }
                return readString;
            }
        }

        static {
            a = 0;
        }
    }
}
