// Stand-in for the mediation SDK's build values (obfuscated name): the text of its sdk-type field, the value sent under key 8411 and the debug-log switch; plain values.
package com.bytedance.msdk.hc;

public class hc {
    public static ms.bz.bd.c.Pgl.s1 b() { return null; }
    public static String hc() { return ""; }

    // Whether the SDK logs in debug detail: not set here.
    public static boolean hc;
}
