// Stand-in for the security SDK's device info collector: collects nothing.
package ms.bz.bd.c.Pgl;

import java.util.HashMap;

public class pblg {
    public static HashMap<String, String> f() {
        return new HashMap<>();
    }
}
