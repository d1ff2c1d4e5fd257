// Stand-in for the security SDK's pbly: holds the base of the value providers that the SDK asks by key.
package ms.bz.bd.c.Pgl;

public final class pbly {
    public abstract static class pgla {
        public abstract Object b(long value, String str, Object obj);
    }
}
