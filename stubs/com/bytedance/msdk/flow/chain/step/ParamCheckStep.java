// Stand-in for the ad mediation SDK's ParamCheckStep: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.chain.step;

public class ParamCheckStep {
}
