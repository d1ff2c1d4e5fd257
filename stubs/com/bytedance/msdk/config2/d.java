// Stand-in for the mediation SDK's keys of a request to an ad network loader (the keys the loaders read, com.bytedance.msdk.d.d.d).
package com.bytedance.msdk.config2;

public class d {
    public static final String u = com.bytedance.msdk.d.d.d.u;
}
