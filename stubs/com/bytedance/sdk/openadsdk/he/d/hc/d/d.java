// Stand-in for the ad SDK's listener of an express ad's rendering (ad service, not rebuilt): no ad renders here, so none is called.
package com.bytedance.sdk.openadsdk.he.d.hc.d;

public class d {
}
