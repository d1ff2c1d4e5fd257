/*
 * Subclasses HttpResponseBase without adding anything; parseResponse only defers to the base
 * implementation.
 */
package app.download.core;

public final class CheckedHttpResponse extends HttpResponseBase {
    @Override
    public void parseResponse(HttpResponseWrapper httpResponse) throws ApiException2 {
        super.parseResponse(httpResponse);
    }
}
