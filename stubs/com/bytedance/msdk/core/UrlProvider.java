// Stand-in for the mediation SDK's reward-verification address: there is no verification server here.
package com.bytedance.msdk.core;

public class UrlProvider {
    public static String getUrl() {
        return "";
    }
}
