/*
 * Loads ads through the loader that the base class's d(context) returns, and wraps the first
 * usable result in one of three inner wrapper classes that the outer loader receives as a
 * one-element list; failures go to the outer loader as d_2 error objects. hc() stores the slot and
 * config and then chooses the path from the filter map: an ExpressAdWrapper by default, or
 * FeedAdWrapper and NativeAdWrapper through loadAdList and loadSingleAd. ExpressAdWrapper and
 * NativeAdWrapper are reported as soon as loading succeeds, while FeedAdWrapper reports itself
 * from its listener's view callback. Every wrapper reads the outer adConfig when it prices itself
 * and when a dislike choice arrives, so hc() must have stored the config before any callback runs.
 * Each wrapper has a boolean that lets only the first dislike selection through.
 */
package com.bytedance.msdk.ad.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.download.core.StringHelper;

import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.b;
import com.bytedance.sdk.openadsdk.w.b.hc.c;
import com.bytedance.sdk.openadsdk.w.b.hc.h;
import com.bytedance.sdk.openadsdk.w.b.hc.k;
import com.bytedance.sdk.openadsdk.w.b.hc.mq;
import com.bytedance.sdk.openadsdk.w.b.hc.tc;
import com.bytedance.sdk.openadsdk.w.b.hc.uo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * adSlot and adConfig hold the values from the latest hc() call and are shared by every wrapper
 * this loader creates, because the wrappers are inner classes that read the outer fields when
 * their callbacks run rather than copying them.
 */
public class ExpressAdLoader extends com.bytedance.msdk.b.b.hc.d.hc.hc {

    public com.bytedance.msdk.api.d.hc adSlot;
    public com.bytedance.msdk.b.an.hc.hc adConfig;
    public ExpressAdLoader(com.bytedance.msdk.b.d.hc adContext) {
        super(adContext);
    }

    /**
     * The slot and config are stored before the null check, so a null slot still overwrites the
     * previous values before the error is reported. The (int) casts unbox the filter values and
     * throw ClassCastException for any value that is not an Integer. A null filter starts no load
     * and reports nothing.
     */
    @Override
    public void hc(final Context context, com.bytedance.msdk.b.an.hc.hc adConfig, com.bytedance.msdk.api.d.hc adSlot, Map<String, Object> filter) {
        this.adSlot = adSlot;
        this.adConfig = adConfig;
        if (adSlot == null) {
            d(new com.bytedance.msdk.api.d_2(StringHelper.getString("")));
            return;
        }
        
        // With a value of 4 under the first key, the second key chooses the path: 1 goes to
        // loadAdList, 2 goes to loadSingleAd, any other number gives error 80001, and a missing
        // value does nothing. A missing first value, or any value other than 4, goes to
        // ExpressAdWrapper.
        if (filter != null ){
            Object isAdList = filter.get(StringHelper.getString(""));

            if (isAdList != null && ((int)isAdList) == 4){
                Object viewType = filter.get(StringHelper.getString(""));
                if (viewType != null){
                    int viewTypeTemp = (int) viewType;
                    if (viewTypeTemp == 1){
                        // Every path receives context.getApplicationContext() rather than the
                        // caller's context, and the Activity checks inside the wrappers test that
                        // value.
                        loadAdList(context.getApplicationContext());
                    }else if (viewTypeTemp == 2) {
                        loadSingleAd(context.getApplicationContext());
                    }else {
                        d(new com.bytedance.msdk.api.d_2(80001, StringHelper.getString("")));
                    }
                }
            }else {
                new ExpressAdWrapper().loadAd(context.getApplicationContext());
            }

        }


    }


    /**
     * Wraps the first result of the loader's b(...) call. loadAd fills ad and containerRef, the
     * interaction listener places the rendered view into the container and sets rendered, and tt()
     * hands the container out, waiting only when the soft reference has been cleared.
     */
    public class ExpressAdWrapper extends com.bytedance.msdk.hc.b {

        /**
         * Both dislike hooks, the one from loadAd and the one from d(Activity, listener), set this
         * flag on the first selection. Nothing resets it, so one wrapper forwards at most one
         * selection.
         */
        public boolean dislikeHandled;

        /**
         * Stays null until the success callback runs, so every delegating method checks it and
         * does nothing, or returns null, 0 or an empty string, before loading finishes.
         */
        public k ad;
        /**
         * Holding the FrameLayout softly lets it be collected under memory pressure; tt() and the
         * render callback both handle get() returning null.
         */
        public SoftReference<FrameLayout> containerRef;
        /**
         * The listener writes this flag: false after its error callback, true after a view arrives
         * while containerRef is set. tt()'s wait loop reads it.
         */
        public boolean rendered;
        public final Object lock = new Object();
        /**
         * Volatile so that u(), called from another thread, sees the true value written by yo().
         * Nothing ever sets it back to false.
         */
        public volatile boolean ready = false;

