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

    /** A file part of the given media type, field name and file name, made of raw bytes. */
    public static RequestBody2 create(MediaType2 mediaType, byte[] bytes, String fieldName, String fileName) {
        RequestBody2 body = new RequestBody2();
        body.type = BodyType.BYTES;
        body.mediaType = mediaType;
        body.bytes = bytes;
        body.fieldName = fieldName;
        body.fileName = fileName;
        return body;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFileName() {
        return fileName;
    }
}
