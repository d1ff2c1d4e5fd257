package app.download.core;

public final class HeaderRequestPreparer extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponse httpResponse) throws ApiException2 {
        super.parseResponse(httpResponse);

        String c = StringDecoder.decode("");
        httpResponse.rawResponse.header(c);

        String cc = StringDecoder.decode("");
        httpResponse.rawResponse.header(cc);
    }
}
