/*
 * Reads one string from a remote service. The proxy a_3 wraps a bound IBinder and sends
 * transaction code 1 with only the interface token. It checks for an exception reported by the
 * remote side, then returns the reply's string. The abstract outer class contributes just a
 * constant initialised to 0, which the proxy reads when transact reports the code unhandled.
 */
package com.bytedance.ads.convert.flat.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface h extends IInterface {
    String a() throws RemoteException;

    public static abstract class a_2 extends Binder implements h {
        public static final int a;

        public static class a_3 implements h {
            public IBinder a;

            public a_3(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            @Override
            public String a() throws RemoteException {
                String readString;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringHelper.getString(""));
                    // transact returns false when the remote Binder does not recognise the code;
                    // the reply is still read afterwards.
                    if (!this.a.transact(1, data, reply, 0)) {
                        // unhandled call: there is no default implementation to fall back to
                        int unused = h.a_2.a;
                    }
                    // A remote failure becomes a local exception here, before the string is read.
                    reply.readException();
                    // Only one string is read, so the reply must hold nothing else the caller
                    // needs.
                    readString = reply.readString();
                } finally {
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
