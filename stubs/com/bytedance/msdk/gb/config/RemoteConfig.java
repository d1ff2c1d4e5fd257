// Stand-in for the mediation SDK's remote settings: the values its server sends (nothing fetches them here, so none are set) and the interceptor added to its network client when they name one.
package com.bytedance.msdk.gb.config;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RemoteConfig {
    public static volatile Map<String, Object> values;

    public static boolean isEnabled() {
        return values != null;
    }

    public static class ConfigInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request());
        }
    }
}
