// Stand-in for the ad mediation SDK's report parameters: what each kind answers; no bidding config is fetched.
package com.bytedance.msdk.an.d;

import com.bytedance.msdk.api.c.mk;
import com.bytedance.msdk.core.tc.d;

import java.util.Map;

public abstract class c {
    public final mk loadParams;

    public c(mk loadParams) {
        this.loadParams = loadParams;
    }

    public d h() {
        return null;
    }

    public abstract Map<String, Object> d();

    public abstract String b();

    public abstract String hc();
}
