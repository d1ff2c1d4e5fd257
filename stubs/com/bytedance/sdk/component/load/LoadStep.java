// Stand-in for the ad SDK's LoadStep: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.load;

public class LoadStep {
    public java.lang.String getName() { return null; }
    public void process(com.bytedance.sdk.component.image.core.LoadContext p0) {}
}
