// Stand-in for the security SDK's client (obfuscated name): headers for a signed request, look-ups by key and a user's session start and end; it answers nothing.
package ms.bz.bd.c.Pgl;

public class m0 implements ms.bz.bd.c.Pgl.n0.pgla {
}
