// Stand-in for the ad SDK's ATS annotation, which names a service class for the plug-in host's service locator.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATS {
    boolean single() default false;

    java.lang.String value() default "";
}
