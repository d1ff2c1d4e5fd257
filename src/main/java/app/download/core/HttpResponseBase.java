/*
 * Abstract base for HTTP responses whose parseResponse copies the status code, status message and
 * header multimap out of an HttpResponseWrapper.
 */
package app.download.core;

import java.util.List;
import java.util.Map;

public abstract class HttpResponseBase {
    public String body;
    public int statusCode;
    public String statusMessage;
    public Map<String, List<String>> headers;

    /**
     * body is not touched here and keeps whatever it held before.
     */
    public void parseResponse(HttpResponseWrapper wrapper) throws ApiException2 {
        statusCode = wrapper.getCode();
        statusMessage = wrapper.getMessage();
        headers = wrapper.rawResponse.headers().toMultimap();
    }
}
