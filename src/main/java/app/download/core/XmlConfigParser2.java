/*
 * Parses an XML response body after the base class has handled the response, storing the text of
 * UploadId elements in config.checksum. A missing body leaves an empty config, and parser or I/O
 * errors become ApiException2 with the matching error code.
 */
package app.download.core;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlConfigParser2 extends HttpResponseBase {
    public UploadConfig config;

    public static class UploadConfig {
        public String checksum;
    }

    @Override
    public void parseResponse(HttpResponseWrapper response) throws ApiException2 {
        super.parseResponse(response);
        // Replaced before reading, so config is never null after a normal return, even with no
        // body.
        config = new UploadConfig();
        InputStream stream = response.getStream();
        if (stream == null) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // Every UploadId tag overwrites the previous value, so the last one in the document
            // wins; the tag name match ignores case.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "UploadId".equalsIgnoreCase(parser.getName())) {
                    config.checksum = parser.nextText();
                }
            }
        } catch (XmlPullParserException e) {
            throw new ApiException2(ErrorCode.PARSE_ERROR.code, e);
        } catch (IOException e) {
            throw new ApiException2(ErrorCode.IO_ERROR.code, e);
        }
    }
}
