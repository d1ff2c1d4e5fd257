// Stand-in for the ad SDK's HTTP request body: text, a file part or raw bytes, with its media type.
package com.bytedance.sdk.component.http.client;

public class RequestBody2 {
    public enum BodyType {
        TEXT,
        FILE,
        BYTES
    }

    public BodyType type;
    public MediaType2 mediaType;
    public String content;
    public byte[] bytes;
    public String fieldName;
    public String fileName;

    public String getFieldName() {
        return fieldName;
    }

    public String getFileName() {
        return fileName;
    }
}