        /**
         * Returns without reporting anything when the base class supplies no loader. The request
         * comes from the shared slot builder, using four config values and false, and then gets
         * adSlot.k() through d(float) and adSlot.e() through hc(float).
         */
        public void loadAd(final Context context) {
            z_2 adLoaderManager = ExpressAdLoader.this.d(context);
            if (adLoaderManager == null){
                return;
            }


                    com.bytedance.sdk.openadsdk.w.b.b.hc.d adSlotBuilder = com.bytedance.msdk.d.b.hc.d(adSlot, adConfig.mq(), adConfig.cb(), adConfig.w(), adConfig.yi(), false);
                    float acceptedWidth2 = adSlot.k();
                    float expressViewHeight2 = adSlot.e();
                    adSlotBuilder.d(acceptedWidth2).hc(expressViewHeight2);
            adLoaderManager.b(adSlotBuilder.d(), new com.bytedance.sdk.openadsdk.sy.d.hc.d.an(null) {
                @Override
                public void d(int code, String message) {
                    ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(code, message));
                }

                @Override
                public void d(List<k> tempAds) {
                    // A null or empty list ends the load with error 80001. A null captured context
                    // does the same, which matters because the FrameLayout built below needs a
                    // context.
                    if (tempAds == null || tempAds.size() == 0 || context == null){
                        ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(80001, StringHelper.getString("")));
                        return;
                    }

                    // Only the first element is kept; any further results are dropped.
                    ad = tempAds.get(0);
                    // The dislike hook is registered only for an Activity context. hc() passes the
                    // application context into this method.
                    if(context instanceof Activity) {
                        ad.d((Activity) context, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                            @Override
                            public void d() {

                            }

                            @Override
                            public void d(int type, String message, boolean selfCustom) {
                                if(dislikeHandled){
                                    return;
                                }
                                dislikeHandled = true;

                                if (h_3 instanceof com.bytedance.msdk.d.hc.d){
                                    com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                                    asRenderer().f_();
                                }

                            }

                            @Override
                            public void hc() {

                            }
                        });
                    }

                    ExpressAdWrapper.this.h(true);
                    ExpressAdWrapper.this.mq(ad.b());
                    ExpressAdWrapper.this.mk(ad.hc());
                    // Pricing happens only when adConfig.d() is true and the ad returns a non-null
                    // map. The value under one key becomes a double, is logged, and is clamped:
                    // -1.5 or NaN turns into 0.0 because !(price > 0.0d) holds for both, while 3.2
                    // passes through unchanged.
                    if (adConfig.d()) {
                        Map<String, Object> bidECPM = ad.gb();
                        if (bidECPM != null) {
                            double price = com.bytedance.msdk.d.b.hc.d(bidECPM.get(StringHelper.getString("")));
                            com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), com.bytedance.msdk.d.u.u.hc(adConfig.hc(), adConfig.mq()) + StringHelper.getString("") + price);
                            if (!(price > 0.0d)){
                                price = 0.0d;
                            }
                            ExpressAdWrapper.this.d(price);
                        }
                    }

                    // The listener is attached before containerRef is created and before ad.c() is
                    // called. That order means any view callback raised by ad.c() reaches a
                    // listener that already sees a container.
                    ad.d(interactionListener);

                    containerRef = new SoftReference<>(new FrameLayout(context));

                    ad.c();

