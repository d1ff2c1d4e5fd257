// Stand-in for the ad SDK's device identifier reader: no identifier source is here, so none is read.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class IdentifierUtils {
    public static String readIdentifier(Context context) {
        return null;
    }
}
