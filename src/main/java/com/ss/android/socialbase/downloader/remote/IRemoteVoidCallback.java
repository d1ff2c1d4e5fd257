/*
 * Signals another process through notifyDone, which carries no arguments and returns nothing. The
 * proxy sends only the interface token as code 1 with flags 0, so the caller blocks until the
 * stub's notifyDone has run and its reply comes back. The stub's onTransact enforces the token
 * before making the call. For a local binder, asInterface hands back the stub itself, and
 * notifyDone then runs directly on the caller's thread.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;

public interface IRemoteVoidCallback extends android.os.IInterface {

    void notifyDone() throws android.os.RemoteException;

    public abstract static class VoidCallbackStub extends android.os.Binder implements com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback {
        public VoidCallbackStub() {
            this.attachInterface(this, StringHelper.getString(""));
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }

            android.os.IInterface iface = binder.queryLocalInterface(StringHelper.getString(""));

            // queryLocalInterface is non-null only for a binder in this process whose descriptor
            // matches. Anything else, including a local binder of another interface, is wrapped in
            // a proxy.
            if (iface != null && iface instanceof com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback) {
                return (com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback) iface;
            }

            return new VoidCallbackProxy(binder);
        }

        public static com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback getDefaultImpl() {
            // Null unless sDefaultImpl has been assigned.
            return VoidCallbackStub.VoidCallbackProxy.sDefaultImpl;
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

                    // Runs on a binder thread when the call comes from another process, so the
                    // implementation must not assume the main thread.
                    this.notifyDone();

                    // Reached only when notifyDone returns normally, so the proxy's readException
                    // sees success only then.
                    reply.writeNoException();

                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class VoidCallbackProxy implements com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback {
            public android.os.IBinder mRemote;

            public static com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback sDefaultImpl;

            public VoidCallbackProxy(android.os.IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void notifyDone() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringHelper.getString(""));

                    // Fall back to the default implementation when the remote side did not handle the call.
                    if (!this.mRemote.transact(1, data, reply, 0) && com.ss.android.socialbase.downloader.remote.IRemoteVoidCallback.VoidCallbackStub.getDefaultImpl() != null) {
                        VoidCallbackStub.getDefaultImpl().notifyDone();

                        // Skips readException because the fallback, not the serving side, handled
                        // the call.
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
