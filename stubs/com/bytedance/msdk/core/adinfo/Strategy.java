// Stand-in for the mediation SDK's strategy of one ad request: its request tag, type, trace and whether it failed or timed out.
package com.bytedance.msdk.core.adinfo;

public class Strategy {
    public String requestTag;
    public String type;
    public String traceId;
    public boolean traceInfo;
    public String detail;
    public boolean failed;
    public boolean timedOut;
}
