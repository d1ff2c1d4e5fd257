// Stand-in for the ad SDK's n0: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class n0 {
}
