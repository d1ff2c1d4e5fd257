// Stand-in for the ad mediation SDK's AdapterLoadStep: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.chain.step;

public class AdapterLoadStep {
}
