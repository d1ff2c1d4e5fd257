package app.download.core;

public final class ResponseHeaderReader extends HttpResponseBase {
    public String mHeaderValue;

    @Override
    public void parseResponse(HttpResponse response) throws ClientException {
        super.parseResponse(response);
        String headerName = StringHelper.getString("");
        this.mHeaderValue = response.rawResponse.header(headerName);
    }
}
