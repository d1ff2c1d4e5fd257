/*
 * Response handler that runs the base parsing, then fills a new TaskInfoModel from the response
 * stream. XML errors are rethrown as PARSE_ERROR and I/O errors as IO_ERROR ApiException2.
 */
package app.download.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlParseHandler extends HttpResponseBase {
    public TaskInfoModel parsedData;

    @Override
    public void parseResponse(HttpResponseWrapper response) throws ApiException2 {
        super.parseResponse(response);
        // Replaced on every call, so a failed parse leaves a fresh, possibly partly filled model.
        parsedData = new TaskInfoModel();
        try {
            SdkHelper.parseDetails(response.getStream(), parsedData);
        } catch (XmlPullParserException e) {
            throw new ApiException2(ErrorCode.PARSE_ERROR.code, e);
        } catch (IOException e) {
            throw new ApiException2(ErrorCode.IO_ERROR.code, e);
        }
    }
}
