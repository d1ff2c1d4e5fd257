// Stand-in for the ad SDK's InitParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adn.report;

public class InitParams {
}
