/*
 * Turns an HTTP response into a result or an exception. A 2xx response is parsed into the supplied
 * parser, which is returned cast to T. Any other status becomes a ServiceException2 with the
 * status, the message and a header request id, filled in further from an XML error body when there
 * is one. Every throwable leaves through sneakyThrow unchanged, so checked exceptions escape adapt
 * without being declared.
 */
package app.download.core;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * XML格式的错误响应处理器
 */
public class XmlErrorResponseHandler<T> extends CallAdapter<T> {

    public HttpResponseBase parser;

    @Override
    public T adapt(HttpResponseWrapper httpResponse) {
        try {
            final int statusCode = httpResponse.getCode();
            if (statusCode >= 200 && statusCode < 300) {
                parser.parseResponse(httpResponse);
                return (T) parser;
            } else {
                final String message = httpResponse.getMessage();
                ServiceException2 serviceException2 = new ServiceException2(message);
                serviceException2.statusCode = statusCode;
                // The header value holds only until the body is read: a request id found in the
                // error body replaces it below.
                serviceException2.requestId = httpResponse.rawResponse.header(StringHelper.getString(""));

                InputStream stream =  httpResponse.getStream();

                if (stream == null) {
                    throw serviceException2;
                }

                TaskInfo error = new TaskInfo();
                try {
                    // Parsed fields replace the exception's values only when present, so a 404
                    // whose body lacks a code keeps whatever errorCode it already had.
                    SdkHelper.parseConfigFields(stream, error);
                    if (error.name != null) {
                        serviceException2.errorCode = error.name;
                    }
                    if (error.type != null) {
                        serviceException2.errorMessage = error.type;
                    }
                    if (error.path != null) {
                        serviceException2.requestId = error.path;
                    }
                    if (error.url != null) {
                        serviceException2.serviceName = error.url;
                    }

                } catch (XmlPullParserException e) {
                    // A malformed or unreadable body makes the call fail with ApiException2
                    // instead of the service exception.
                    throw new ApiException2(
                            ErrorCode.PARSE_ERROR.code,
                            e
                    );
                } catch (IOException e) {
                    throw new ApiException2(
                            ErrorCode.IO_ERROR.code,
                            e
                    );
                }
                throw serviceException2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public XmlErrorResponseHandler(HttpResponseBase parser) {
        this.parser = parser;
    }

    // 不声明受检异常地原样重新抛出
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes this cast unchecked, and E is inferred as RuntimeException at the call
        // site, so any Throwable is thrown undeclared. The return type only lets callers write
        // throw.
        throw (E) thrown;
    }

}
