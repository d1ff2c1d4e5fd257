// Stand-in for the mediation SDK's log helper: the label of an ad network's slot in a log line.
package com.bytedance.msdk.d.u;

public class u {
    public static String hc(String name, String id) {
        return name + " " + id;
    }

    public static String d(String slotId, String name) {
        return slotId + " " + name;
    }
}
