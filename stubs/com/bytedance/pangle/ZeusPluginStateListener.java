// Stand-in for the ad SDK's ZeusPluginStateListener: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class ZeusPluginStateListener {
}
