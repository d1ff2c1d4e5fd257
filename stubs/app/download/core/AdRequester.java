// Stand-in for the ad SDK's ad request: no ad fills, the listener is told so at once.
package app.download.core;

import android.app.Activity;

public final class AdRequester {

    public static final String NO_FILL = "no fill";

    public static void request(Activity activity, String slotId, AdEventListener listener) {
        listener.onError(NO_FILL);
    }
}
