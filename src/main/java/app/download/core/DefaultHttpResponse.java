package app.download.core;

public final class DefaultHttpResponse extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponse response) throws ClientException {
        super.parseResponse(response);
    }

}
