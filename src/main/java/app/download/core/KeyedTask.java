/*
 * Task addressed by an endpoint path plus a key value: execute only validates that both are
 * non-empty, buildPayload joins them through DownloadRequest.buildFullPath, and firstValue reads
 * the first value of a header from headers2.
 */
package app.download.core;

import java.util.List;

import lombok.SneakyThrows;

public abstract class KeyedTask extends BaseTask {
    public String value;

    /**
     * The endpoint goes into the inherited path field and the key into value.
     */
    public KeyedTask(String endpoint, String key) {
        this.path = endpoint;
        this.value = key;
    }

    @Override
    @SneakyThrows
    public void execute() {
        // Path is checked first, so when both are empty the path error is the one thrown;
        // @SneakyThrows lets the ApiException2 escape undeclared.
        if (path == null || path.length() < 1)
            throw new ApiException2(ErrorCode.INVALID_ARGUMENT.code, StringHelper.getString(""));
        if (value == null || value.length() < 1)
            throw new ApiException2(ErrorCode.INVALID_ARGUMENT.code, StringHelper.getString(""));
    }

    @Override
    public String buildPayload(DownloadRequest model) {
        return model.buildFullPath(path, value);
    }

    /**
     * Tries three header names in turn, moving on when a name is absent or maps to an empty list,
     * and returns null if all three fail.
     */
    public String firstValue() {
        List<String> cookies = headers2.get(StringHelper.getString(""));
        if (cookies == null || cookies.isEmpty()) {
            cookies = headers2.get(StringHelper.getString(""));
        }
        if (cookies == null || cookies.isEmpty()) {
            cookies = headers2.get(StringHelper.getString(""));
        }
        return cookies != null && !cookies.isEmpty() ? cookies.get(0) : null;
    }
}
