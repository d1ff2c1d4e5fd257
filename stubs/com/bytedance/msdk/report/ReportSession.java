// Stand-in for the mediation SDK's report session: the key of this process's session.
package com.bytedance.msdk.report;

public class ReportSession {
    public static volatile String current = ReportRecord.SESSION_ID;
}
