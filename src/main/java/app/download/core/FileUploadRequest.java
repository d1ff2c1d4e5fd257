/*
 * Upload request built on KeyedTask that sends a file given as a path or a content Uri, optionally
 * limited to a byte range. execute runs KeyedTask's own execute and then checks the inputs,
 * getHeaders adds the file id and content type, and createResult builds the RequestBody2 from the
 * path when one is set, otherwise from the Uri.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Map;

import lombok.SneakyThrows;

public final class FileUploadRequest extends KeyedTask {
    public String contentType;

    public String filePath;
    public int fileId;
    /**
     * -1 marks no range: on the path route createResult sends the whole file when startOffset is
     * -1.
     */
    public long startOffset = -1L;
    public long endOffset = -1L;

    public Uri fileUri;
    public DataSource2 dataSource;

    public FileUploadRequest(String url, String method, int fileId, Uri fileUri,
                             long startOffset, long endOffset, String contentType) {
        super(url, method);
        enabled = true;
        this.fileId = fileId;
        this.fileUri = fileUri;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.contentType = contentType;
    }

    public FileUploadRequest(String url, String method, int fileId, String filePath,
                             long startOffset, long endOffset, String contentType) {
        super(url, method);
        enabled = true;
        this.fileId = fileId;
        this.filePath = filePath;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.contentType = contentType;
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    @Override
    @SneakyThrows
    public void execute() {
        super.execute();
        // Checks run in order and stop at the first failure, each with NetworkErrorType: fileId
        // must be positive, contentType non-null, a path or Uri present, and a given path must
        // exist; a Uri is not checked for existence.
        if (this.fileId <= 0) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, StringHelper.getString(""));
        } else if (this.contentType == null) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, StringHelper.getString(""));
        } else if (this.filePath == null && this.fileUri == null) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, StringHelper.getString(""));
        } else if (this.filePath != null && !(new File(this.filePath)).exists()) {
            throw new ApiException2(ErrorCode.NetworkErrorType.code, StringHelper.getString(""));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Writes into the inherited headers map on every call, so repeated calls overwrite the
        // same two keys and return the same map.
        this.headers.put(StringHelper.getString(""), String.valueOf(this.fileId));
        this.headers.put(StringHelper.getString(""), this.contentType);
        return this.headers;
    }

    @Override
    public RequestBody2 createResult() {
        // A path wins when both a path and a Uri are set. Example: startOffset 0 and endOffset
        // 1023 go to fromFileRange; startOffset -1 sends the whole file.
        if (this.filePath != null) {
            if (this.startOffset != -1L) {
                return RequestBody2.fromFileRange(firstValue(),
                        new File(this.filePath), this.startOffset, this.endOffset);
            }
            return RequestBody2.fromFile(firstValue(), new File(this.filePath));
        } else if (this.fileUri != null) {
            // The Uri route passes the offsets as they are, even -1, with null as the first
            // argument; with no app context, or with neither source, the result is null.
            Context context = SdkHelper.appContext;
            if (context != null) {
                return RequestBody2.fromUri(null, this.fileUri, context, this.startOffset, this.endOffset);
            }
        }

        return null;
    }
}
