// Stand-in for the ad SDK's ParamsProvider: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class ParamsProvider {
}
