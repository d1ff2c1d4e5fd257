// Stand-in for the security SDK's pgla: called members only, plain values (no ad, no fill).
package com.volcengine.mobsecBiz.matrix;

public class pgla {
    public static java.lang.Object a(int p0, int p1, long p2, java.lang.String p3, byte[] p4) { return null; }
}
