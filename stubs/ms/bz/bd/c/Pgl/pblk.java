// Stand-in for the security SDK's pblk: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class pblk {
    public static void d(java.lang.String p0) {}
}
