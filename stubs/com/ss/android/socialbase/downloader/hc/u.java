// Stand-in for the download library's action-prefix holder (obfuscated name): the prefix of its intent actions, set once at start.
package com.ss.android.socialbase.downloader.hc;

public class u {
    public static String b = "";

    public static void d(String actionPrefix) {
        b = actionPrefix;
    }
}
