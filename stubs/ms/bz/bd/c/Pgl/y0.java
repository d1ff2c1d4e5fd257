// Stand-in for the security SDK's y0: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class y0 {
}
