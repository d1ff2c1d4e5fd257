// Stand-in for the security SDK's native library loader (obfuscated name): handed to the loader table g1; no members are called.
package ms.bz.bd.c.Pgl;

public class s1 implements ms.bz.bd.c.Pgl.e1.pblb {
}
