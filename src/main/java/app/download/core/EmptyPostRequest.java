package app.download.core;

import java.util.Map;

/** Starts a part-by-part upload of the object at path/key: an empty POST whose answer carries the upload's id (XmlConfigParser2). */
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
