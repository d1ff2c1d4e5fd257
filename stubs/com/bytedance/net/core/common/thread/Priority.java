// Stand-in for the ad SDK's Priority: called members only, plain values (no ad, no fill).
package com.bytedance.net.core.common.thread;

public class Priority {
}
