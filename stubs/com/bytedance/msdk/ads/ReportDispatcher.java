// Stand-in for the mediation SDK's report dispatcher: there is no report server, so there is nothing to dispatch.
package com.bytedance.msdk.ads;

public class ReportDispatcher {
    public static void dispatch() {
    }
}
