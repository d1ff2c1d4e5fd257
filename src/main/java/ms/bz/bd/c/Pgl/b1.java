/*
 * Binds to an external service and sends it this app's package name, a hex digest of its first
 * signing certificate and a query string in a raw Binder transaction. The reply string is passed
 * to a callback. b(...) must run off the main thread: it binds, sleeps three seconds so
 * onServiceConnected can fill c, calls a(...), and unbinds in finally whenever the bind succeeded.
 * The signature digest is computed once and then cached in b.
 */
package ms.bz.bd.c.Pgl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.security.MessageDigest;

import app.download.core.StringHelper;

public final class b1 {
    public final Context a;
    /**
     * Proxy set by the connection callback and cleared on disconnect; null means no live binder.
     */
    public c1 c;
    public ServiceConnection d;
    /**
     * Cached signature digest. It stays null if the package info or the digest could not be
     * obtained, and is then recomputed on the next call.
     */
    public String b;

    public b1(final Context context) {
        // The result of this call is discarded.
        com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{});
        d = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder binder) {
                b1.this.c = new c1(binder);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                b1.this.c = null;
            }
        };
        this.a = context;
    }

    /**
     * Returns null when the transaction throws. A null signature is still written, as a null
     * string.
     */
    public final String a(c1 proxy, String query) {
        String packageName = a.getPackageName();
        if (b == null) {
            PackageInfo info = null;
            try {
                info = a.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (Exception e) {
            }
            String sig = null;
            Signature[] signatures = null;
            // Only the first signature is hashed, even when the package lists several.
            if (info != null && info.signatures != null && info.signatures.length > 0) signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                byte[] bytes = signatures[0].toByteArray();
                try {
                    // The digest algorithm name comes from the matrix helper.
                    MessageDigest md = MessageDigest.getInstance((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
                    if (md != null) {
                        byte[] digest = md.digest(bytes);
                        StringBuilder sb = new StringBuilder();
                        byte[] hashBytes = digest;
                        int length = digest.length;
                        int j = 0;
                        while (true) {
                            if (j < length) {
                                byte current = hashBytes[j];
                                // OR-ing with 0x100 forces three hex digits, so substring(1, 3)
                                // always yields two. For example, byte 0x0A gives "10a" and then
                                // "0a"; a negative byte such as -1 is first masked to 0xff.
                                sb.append(Integer.toHexString(current & 0xFF | 0x100).substring(1, 3));
                                j++;
                                continue;
                            }
                            sig = sb.toString();
                            break;
                        }
                    }
                } catch (Exception e) {
                    sig = null;
                }
            }
            b = sig;
        }
        String signature = b;
        // Throws NullPointerException for a null proxy before any parcel is obtained.
        proxy.getClass();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The write order is the wire format: interface token, package name, signature and
            // query, then transaction code 1.
            data.writeInterfaceToken((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString(query);
            proxy.a.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, which the catch then
            // turns into null.
            reply.readException();
            return reply.readString();
        } catch (Exception exception) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{});
            return null;
        } finally {
            // Both parcels are recycled on every path, including after a successful return.
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Blocking call. It throws IllegalStateException on the main looper because it sleeps for
     * three seconds.
     */
    public final void b(pblk.pblb callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{})));
        intent.setAction((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
        boolean bindOk = false;
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE.
            bindOk = a.bindService(intent, d, 1);
            if (bindOk) {
                try {
                    // A fixed wait for the asynchronous onServiceConnected. If the connection
                    // arrives later, c is still null here and the callback is not called.
                    SystemClock.sleep(3000L);
                } catch (Exception exception) {
                }
                c1 proxy = c;
                if (proxy != null) {
                    String result = a(proxy, (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
                    if (callback != null) {
                        callback.d(result);
                    }
                }
            }
        } catch (Throwable e) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{});
        } finally {
            // Unbinds only after a successful bind, because unbinding a connection that was never
            // bound throws.
            if (bindOk)
                a.unbindService(d);
        }
    }
}
