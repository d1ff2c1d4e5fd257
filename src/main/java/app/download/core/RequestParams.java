/*
 * Ordered string parameters with a put that can be chained.
 */
package app.download.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    public final Map<String, String> values = new LinkedHashMap<>();

    public RequestParams put(String key, String value) {
        // A repeated key replaces its value but keeps its first position.
        values.put(key, value);
        return this;
    }
}
