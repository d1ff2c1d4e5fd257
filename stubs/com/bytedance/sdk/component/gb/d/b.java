// Stand-in for the ad SDK's b: a listener told each uploaded event's payload and extra.
package com.bytedance.sdk.component.gb.d;

public interface b {
    void d(String payload, String extra);
}
