/*
 * Builds an upload request body from a file path, a byte array, a stream or a content URI. execute
 * must succeed first: it rejects a request with no source and a path that does not exist.
 * createResult then uses the first non-null source, checked in that order.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import lombok.SneakyThrows;

public class LocalUploadRequest extends KeyedTask {

    public String filePath;
    public byte[] data;
    public InputStream stream;
    public DataSource2 source;
    public Uri uri;

    public LocalUploadRequest(String appId, String key, String filePath) {
        super(appId, key);
        enabled = true;
        this.filePath = filePath;
    }

    @Override
    @SneakyThrows
    public void execute() {
        // Base-class checks run before the source checks.
        super.execute();
        if (filePath == null && data == null && stream == null && uri == null) {
            throw new ApiException2(ErrorCode.INVALID_PARAMS.code, StringHelper.getString(""));
        }
        if (filePath != null && !new File(filePath).exists()) {
            throw new ApiException2(ErrorCode.INVALID_PARAMS.code, StringHelper.getString(""));
        }
    }

    @Override
    public RequestBody2 createResult() {
        if (filePath != null) {
            return RequestBody2.fromFile(firstValue(), new File(filePath));
        } else if (data != null) {
            return RequestBody2.fromBytes(null, data);
        } else if (stream != null) {
            // The stream body is given a file under ApiRequestManager.filesDir, named after the
            // current time in milliseconds.
            File tempFile = new File(ApiRequestManager.filesDir, String.valueOf(System.currentTimeMillis()));
            return RequestBody2.fromStream(null, tempFile, stream);
        } else if (uri != null) {
            // A URI source needs SdkHelper.appContext; without it the method falls through and
            // returns null.
            Context context = SdkHelper.appContext;
            if (context != null) {
                return RequestBody2.fromUri(null, uri, context, 0L, -1L);
            }
        }
        return null;
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }
}
