// Stand-in for the ad SDK's AdapterLoadParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.request.param;

public class AdapterLoadParams {
}
