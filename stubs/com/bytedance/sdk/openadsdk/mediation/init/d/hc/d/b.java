// Stand-in for the ad SDK's object that an init slot config hands on to the ad networks: no members are read from it here.
package com.bytedance.sdk.openadsdk.mediation.init.d.hc.d;

public class b {
}
