// Stand-in for the security SDK's native library loader: the names loaded so far, the loader and the ABI resolver.
package ms.bz.bd.c.Pgl;

import java.util.HashSet;
import java.util.Set;

public class g1 {
    public final Set<String> a = new HashSet<>();
    public final e1.pblb b;
    public final e1.pgla c;

    public g1(e1.pblb loader, e1.pgla resolver) {
        this.b = loader;
        this.c = resolver;
    }
}
