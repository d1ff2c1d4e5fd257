/*
 * Client for an identifier service reached over Binder. The ServiceConnection stores the remote
 * interface and wakes a thread waiting on lock once the service connects. getOaid lazily caches
 * this app's package name and a hex digest of its first signing certificate. It then sends them
 * with a provider authority in one transaction and returns the reply string, or an empty string.
 * getOaid needs service to have been set by a prior connection.
 */
package app.download.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OaidServiceClient {

    /**
     * Lazy holder: INSTANCE is created once, when the holder class is first accessed, and is then
     * shared by all callers.
     */
    public static class InstanceHolder {
        public static final OaidServiceClient INSTANCE = new OaidServiceClient();
    }

    /**
     * Written by the connection callbacks and read by getOaid; it is null until the service
     * connects and again after it disconnects.
     */
    public AdServiceInterface service = null;
    public String packageName = null;
    public String signatureDigest = null;
    /**
     * Monitor that is notified when the service connects, for a caller that waits on it.
     */
    public final Object lock = new Object();

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = AdServiceInterface.Stub.asInterface(iBinder);
            // notify must run while holding lock, as Object.notify requires. A waiter wakes only
            // after service has already been set.
            synchronized (lock) {
                lock.notify();
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };

    /**
     * Queries the bound identifier service, passing this app's package name
     * and the hex digest of its signing certificate.
     */
    public final String getOaid(Context context, String providerAuthority) {
        try {
            // The package name and digest are computed once and cached; an empty cached value is
            // computed again on the next call.
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }

            if (TextUtils.isEmpty(signatureDigest)) {
                String pkg = packageName;
                Signature[] signatures;
                try {
                    // 64 == PackageManager.GET_SIGNATURES
                    signatures = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    signatures = null;
                }
                String digest;
                // Only the first signature is hashed. A missing package or an empty signature list
                // leaves the digest null, and it is computed again on the next call.
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    String algorithm = StringHelper.getString("");
                    byte[] certificate = signature.toByteArray();
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                        if (messageDigest != null) {
                            byte[] hash = messageDigest.digest(certificate);
                            StringBuilder builder = new StringBuilder();
                            for (byte value : hash) {
                                // Each byte becomes two lowercase hex digits: OR-ing with 0x100
                                // forces a three-digit string, and then the leading 1 is dropped.
                                // Example: byte 0x0a gives 10a, then 0a.
                                builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                            }
                            digest = builder.toString();
                        } else {
                            digest = null;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                        digest = null;
                    }
                } else {
                    digest = null;
                }
                signatureDigest = digest;
            }

            AdServiceInterface currentService = service;
            String pkg = packageName;
            String digest = signatureDigest;
            AdServiceInterface.Stub.Proxy2 proxy = (AdServiceInterface.Stub.Proxy2) currentService;
            // With no connected service, the call ends in a NullPointerException, which goes
            // through the catch below.
            if (proxy == null) {
                throw null;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String descriptor = StringHelper.getString("");
            String result;
            try {
                // The write order is the interface token, then the package, digest and authority;
                // the remote side reads fields in this order, and transaction code 1 selects the
                // remote method.
                data.writeInterfaceToken(descriptor);
                data.writeString(pkg);
                data.writeString(digest);
                data.writeString(providerAuthority);
                proxy.remote.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side reported before the string
                // is read.
                reply.readException();
                result = reply.readString();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
            // A null or empty reply becomes an empty string.
            return TextUtils.isEmpty(result) ? "" : result;
        } catch (Throwable t) {
            // Every failure, checked or unchecked, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
