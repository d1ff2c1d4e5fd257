// Stand-in for the ad SDK's click listener base (obfuscated name): keeps the last touch on the ad's view for its subclass.
package com.bytedance.sdk.openadsdk.core.hc;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public abstract class c {
    public final TouchState h_3 = new TouchState();
    public final Context context;

    public c(Context context) {
        this.context = context;
    }

    public abstract void d(View view, com.bytedance.sdk.openadsdk.core.sy.mk clickInfo);

    public static class TouchState {
        public float downX;
        public float downY;
        public float upX;
        public float upY;
        public long downTime;
        public long upTime;
        public final SparseArray<Object> points = new SparseArray<>();
        public boolean fromTouch;
        public View view;

        public void hc(View view) {
            this.view = view;
        }

        public void d(View view) {
            this.view = view;
        }

        public View an() {
            return view;
        }

        public float k() {
            return downX;
        }

        public float e() {
            return downY;
        }

        public float cb() {
            return upX;
        }

        public float w() {
            return upY;
        }

        public long mq() {
            return downTime;
        }

        public long uo() {
            return upTime;
        }

        public SparseArray<Object> u() {
            return points;
        }

        public boolean tc() {
            return fromTouch;
        }
    }
}
