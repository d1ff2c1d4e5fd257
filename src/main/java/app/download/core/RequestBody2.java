/*
 * Factories for upload bodies made from bytes, a file, a file range, a stream cached to a file, or
 * a content Uri. Each one fills a MediaUploadBody through newBody, which normalizes the offsets,
 * and wraps it in Content, which accepts it as an OkHttp RequestBody.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import okhttp3.RequestBody;

public abstract class RequestBody2 {

    public static RequestBody2 create(String mediaType, byte[] bytes) {
        // Alias of fromBytes.
        return fromBytes(mediaType, bytes);
    }

    public static RequestBody2 fromBytes(String mediaType, byte[] bytes) {
        MediaUploadBody body = newBody(mediaType, 0L, -1L);
        body.bytes = bytes;
        return new Content(body);
    }

    public static RequestBody2 fromFile(String mediaType, File file) {
        // Offsets 0 and -1 mean the whole source, from its start to its end.
        MediaUploadBody body = newBody(mediaType, 0L, -1L);
        body.file = file;
        return new Content(body);
    }

    public static RequestBody2 fromFileRange(String mediaType, File file, long startOffset, long endOffset) {
        MediaUploadBody body = newBody(mediaType, startOffset, endOffset);
        body.file = file;
        return new Content(body);
    }

    /** The stream is read once, into tempFile, so that the body can be sent again. */
    public static RequestBody2 fromStream(String mediaType, File tempFile, InputStream stream) {
        MediaUploadBody body = newBody(mediaType, 0L, -1L);
        body.file = tempFile;
        body.stream = stream;
        return new Content(body);
    }

    public static RequestBody2 fromUri(String mediaType, Uri uri, Context context, long startOffset, long endOffset) {
        MediaUploadBody body = newBody(mediaType, startOffset, endOffset);
        body.uri = uri;
        // Only the ContentResolver is stored on the body, not the Context itself.
        body.resolver = context.getContentResolver();
        return new Content(body);
    }

    private static MediaUploadBody newBody(String mediaType, long startOffset, long endOffset) {
        MediaUploadBody body = new MediaUploadBody();
        body.mediaType = mediaType;
        // Negative start offsets are clamped to 0.
        body.offset = Math.max(startOffset, 0L);
        // maxLength is the byte count between the offsets, and -1 means read to the end; for
        // example, 100 and 500 give offset 100 and maxLength 400, while an end at or before the
        // offset, such as 100 and 50, gives -1.
        body.maxLength = endOffset > body.offset ? endOffset - body.offset : -1L;
        return body;
    }

    public static class Content extends RequestBody2 {
        public final RequestBody content;

        public Content(RequestBody content) {
            this.content = content;
        }
    }
}
