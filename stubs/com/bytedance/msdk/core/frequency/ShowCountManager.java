// Stand-in for the ad SDK's ShowCountManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.frequency;

public class ShowCountManager {
}
