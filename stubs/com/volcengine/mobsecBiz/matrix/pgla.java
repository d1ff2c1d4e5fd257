// Stand-in for the security SDK's native call entry (obfuscated name): the native library isn't here, so every call, its text look-ups too, answers null.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
    public static java.lang.Object a(int p0, int p1, long p2, java.lang.String p3, byte[] p4) { return null; }
}