                    // The wrapper goes to the outer loader right after ad.c() returns, without
                    // waiting for the listener's view callback. The container that tt() returns
                    // may therefore still be empty and receive its child later.
                    ArrayList<com.bytedance.msdk.hc.b> result = new ArrayList<>(1);
                    result.add(ExpressAdWrapper.this);
                    ExpressAdLoader.this.d(result);


                }
            });

        }

        @Override
        public String ai() {
            // Returns an empty string before loading; otherwise the shared helper reads from the
            // ad's map.
            return ad != null ? com.bytedance.msdk.d.b.hc.b(ad.gb()) : "";
        }

        @Override
        public Map<String, Object> j() {
            // Builds a new map by copying three entries from the ad's map, passes it to the base
            // b(Map), and returns the base j(). Keys missing from the source are stored with null
            // values, which HashMap allows. With no ad or no map it returns null and never calls
            // super.
            if(ad != null){
                Map<String, Object> bidECPM = ad.gb();
                if (bidECPM != null){
                    Map<String, Object> info = new HashMap<>();
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    b(info);
                    return super.j();
                }

            }
            return null;
        }

        /**
         * Returns 0 when no ad is loaded; otherwise the shared helper reads from the same map that
         * ai() uses.
         */
        @Override
        public long xi() {

            return ad != null ? com.bytedance.msdk.d.b.hc.d(ad.gb()): 0;
        }

        @Override
        public long yb() {

            return ad != null? com.bytedance.msdk.d.b.hc.hc(ad.gb()) : 0;
        }

        /**
         * Before loading this call is only logged, and the string is not kept for later.
         */
        @Override
        public void mt(String ecpm) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +ecpm);
            if (ad != null){
                ad.d(ecpm);
            }



        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener){
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +listener);
            if (ad != null) {
                ad.d(listener);
            }
        }

        /**
         * Unchecked cast. Each caller in this class tests h_3 with instanceof first, so those
         * calls cannot raise ClassCastException.
         */
        private com.bytedance.msdk.d.hc.d asRenderer(){
            return (com.bytedance.msdk.d.hc.d) h_3;
        }

        public final com.bytedance.sdk.openadsdk.he.d.hc.d.hc interactionListener = new com.bytedance.sdk.openadsdk.he.d.hc.d.hc(null) {
            @Override
            public void d(View view, String msg, int code) {
                // The error is logged and rendered is cleared. Nothing reaches the outer loader
                // from this callback, because the wrapper has already been reported as loaded.
                rendered = false;
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), com.bytedance.msdk.d.u.u.hc(adConfig.hc(), adConfig.mq()) + StringHelper.getString("")+ code + StringHelper.getString("") + msg);


            }

            @Override
            public void d(View view, float width, float height) {
                // String concatenation logs the SoftReference object itself, not the container it
                // points to.
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), com.bytedance.msdk.d.u.u.hc(adConfig.hc(), adConfig.mq()) +StringHelper.getString("")+ containerRef);
                // rendered becomes true whenever containerRef exists, even when the container was
                // collected and the view was therefore not added.
                if(containerRef != null){
                    FrameLayout container = containerRef.get();
                    if(container != null){
                        com.bytedance.msdk.api.u.d(view);
                        // MATCH_PARENT on both axes makes the view fill the container; the width
                        // and height passed to this callback are not used.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        container.addView(view, params);
                    }

                    rendered = true;
                }

            }

            @Override
            public void hc(View view, int type) {
                // Interaction callbacks reach the renderer only when h_3 has the expected type.
                // The type argument is dropped.
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().hc(view);
                }
            }

            @Override
            public void d(View view, int type) {
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().d(view);
                }
            }
        };

        @Override
        public synchronized View tt() {

            if(containerRef == null){
                return null;
            }

            FrameLayout container = containerRef.get();

            synchronized (lock){
                // The container is gone: wait up to two seconds unless rendering has finished.
                if (container == null){
                    try {

                        // Example: at uptime 10000 the deadline is 12000 and the first call is
                        // wait(2000); a wake at 10500 loops and calls wait(1500); once now reaches
                        // 12000 the loop ends even if rendered is still false. The loop condition
                        // keeps the argument positive, which matters because wait(0) would block
                        // with no limit.
                        long now = SystemClock.uptimeMillis();
                        long timeoutAt = now + 2000;

                        while (!rendered && now < timeoutAt){
                            lock.wait(timeoutAt - now);
                            now = SystemClock.uptimeMillis();
                        }

                    } catch (InterruptedException e) {
                        // An interrupt is logged and ends the wait early, and the thread's
                        // interrupt status is not restored here.
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                }
            }
            return container;
        }

        @Override
        public h d(Activity activity) {
            if(ad != null){
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +activity);
                return ad.d(activity);
            }
            return null;
        }

        @Override
        public c vg() {
            if (ad != null){
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
                return ad.an();
            }
            return null;
        }

        @Override
        public void d(Dialog dialog, Integer[] optionIds) {
            if (ad != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + dialog);
                ad.d(dialog, optionIds);
            }
        }

        @Override
        public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d interactionListener) {

            if (ad != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") +activity+ StringHelper.getString("") +interactionListener);
                ad.d(activity, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                    @Override
                    public void d(int type, String message, boolean selfCustom) {
                        if(dislikeHandled){
                            return;
                        }

                        dislikeHandled = true;

                        com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                        if (interactionListener != null){
                            interactionListener.d(type, message, selfCustom);
                        }

                    }

                    @Override
                    public void hc() {
                        if (interactionListener != null){
                            interactionListener.hc();
                        }

                    }

                    @Override
                    public void d() {
                        if (interactionListener != null){
                            interactionListener.d();
                        }
                    }
                });
            }
        }

        @Override
        public void v(int winnerECPM) {
            if (ad != null){
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") +winnerECPM);
                ad.d(winnerECPM);
            }
        }

        @Override
        public boolean u() {
            return ready;
        }

        @Override
        public void yo() {
            ready = true;

            com.bytedance.msdk.d.u.an.b(new Runnable() {
                @Override
                public void run() {
                    if(ad != null){
                        ad.d((com.bytedance.sdk.openadsdk.he.d.hc.d.d) null);
                        ad.u();
                    }
                }
            });

        }

    }

    /**
     * Gets the loader the same way as loadAd but calls its d(...) method. The builder first
     * receives adSlot.yi() and adSlot.he(), and then receives the width and height pair, where the
     * height may be forced to 0.
     */
    private void loadAdList(Context context) {

        z_2 adLoaderManager = d(context);
        if (adLoaderManager == null){
            return;
        }

        com.bytedance.sdk.openadsdk.w.b.b.hc.d adSlotBuilder = com.bytedance.msdk.d.b.hc.d(adSlot, adConfig.mq(), adConfig.cb(), adConfig.w(), adConfig.yi(), false);
        adSlotBuilder.d(adSlot.yi()).hc(adSlot.he());

        float acceptedWidth2 = adSlot.k();
        float expressViewHeight2 = adSlot.e();

        boolean isDualAdLoad = com.bytedance.msdk.d.b.hc.d(adSlot);
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(isDualAdLoad).append(StringHelper.getString("")).append(acceptedWidth2).append(StringHelper.getString("")).append(expressViewHeight2).toString());
        // Example: a height of 0, -5 or NaN makes !(h > 0) true and sends 0.0F. A height of 250
        // with isDualAdLoad false sends 250. With isDualAdLoad true the value is 0.0F whatever the
        // height.
        boolean useOriginAd = !(expressViewHeight2 > 0) || isDualAdLoad;
        if (useOriginAd){
            adSlotBuilder.d(acceptedWidth2).hc(0.0F);
        }else {
            adSlotBuilder.d(acceptedWidth2).hc(expressViewHeight2);
        }

        adLoaderManager.d(adSlotBuilder.d(), new com.bytedance.sdk.openadsdk.sy.d.hc.d.an(null) {
            @Override
            public void d(int code, String message) {
                ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(code, message));
            }

            @Override
            public void d(List<k> ads) {
                if (ads == null || ads.size() == 0){
                    ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(80001, StringHelper.getString("")));
                    return;
                }

                // Null entries are skipped and only the first non-null ad is wrapped. Nothing goes
                // to the outer loader here, because the wrapper reports itself from its listener,
                // and a list holding only nulls produces neither a result nor an error.
                for (k ad : ads){
                    if(ad != null){
                        // The constructor attaches the listener before mk() calls ad.c(), so
                        // callbacks that ad.c() triggers find it already in place.
                        new FeedAdWrapper(context,ad).mk();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Built from one loaded ad. The constructor attaches the listener and sets the price, mk()
     * calls ad.c(), and the listener's view callback is what hands the wrapper to the outer
     * loader, while its error callback sends an error object instead.
     */
    public class FeedAdWrapper extends com.bytedance.msdk.hc.b {

        public k ad;
        public volatile boolean ready = false;

        /**
         * Dislike guard shared by the constructor's hook and the one from d(Activity, listener);
         * nothing resets it.
         */
        public boolean finished;

        /**
         * ad.hc() is called without a null check, so a null ad throws NullPointerException here.
         * interactionListener is a field initializer, and Java runs field initializers before the
         * constructor body, so the listener is already set when it is attached below.
         */
        public FeedAdWrapper(Context context, k ad) {
            this.ad = ad;

            mk(ad.hc());
            mq(this.ad.b());
            h(true);
            this.ad.d(interactionListener);

            // loadAdList passes the application context here, and that value decides whether this
            // hook is registered.
            if(context instanceof Activity){
                this.ad.d((Activity)context, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                    @Override
                    public void d() {

                    }

                    @Override
                    public void d(int type, String message, boolean selfCustom) {
                        if(finished){
                            return;
                        }
                        finished = true;

                        if (h_3 instanceof com.bytedance.msdk.d.hc.d){
                            com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                            asRenderer().f_();
                        }

                    }

                    @Override
                    public void hc() {

                    }
                });
            }

            if (adConfig.d()) {
                // Same clamping as the express path: a non-positive or NaN value becomes 0.0
                // before it is passed to d(double). The log line here has no config prefix.
                Map<String, Object> bidECPM = this.ad.gb();
                if (bidECPM != null) {
                    double price = com.bytedance.msdk.d.b.hc.d(bidECPM.get(StringHelper.getString("")));
                    com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + price);
                    if (!(price > 0.0d)){
                        price = 0.0d;
                    }
                    d(price);
                }
            }
        }

        public final com.bytedance.sdk.openadsdk.he.d.hc.d.hc interactionListener = new com.bytedance.sdk.openadsdk.he.d.hc.d.hc(null) {
            @Override
            public void d(View view, String msg, int code) {
                // Each call of this callback sends its own error object, and the view argument is
                // ignored.
                ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(code, msg));
            }

            @Override
            public void d(View view, float width, float height) {
                // The wrapper is reported every time this callback fires, so repeated calls hand
                // the same wrapper over again; width and height are not used.
                ArrayList<com.bytedance.msdk.hc.b> result = new ArrayList<>(1);
                result.add(FeedAdWrapper.this);
                ExpressAdLoader.this.d(result);
            }

            @Override
            public void hc(View view, int type) {
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().hc(view);
                }
            }

            @Override
            public void d(View view, int type) {
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().d(view);
                }
            }
        };

        private com.bytedance.msdk.d.hc.d asRenderer(){
            return (com.bytedance.msdk.d.hc.d) h_3;
        }

        @Override
        public String ai() {
            return ad != null ? com.bytedance.msdk.d.b.hc.b(ad.gb()) : "";
        }

        @Override
        public Map<String, Object> j() {
            // Unlike the other two wrappers, this passes the ad's whole map to b(Map) after
            // logging it, rather than a three-entry copy.
            if (ad != null){
                Map<String, Object> bidECPM = ad.gb();
                if (bidECPM != null){
                    com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + bidECPM);
                    b(bidECPM);
                    return super.j();
                }
            }
            return null;
        }

        @Override
        public long xi() {
            return ad != null ? com.bytedance.msdk.d.b.hc.d(ad.gb()) : 0;
        }

        @Override
        public long yb() {
            return ad != null ? com.bytedance.msdk.d.b.hc.hc(ad.gb()) : 0;
        }

        @Override
        public void mt(String ecpm) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +ecpm);
            if (ad != null){
                ad.d(ecpm);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener){
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +listener);
            if (ad != null) {
                ad.d(listener);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.he.d.hc.d.b listener) {

            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +listener);
            if (ad != null){
                ad.d(listener);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {

            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +listener);
            if (ad != null){
                ad.d(listener);
            }
        }

        @Override
        public View tt() {

            // Returns the ad's own view directly, with no container and no waiting.
            return ad != null ? ad.d() : null;
        }

        @Override
        public h d(Activity activity) {

            // When no ad is set this falls back to the base implementation, whereas the other
            // wrappers return null in that case.
            return ad != null ? ad.d(activity) : super.d(activity);
        }

        @Override
        public c vg() {

            return ad != null? ad.an() : super.vg();
        }

        @Override
        public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d interactionListener) {
            // The guard uses finished, the same flag as the constructor's hook, so a selection
            // that has already been handled is not forwarded again through this listener.
            if (ad != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") +activity+ StringHelper.getString("") + interactionListener);
                ad.d(activity, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                    @Override
                    public void d(int type, String message, boolean selfCustom) {
                        if(finished){
                            return;
                        }
                        finished = true;

                        com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                        if (interactionListener != null) {
                            interactionListener.d(type, message, selfCustom);
                        }
                    }

                    @Override
                    public void hc() {
                        if (interactionListener != null) {
                            interactionListener.hc();
                        }
                    }

                    @Override
                    public void d() {
                        if (interactionListener != null){
                            interactionListener.d();
                        }
                    }
                });
            }
        }

        @Override
        public void d(Dialog dialog, Integer[] optionIds) {
            if (ad != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + dialog);
                ad.d(dialog, optionIds);
            }
        }

        /**
         * loadAdList calls this right after construction; any further call runs ad.c() again.
         */
        @Override
        public void mk() {
            if (ad != null){
                ad.c();
            }
        }

        @Override
        public boolean u() {
            return ready;
        }

        @Override
        public void yo() {
            // Unlike ExpressAdWrapper, this does not clear the ad's listener before ad.u() runs
            // inside the posted Runnable.
            ready = true;

            com.bytedance.msdk.d.u.an.b(new Runnable() {
                @Override
                public void run() {
                    if(ad != null){
                        ad.u();
                    }
                }
            });

        }

    }

    /**
     * Only adSlot.yi() and adSlot.he() go onto the builder, with no width or height override. This
     * callback type delivers a list of tc elements instead of k elements.
     */
    private void loadSingleAd(Context context) {

        z_2 adLoaderManager = d(context);
        if (adLoaderManager == null){
            return;
        }

        com.bytedance.sdk.openadsdk.w.b.b.hc.d adSlotBuilder = com.bytedance.msdk.d.b.hc.d(adSlot, adConfig.mq(), adConfig.cb(), adConfig.w(), adConfig.yi(), false);
        adSlotBuilder.d(adSlot.yi()).hc(adSlot.he());


        adLoaderManager.d(adSlotBuilder.d(), new com.bytedance.sdk.openadsdk.sy.d.hc.d.b(null) {
            @Override
            public void d(int code, String message) {

                ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(code, message));
            }

            @Override
            public void d(List<tc> ads) {
                if (ads == null || ads.isEmpty()){
                    ExpressAdLoader.this.d(new com.bytedance.msdk.api.d_2(80001, StringHelper.getString("")));
                    return;
                }

                // Only the first element is wrapped, and it is reported at once without waiting
                // for any render callback.
                ArrayList<com.bytedance.msdk.hc.b> result = new ArrayList<>(1);
                NativeAdWrapper ad = new NativeAdWrapper(context,ads.get(0));
                result.add(ad);
                ExpressAdLoader.this.d(result);
            }
        });
    }

    /**
     * The constructor copies fields from the native data into base-class setters. View binding
     * happens only when the seven-argument d(...) registration method is called.
     */
    public class NativeAdWrapper extends com.bytedance.msdk.hc.b {

        /**
         * Used to build the logo ImageView and passed with 38.0f to com.bytedance.msdk.api.u.b
         * when sizing it.
         */
        public Context context;
        public tc adData;
        /**
         * Volatile flag returned by u() and set by yo(); it is separate from the dislike guard.
         */
        public volatile boolean finished = false;
        public boolean dislikeHandled;

        public NativeAdWrapper(Context context, tc adData) {
            this.adData = adData;
            this.context = context;


            // When adData.rf() returns null, every value from this block is skipped, and the
            // adData values further down are still applied.
            b pureAdInfo = adData.rf();
            if (pureAdInfo != null){
                de(pureAdInfo.d());
                v(pureAdInfo.b());
                yi(pureAdInfo.c());
                he(pureAdInfo.hc());
                // u(...) always gets a new HashMap, filled only when the source map is non-empty,
                // so it never receives null or the source map itself.
                HashMap<String, String> impressionParams = new HashMap<>();
                Map<String, String> tempImpressionParam = pureAdInfo.u();
                if (tempImpressionParam != null && tempImpressionParam.size() > 0){
                    impressionParams.putAll(tempImpressionParam);
                }
                u(impressionParams);

                // Each of these two values is applied only when the helper check on its key
                // passes.
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))){
                    mq(pureAdInfo.h());
                }

                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))){
                    tc(pureAdInfo.gb());
                }

                // mk is called with pureAdInfo.tt(), and later twice with adData.w(); the last
                // call, at the end of the constructor, receives adData.w(). mq likewise receives
                // pureAdInfo.h() first and adData.cb() afterwards.
                mk(pureAdInfo.tt());
            }

            us(adData.h());
            z(adData.gb());
            j(adData.tt());
            vv(adData.k() != null ? adData.k().b() : null );

            mk(adData.w());
            mq(adData.cb());
            fs(adData.uo());
            c(adData.tc());
            // Passes true exactly when adData.cb() equals 4, the same value handed to mq just
            // above.
            gb(adData.cb() == 4);
            h(false);

            // For 16, 3, 2 or 131, only the first element of adData.e() feeds three setters, and a
            // null first element sets none of them. For 4, b() of every element goes into a list,
            // and a null element throws NullPointerException. Other values set none of these
            // fields.
            if(adData.w() == 16 || adData.w() == 3 || adData.w() == 2 || adData.w() == 131){
                if(adData.e() != null && !adData.e().isEmpty()){
                    mq model = adData.e().get(0);
                    if(model != null){
                        zw(model.b());
                        rf(model.d());
                        yo(model.hc());
                    }
                }
            } else if(adData.w() == 4){
                if(adData.e() != null && adData.e().size() > 0){
                    ArrayList<String> images = new ArrayList<>();
                    for(mq model : adData.e()){
                        images.add(model.b());
                    }
                    d(images);
                }
            }


            mk(adData.w());

            if (adConfig.d()) {
                // Reads the map from adData.de(), the same source that ai(), j(), xi() and yb()
                // use, and clamps a non-positive or NaN value to 0.0.
                Map<String, Object> bidECPM = adData.de();
                if (bidECPM != null) {

                    double price = com.bytedance.msdk.d.b.hc.d(bidECPM.get(StringHelper.getString("")));
                    com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + price);
                    if (!(price > 0.0d)){
                        price = 0.0d;
                    }
                    d(price);
                }
            }
        }

        @Override
        public boolean jh() {
            return true;
        }

        @Override
        public String ai() {
            return adData != null ? com.bytedance.msdk.d.b.hc.b(adData.de()) : "";
        }

        @Override
        public Map<String, Object> j() {
            // Copies three entries into a new map for b(Map) and returns the base j(); a null
            // adData or map returns null.
            if (adData != null){
                Map<String, Object> bidECPM = adData.de();
                if (bidECPM != null){
                    Map<String, Object> info = new HashMap<>();
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    info.put(StringHelper.getString(""), bidECPM.get(StringHelper.getString("")));
                    b(info);
                    return super.j();
                }
            }
            return null;
        }

        @Override
        public long xi() {
            return adData != null ? com.bytedance.msdk.d.b.hc.d(adData.de()) : 0;
        }

        @Override
        public long yb() {
            return adData != null ? com.bytedance.msdk.d.b.hc.hc(adData.de()) : 0;
        }

        @Override
        public void mt(String ecpm) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +ecpm);
            if (adData != null){
                adData.d(ecpm);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener){
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") +listener);
            if (adData != null) {
                adData.d(listener);
            }
        }

        private com.bytedance.msdk.d.hc.d asRenderer(){
            return (com.bytedance.msdk.d.hc.d) h_3;
        }

        /**
         * Passed to adData by the registration method. Both view callbacks forward to the
         * renderer's d(view), the third forwards hc(null), and the second argument is ignored in
         * every callback.
         */
        public com.bytedance.sdk.openadsdk.yi.d.hc.d.d nativeListener = new com.bytedance.sdk.openadsdk.yi.d.hc.d.d(null){

            @Override
            public void d(View view, uo baseAd) {
                if (h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().d(view);
                }
            }

            @Override
            public void hc(View view, uo baseAd) {
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().d(view);
                }
            }

            @Override
            public void d(uo baseAd) {
                if(h_3 instanceof com.bytedance.msdk.d.hc.d){
                    asRenderer().hc(null);
                }
            }
        };

        @Override
        public void d(Activity activity, ViewGroup container, List<View> clickViews,
                      List<View> creativeViews, List<View> detailViews,
                      com.bytedance.msdk.api.c.d.h.tc otherViews, List<View> shakeViews) {
            // The base implementation runs first. Then adData receives the container and three
            // view lists, with null for the other two positions, plus nativeListener. otherViews
            // and shakeViews reach adData only through the lookups below.
            super.d(activity, container, clickViews, creativeViews, detailViews, otherViews, shakeViews);

            if (adData != null){
                adData.d(container,null,clickViews,creativeViews,detailViews,null, nativeListener);

                // The dislike hook shares dislikeHandled with the one from d(Activity, listener).
                // The flag is set before the renderer type test, so a selection that arrives while
                // h_3 has another type is still used up.
                adData.d(activity, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                    @Override
                    public void d() {

                    }

                    @Override
                    public void d(int type, String message, boolean selfCustom) {
                        if(dislikeHandled){
                            return;
                        }

                        dislikeHandled = true;


                        if (h_3 instanceof com.bytedance.msdk.d.hc.d){
                            com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                            asRenderer().f_();
                        }

                    }

                    @Override
                    public void hc() {

                    }
                });
            }

            // Needs a non-null bitmap from adData.an() and non-null otherViews. The view with id
            // otherViews.mq is made visible; a ViewGroup is emptied and given a new ImageView, a
            // plain ImageView gets the bitmap directly, and any other view type is only shown.
            if (adData != null && adData.an() != null && otherViews != null){
                View customAdLogoView = container.findViewById(otherViews.mq);
                if (customAdLogoView != null){
                    customAdLogoView.setVisibility(View.VISIBLE);
                    if(customAdLogoView instanceof ViewGroup){
                        ViewGroup group = (ViewGroup) customAdLogoView;
                        group.removeAllViews();

                        ImageView cover = new ImageView(context);
                        cover.setImageBitmap(adData.an());

                        cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams lp = customAdLogoView.getLayoutParams();
                        // Both sides get the result of passing 38.0f to the helper, and the
                        // changed params must be set back on the view for the new size to be
                        // applied.
                        lp.width = com.bytedance.msdk.api.u.b(context, 38.0f);
                        lp.height = com.bytedance.msdk.api.u.b(context, 38.0f);
                        customAdLogoView.setLayoutParams(lp);
                        // -1, -1 equal MATCH_PARENT for width and height, so the cover fills the
                        // logo group.
                        group.addView(cover, -1, -1);
                    } else if(customAdLogoView instanceof ImageView){
                        ((ImageView) customAdLogoView).setImageBitmap(adData.an());
                    }
                }
            }


            if (otherViews != null){
                // The generic findViewById casts the result to FrameLayout, so a view of another
                // type under that id throws ClassCastException. A null view from adData.sy() ends
                // the method early, but since this is the last step nothing else is skipped. The
                // container is emptied first, so registering again still leaves a single child.
                FrameLayout customDislikeContainer = container.findViewById(otherViews.h);
                if(customDislikeContainer != null){
                    if (adData != null){
                        View customDislikeView = adData.sy();
                        if (customDislikeView == null){
                            return;
                        }
                        hc(customDislikeView);
                        customDislikeContainer.removeAllViews();
                        customDislikeContainer.addView(customDislikeView,-1, -1);
                    }
                }
            }

        }

        @Override
        public int mg() {

            // Returns 0 before any data is set; pa() below follows the same rule.
            return adData != null? adData.b() : 0;
        }

        @Override
        public int pa() {

            return adData != null? adData.c() : 0;
        }

        @Override
        public h d(Activity activity) {
            if (adData != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("")+activity);
                return adData.d(activity);
            }
            return null;
        }

        @Override
        public h hc(Dialog dialog, Integer[] optionIds) {
            // Unlike the void d(Dialog, Integer[]) below, this passes every dialog to adData.d and
            // returns its result.
            if (adData != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") +dialog);
                return adData.d(dialog, optionIds);
            }
            return null;
        }

        @Override
        public c vg() {
            if (adData != null){
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
                return adData.yo();
            }
            return null;
        }

        @Override
        public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d interactionListener) {
            // Shares dislikeHandled with the hook set in the registration method, so only the
            // first selection from either hook is forwarded. The config call runs even when the
            // caller's listener is null.
            if (adData != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") +activity+StringHelper.getString("")+interactionListener);
                adData.d(activity, new com.bytedance.sdk.openadsdk.jh.d.hc.d.d(null) {
                    @Override
                    public void d(int type, String message, boolean selfCustom) {
                        if(dislikeHandled){
                            return;
                        }

                        dislikeHandled = true;

                        com.bytedance.msdk.core.hc.d.d(adConfig.hc());
                        if (interactionListener != null){
                            interactionListener.d(type, message, selfCustom);
                        }

                    }

                    @Override
                    public void hc() {
                        if (interactionListener != null){
                            interactionListener.hc();
                        }

                    }

                    @Override
                    public void d() {
                        if (interactionListener != null){
                            interactionListener.d();
                        }

                    }
                });
            }
        }

        @Override
        public void d(Dialog dialog, Integer[] optionIds) {
            if (adData != null){
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + dialog);
                // Only dialogs that extend TTDislikeDialogAbstract reach adData.hc; any other
                // dialog is logged and ignored.
                if (dialog instanceof TTDislikeDialogAbstract){
                    adData.hc(dialog, optionIds);
                }
            }
        }

        @Override
        public boolean u() {
            return finished;
        }

        @Override
        public void yo() {
            // finished is set before the Runnable is posted, so u() reports true right away. When
            // it runs, the Runnable clears two listeners with typed null casts, each cast picking
            // a different overload of adData.d, and then calls adData.np().
            finished = true;

            com.bytedance.msdk.d.u.an.b(new Runnable() {
                @Override
                public void run() {
                    if (adData != null) {
                        adData.d((com.bytedance.sdk.openadsdk.v.d.hc.d.d) null);
                        adData.d((com.bytedance.sdk.openadsdk.w.b.d.hc) null);
                        adData.np();
                    }
                }
            });
        }

    }
}
