// Stand-in for the ad SDK's ExpressConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.config;

public class ExpressConfig {
}
