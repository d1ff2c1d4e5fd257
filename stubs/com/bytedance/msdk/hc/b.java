// Stand-in for the ad mediation SDK's ad of an ad network adapter: it keeps the extra values, bid price and ad type its adapter gives it.
package com.bytedance.msdk.hc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b {
    public final Map<String, Object> extra = new HashMap<>();
    public final Map<String, Object> mediaExtra = new HashMap<>();
    public double price;
    public int adType;
    // The listener the app sets on the ad (none until it sets one).
    public Object h_3;
    // The app's reward listener of the ad (none until it sets one).
    public Object gb_3;
    // The app's listener of the ad's app download (none until it sets one).
    public com.bytedance.msdk.api.c.d.hc_2 b_3;
    // The app's listeners of the ad's interactions (express and native) and of its video (none until it sets them).
    public com.bytedance.msdk.api.c.d.b.d an_3;
    public com.bytedance.msdk.api.c.d.h.hc d_4;
    public com.bytedance.msdk.api.c.d.h.gb hc_3;
    public int adStyle;
    public final Map<String, Object> reportValues = new HashMap<>();
    public boolean ready;
    public int interactionType;

    public void b(Map<String, Object> values) {
        extra.clear();
        if (values != null) {
            extra.putAll(values);
        }
    }

    public void c(Map<String, Object> values) {
        mediaExtra.clear();
        if (values != null) {
            mediaExtra.putAll(values);
        }
    }

    public void d(double price) {
        this.price = price;
    }

    public double kb() {
        return price;
    }

    public void k(int adType) {
        this.adType = adType;
    }

    public void h(boolean ready) {
        this.ready = ready;
    }

    public void mq(int interactionType) {
        this.interactionType = interactionType;
    }

    public Map<String, Object> j() {
        return extra;
    }

    // The ad's members that its network fills: this base has no network behind it.
    public boolean cw() {
        return false;
    }

    public boolean tr() {
        return false;
    }

    public long xi() {
        return 0L;
    }

    public long yb() {
        return 0L;
    }

    public String ai() {
        return null;
    }

    public Integer an() {
        return null;
    }

    public boolean u() {
        return false;
    }

    public void d(android.app.Activity activity, Object view, String slotId) {
    }

    public void yo() {
    }

    // Hands the app's listener to the network's ad: this base has no network behind it.
    public void d(Object listener) {
    }

    public void m() {
    }

    public void d(android.view.ViewGroup viewGroup) {
    }

    public void d(android.view.ViewGroup viewGroup, android.app.Activity activity) {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
    }

    public void mk(int adStyle) {
        this.adStyle = adStyle;
    }

    public void d(String key, Object value) {
        if (key != null && value != null) {
            reportValues.put(key, value);
        }
    }

    public boolean jh() {
        return false;
    }

    public android.view.View tt() {
        return null;
    }

    public void d(android.app.Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
    }

    public void d(android.app.Dialog dialog, Integer[] interactionTypes) {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.c vg() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h d(android.app.Activity activity) {
        return null;
    }

    public void mt(String rewardEvent) {
    }

    public void mk() {
    }

    public void tc(boolean enable) {
    }

    // The ad's app info, slot, source, owner, images and dislike view, as its network's adapter sets them.
    public String description;
    public String appName;
    public String publisher;
    public String permissionUrl;
    public Map<String, String> permissions;
    public String appVersion;
    public String permissionText;
    public String functionText;
    public String slotId;
    public String sourceId;
    public long createTime;
    public String ownerName;
    public int sourceType;
    public boolean video;
    public String coverUrl;
    public int imageWidth;
    public int imageHeight;
    public List<String> imageList;
    public android.view.View dislikeView;
    public int winnerPrice;

    public void de(String description) {
        this.description = description;
    }

    public void v(String appName) {
        this.appName = appName;
    }

    public void yi(String publisher) {
        this.publisher = publisher;
    }

    public void he(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public void u(Map<String, String> permissions) {
        this.permissions = permissions;
    }

    public void mq(String appVersion) {
        this.appVersion = appVersion;
    }

    public void tc(String permissionText) {
        this.permissionText = permissionText;
    }

    public void mk(String functionText) {
        this.functionText = functionText;
    }

    public void us(String slotId) {
        this.slotId = slotId;
    }

    public void z(String sourceId) {
        this.sourceId = sourceId;
    }

    public void j(long createTime) {
        this.createTime = createTime;
    }

    public void vv(String ownerName) {
        this.ownerName = ownerName;
    }

    public void fs(int sourceType) {
        this.sourceType = sourceType;
    }

    public void gb(boolean video) {
        this.video = video;
    }

    public void zw(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void rf(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void yo(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void d(List<String> imageList) {
        this.imageList = imageList;
    }

    public void hc(android.view.View dislikeView) {
        this.dislikeView = dislikeView;
    }

    public void v(int winnerPrice) {
        this.winnerPrice = winnerPrice;
    }

    // Members its network's ad fills: this base has no network behind it.
    public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.b listener) {
    }

    public void d(android.app.Activity activity, android.view.ViewGroup container, List<android.view.View> clickViews,
            List<android.view.View> creativeViews, List<android.view.View> detailViews,
            com.bytedance.msdk.api.c.d.h.tc viewBinder, List<android.view.View> shakeViews) {
    }

    public int mg() {
        return 0;
    }

    public int pa() {
        return 0;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.h hc(android.app.Dialog dialog, Integer[] optionIds) {
        return null;
    }

    // Members a plug-in's ad (msdk.b.d.h) calls and overrides: plain values, this base has no network behind it.
    public com.bytedance.msdk.api.c.d.c_2 c_3;
    public com.bytedance.sdk.openadsdk.v.d.hc.d.hc u_3;
    public final Map<String, Object> pluginValues = new HashMap<>();

    public int el() {
        return adType;
    }

    public int nv() {
        return adStyle;
    }

    public boolean mt() {
        return false;
    }

    public int ar() {
        return 0;
    }

    public boolean ey() {
        return false;
    }

    public String nw() {
        return null;
    }

    public void jh(int value) {
        pluginValues.put("jh", value);
    }

    public void fs(String value) {
        pluginValues.put("fs", value);
    }

    public void s(String value) {
        pluginValues.put("s", value);
    }

    public void k(String value) {
        pluginValues.put("k", value);
    }

    public void j(String value) {
        pluginValues.put("j", value);
    }

    public void sy(String value) {
        pluginValues.put("sy", value);
    }

    public void np(String value) {
        pluginValues.put("np", value);
    }

    public void hc(long value) {
        pluginValues.put("hc", value);
    }

    public void hc(int value) {
        pluginValues.put("hc", value);
    }

    public void c(double value) {
        pluginValues.put("c", value);
    }

    public void b() {
    }

    public double bd() {
        return 0.0;
    }

    public int c() {
        return 0;
    }

    public void d() {
    }

    public com.bytedance.msdk.api.c.d.h.u gb() {
        return null;
    }

    public String h() {
        return "";
    }

    public void hc() {
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.mq n() {
        return null;
    }

    public android.view.View tc() {
        return null;
    }

    public android.graphics.Bitmap uq() {
        return null;
    }

    // Members a feed ad's adapter (msdk.b.b.hc.d.hc.b) calls and overrides: plain values, this base has no network behind it.
    public int dr() {
        return 0;
    }

    public com.bytedance.sdk.openadsdk.w.b.hc.u vs() {
        return null;
    }

    public void d(android.view.ViewGroup container, List<android.view.View> clickViews, List<android.view.View> creativeViews,
            List<android.view.View> shakeViews, List<android.view.View> hotAreaViews, android.view.View videoView) {
    }

    public void hc(android.app.Activity activity) {
    }

    public void d(android.graphics.Bitmap icon, int errorCode) {
    }

    public void d(com.bytedance.sdk.openadsdk.de.d.hc.d.d listener) {
    }

    // Report values that the mediation layer's report filler (msdk.b.gb.b) sets on an ad: nothing reads them, none is kept.
    public void e(int value) {
    }

    public void e(long value) {
    }

    public void w(int value) {
    }

    public void w(String value) {
    }

    public void cb(int value) {
    }

    public void cb(String value) {
    }

    public void yo(String value) {
    }

    public void d(long value) {
    }

    public void d(boolean value) {
    }

    public void jh(String value) {
    }

    public void rf(String value) {
    }

    public void uo(String value) {
    }

    public void h(int value) {
    }

    public void h(String value) {
    }

    public void tt(int value) {
    }

    public void gb(int value) {
    }

    public void tc(int value) {
    }

    public void an(int value) {
    }

    public void an(String value) {
    }

    public void u(int value) {
    }

    public void u(String value) {
    }

    public void b(int value) {
    }

    public void b(long value) {
    }

    public void b(boolean value) {
    }

    public void b(String value) {
    }

    public void c(String value) {
    }

    public void hc(String value) {
    }

    public void hc(String key, Object value) {
    }

    // The ad's show state for a slot: no ad of this stand-in is shown, so 0.
    public int gb(String slotId) {
        return 0;
    }

    // Members the waterfall's load handler (msdk.b.b.hc.b) calls: whether the ad came back after its load failed, and its app's package name.
    public boolean lateResult;
    public String packageName;

    public void tt(boolean lateResult) {
        this.lateResult = lateResult;
    }

    public String fu() {
        return packageName;
    }
}
