/*
 * Builds one shared OkHttpClient in a static initializer, with 15-second connect, write and read
 * timeouts, and with redirects followed. Each request passes through an interceptor that rebuilds
 * it unchanged, then one that forces cached responses when Prefs reports no network and can
 * re-send failed requests. A body-level logger runs at network level. Debug mode adds a second
 * body-level logger as an application interceptor. The static retryCount is shared by every
 * request the client makes.
 */
package app.download.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    public static OkHttpClient client;
    /**
     * Counter read by the retry loop and incremented on each re-send; it starts at 0 and is never
     * reset.
     */
    public static int retryCount;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        long timeoutSeconds = 15L;
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.followRedirects(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NoOpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder builder = request.newBuilder();
                Request request2 = builder.build();

                return chain.proceed(request2);
            }
        }).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // 无网络时强制使用缓存
                if (!Prefs.isNetworkAvailable()) {
                    request = request
                            .newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                Response response = chain.proceed(request);

                int cacheSecond;
                if (Prefs.isNetworkAvailable()) {
                    cacheSecond = 4 * 3600; // 无网络时为0s，有网络时为4h
                } else {
                    cacheSecond = 0;
                }

                // the rebuilt response is not used further
                response
                        .newBuilder()
                        .header(StringHelper.getString(""), StringHelper.getString("") + cacheSecond)
                        .removeHeader(StringHelper.getString(""))
                        .build();

                // 异常重试
                while (!response.isSuccessful()) {
                    int maxRetryCount = HttpClientFactory.retryCount;
                    if (maxRetryCount >= 0) {
                        break;
                    }

                    retryCount++;
                    // Closing the failed response releases its connection before the same request
                    // is sent again.
                    response.close();
                    response = chain.proceed(request);
                }

                return response;
            }
        }).addNetworkInterceptor(loggingInterceptor);

        if (AppLog.debugMode) {
            HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {

                @Override
                public void log(String message) {

                }
            };


            loggingInterceptor = new HttpLoggingInterceptor(logger);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added after the network logger, this one sees requests at application level, before
            // redirects are followed.
            clientBuilder.addInterceptor(loggingInterceptor);

        }

        client = clientBuilder.build();
    }

    /**
     * Logger that discards every message; the network-level logging interceptor uses it.
     */
    public static class NoOpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }
}
