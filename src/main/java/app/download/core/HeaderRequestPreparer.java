/*
 * Response parser that runs the base parsing, then reads two headers from the raw response without
 * keeping either value.
 */
package app.download.core;

public final class HeaderRequestPreparer extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponseWrapper httpResponse) throws ApiException2 {
        super.parseResponse(httpResponse);

        String c = StringHelper.getString("");
        httpResponse.rawResponse.header(c);

        String cc = StringHelper.getString("");
        httpResponse.rawResponse.header(cc);
    }
}
