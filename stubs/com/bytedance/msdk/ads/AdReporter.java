// Stand-in for the mediation SDK's first-request reporter: notes once whether the network was up; nothing is sent.
package com.bytedance.msdk.ads;

public class AdReporter {
    private static volatile Boolean networkAtFirstRequest;

    public static void reportInit(boolean networkAvailable) {
        if (networkAtFirstRequest == null) {
            networkAtFirstRequest = networkAvailable;
        }
    }
}
