// Stand-in for the security SDK's l1: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class l1 {
}
