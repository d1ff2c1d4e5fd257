// Stand-in for the ad SDK's AdMeta: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.model;

public class AdMeta {
    public static java.lang.Object create() { return null; }
}
