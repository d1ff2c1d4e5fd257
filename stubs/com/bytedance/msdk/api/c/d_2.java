// Stand-in for the mediation SDK's init config that the app builds: debug switch, app id and extra data; nothing is set by default.
package com.bytedance.msdk.api.c;

import java.util.Map;

public class d_2 {
    public boolean debug;
    public String appId;
    public Map<String, Object> extraData;

    public boolean b() {
        return debug;
    }

    public String d() {
        return appId;
    }

    public Map<String, Object> cb() {
        return extraData;
    }
}
