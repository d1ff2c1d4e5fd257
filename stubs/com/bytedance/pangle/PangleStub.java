// Stand-in for the ad SDK's PangleStub: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PangleStub {
}
