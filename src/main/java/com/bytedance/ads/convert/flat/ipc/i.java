/*
 * Talks to a remote service through a proxy around a bound IBinder, offering two queries. c sends
 * transaction code 1 and returns a string. b sends code 2 and turns an int in the reply into a
 * boolean. Each call sends only the interface token and checks for a remote exception before
 * reading. Parcels are recycled in finally blocks. The abstract outer class holds only a constant
 * set to 0.
 */
package com.bytedance.ads.convert.flat.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface i extends IInterface {
    String c() throws RemoteException;

    boolean b() throws RemoteException;

    public static abstract class a_2 extends Binder implements i {
        public static final int a;

        public static class a_3 implements i {
            public IBinder a;

            public a_3(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            @Override
            public String c() throws RemoteException {
                String readString;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringHelper.getString(""));
                    // Code 1 selects the string query; b uses code 2, and the remote stub must
                    // dispatch both.
                    this.a.transact(1, data, reply, 0);
                    reply.readException();
                    readString = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return readString;
            }

            @Override
            public boolean b() throws RemoteException {
                // Starts as true and is cleared only for a zero reply, so any non-zero int counts
                // as true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringHelper.getString(""));
                    this.a.transact(2, data, reply, 0);
                    reply.readException();
                    // For example, a reply int of 1 or 7 returns true, and 0 returns false.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    // Returning inside try still runs the finally block, so the parcels are
                    // recycled after the value is chosen.
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        static {
            a = 0;
        }
    }
}
