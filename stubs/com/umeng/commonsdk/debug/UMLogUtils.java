// Stand-in for the analytics SDK's debug log helper: the link is handed back unchanged.
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    public static String makeUrl(String url) {
        return url;
    }
}
