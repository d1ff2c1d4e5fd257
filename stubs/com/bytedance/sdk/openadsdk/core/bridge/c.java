// Stand-in for the ad SDK's base that the mediation's ad network adapter config (api.c.d.hc.an.d) extends (obfuscated name): no members are called.
package com.bytedance.sdk.openadsdk.core.bridge;

public class c {
}
