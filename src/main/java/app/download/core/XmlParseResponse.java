/*
 * Parses a response body as an XML manifest into a new ReportInfo2 after the base class's own
 * parsing. XML syntax errors and IO errors both become ApiException2, with XML_PARSE_ERROR and
 * IO_ERROR codes respectively.
 */
package app.download.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * XML解析响应
 */
public final class XmlParseResponse extends HttpResponseBase {

    public ReportInfo2 result;

    @Override
    public void parseResponse(HttpResponseWrapper notChecking) throws ApiException2 {
        super.parseResponse(notChecking);
        // result is replaced on each call before parsing, so a failed parse can leave a partly
        // filled object.
        this.result = new ReportInfo2();
        try {
            SdkHelper.parseManifest(notChecking.getStream(), this.result);
        } catch (XmlPullParserException e) {
            throw new ApiException2(ErrorCode.XML_PARSE_ERROR.code, e);
        } catch (IOException e) {
            throw new ApiException2(ErrorCode.IO_ERROR.code, e);
        }
    }
}
