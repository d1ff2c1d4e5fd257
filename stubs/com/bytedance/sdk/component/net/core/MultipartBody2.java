// Stand-in for the ad SDK's bundled HTTP engine multipart body: an OkHttp multipart body made of form parts.
package com.bytedance.sdk.component.net.core;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class MultipartBody2 extends ContentPart {
    public static final MediaType FORM = MultipartBody.FORM;

    MultipartBody2(MultipartBody body) {
        super(body);
    }

    public static class MultipartBuilder {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public MultipartBuilder setType(MediaType type) {
            builder.setType(type);
            return this;
        }

        public MultipartBuilder addFormDataPart(String name, String fileName, ContentPart part) {
            builder.addFormDataPart(name, fileName, part.body);
            return this;
        }

        public MultipartBody2 build() {
            return new MultipartBody2(builder.build());
        }
    }
}
