/*
 * Passes two ints to another process through setPosition, which returns nothing. The proxy writes
 * the token and both ints in argument order and sends code 1 with flags 0, then waits. The stub's
 * onTransact checks the token, reads the ints back in that order, and calls setPosition. Only the
 * no-exception marker comes back, so the caller still learns when the serving side fails.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;

public interface IRemoteIntSetter extends android.os.IInterface {

    void setPosition(int first, int second) throws android.os.RemoteException;

    public abstract static class IntSetterStub extends android.os.Binder implements com.ss.android.socialbase.downloader.remote.IRemoteIntSetter {
        public IntSetterStub() {
            this.attachInterface(this, StringHelper.getString(""));
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteIntSetter getDefaultImpl() {
            // Null unless sDefaultImpl has been assigned; the proxy consults it only when transact
            // returns false.
            return IntSetterStub.IntSetterProxy.sDefaultImpl;
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteIntSetter asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }

            android.os.IInterface iface = binder.queryLocalInterface(StringHelper.getString(""));

            // Only a binder created in this process answers queryLocalInterface with this
            // interface; remote binders get a proxy.
            if (iface != null && iface instanceof com.ss.android.socialbase.downloader.remote.IRemoteIntSetter) {
                return (com.ss.android.socialbase.downloader.remote.IRemoteIntSetter) iface;
            }

            return new IntSetterStub.IntSetterProxy(binder);
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = StringHelper.getString("");

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);

                    return true;
                case 1:
                    data.enforceInterface(descriptor);

                    // Java evaluates arguments left to right, so the first readInt fills first and
                    // the second fills second, matching the proxy's write order. Swapping the
                    // writes would silently swap the values.
                    this.setPosition(data.readInt(), data.readInt());

                    // Written even though there is no result, because the proxy calls
                    // readException whenever transact returns true.
                    reply.writeNoException();

                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class IntSetterProxy implements com.ss.android.socialbase.downloader.remote.IRemoteIntSetter {
            public android.os.IBinder mRemote;

            public static com.ss.android.socialbase.downloader.remote.IRemoteIntSetter sDefaultImpl;

            public IntSetterProxy(android.os.IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setPosition(int first, int second) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    // The token and ints must be written in the order the stub reads them, since
                    // the parcel carries no field names.
                    data.writeInterfaceToken(StringHelper.getString(""));

                    data.writeInt(first);

                    data.writeInt(second);

                    // Fall back to the default implementation when the remote side did not handle the call.
                    if (!this.mRemote.transact(1, data, reply, 0) && com.ss.android.socialbase.downloader.remote.IRemoteIntSetter.IntSetterStub.getDefaultImpl() != null) {
                        IntSetterStub.getDefaultImpl().setPosition(first, second);

                        // Returns before readException because no handler filled the reply.
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();

                    data.recycle();
                }
            }
        }
    }
}
