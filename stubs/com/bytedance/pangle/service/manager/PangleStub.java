// Stand-in for the ad SDK's PangleStub: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.service.manager;

public class PangleStub {
}
