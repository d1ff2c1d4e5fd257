/*
 * Lets one process ask another, over Binder, for an int count keyed by a long id. On the serving
 * side, the stub's onTransact unpacks code 1, calls queryCount, and writes a no-exception marker
 * followed by the int. On the calling side, the proxy writes the interface token and the id, sends
 * code 1, waits, and reads the reply in the same order. asInterface chooses between the two,
 * returning the stub itself when the binder is local.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;

public interface IRemoteCounter extends android.os.IInterface {

    int queryCount(long id) throws android.os.RemoteException;

    public abstract static class RemoteCounterStub extends android.os.Binder implements com.ss.android.socialbase.downloader.remote.IRemoteCounter {
        public RemoteCounterStub() {
            this.attachInterface(this, StringHelper.getString(""));
        }

        /**
         * Returns the fallback stored on the proxy class. While sDefaultImpl is unset this is
         * null, and a proxy whose transact returns false goes straight on to reading the reply.
         */
        public static com.ss.android.socialbase.downloader.remote.IRemoteCounter getDefaultImpl() {
            return com.ss.android.socialbase.downloader.remote.IRemoteCounter.RemoteCounterStub.RemoteCounterProxy.sDefaultImpl;
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteCounter asInterface(android.os.IBinder binder) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }

            android.os.IInterface iface = binder.queryLocalInterface(StringHelper.getString(""));

            // A binder living in this process returns the stub directly, so calls skip parceling;
            // any other binder is wrapped in a new proxy on each call.
            if (iface != null && iface instanceof com.ss.android.socialbase.downloader.remote.IRemoteCounter) {
                return (com.ss.android.socialbase.downloader.remote.IRemoteCounter) iface;
            }

            return new com.ss.android.socialbase.downloader.remote.IRemoteCounter.RemoteCounterStub.RemoteCounterProxy(binder);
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
                    // Throws SecurityException if the parcel's token does not match the
                    // descriptor, before the id is read.
                    data.enforceInterface(descriptor);

                    int count = this.queryCount(data.readLong());

                    // The marker must come before the count, because the proxy's readException
                    // consumes it before calling readInt.
                    reply.writeNoException();

                    reply.writeInt(count);

                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class RemoteCounterProxy implements com.ss.android.socialbase.downloader.remote.IRemoteCounter {
            public android.os.IBinder mRemote;

            /**
             * Shared by all proxies in the process, and used only when transact returns false.
             */
            public static com.ss.android.socialbase.downloader.remote.IRemoteCounter sDefaultImpl;

            public RemoteCounterProxy(android.os.IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int queryCount(long id) throws android.os.RemoteException {
                // Both parcels come from a pool and go back to it in the finally block, even when
                // transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringHelper.getString(""));

                    data.writeLong(id);

                    // Fall back to the default implementation when the remote side did not handle the call.
                    if (!this.mRemote.transact(1, data, reply, 0) && com.ss.android.socialbase.downloader.remote.IRemoteCounter.RemoteCounterStub.getDefaultImpl() != null) {
                        return com.ss.android.socialbase.downloader.remote.IRemoteCounter.RemoteCounterStub.getDefaultImpl().queryCount(id);
                    }

                    reply.readException();

                    return reply.readInt();
                } finally {
                    reply.recycle();

                    data.recycle();
                }
            }
        }
    }
}
