// Stand-in for the ad SDK's d_2: the event listeners registered with the event log; nothing registers one here.
package com.bytedance.sdk.component.gb.hc;

import com.bytedance.sdk.component.gb.d.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    private static final List<b> LISTENERS = new CopyOnWriteArrayList<>();

    public static List<b> d() {
        return LISTENERS;
    }
}
