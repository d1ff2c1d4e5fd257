// Stand-in for the ad SDK's ServiceCallback: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class ServiceCallback {
}
