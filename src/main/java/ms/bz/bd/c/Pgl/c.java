/*
 * Builds one string from the newest entries of m1's list e while holding the store's lock. It
 * takes at most the last 50 entries and writes the first three elements of each, with separators
 * from the matrix helper, then drops the final character. An empty list returns null. An error
 * partway through returns whatever was built so far, without the trim.
 */
package ms.bz.bd.c.Pgl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.download.core.StringHelper;

public final class c extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        m1 store = m1.a(pblv.b.a);
        // Same lock that f takes when appending, so the list does not change while it is read.
        synchronized (store) {
            StringBuilder builder = new StringBuilder();
            int i = store.e.size();
            int j = 0;
            if (i <= 0) {
                j = 1;
            }
            if (j != 0) {
                return null;
            }
            try {
                ArrayList<JSONArray> entries = store.e;
                // For example, 80 entries gives start 30 and the range 30..79, while 30 entries
                // gives start 0.
                int start = i - 50;
                if (start <= 0) {
                    start = 0;
                }
                List<JSONArray> list = entries.subList(start, i);
                if (list.size() > 0)
                    for (JSONArray jSONArray : list) {
                        if (null != jSONArray) {
                            builder.append(jSONArray.get(0).toString());
                            builder.append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{'o'}));
                            builder.append(jSONArray.get(1).toString());
                            builder.append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{';'}));
                            builder.append(jSONArray.get(2).toString());
                            builder.append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0, StringHelper.getString(""), new byte[]{'4'}));
                        }
                    }
                // Removes exactly one trailing character, and only when something was appended.
                if (builder.length() > 0)
                    builder.delete(builder.length() - 1, builder.length());
            } catch (Throwable throwable) {
            }
            return builder.toString();
        }
    }
}
