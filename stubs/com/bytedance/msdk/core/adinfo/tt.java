// Stand-in for the mediation SDK's quality values of a load that go with its report: plain values, nothing measures them here.
package com.bytedance.msdk.core.adinfo;

public class tt {
    public boolean an;
    public String d = "";
    public int hc;
    public int u;
}
