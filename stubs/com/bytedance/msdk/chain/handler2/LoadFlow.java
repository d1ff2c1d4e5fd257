// Stand-in for the ad SDK's LoadFlow: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.chain.handler2;

public class LoadFlow {
}
