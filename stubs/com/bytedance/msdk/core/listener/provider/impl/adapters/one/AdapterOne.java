// Stand-in for the ad mediation SDK's AdapterOne: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.impl.adapters.one;

public class AdapterOne extends com.bytedance.msdk.core.listener.provider.adapter.AdAdapter {
}
