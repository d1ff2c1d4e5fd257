/*
 * Lets another process hand over a list of strings with setItems and poll a boolean with isReady,
 * using transaction codes 1 and 2. The proxy writes the token and any arguments, sends the code,
 * and waits. The stub's onTransact switches on that code, enforces the token, calls the matching
 * method, and writes the no-exception marker plus any result. Code numbers and argument order are
 * the only contract between the two sides, so the switch and the proxy must change together.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;

public interface IRemoteStringListService extends android.os.IInterface {

    void setItems(java.util.List<String> list) throws android.os.RemoteException;

    boolean isReady() throws android.os.RemoteException;

    public abstract static class StringListServiceStub extends android.os.Binder implements com.ss.android.socialbase.downloader.remote.IRemoteStringListService {
        public StringListServiceStub() {
            this.attachInterface(this, StringHelper.getString(""));
        }

        /**
         * Returns null for a null binder, the stub itself for a binder in this process, and a new
         * proxy otherwise.
         */
        public static com.ss.android.socialbase.downloader.remote.IRemoteStringListService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }

            android.os.IInterface iface = binder.queryLocalInterface(StringHelper.getString(""));

            if (iface != null && iface instanceof com.ss.android.socialbase.downloader.remote.IRemoteStringListService) {
                return (com.ss.android.socialbase.downloader.remote.IRemoteStringListService) iface;
            }

            return new StringListServiceProxy(binder);
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteStringListService getDefaultImpl() {
            // Fallback shared by both proxy methods; null unless assigned.
            return StringListServiceStub.StringListServiceProxy.sDefaultImpl;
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

                    // Rebuilds the list the proxy wrote with writeStringList. A list written as
                    // null arrives as null, so setItems must accept it.
                    this.setItems(data.createStringArrayList());

                    reply.writeNoException();

                    return true;
                case 2:
                    data.enforceInterface(descriptor);

                    boolean ready = this.isReady();

                    reply.writeNoException();

                    // The boolean crosses as an int, 1 for true and 0 for false; the proxy treats
                    // any non-zero value as true.
                    reply.writeInt(ready ? 1 : 0);

                    return true;
                default:
                    // Any code other than the interface query, 1 and 2 goes to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class StringListServiceProxy implements com.ss.android.socialbase.downloader.remote.IRemoteStringListService {
            public android.os.IBinder mRemote;

            public static com.ss.android.socialbase.downloader.remote.IRemoteStringListService sDefaultImpl;

            public StringListServiceProxy(android.os.IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void setItems(java.util.List<String> list) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringHelper.getString(""));

                    data.writeStringList(list);

                    // Fall back to the default implementation when the remote side did not handle the call.
                    if (!this.mRemote.transact(1, data, reply, 0) && com.ss.android.socialbase.downloader.remote.IRemoteStringListService.StringListServiceStub.getDefaultImpl() != null) {
                        StringListServiceStub.getDefaultImpl().setItems(list);

                        return;
                    }

                    reply.readException();
                } finally {
                    // Both parcels go back to the pool here, whether the call returned, fell back
                    // or threw.
                    reply.recycle();

                    data.recycle();
                }
            }

            @Override
            public boolean isReady() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    // isReady sends only the token, so the stub reads nothing before calling the
                    // method.
                    data.writeInterfaceToken(StringHelper.getString(""));

                    // Fall back to the default implementation when the remote side did not handle the call.
                    if (!this.mRemote.transact(2, data, reply, 0) && com.ss.android.socialbase.downloader.remote.IRemoteStringListService.StringListServiceStub.getDefaultImpl() != null) {
                        return StringListServiceStub.getDefaultImpl().isReady();
                    }

                    // When the serving side threw, the int is absent and readException rethrows
                    // that failure here, so this must run before readInt.
                    reply.readException();

                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();

                    data.recycle();
                }
            }
        }
    }
}
