package app.download.core;

public final class DefaultStrategy extends HttpResponseBase {
    @Override
    public void parseResponse(HttpResponse response) throws ClientException {
        super.parseResponse(response);
    }
}
