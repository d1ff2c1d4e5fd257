// Stand-in for the ad SDK's bundled HTTP engine type parser: a content type from its text.
package com.bytedance.sdk.component.net.core;

import okhttp3.MediaType;

public class UrlParser {
    public static MediaType parse(String type) {
        return MediaType.parse(type);
    }
}
