// Stand-in for the plug-in API's wrapper of a value handed to a plug-in: no plug-in is loaded, so the value is handed on as it is.
package com.bytedance.sdk.openadsdk.w.b;

public class c {
    public static Object d(Object value) {
        return value;
    }
}
