// Stand-in for the security SDK's global state: the context it was started with (none until it is started).
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class pblv {
    public static class b {
        public static Context a;
    }
}
