// Stand-in for the ad mediation SDK's LoadFlow: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.chain.handler2;

public class LoadFlow {
    public LoadFlow(java.util.ArrayList<com.bytedance.msdk.flow.chain.step.LoadStep> p0) {}
    public LoadFlow() {}
}
