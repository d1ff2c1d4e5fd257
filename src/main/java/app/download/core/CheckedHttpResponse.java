package app.download.core;

public final class CheckedHttpResponse extends HttpResponseBase {
    @Override
    public void parseResponse(HttpResponse httpResponse) throws ClientException {
        super.parseResponse(httpResponse);
    }
}
