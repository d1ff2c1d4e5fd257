// Stand-in for the ad SDK's show checker (obfuscated name): a view counts as shown when it is attached and visible.
package com.bytedance.sdk.openadsdk.core.appenv;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.hc.b;

import java.lang.ref.WeakReference;

public class z {
    public static boolean d(View view) {
        return view != null && view.isShown();
    }

    public static void d(WeakReference<ViewGroup> container, final b listener) {
        final ViewGroup group = container == null ? null : container.get();
        if (group == null || listener == null) return;
        group.post(new Runnable() {
            @Override
            public void run() {
                listener.d();
            }
        });
    }
}
