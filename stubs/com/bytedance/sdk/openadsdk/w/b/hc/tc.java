// Stand-in for the ad SDK's feed ad (ad service, not rebuilt): no ad is ever loaded, so it has no values, images or views, shows nothing and keeps the listeners it is handed.
package com.bytedance.sdk.openadsdk.w.b.hc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public class tc {
    public com.bytedance.sdk.openadsdk.v.d.hc.d.d videoListener;
    public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
    public com.bytedance.sdk.openadsdk.w.b.d.hc appListener;
    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d dislikeListener;
    public com.bytedance.sdk.openadsdk.yi.d.hc.d.d clickListener;
    public String title;
    public String price;

    // App info of the ad, and of its owner.
    public b rf() {
        return null;
    }

    public b k() {
        return null;
    }

    public String h() {
        return null;
    }

    public String gb() {
        return null;
    }

    public long tt() {
        return 0L;
    }

    public int w() {
        return 0;
    }

    public int cb() {
        return 0;
    }

    public int uo() {
        return 0;
    }

    public int tc() {
        return 0;
    }

    public List<mq> e() {
        return null;
    }

    public mq u() {
        return null;
    }

    public double d() {
        return 0d;
    }

    public Map<String, Object> de() {
        return null;
    }

    public Bitmap an() {
        return null;
    }

    public View sy() {
        return null;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int mk() {
        return 0;
    }

    public c yo() {
        return null;
    }

    public h d(Activity activity) {
        return null;
    }

    public h d(Dialog dialog, Integer[] optionIds) {
        return null;
    }

    public void hc(Dialog dialog, Integer[] optionIds) {
    }

    public void hc(Activity activity) {
    }

    // Keeps the price the mediation reports for the ad.
    public void d(String price) {
        this.price = price;
    }

    public void d(com.bytedance.sdk.openadsdk.v.d.hc.d.d listener) {
        videoListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
        downloadListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        appListener = listener;
    }

    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d listener) {
        dislikeListener = listener;
    }

    // Its video player and the custom video the app plays itself: no ad is loaded, so there are none.
    public u jh() {
        return null;
    }

    public an hc() {
        return null;
    }

    public void d(boolean hasFocus) {
    }

    public void d(Bitmap icon, int errorCode) {
    }

    public void d(com.bytedance.sdk.openadsdk.de.d.hc.d.d listener) {
    }

    public void d(com.bytedance.sdk.openadsdk.v.d.hc.d.hc listener) {
    }

    // Registers the ad's views: no ad is loaded, so only the listener is kept.
    public void d(ViewGroup container, List<View> imageViews, List<View> clickViews, List<View> creativeViews,
            List<View> closeViews, View skipView, com.bytedance.sdk.openadsdk.yi.d.hc.d.d listener) {
        clickListener = listener;
    }

    // Keeps the listener of the ad's express render; no ad is loaded, so render draws nothing and tells it nothing.
    public com.bytedance.sdk.openadsdk.yi.d.hc.d.b renderListener;

    public void d(com.bytedance.sdk.openadsdk.yi.d.hc.d.b listener) {
        renderListener = listener;
    }

    public void v() {
    }

    // Releases the ad.
    public void np() {
        videoListener = null;
        downloadListener = null;
        appListener = null;
        dislikeListener = null;
        clickListener = null;
        renderListener = null;
    }
}
