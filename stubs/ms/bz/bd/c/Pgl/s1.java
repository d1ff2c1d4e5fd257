// Stand-in for the security SDK's s1: called members only, plain values (no ad, no fill).
package ms.bz.bd.c.Pgl;

public class s1 implements ms.bz.bd.c.Pgl.e1.pblb {
    public java.lang.Object an() { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d() { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(int p0, com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d p1) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0, com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d p1) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0, java.lang.Object[] p1) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(java.lang.String p0, java.lang.String p1) { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b hc(java.lang.String p0) { return null; }
}
