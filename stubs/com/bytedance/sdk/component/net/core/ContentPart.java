// Stand-in for the ad SDK's bundled HTTP engine request body: an OkHttp request body of text or bytes.
package com.bytedance.sdk.component.net.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContentPart {
    public final RequestBody body;

    ContentPart(RequestBody body) {
        this.body = body;
    }

    public static ContentPart create(MediaType type, String content) {
        return new ContentPart(RequestBody.create(type, content));
    }

    public static ContentPart create(MediaType type, byte[] content) {
        return new ContentPart(RequestBody.create(type, content));
    }
}
