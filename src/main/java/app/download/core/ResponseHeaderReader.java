/*
 * After the base class parses the response, stores the value of one header, named by a
 * StringHelper string, in mHeaderValue.
 */
package app.download.core;

public final class ResponseHeaderReader extends HttpResponseBase {
    public String mHeaderValue;

    @Override
    public void parseResponse(HttpResponseWrapper response) throws ApiException2 {
        super.parseResponse(response);
        String headerName = StringHelper.getString("");
        this.mHeaderValue = response.rawResponse.header(headerName);
    }
}
