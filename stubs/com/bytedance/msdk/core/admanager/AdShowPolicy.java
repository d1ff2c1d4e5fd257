// Stand-in for the ad SDK's AdShowPolicy: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager;

public class AdShowPolicy {
}
