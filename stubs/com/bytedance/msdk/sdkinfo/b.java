// Stand-in for the mediation SDK's base of a custom network ad: its listeners and plain defaults; no ad is shown.
package com.bytedance.msdk.sdkinfo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class b {
    public com.bytedance.msdk.api.c.d.hc_2 b_3;
    public com.bytedance.msdk.api.c.d.h.gb hc_3;
    public com.bytedance.msdk.api.c.d.h.hc d_4;
    public com.bytedance.msdk.api.c.d.b.d an_3;

    public int c() {
        return -1;
    }

    public Integer an() {
        return null;
    }

    public View tt() {
        return null;
    }

    public boolean jh() {
        return false;
    }

    public void d(ViewGroup container) {
    }

    public void d(Activity activity, Object data, String value) {
    }

    public void cb() {
    }

    public void w() {
    }

    public void yo() {
    }

    public void hc(Map<String, Object> extras) {
    }

    public com.bytedance.msdk.api.c.d.hc_2 k() {
        return b_3;
    }

    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d rf() {
        return null;
    }

    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h d(Activity activity) {
        return null;
    }

    public com.bytedance.msdk.api.c.d.h.gb uo() {
        return hc_3;
    }

    public void d(Activity activity, ViewGroup container, List<View> clickableViews, List<View> creativeViews,
                  List<View> closeViews, com.bytedance.msdk.api.c.d.h.tc viewBinder, List<View> downloadViews) {
    }

    public void b() {
    }

    public boolean u() {
        return false;
    }

    public com.bytedance.msdk.api.c.d.h.hc mq() {
        return d_4;
    }

    public void d() {
    }

    public void hc() {
    }

    public void d(Map<String, Object> extras) {
    }

    public com.bytedance.msdk.api.c.d.b.d e() {
        return an_3;
    }

    public View tc() {
        return null;
    }

    public com.bytedance.msdk.api.c.d.h.u gb() {
        return null;
    }

    public String h() {
        return null;
    }

    public void mk() {
    }

    public void kb() {
    }
}
