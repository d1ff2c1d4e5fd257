package app.download.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query or form parameters of a request (HttpRequestFactory), in the order they are put.
 */
public class RequestParams {

    public final Map<String, String> values = new LinkedHashMap<>();
}
