// Stand-in for the Kuaishou ad-attribution channel reader: the APK carries no channel block here.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {

    public static String getChannel(Context context) {
        return "";
    }
}
