// Stand-in for the ad SDK's ForbidWrapParam: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.annotations;

public class ForbidWrapParam {
}
