package app.download.core;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class HttpUtil {
    public static final OkHttpClient client;
    public static int retryCount;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .followRedirects(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new SilentLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request request = original.newBuilder().build();
                    return chain.proceed(request);
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    if (!PackageUtils3.isNetworkAvailable(AppContext.getContext())) {
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    Response response = chain.proceed(request);

                    int maxAge = PackageUtils3.isNetworkAvailable(AppContext.getContext()) ? 60 * 60 * 4 : 0;
                    response = response.newBuilder()
                            .header(StringHelper.getString("surf:surf-zv923q44hgXP3DAfexWuBg=="), StringHelper.getString("surf:surf-g6oO7YIw0vP6yfj9XNs0DQ==") + maxAge)
                            .removeHeader(StringHelper.getString("surf:surf-TGfYXXq1/yM4Zaayqh49jg=="))
                            .build();

                    while (!response.isSuccessful() && retryCount < 0) {
                        retryCount++;
                        response.close();
                        response = chain.proceed(request);
                    }

                    return response;
                })
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new EncryptingInterceptor());

        builder.hostnameVerifier(HttpUtil::verify);

        client = builder.build();
    }

    public static class SilentLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(@NotNull String message) {
        }
    }

    public static boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static Call enqueue(Request request, ResponseCallback response) {
        Call call = client.newCall(request);
        call.enqueue(response);
        return call;
    }
}
