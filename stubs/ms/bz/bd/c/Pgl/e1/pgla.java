// Stand-in for the security SDK's pgla: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl.e1;

public class pgla {
}
