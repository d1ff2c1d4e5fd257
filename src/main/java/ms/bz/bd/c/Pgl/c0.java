/*
 * Serializes the string map from pblg.f() into a JSON object string, copying each key with its
 * value. Any failure, including a null map, returns a fallback string from the matrix helper
 * instead.
 */
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class c0 extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        JSONObject json = new JSONObject();
        try {
            HashMap<String, String> deviceInfo = pblg.f();
            Iterator<String> it = deviceInfo.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                json.put(key, deviceInfo.get(key));
            }
            return json.toString();
        } catch (Throwable e) {
            return (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{});
        }
    }
}
