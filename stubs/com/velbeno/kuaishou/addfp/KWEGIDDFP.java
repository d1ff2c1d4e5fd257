// Stand-in for the device fingerprint SDK's request signer: no signing service here, so it signs nothing
package com.velbeno.kuaishou.addfp;

import android.content.Context;

public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String source) {
        return "";
    }
}
