/*
 * Appends m1's current b() snapshot to its list e while holding the store's lock. When the list
 * grows past 100 entries, it is cut to its newest 50. A null snapshot is skipped, and the method
 * always returns null.
 */
package ms.bz.bd.c.Pgl;

import java.util.ArrayList;

import org.json.JSONArray;

public final class f extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        m1 store = m1.a(pblv.b.a);
        synchronized (store) {
            JSONArray jSONArray = store.b();
            if (null != jSONArray) {
                store.e.add(jSONArray);
                try {
                    int i = store.e.size();
                    // For example, at 101 entries, indices 51..100 are copied into a new list that
                    // then replaces e.
                    if (i > 100) {
                        ArrayList arrayList = new ArrayList(store.e.subList(i - 50, i));
                        store.e.clear();
                        store.e = arrayList;
                    }
                } catch (Throwable th) {
                }
            }
        }
        return null;
    }
}
