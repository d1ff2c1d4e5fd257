// Stand-in for the ad SDK's u: the event-log configuration; it hands out no settings object (plain null).
package com.bytedance.sdk.component.gb.d;

public class u {
    public c c() {
        return null;
    }
}
