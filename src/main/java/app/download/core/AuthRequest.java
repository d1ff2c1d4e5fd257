/*
 * Describes an authenticated request on a path. Credentials assigned to its fields become headers,
 * and the payload is the path expanded through the DownloadRequest context. No result object is
 * produced.
 */
package app.download.core;

import java.util.Map;

public final class AuthRequest extends BaseTask {

    public String appId;

    public String appSecret;

    public String accessToken;

    public String encryptParam;

    public String signature;

    public AuthRequest(String path) {
        super();
        this.path = path;
        this.appId = null;
        this.appSecret = null;
        this.accessToken = null;
        // The credential fields start null and add no header until assigned. encryptParam is the
        // only field given a starting value here, so its header can be present without any field
        // being set.
        this.encryptParam = StringHelper.getString("");
    }

    @Override
    public void execute() throws ApiException2 {
        // Only the path is checked; a null path fails with the INVALID_PARAMETER code.
        if (path == null) {
            throw new ApiException2(ErrorCode.INVALID_PARAMETER.code, StringHelper.getString(""));
        }
    }

    @Override
    public String buildPayload(DownloadRequest context) {
        return context.buildFullPath(this.path, StringHelper.getString(""));
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each non-null field is put into the inherited headers map, and that same map is returned
        // rather than a copy.
        if (this.appId != null) {
            this.headers.put(StringHelper.getString(""), this.appId);
        }

        if (this.appSecret != null) {
            this.headers.put(StringHelper.getString(""), this.appSecret);
        }

        if (this.accessToken != null) {
            this.headers.put(StringHelper.getString(""), this.accessToken);
        }

        if (this.encryptParam != null) {
            this.headers.put(StringHelper.getString(""), this.encryptParam);
        }

        if (this.appId != null) {
            this.headers.put(StringHelper.getString(""), this.appId);
        }

        return this.headers;
    }

    @Override
    public String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public RequestBody2 createResult() {
        return null;
    }
}
