// Stand-in for the security SDK's f1: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class f1 {
}
