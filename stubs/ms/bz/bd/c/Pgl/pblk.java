// Stand-in for the security SDK's pblk: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class pblk {
    public pblk(ms.bz.bd.c.Pgl.pblk.pblb p0) {}
    public pblk() {}
    public static void c(android.content.Context p0) {}
    public static void d(java.lang.String p0) {}
    public static class pblb {
        public static void d(java.lang.String p0) {}
    }
}
