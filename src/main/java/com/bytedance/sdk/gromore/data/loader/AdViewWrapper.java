/*
 * Adapts a uo auction ad to the hc ad view type. Rendering, view, extra-map, status and cleanup
 * calls pass to the uo ad behind null checks, while price notifications are ignored. The
 * constructor registers two callbacks on the ad: one sends failures to the sender, and the other
 * sends interaction and lifecycle events to the listeners. Those callbacks read adListener and
 * eventListener only when an event fires, so listeners set later through the d(...) setters still
 * get the events raised after that.
 */
package com.bytedance.sdk.gromore.data.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.c.d.hc_2;
import com.bytedance.msdk.api.c.d.tt.c;
import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.auction.uo;
import com.bytedance.sdk.gromore.data.ad.MediationAdError;
import com.bytedance.sdk.gromore.data.ad.base.MediationManagerAdapter;
import com.bytedance.sdk.gromore.init.SdkInit;
import com.bytedance.sdk.openadsdk.mediation.manager.d.hc.d.h;
import com.bytedance.sdk.openadsdk.w.b.d.b;

import java.util.Map;

import app.download.core.ValueSetBuilder;

public class AdViewWrapper extends com.bytedance.sdk.openadsdk.w.b.hc.hc {
    public uo mediationAd;
    public com.bytedance.sdk.openadsdk.c.d.hc.d.hc adListener;
    public com.bytedance.sdk.openadsdk.c.d.hc.d.d eventListener;
    public com.bytedance.sdk.openadsdk.sy.d.hc.d.d adData;

    /**
     * ad must not be null, because registerCallbacks uses it without a check; sender is kept as
     * adData and receives the error reports.
     */
    public AdViewWrapper(uo ad, com.bytedance.sdk.openadsdk.sy.d.hc.d.d sender) {
        mediationAd = ad;
        adData = sender;
        registerCallbacks();
    }

    @Override
    public void d(ViewGroup viewGroup, Activity activity) {

        // Rendering needs the container and the Activity; if any of the three is missing, the call
        // does nothing.
        if(mediationAd!=null&&viewGroup!=null&&activity!=null){
            mediationAd.d(viewGroup, activity);
        }
    }

    @Override
    public void d(ViewGroup target) {
        if(mediationAd!=null&&target!=null){
            mediationAd.d(target);
        }
    }

    @Override
    public View b() {

        return mediationAd!=null?mediationAd.an():null;
    }

    /**
     * Bid result notifications are accepted and dropped, and none of them reaches the uo ad.
     */
    @Override
    public void d(Double price) {
    }

    @Override
    public void d(Double price, String code, String message) {
    }

    @Override
    public void hc(Double price) {
    }

    @Override
    public View hc() {

        return mediationAd!=null?mediationAd.de():null;
    }

    @Override
    public Map<String, Object> u() {
        // Null when there is no ad; otherwise whatever map the ad's yo() returns.
        return mediationAd!=null?mediationAd.yo():null;
    }

    @Override
    public PluginValueSet d() {
        // Builds on the value set from the parent class and adds key 1, set to
        // SdkInit.getInitValue().
        ValueSetBuilder builder = ValueSetBuilder.createWithParent(super.d());
        builder.putInt(1, SdkInit.getInitValue());
        return builder.build();
    }

    @Override
    public void d(b listener) {
        if(mediationAd!=null) {
            // Adapts the ad's download callbacks to listener. The four-argument hc goes to
            // listener.b, the four-argument d goes to listener.hc, the six-argument d drops its
            // two ints, and hc() is dropped. A null listener only mutes the events; the adapter is
            // still registered.
            mediationAd.d(new hc_2() {
                @Override
                public void d(@Nullable String url, @Nullable String name) {

                    if(listener!=null){
                        listener.d(url,name);
                    }
                }

                @Override
                public void d(long l, @Nullable String url, @Nullable String name) {
                    if(listener!=null){
                        listener.d(l,url,name);
                    }

                }

                @Override
                public void hc(long l, long l1, @Nullable String url, @Nullable String name) {

                    if(listener!=null){
                        listener.b(l,l1,url,name);
                    }
                }

                @Override
                public void d(long l, long l1, @Nullable String url, @Nullable String name) {
                    if(listener!=null){
                        listener.hc(l,l1,url,name);
                    }
                }

                @Override
                public void d(long l, long l1, int i, int i1, @Nullable String s, @Nullable String s1) {
                    if(listener!=null){
                        listener.d(l,l1,s,s1);
                    }
                }

                @Override
                public void hc() {

                }

                @Override
                public void d() {
                    if(listener!=null){
                        listener.d();
                    }
                }
            });
        }
    }

    @Override
    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        if(mediationAd!=null){
            mediationAd.d(listener);
        }
    }

    @Override
    public void d(com.bytedance.sdk.openadsdk.c.d.hc.d.hc listener) {
        // Only stored here; lifecycleCallback reads it each time the ad reports a lifecycle event.
        adListener = listener;
    }

    @Override
    public void d(com.bytedance.sdk.openadsdk.c.d.hc.d.d listener) {
        eventListener = listener;
    }

    /**
     * Initialized as a field, so it already exists when the constructor calls registerCallbacks
     * and passes it to the ad.
     */
    public c lifecycleCallback = new c() {
        @Override
        public void d() {
            if (adListener != null) {
                adListener.d(AdViewWrapper.this);
            }
        }

        @Override
        public void b() {
            if (adListener != null) {
                adListener.d();
            }
        }

        @Override
        public void hc() {
            if (adListener != null) {
                adListener.hc();
            }
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    };

    private void registerCallbacks() {
        // A failure with a non-null error becomes a MediationAdError sent to adData. Both int
        // events go to the same eventListener.d(this, int), and c() and u() map to
        // eventListener.hc and eventListener.d.
        mediationAd.d(new com.bytedance.msdk.api.c.d.tt.hc() {
            @Override
            public void d(d_2 err) {
                if (adData != null && err != null) {
                    adData.d(AdViewWrapper.this, new MediationAdError(err.d, err.hc));
                }
            }

            @Override
            public void d(int paramInt) {
                if(eventListener!=null){
                    eventListener.d(AdViewWrapper.this,paramInt);
                }
            }

            @Override
            public void hc(int paramInt) {
                if(eventListener!=null){
                    eventListener.d(AdViewWrapper.this,paramInt);
                }
            }

            @Override
            public void c() {
                if(eventListener!=null){
                    eventListener.hc(AdViewWrapper.this);
                }
            }

            @Override
            public void u() {
                if(eventListener!=null){
                    eventListener.d(AdViewWrapper.this);
                }
            }
        });
        mediationAd.d(lifecycleCallback);
    }

    @Override
    public int c() {
        // Returns -1 when there is no ad to ask.
        return mediationAd!=null?mediationAd.w():-1;
    }

    @Override
    public void an() {
        if(mediationAd!=null){
            mediationAd.np();
        }
    }

    @Override
    public h h() {
        // Builds a new adapter on each call, wrapping a fresh MediationInfo around the same ad.
        return new MediationManagerAdapter(new MediationInfo(mediationAd));
    }
}
