// Stand-in for the mediation SDK's SDK-list reporter: there is no report server, so nothing is sent.
package com.bytedance.msdk.mediation.adapter;

public class SdkReporter {
    public static void sendSdkReport() {
    }
}
