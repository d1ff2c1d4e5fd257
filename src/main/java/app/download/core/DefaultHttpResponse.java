/*
 * Final response parser that adds nothing to HttpResponseBase parsing.
 */
package app.download.core;

public final class DefaultHttpResponse extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponseWrapper response) throws ApiException2 {
        super.parseResponse(response);
    }

}
