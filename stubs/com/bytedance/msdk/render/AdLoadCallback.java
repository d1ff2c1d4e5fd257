// Stand-in for the ad SDK's AdLoadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.render;

public class AdLoadCallback {
}
