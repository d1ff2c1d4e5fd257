// Stand-in for the ad SDK's EventCallback: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.listener;

public class EventCallback {
}
