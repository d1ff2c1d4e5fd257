// Stand-in for the mediation SDK's keys of an ad network loader's request map.
package com.bytedance.msdk.d.d;

public class d {
    public static final String d = "ad_slot";
    public static final String c = "app_id";
    public static final String an = "extra";
    public static final String b = "app_type";
    public static final String hc = "orientation";
    public static final String u = "app_key";
}
