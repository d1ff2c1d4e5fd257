/*
 * Wraps an OkHttp multipart body made of text form fields followed by one file part. prepare()
 * builds that body from the current fields and file, and contentLength, contentType and writeTo
 * all read it, so prepare() must run first. getLabel() adds a form field, so it takes effect only
 * if it is called before prepare(). Upload progress is read from the file's byte counter, which
 * writeTo closes once writing ends.
 */
package app.download.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class MultipartRequestBody extends RequestBody implements StreamSource, Labeled, RequestDispatcher {
    public String fileName;
    public String fieldName;

    /**
     * LinkedHashMap keeps insertion order, so form parts are written in the order they were put.
     */
    public Map<String, String> formFields = new LinkedHashMap<>();
    public MediaUploadBody file;
    public MultipartBody multipartBody;

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public long getLength() {
        // Reports 0 when there is no file or no counter yet.
        long length = 0L;
        if (file != null && file.counter != null) {
            length = file.counter.bytesWritten;
        }
        return length;
    }

    @Override
    public <T> void execute(CallResult<T> callResult) {

    }

    @Override
    public String getLabel() {
        if (file != null) {
            String md5Code = file.getLabel();
            // The label is also stored as a form field, and a second call puts the same key again,
            // replacing the earlier value.
            formFields.put(StringHelper.getString(""), md5Code);
            return md5Code;
        }
        return null;
    }

    @Override
    public void prepare() {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MediaType.parse(StringHelper.getString("")));
        for (Map.Entry<String, String> kv : formFields.entrySet()) {
            multipartBuilder.addFormDataPart(kv.getKey(), kv.getValue());
        }
        multipartBuilder.addFormDataPart(fieldName, fileName, file);
        multipartBody = multipartBuilder.build();
    }

    @Override
    public void setListener(ProgressListener2 listener) {
        if (file != null) {
            file.listener = listener;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            multipartBody.writeTo(sink);
        } finally {
            // The counter is closed in the finally block, so it is closed whether the write
            // succeeds or throws.
            if (file.counter != null) {
                Util.closeQuietly(file.counter);
            }
        }
    }
}
