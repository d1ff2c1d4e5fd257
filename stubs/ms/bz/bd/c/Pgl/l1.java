// Stand-in for the security SDK's event counter: nothing is counted, so the count is 0.
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class l1 {
    private static final l1 INSTANCE = new l1();

    public static l1 c(Context context) {
        return INSTANCE;
    }

    public int b() {
        return 0;
    }
}
