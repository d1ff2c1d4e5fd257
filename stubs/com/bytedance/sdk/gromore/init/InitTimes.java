// Stand-in for the ad SDK's InitTimes: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class InitTimes {
}
