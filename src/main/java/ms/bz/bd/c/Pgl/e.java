/*
 * Returns l1's b() result as a decimal string while holding the counter's lock, or "-1" when that
 * call throws.
 */
package ms.bz.bd.c.Pgl;

public final class e extends pbly.pgla {
    @Override
    public final Object b(long value, String str, Object obj) {
        l1 counter = l1.c(pblv.b.a);
        counter.getClass();
        int j = -1;
        try {
            synchronized (counter) {
                j = counter.b();
            }
        } catch (Exception ex) {
        }
        return j + "";
    }
}
