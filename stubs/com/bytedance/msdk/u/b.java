// Stand-in for the ad mediation SDK's context reporter: reports nothing.
package com.bytedance.msdk.u;

import android.content.Context;
import java.util.Map;

public class b {
    public static void d(Context context, c target, Map params) {
    }
}
