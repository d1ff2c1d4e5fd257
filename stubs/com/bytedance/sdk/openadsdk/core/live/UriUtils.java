// Stand-in for the live-streaming plug-in's uri helper: reads a query parameter of a uri, and adds parameters to one.
package com.bytedance.sdk.openadsdk.core.live;

import android.net.Uri;

import java.util.Map;

public class UriUtils {
    /** The value of the query parameter, or null when the uri has none or holds no query (an opaque uri). */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || name == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    public static Uri appendParams(Uri uri, Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
