// Stand-in for the plug-in loader's hash helper: the MD5 of a text, in hex
package com.kwad.library.solder.lib.util;

import com.kwad.sdk.utils.Md5Utils;

public final class HashUtil {
    private HashUtil() {
    }

    public static String getMD5(String text) {
        return Md5Utils.md5(text == null ? new byte[0] : text.getBytes());
    }
}
