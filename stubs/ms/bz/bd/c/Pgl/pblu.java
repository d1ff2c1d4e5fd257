// Stand-in for the security SDK's pblu: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class pblu {
    public java.lang.Object pglu;
}
