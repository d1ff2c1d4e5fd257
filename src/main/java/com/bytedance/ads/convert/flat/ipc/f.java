/*
 * Passes a listener to a remote service. The proxy a_3 wraps a bound IBinder. Its a method sends
 * the listener's binder with transaction code 3, and its b method sends it with code 2. Because
 * the listener travels as a strong binder, the remote side can call back into it. Those callbacks
 * arrive in e's stub through onTransact codes 1 and 2. Callers create a_3 directly; the abstract
 * outer class only holds a constant set to 0.
 */
package com.bytedance.ads.convert.flat.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface f extends IInterface {
    void a(e listener) throws RemoteException;

    void b(e listener) throws RemoteException;

    public static abstract class a_2 extends Binder implements f {
        public static final int a;

        public static class a_3 implements f {
            public IBinder a;

            public a_3(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public void a(e listener) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringHelper.getString(""));
                    if (listener != null) {
                        // The listener must extend e.a_2, the Binder stub; any other
                        // implementation of e throws ClassCastException here.
                        iBinder = (e.a_2) listener;
                    } else {
                        // A null listener is still sent, as a null binder, so the remote side
                        // receives a call with no listener.
                        iBinder = null;
                    }
                    // A strong binder keeps the local stub reachable by the remote process for as
                    // long as it holds the reference.
                    data.writeStrongBinder(iBinder);
                    if (!this.a.transact(3, data, reply, 0)) {
                        // unhandled call: there is no default implementation to fall back to
                        int unused = f.a_2.a;
                    }
                    // Exceptions raised remotely while handling the listener are rethrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            @Override
            public void b(e listener) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringHelper.getString(""));
                    if (listener != null) {
                        iBinder = (e.a_2) listener;
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    // b differs from a only in sending code 2 rather than 3, so the two must stay
                    // paired with the remote side's dispatch.
                    if (!this.a.transact(2, data, reply, 0)) {
                        // unhandled call: there is no default implementation to fall back to
                        int unused = f.a_2.a;
                    }
                    reply.readException();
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
