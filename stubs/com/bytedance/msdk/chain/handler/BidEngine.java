// Stand-in for the ad mediation SDK's BidEngine: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.chain.handler;

public class BidEngine {
}
