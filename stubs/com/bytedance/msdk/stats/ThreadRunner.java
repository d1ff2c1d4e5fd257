// Stand-in for the mediation SDK's follow-up task once its main network is ready: that network's SDK is not here, so there is nothing to run.
package com.bytedance.msdk.stats;

public class ThreadRunner {
    public static void run() {
    }
}
