// Stand-in for the mediation SDK's custom-network loader entry: the loader class name a custom network's config gives for an ad type, with the base class it must extend.
package com.bytedance.msdk.api.c.d.hc.b;

public class d {
    public final String d;
    public final Class<?> hc;

    public d(String className, Class<?> baseClass) {
        this.d = className;
        this.hc = baseClass;
    }

    public String d() {
        return d;
    }
}
