/*
 * A keyed request that reports the tag POST, adds an uploads entry with a null value to the
 * inherited headers map, and sends an empty body with no media type.
 */
package app.download.core;

import java.util.Map;

public final class EmptyPostRequest extends KeyedTask {

    public EmptyPostRequest(String path, String key) {
        super(path, key);
    }

    @Override
    public String getTag() {
        return "POST";
    }

    @Override
    public Map<String, String> getHeaders() {
        headers.put("uploads", null);
        return headers;
    }

    @Override
    public RequestBody2 createResult() {
        return RequestBody2.create(null, new byte[0]);
    }
}
