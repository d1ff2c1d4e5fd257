/*
 * Binds to an external service and requests an identifier through a raw binder transaction. getId,
 * synchronized on the instance, refuses the main thread, binds on first use, and waits up to three
 * seconds on lock until onServiceConnected stores the client and notifies. fetchId then lazily
 * fills packageName and a hex digest of the first signing certificate, sending both with the key
 * in transaction 1. Any missing client, failed bind or empty reply gives "".
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.core.StringHelper;

public class ServiceIdClient {
    /**
     * The JVM creates INSTANCE only when InstanceHolder is first accessed, which gives lazy,
     * thread-safe construction without locking.
     */
    public static class InstanceHolder {
        public static final ServiceIdClient INSTANCE = new ServiceIdClient();
    }

    public IdService queryClient = null;
    public String packageName = null;
    public String signatureHash = null;
    public final Object lock = new Object();

    public ServiceIdClient() {
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IdService client;
            if (service == null) {
                client = null;
            } else {
                // A same-process service returns its local interface; otherwise the raw binder is
                // wrapped in a Proxy.
                IInterface local = service.queryLocalInterface(StringHelper.getString(""));
                client = local instanceof IdService ? (IdService) local : new IdService.Stub.Proxy(service);
            }
            queryClient = client;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the client makes the next getId bind again.
            queryClient = null;
        }
    };

    /**
     * packageName and signatureHash are computed once and cached; if hashing fails, null is stored
     * and the isEmpty check retries on the next call.
     */
    public final String fetchId(Context ctx, String key) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = ctx.getPackageName();
        }

        if (TextUtils.isEmpty(signatureHash)) {
            String hash = null;
            Signature[] signatures;
            try {
                signatures = ctx.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                String algorithm = StringHelper.getString("");
                byte[] certBytes = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance(algorithm);
                    if (digest != null) {
                        byte[] hashBytes = digest.digest(certBytes);
                        StringBuilder builder = new StringBuilder();
                        // two lowercase hex digits per byte
                        for (byte b : hashBytes) {
                            // OR-ing 0x100 forces three hex digits so the leading zero survives:
                            // byte 0x0a gives "10a", then "0a"; byte -1 gives 0x1ff, "1ff", then
                            // "ff".
                            builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                        }
                        hash = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = hash;
        }

        IdService client = queryClient;
        // Covers a disconnect between getId's check and this read.
        if (client == null) {
            String errMsg = ctx.getPackageName() + StringHelper.getString("");
            return "";
        }

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String descriptor = StringHelper.getString("");
        String result;
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(key);
            ((IdService.Stub.Proxy) client).remote.transact(1, data, reply, 0);
            // Rethrows an exception written by the service as a RemoteException or runtime
            // exception here.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return !TextUtils.isEmpty(result) ? result : "";
    }

    synchronized public String getId(Context ctx, String key) {
        String tag = StringHelper.getString("");
        // Bind callbacks run on the main thread, so waiting for them here would block the very
        // callback that ends the wait.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return "";
        }

        if (queryClient == null) {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            intent.setComponent(cn);
            intent.setAction(StringHelper.getString(""));

            if (ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                synchronized (lock) {
                    try {
                        lock.wait(3000);
                    } catch (InterruptedException e) {
                    }
                }
            }

            // This check, not the wake-up, decides success; a connection that arrives after the
            // timeout still sets queryClient for a later call.
            if (queryClient == null) {
                return "";
            }
        }

        try {
            return fetchId(ctx, key);
        } catch (RemoteException e) {
        }

        return "";
    }

}
