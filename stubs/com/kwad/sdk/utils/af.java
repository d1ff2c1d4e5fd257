// Stand-in for the ad SDK's user-agent helper (obfuscated name): the system's HTTP agent.
package com.kwad.sdk.utils;

public final class af {
    private af() {
    }

    public static String Pv() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
