/*
 * Returns one of two labels for the current network, chosen by whether the active network has
 * transport type 4. The connectivity service is looked up by a name supplied by the matrix helper.
 * Any failure, including a null active network or null capabilities, returns a third fallback
 * string instead.
 */
package ms.bz.bd.c.Pgl;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.download.core.StringHelper;

public final class b0 extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) pblv.b.a.getSystemService((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return (String) (capabilities.hasTransport(4) ? com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}) : com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{}));
        } catch (Throwable e) {
            return (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{'w'});
        }
    }
}
