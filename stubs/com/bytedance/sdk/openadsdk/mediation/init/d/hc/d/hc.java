// Stand-in for the ad SDK's privacy config that the app hands in: no members are read from it here.
package com.bytedance.sdk.openadsdk.mediation.init.d.hc.d;

public class hc {
}
