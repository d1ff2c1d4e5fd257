// Stand-in for the mediation SDK's server addresses: there is no report server here.
package com.bytedance.msdk.core;

public class ServerConfig {
    public static String getReportUrl() {
        return "";
    }
}
