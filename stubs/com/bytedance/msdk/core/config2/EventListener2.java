// Stand-in for the ad SDK's EventListener2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.config2;

public class EventListener2 {
}
