// Stand-in for the ad mediation SDK's AdLoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.callback.adapter;

public interface AdLoadListener {
}
