// Stand-in for the ad SDK's per-slot settings: the values its builder is given, under the names the settings read.
package com.bytedance.sdk.openadsdk.core.j;

public class d_2 {
    public String d;
    public int tt;
    public int tc;
    public int mk;
    public int mq;
    public int uo;
    public int k;
    public int h;
    public int an;
    public int e;
    public int c;
    public int u;
    public int b;
    public int jh;
    public int rf;
    public int gb;
    public int yo;
    public int hc;
    public int strategy;
    public long v;
    public boolean cb;
    public boolean de;
    public boolean sy;
    /** The slot's extra settings object: the settings answer carries none here. */
    public Object w;

    public static Builder d() {
        return new Builder();
    }

    /** The slot id. */
    public String b() {
        return d;
    }

    public int hc() {
        return c;
    }

    public static class Builder {
        private final d_2 config = new d_2();

        public Builder d(String slotId) { config.d = slotId; return this; }
        public Builder tt(int value) { config.tt = value; return this; }
        public Builder tc(int value) { config.tc = value; return this; }
        public Builder mk(int value) { config.mk = value; return this; }
        public Builder mq(int value) { config.mq = value; return this; }
        public Builder uo(int value) { config.uo = value; return this; }
        public Builder k(int value) { config.k = value; return this; }
        public Builder h(int value) { config.h = value; return this; }
        public Builder an(int value) { config.an = value; return this; }
        public Builder e(int value) { config.e = value; return this; }
        public Builder c(int value) { config.c = value; return this; }
        public Builder u(int value) { config.u = value; return this; }
        public Builder b(int value) { config.b = value; return this; }
        public Builder cb(int value) { config.jh = value; return this; }
        public Builder w(int value) { config.rf = value; return this; }
        public Builder gb(int value) { config.gb = value; return this; }
        public Builder b(boolean value) { config.cb = value; return this; }
        public Builder yo(int value) { config.yo = value; return this; }
        public Builder d(long value) { config.v = value; return this; }
        public Builder hc(boolean value) { config.de = value; return this; }
        public Builder d(boolean value) { config.sy = value; return this; }
        public Builder hc(int value) { config.hc = value; return this; }

        /** The last value, and the finished settings. */
        public d_2 d(int value) {
            config.strategy = value;
            return config;
        }
    }
}
