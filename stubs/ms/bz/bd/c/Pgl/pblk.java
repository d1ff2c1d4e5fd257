// Stand-in for the security SDK's device id fetcher: fetches no id, so its callback is never told one.
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class pblk {
    public interface pblb {
        void d(String result);
    }

    public final pblb callback;

    public pblk(pblb callback) {
        this.callback = callback;
    }

    public void c(Context context) {
    }
}
