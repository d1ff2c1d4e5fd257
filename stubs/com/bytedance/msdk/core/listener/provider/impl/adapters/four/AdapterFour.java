// Stand-in for the ad SDK's AdapterFour: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.four;

public class AdapterFour {
}
