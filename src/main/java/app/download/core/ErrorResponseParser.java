/*
 * Parses a response body into a ResultModel. When location, key or bucket is missing from a
 * non-empty body, it re-reads the same bytes as an error document and throws a ServiceException2
 * filled from it. Parser and I/O failures become ApiException2 with the PARSE_ERROR or IO_ERROR
 * code.
 */
package app.download.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public final class ErrorResponseParser extends HttpResponseBase {
    public ResultModel parsedResponse;

    @Override
    public void parseResponse(HttpResponseWrapper response) {
        try {
            super.parseResponse(response);
            try {
                parsedResponse = new ResultModel();
                byte[] bytes = response.getBytes();
                InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                SdkHelper.parseResult(byteArrayInputStream, parsedResponse);
                // Example: a body with location and key but no bucket is treated as an error
                // response, while an empty body is not and keeps the partial result.
                if ((parsedResponse.location == null || parsedResponse.key == null || parsedResponse.bucket == null) && bytes != null && bytes.length > 0) {
                    // Rewinds to the start, since a ByteArrayInputStream's mark defaults to
                    // position 0, so the error parser sees the whole body.
                    byteArrayInputStream.reset();
                    ServiceException exception = new ServiceException2(StringHelper.getString(""));
                    TaskInfo errorInfo = new TaskInfo();
                    SdkHelper.parseError(byteArrayInputStream, errorInfo);
                    // TaskInfo maps name to errorCode, type to errorMessage, path to requestId and
                    // url to serviceName; the status code comes from the response.
                    exception.errorCode = errorInfo.name;
                    exception.errorMessage = errorInfo.type;
                    exception.requestId = errorInfo.path;
                    exception.serviceName = errorInfo.url;
                    exception.statusCode = response.getCode();
                    throw exception;
                }
            } catch (XmlPullParserException e) {
                throw new ApiException2(ErrorCode.PARSE_ERROR.code, e);
            } catch (IOException e2) {
                throw new ApiException2(ErrorCode.IO_ERROR.code, e2);
            }
        } catch (Throwable thrown) {
            // The outer catch also sees the ServiceException2 and ApiException2 thrown above, and
            // they propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
