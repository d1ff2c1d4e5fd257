/*
 * Writes a readable trace of an OkHttp request to a RetryInterceptor2.Logger. In BODY mode it logs
 * the start line, body metadata and headers, plus the body text when the body is small, unencoded
 * and printable. HEADERS mode logs all of that except the body text. Any other mode logs only the
 * start line, with the body length when there is a body. isBodyEncoded and isPrintable decide
 * whether a body is shown.
 */
package app.download.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class RequestLogger {

    /**
     * Used as the fallback when the body's media type names no charset.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName(StringHelper.getString(""));

    /**
     * 请求头是否表明请求体经过编码
     */
    public static boolean isBodyEncoded(Headers headers) {
        String contentEncoding = headers.get(StringHelper.getString(""));
        // An absent header counts as not encoded. Any other value counts as encoded unless it
        // matches the StringHelper string, compared ignoring case.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase(StringHelper.getString(""));
    }

    /**
     * 判断 _data 是否可打印
     */
    public static boolean isPrintable(Buffer _data) {
        try {
            Buffer temp = new Buffer();
            // At most 64 bytes are copied, and copyTo does not consume the source, so the caller's
            // buffer stays whole for readString.
            long byteCount = _data.size() < 64 ? _data.size() : 64;
            _data.copyTo(temp, 0, byteCount);
            // Only the first 16 code points decide. For example, a body starting with a NUL byte
            // returns false, while tabs and newlines pass because they are whitespace.
            for (int i = 0; i < 16; i++) {
                if (temp.exhausted()) {
                    // 已消耗完
                    break;
                }
                int codePoint = temp.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    // 不可打印状态下直接返回
                    return false;
                }
            }
        } catch (EOFException e) {
            // A multi-byte UTF-8 sequence cut off by the end of the data throws EOFException, and
            // the body is then treated as binary.
            return false;
        }
        return true;
    }

    /**
     * 请求日志打印（输出要发送的请求相关信息）
     */
    public static void logRequest(Request _request, Protocol _protocol, RetryInterceptor2.RetryMode _retryMode, RetryInterceptor2.Logger _logger) throws IOException {

        // HEADERS and BODY both enable the detailed section; only BODY goes on to the body text.
        boolean logBody = _retryMode == RetryInterceptor2.RetryMode.BODY || _retryMode == RetryInterceptor2.RetryMode.HEADERS;
        boolean logBodyContent = _retryMode == RetryInterceptor2.RetryMode.BODY;

        RequestBody requestBody = _request.body();
        boolean requestHasBody = requestBody != null;


        String requestStartMessage = StringHelper.getString("") + _request.method() + " " + _request.url()
                + " " + _protocol;

        // Without the detailed section, the body length is appended to the start line instead of
        // being logged separately.
        if (!logBody && requestHasBody) {
            requestStartMessage = UiStringHelper.newBuilderWithString(requestStartMessage)
                    .append(StringHelper.getString(""))
                    .append(requestBody.contentLength())
                    .append(StringHelper.getString(""))
                    .toString();
        }
        _logger.log(requestStartMessage);

        if (logBody) {
            if (requestHasBody) {
                // content type
                if (requestBody.contentType() != null) {
                    _logger.log(StringHelper.getString("") + requestBody.contentType());
                }

                // content length
                if (requestBody.contentLength() != -1) {
                    // Not logged when the length is unknown, which OkHttp reports as -1.
                    _logger.log(StringHelper.getString("")
                            + requestBody.contentLength());
                }
            }

            Headers headers = _request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Two header names from StringHelper are skipped, matched ignoring case.
                if (!StringHelper.getString("").equalsIgnoreCase(name)
                        && !StringHelper.getString("").equalsIgnoreCase(name)) {
                    _logger.log(UiStringHelper.newBuilderWithString(name).append(StringHelper.getString("")).append(headers.value(i)).toString());
                }
            }

            StringBuilder logLine;
            if (logBodyContent) {
                // Bodies over 2048 bytes end with just a closing line. An unknown length of -1 is
                // not over the limit, so such bodies are still read.
                if (requestHasBody && (requestBody.contentLength() > 2048)) {
                    // 请求体过大，不打印content
                    logLine = new StringBuilder();
                    logLine.append(StringHelper.getString("")).append(_request.method());
                    _logger.log(logLine.toString());
                    return;
                }
                if (requestHasBody) {

                    // Encoded bodies are never decoded for printing; they only get a closing line.
                    if (isBodyEncoded(_request.headers())) {
                        // 编码后的body不打印
                        logLine = new StringBuilder();
                        logLine.append(StringHelper.getString("")).append(_request.method()).append(StringHelper.getString(""));
                        _logger.log(logLine.toString());
                        return;
                    }

                    try {
                        Buffer buffer = new Buffer();
                        // Copies the body into memory so it can be tested and decoded.
                        requestBody.writeTo(buffer);

                        Charset charset = DEFAULT_CHARSET;
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // A charset parameter in the content type overrides the default.
                            charset = contentType.charset(DEFAULT_CHARSET);
                        }

                        _logger.log("");
                        // A printable body is logged as text, followed by a closing line with the
                        // length; a binary body gets only the closing line with the length.
                        if (isPrintable(buffer)) {
                            // 可打印body
                            String requestBodyStr = buffer.readString(charset);
                            _logger.log(requestBodyStr);

                            logLine = new StringBuilder();
                            logLine.append(StringHelper.getString("")).append(_request.method()).append(StringHelper.getString(""))
                                    .append(requestBody.contentLength())
                                    .append(StringHelper.getString(""));
                        } else {
                            // 不可打印直接输出内容长度
                            logLine = new StringBuilder();
                            logLine.append(StringHelper.getString("")).append(_request.method())
                                    .append(StringHelper.getString(""))
                                    .append(requestBody.contentLength())
                                    .append(StringHelper.getString(""));
                        }
                        _logger.log(logLine.toString());
                    } catch (Exception e) {
                        // Any failure while writing or decoding the body is reduced to a closing
                        // line with the method.
                        logLine = new StringBuilder();
                        logLine.append(StringHelper.getString("")).append(_request.method());
                        _logger.log(logLine.toString());
                    }
                } else {
                    // 没有content
                    logLine = new StringBuilder();
                    logLine.append(StringHelper.getString("")).append(_request.method());
                    _logger.log(logLine.toString());
                }
            } else {
                // 不打印content
                logLine = new StringBuilder();
                logLine.append(StringHelper.getString("")).append(_request.method());
                _logger.log(logLine.toString());
            }
        }
    }
}
