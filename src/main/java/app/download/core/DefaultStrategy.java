/*
 * Response strategy that defers entirely to the base class parsing and adds no behaviour.
 */
package app.download.core;

public final class DefaultStrategy extends HttpResponseBase {
    @Override
    public void parseResponse(HttpResponseWrapper response) throws ApiException2 {
        super.parseResponse(response);
    }
}
