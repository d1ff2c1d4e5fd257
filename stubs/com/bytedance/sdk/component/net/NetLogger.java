// Stand-in for the ad SDK's NetLogger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net;

public class NetLogger {
}
