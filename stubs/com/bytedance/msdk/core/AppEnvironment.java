// Stand-in for the mediation SDK's server addresses: there is no mediation server here, so the request address is empty.
package com.bytedance.msdk.core;

public class AppEnvironment {
    public static String getRequestUrl() {
        return "";
    }
}
