/*
 * Lazily creates a single shared instance that holds a pblk helper and keeps the string that
 * helper reports through its callback in b. The constructor starts pblk.c only while the static
 * flag c is true and the platform SDK is at most S_V2. Any failure is swallowed after a call to
 * the matrix helper.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.os.Build;

import app.download.core.StringHelper;

public final class a1 {
    public static volatile a1 e;
    public pblk a;
    public static String d;
    public String b = null;
    /**
     * Gate for starting the lookup; it is read only at construction.
     */
    public static volatile boolean c = true;

    public a1(Context context) {
        try {
            a = new pblk(new pblk.pblb() {
                @Override
                public final void d(String result) {
                    // b stays null until this callback delivers a result.
                    a1.this.b = result;
                }
            });
            if (c && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                a.c(context);
            }
        } catch (Throwable t) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{});
        }
    }

    /**
     * Double-checked locking on the volatile e, so only one instance is built even when callers
     * race. A context passed after the first call is ignored.
     */
    public static a1 a(Context context) {
        if (e == null) {
            synchronized (a1.class) {
                if (e == null) {
                    e = new a1(context);
                }
            }
        }
        return e;
    }
}
