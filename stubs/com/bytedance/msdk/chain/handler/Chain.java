// Stand-in for the ad SDK's Chain: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.chain.handler;

public class Chain {
}
