// Stand-in for the security SDK's m0: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class m0 implements ms.bz.bd.c.Pgl.n0.pgla {
}
