// Stand-in for the security SDK's entry (obfuscated name): started with a config and a setting, it hands out its client by name; the SDK isn't here, so there is none.
package ms.bz.bd.c.Pgl;

public class n0 {
    public static void c(java.lang.String p0) {}
    public static void d(android.content.Context p0, java.lang.Object p1) {}
    public static com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d e(java.lang.String p0) { return null; }
    public static interface pgla {
        default java.util.Map a(java.lang.String p0, byte[] p1) { return null; }
        default void b(java.lang.String p0) {}
        default void c(java.lang.String p0) {}
        default java.util.Map load(java.lang.String p0, byte[] p1) { return null; }
        default void onBegin(java.lang.String p0) {}
        default void onEnd(java.lang.String p0) {}
    }
}
