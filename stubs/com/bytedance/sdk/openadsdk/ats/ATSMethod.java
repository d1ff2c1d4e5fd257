// Stand-in for the ad SDK's ATSMethod: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSMethod {
    int value() default 0;
}
