// Stand-in for the ad SDK's connection settings: no SDK headers, the connection keeps the system's settings
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionConfigurer {
    private ConnectionConfigurer() {
    }

    public static void configure(HttpURLConnection connection) {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getClientHeader() {
        return "";
    }

    public static String getDeviceHeader() {
        return "";
    }
}
