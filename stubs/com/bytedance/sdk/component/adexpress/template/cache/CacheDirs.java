// Stand-in for the ad SDK's CacheDirs: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.cache;

public class CacheDirs {
}
