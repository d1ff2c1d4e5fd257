/*
 * Returns the app version name from SdkHelper, using the shared context held in pblv.b.a.
 */
package ms.bz.bd.c.Pgl;

import app.download.core.SdkHelper;

public final class b extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        return SdkHelper.getVersionName(pblv.b.a);
    }
}
