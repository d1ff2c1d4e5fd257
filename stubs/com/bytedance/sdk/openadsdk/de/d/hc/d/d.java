// Stand-in for the ad SDK's listener that the mediation layer hands on to a feed ad (ad service, not rebuilt): no ad loads here, so none is called.
package com.bytedance.sdk.openadsdk.de.d.hc.d;

public class d {
}
