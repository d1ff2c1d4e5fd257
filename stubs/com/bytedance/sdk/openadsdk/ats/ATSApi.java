// Stand-in for the ad SDK's ATSApi: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSApi {
    java.lang.String value() default "";
}
