// Stand-in for the ad SDK's AdapterOne: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.one;

public class AdapterOne {
}
