// Stand-in for the security SDK's n0: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class n0 {
    public void c(java.lang.String p0) {}
    public java.lang.Object e(java.lang.String p0) { return null; }
    public static interface pgla {
        default java.util.Map<java.lang.String, java.lang.String> a(java.lang.String p0, byte[] p1) { return null; }
        default void b(java.lang.String p0) {}
        default void c(java.lang.String p0) {}
    }
}
