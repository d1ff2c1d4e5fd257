// Stand-in for the ad SDK's RomChecker: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class RomChecker {
}
