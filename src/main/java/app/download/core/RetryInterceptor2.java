/*
 * OkHttp interceptor that, unless its mode is NONE, logs each request before sending it and one
 * summary line after the response. The mode starts at NONE, so nothing is logged until retryMode
 * is changed.
 */
package app.download.core;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor2 implements Interceptor {
    public enum RetryMode {
        NONE, BASIC, HEADERS, BODY;

        public static final RetryMode DEFAULT = BASIC;
    }

    public interface Logger {
        void log(String message);
    }

    public final Logger logger;
    public RetryMode retryMode = RetryMode.NONE;

    public RetryInterceptor2(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (retryMode == RetryMode.NONE) {
            // In NONE mode the request passes through untouched.
            return chain.proceed(request);
        }
        Connection connection = chain.connection();
        // connection() is null outside a network interceptor, and in that case HTTP/1.1 is
        // assumed.
        RequestLogger.logRequest(request, connection != null ? connection.protocol() : Protocol.HTTP_1_1, retryMode, logger);
        Response response = chain.proceed(request);
        // This line is logged only when a response arrives; an IOException from proceed propagates
        // without it.
        logger.log(response.code() + StringHelper.getString("") + response.message() + StringHelper.getString("") + response.request().url());
        return response;
    }
}
