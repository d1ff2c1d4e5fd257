// Stand-in for the ad mediation SDK's ResultCallbackStep: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.chain.step;

public class ResultCallbackStep {
}
