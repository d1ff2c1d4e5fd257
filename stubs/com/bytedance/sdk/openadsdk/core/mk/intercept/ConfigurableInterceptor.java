// Stand-in for the ad SDK's download interceptor whose check a click can force, skip or grade.
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public abstract class ConfigurableInterceptor extends BaseInterceptor {
    public boolean forced;
    public boolean skipCheck;
    public int level;

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
