/*
 * Turns native ads from a load service into the mediation layer's ad objects. The outer method
 * asks the load service to load a model. On success it wraps each returned ad in the nested class
 * d and passes the list to the loader; on an error or an empty result it reports an error instead.
 * Each d copies metadata, images and, when bidding, a price from its wrapped ad when it is built,
 * and registers a video listener. It then forwards rendering, video control, dialog and lifecycle
 * calls to the wrapped ad, checking mk for null before each call. Calling yo detaches the listener
 * and clears mk, after which most getters return defaults.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.uo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class b {

    /**
     * Returns at once, with no callback at all, when loadService or adLoader is null, so the
     * loader then hears neither success nor error. isBidding is captured here and handed to every
     * wrapper built from this load.
     */
    public void d(final boolean isBidding, z_2 loadService, com.bytedance.sdk.openadsdk.w.b.b.hc model, final hc_2 adLoader) {
        if (loadService == null || adLoader == null) {
            return;
        }

        loadService.d(model, new com.bytedance.sdk.openadsdk.sy.d.hc.d.hc(null) {
            @Override
            public void d(int errorCode, String message) {
                // The load service's error code and message reach the loader unchanged.
                adLoader.d(new d_2(errorCode, message));
            }

            @Override
            public void d(List<com.bytedance.sdk.openadsdk.w.b.hc.tt> list) {
                // A null or empty result is reported as an error with code 80001, not as a success
                // carrying zero ads.
                if (list == null || list.isEmpty()) {
                    adLoader.d(new d_2(80001, StringHelper.getString("")));
                    return;
                }
                ArrayList<com.bytedance.msdk.hc.b> aList = new ArrayList<>();
                com.bytedance.msdk.hc.b bridgedAd;
                // Wraps one for one and keeps the service's order, so the loader gets exactly as
                // many wrappers as ads were returned.
                for (com.bytedance.sdk.openadsdk.w.b.hc.tt ad : list) {
                    bridgedAd = new b.d(ad, isBidding);
                    aList.add(bridgedAd);
                }
                adLoader.d(aList);
            }
        });
    }

    /**
     * Holds one wrapped ad in mk, copies its data into the base class when built, and forwards
     * later calls to it until yo releases it.
     */
    public static class d extends com.bytedance.msdk.hc.b {

        /**
         * The wrapped ad. It is set in the constructor and set to null by yo; every method here
         * checks it for null before using it.
         */
        public com.bytedance.sdk.openadsdk.w.b.hc.tt mk;

        /**
         * Interaction listener passed to the wrapped ad when views are registered in the private
         * hc. The two view callbacks both go to an_3.d(view), and the third goes to an_3.d(). Each
         * one does nothing while an_3 is null.
         */
        public com.bytedance.sdk.openadsdk.yi.d.hc.d.d tt = new com.bytedance.sdk.openadsdk.yi.d.hc.d.d(null) {
            @Override
            public void d(View view, uo ad) {
                if (an_3 != null) {
                    an_3.d(view);
                }
            }

            @Override
            public void hc(View view, uo ad) {
                if (an_3 != null) {
                    an_3.d(view);
                }
            }

            @Override
            public void d(uo ad) {
                if (an_3 != null) {
                    an_3.d();
                }
            }
        };

        /**
         * Starts at 0 and is not assigned anywhere in this class. d() acts only when it is 2, hc()
         * only when it is 3, and c() returns it.
         */
        public int mq_4 = 0;

        /**
         * Video listener. The constructor registers it on mk and yo removes it. It maps each video
         * event to the matching call on hc_3 and drops events while hc_3 is null.
         */
        public com.bytedance.sdk.openadsdk.v.d.hc.d.d tc = new com.bytedance.sdk.openadsdk.v.d.hc.d.d(null) {
            @Override
            public void d(int errorCode, int extraCode) {
                if (hc_3 != null) {
                    // The message is a fixed prefix with extraCode appended, so the extra code
                    // survives as text while errorCode stays the numeric code.
                    d_2 error = new d_2(errorCode, StringHelper.getString("") + extraCode);

                    hc_3.d(error);
                }
            }

            @Override
            public void d(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {
                if (hc_3 != null) {
                    hc_3.d();
                }
            }

            @Override
            public void b(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {
                if (hc_3 != null) {
                    hc_3.b();
                }
            }

            @Override
            public void u(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {
                if (hc_3 != null) {
                    hc_3.u();
                }
            }

            @Override
            public void c(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {
                if (hc_3 != null) {
                    hc_3.c();
                }
            }

            @Override
            public void d(long currentPlayTime, long videoTotalTime) {
                if (hc_3 != null) {
                    hc_3.d(currentPlayTime, videoTotalTime);
                }
            }

            @Override
            public void hc(com.bytedance.sdk.openadsdk.w.b.hc.tc ad) {
                if (hc_3 != null) {
                    hc_3.hc();
                }
            }
        };

        /**
         * Order matters. Metadata is copied first, then the ad's own fields, then images by
         * creative type and the bid price. The listener is registered after that, and the extras
         * are recorded last.
         */
        public d(com.bytedance.sdk.openadsdk.w.b.hc.tt ad, boolean isBidding) {
            super();
            this.mk = ad;
            com.bytedance.sdk.openadsdk.w.b.hc.b metaInfo = ad.rf();
            if (metaInfo != null) {
                this.de(metaInfo.d());
                this.v(metaInfo.b());
                this.yi(metaInfo.c());
                this.he(metaInfo.hc());

                // A fresh HashMap is always passed on, so the base class gets an empty map, not
                // null, when the original map is missing or empty.
                HashMap<String, String> informationMap = new HashMap<>();
                Map<String, String> originInformationMap = metaInfo.u();
                if (originInformationMap != null && originInformationMap.size() > 0) {
                    informationMap.putAll(originInformationMap);
                }

                this.u(informationMap);
                // Each of these three optional fields is copied only when
                // com.bytedance.msdk.d.b.hc.d accepts its key.
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) {
                    this.np(metaInfo.an());
                }
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) {
                    this.mq(metaInfo.h());
                }
                if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) {
                    this.tc(metaInfo.gb());
                }
                this.mk(metaInfo.tt());
            }

            this.us(ad.h());
            this.z(ad.gb());
            this.j(ad.tt());

            // Becomes null when ad.k() is null, so vv then receives null.
            String mcnName = ad.k() != null ? ad.k().b() : null;
            this.vv(mcnName);

            this.mk(ad.w());
            this.mq(ad.cb());
            this.fs(ad.uo());
            this.c((double) ad.tc());
            // This flag is true only when ad.cb() is 4; the same cb() value was passed to mq just
            // before.
            this.gb(ad.cb() == 4);
            this.h(false);
            // The image source depends on ad.w(). For 16, 3, 2 and 131 the first entry of e()
            // fills the single-image fields. For 4 every entry becomes a group URL list. For any
            // other value u() is used, falling back to the first entry of e(). For example, a
            // type-2 ad with an empty e() sets no image fields.
            if (ad.w() == 16 || ad.w() == 3 || ad.w() == 2 || ad.w() == 131) {
                if (ad.e() != null && !ad.e().isEmpty() && ad.e().get(0) != null) {
                    com.bytedance.sdk.openadsdk.w.b.hc.mq adImageInfo = ad.e().get(0);
                    this.zw(adImageInfo.b());
                    this.rf(adImageInfo.d());
                    this.yo(adImageInfo.hc());
                }
            } else if (ad.w() == 4) {
                // The b() value of every image is added in list order. For example, three images
                // give a three-URL group list.
                if (ad.e() != null && ad.e().size() > 0) {
                    ArrayList<String> groupImageUrlList = new ArrayList<>();
                    for (com.bytedance.sdk.openadsdk.w.b.hc.mq image : ad.e()) {
                        groupImageUrlList.add(image.b());
                    }
                    this.d(groupImageUrlList);
                }
            } else {
                com.bytedance.sdk.openadsdk.w.b.hc.mq adImageInfo = ad.u();
                // Fall back to the first image of the list
                if (adImageInfo == null) {
                    if (ad.e() != null && !ad.e().isEmpty() && ad.e().get(0) != null) {
                        adImageInfo = ad.e().get(0);
                    }
                }
                if (adImageInfo != null) {
                    this.zw(adImageInfo.b());
                    this.rf(adImageInfo.d());
                    this.yo(adImageInfo.hc());
                }
            }
            // A bid price is read only for bidding loads. The price comes from the extras map, and
            // any non-positive result is stored as 0. For example, -1.5 gives 0, and 12.3 stays
            // 12.3. If the extras are null, no price is set at all.
            if (isBidding) {
                Map<String, Object> map = ad.de();
                if (map != null) {
                    double ecpm = com.bytedance.msdk.d.b.hc.d(map.get(StringHelper.getString("")));
                    com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + ecpm);
                    d(ecpm > 0 ? ecpm : 0);
                }
            }
            // This lets video events reach hc_3; yo unregisters it again.
            this.mk.d(tc);

            // Records yb, xi and ad.d() under fixed keys. yb and xi are both derived from the ad's
            // extras map, which is then passed to c and also stored in its toString form.
            d(StringHelper.getString(""), yb());
            d(StringHelper.getString(""), xi());
            d(StringHelper.getString(""), ad.d());
            Map<String, Object> map = this.mk.de();
            if (map != null) {
                c(map);
                d(StringHelper.getString(""), map.toString());
            }
        }

        @Override
        public String ai() {
            if (mk == null) {
                return "";
            }
            return com.bytedance.msdk.d.b.hc.b(mk.de());
        }

        @Override
        public int c() {
            return mq_4;
        }

        /**
         * Calls hc() on the ad's video player when one exists. Unlike d() and hc() below, this
         * call does not depend on mq_4.
         */
        @Override
        public void b() {
            if (mk != null && mk.jh() != null) {
                mk.jh().hc();
            }
        }

        @Override
        public void d() {
            if (mk != null && mk.jh() != null && mq_4 == 2) {
                mk.jh().d();
            }
        }

        @Override
        public void hc() {
            if (mk != null && mk.jh() != null && mq_4 == 3) {
                mk.jh().d();
            }
        }

        /**
         * Both yb and xi return 0 after release. Otherwise each reads a different helper over the
         * same extras map.
         */
        @Override
        public long yb() {
            if (mk == null) {
                return 0;
            }

            return com.bytedance.msdk.d.b.hc.hc(mk.de());
        }

        @Override
        public long xi() {
            if (mk == null) {
                return 0;
            }
            return com.bytedance.msdk.d.b.hc.d(mk.de());
        }

        /**
         * Prefers the wrapped ad's value and logs it, falling back to the base class after
         * release. dr below works the same way.
         */
        @Override
        public double bd() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + mk.d());
                return mk.d();
            }
            return super.bd();
        }

        @Override
        public int dr() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + mk.mk());
                return mk.mk();
            }
            return super.dr();
        }

        /**
         * True once yo has released the wrapped ad.
         */
        @Override
        public boolean u() {
            return mk == null;
        }

        /**
         * Unregisters the video listener before dropping the reference, so the released ad no
         * longer calls tc. A second call does nothing.
         */
        @Override
        public void yo() {
            if (mk == null) {
                return;
            }
            mk.d((com.bytedance.sdk.openadsdk.v.d.hc.d.d) null);
            mk = null;
        }

        /**
         * Passes the ad's extras to b, then returns the base class's map. It returns null, not the
         * base value, when the ad is released or has no extras.
         */
        @Override
        public Map<String, Object> j() {
            if (mk != null) {
                Map<String, Object> map = mk.de();
                if (map != null) {
                    b(map);
                    return super.j();
                }
            }
            return null;
        }

        @Override
        public Bitmap uq() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + mk.an());
                return mk.an();
            }
            return super.uq();
        }

        /**
         * Returns a value only when mt() holds and the ad's hc() object exists; otherwise it
         * returns null.
         */
        @Override
        public String h() {
            if (mt() && mk != null) {
                if (mk.hc() != null) {
                    return mk.hc().d();
                }
            }
            return null;
        }

        /**
         * Builds a new forwarding controller on each call, and only when mt() holds. Each method
         * checks mk again, so a controller kept after yo does nothing. The names differ from the
         * targets: d() calls b(), and hc() calls c().
         */
        @Override
        public com.bytedance.msdk.api.c.d.h.u gb() {
            if (mt()) {
                // Forwards playback control to the ad's video controller
                return new com.bytedance.msdk.api.c.d.h.u() {
                    @Override
                    public void b(long progress) {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().b(progress);
                            }
                        }
                    }

                    @Override
                    public void d(int what, int extra) {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().d(what, extra);
                            }
                        }
                    }

                    @Override
                    public void d(long vw) {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().d(vw);
                            }
                        }
                    }

                    @Override
                    public void d(long ii, int jj, int kk) {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().d(ii, jj, kk);
                            }
                        }
                    }

                    @Override
                    public void d() {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().b();
                            }
                        }
                    }

                    @Override
                    public void hc(long vw) {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().hc(vw);
                            }
                        }
                    }

                    @Override
                    public void hc() {
                        if (mk != null) {
                            if (mk.hc() != null) {
                                mk.hc().c();
                            }
                        }
                    }
                };
            }
            return null;
        }

        /**
         * Lets the base class register the views first, then registers the same views on the
         * wrapped ad with the interaction listener tt.
         */
        @Override
        public void d(ViewGroup container,
                      List<View> clickViews,
                      List<View> creativeViews,
                      List<View> shakeViews,
                      List<View> hotAreaViews,
                      View videoView) {
            super.d(container, clickViews, creativeViews, shakeViews, hotAreaViews, videoView);
            hc(container, clickViews, creativeViews, shakeViews, hotAreaViews, videoView);
        }

        /**
         * Registers views on the base class and the wrapped ad, then fills the logo slot. If the
         * ad's media is not already handled, it also puts the ad's own view into the media slot.
         */
        @Override
        public void d(Activity activity,
                      @NonNull ViewGroup container,
                      List<View> clickViews,
                      List<View> creativeViews,
                      List<View> shakeViews,
                      com.bytedance.msdk.api.c.d.h.tc viewBinder,
                      List<View> hotAreaViews) {
            super.d(activity, container, clickViews, creativeViews, shakeViews, viewBinder, hotAreaViews);
            hc(container, null, clickViews, creativeViews, shakeViews, null);
            // The logo is shown only when the ad has a bitmap and a binder is given. A ViewGroup
            // slot has its children replaced by a new ImageView and is resized to 38 by 38 units,
            // converted by com.bytedance.msdk.api.u.b. An ImageView slot gets the bitmap directly.
            if (mk != null && mk.an() != null && viewBinder != null) {
                View logoIcon = container.findViewById(viewBinder.mq);
                if (logoIcon != null) {
                    logoIcon.setVisibility(View.VISIBLE);
                    if (logoIcon instanceof ViewGroup) {
                        ViewGroup pImageContainer = (ViewGroup) logoIcon;
                        pImageContainer.removeAllViews();

                        ImageView adIcon = new ImageView(container.getContext());
                        adIcon.setImageBitmap(mk.an());
                        adIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams params = logoIcon.getLayoutParams();
                        params.width = com.bytedance.msdk.api.u.b(container.getContext(), 38.0F);
                        params.height = com.bytedance.msdk.api.u.b(container.getContext(), 38.0F);
                        logoIcon.setLayoutParams(params);
                        // -1 is MATCH_PARENT, so the icon fills the resized slot.
                        pImageContainer.addView(adIcon, -1, -1);
                    } else if (logoIcon instanceof ImageView) {
                        ((ImageView) logoIcon).setImageBitmap(mk.an());
                    }
                }
            }

            // When mt() holds and the ad's hc() has a non-empty d() value, the method stops here
            // and does not insert the native view.
            if (mt() && mk != null) {
                if (mk.hc() != null && !TextUtils.isEmpty(mk.hc().d())) {
                    return;
                }
            }
            if (viewBinder == null) {
                return;
            }
            // The view with id viewBinder.h must be a FrameLayout, or this cast throws
            // ClassCastException.
            FrameLayout adContainer = (FrameLayout) container.findViewById(viewBinder.h);
            if (adContainer != null) {
                if (mk == null) {
                    return;
                }
                View nativeView = mk.sy();
                if (nativeView == null) {
                    return;
                }
                // The view is passed to the base class before the slot is cleared and the view is
                // added at full size in both directions.
                this.hc(nativeView);
                adContainer.removeAllViews();
                adContainer.addView(nativeView, -1, -1);
            }
        }

        /**
         * Returns the ad's own view, or null after release.
         */
        @Override
        public View tc() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + mk.sy());
                return mk.sy();
            }
            return null;
        }

        /**
         * Forwards the dialog and events and ignores any result. The overload below returns the
         * ad's result, or null after release.
         */
        @Override
        public void d(Dialog dialog, Integer[] events) {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + dialog);
                mk.hc(dialog, events);
            }
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.h hc(Dialog dialog, Integer[] events) {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + dialog);
                return mk.d(dialog, events);
            }
            return null;
        }

        /**
         * Falls back to the base class once the ad is released.
         */
        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.h d(Activity activity) {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + activity);
                return mk.d(activity);
            }
            return super.d(activity);
        }

        @Override
        public void mt(String adId) {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + adId);
                mk.d(adId);
            }
        }

        /**
         * Logs even after release; only the forwarding to the ad is skipped.
         */
        @Override
        public void tc(boolean hasFocus) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + hasFocus);
            if (mk != null) {
                mk.d(hasFocus);
            }
        }

        @Override
        public void hc(Activity activity) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + activity);
            if (mk != null) {
                mk.hc(activity);
            }
        }

        @Override
        public void d(Bitmap icon, int errorCode) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + icon + StringHelper.getString("") + errorCode);
            if (mk != null) {
                mk.d(icon, errorCode);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.de.d.hc.d.d sender) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + sender);
            if (mk != null) {
                mk.d(sender);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.b eventData) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + eventData);
            if (mk != null) {
                mk.d(eventData);
            }
        }

        @Override
        public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d interactionListener) {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + activity + StringHelper.getString("") + interactionListener);
                mk.d(activity, interactionListener);
            }
        }

        /**
         * Returns the ad's video player, which may be null, and falls back to the base class after
         * release.
         */
        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.u vs() {
            if (mk != null) {
                com.bytedance.sdk.openadsdk.w.b.hc.u vplayer = mk.jh();
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + vplayer);
                return vplayer;
            }
            return super.vs();
        }

        /**
         * Both pa and mg return 0 after release.
         */
        @Override
        public int pa() {
            if (mk != null) {
                return mk.c();
            }
            return 0;
        }

        @Override
        public int mg() {
            if (mk != null) {
                return mk.b();
            }
            return 0;
        }

        /**
         * Always true, whatever state the ad is in.
         */
        @Override
        public boolean jh() {
            return true;
        }

        /**
         * Returns null after release, not a base value.
         */
        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.c vg() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
                return mk.yo();
            }

            return null;
        }

        /**
         * Returns the ad's u() image and falls back to the base class after release.
         */
        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.mq n() {
            if (mk != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + mk.u());
                return mk.u();
            }
            return super.n();
        }

        /**
         * Installs a listener that passes ids to u_3, inside a try block that catches Throwable
         * and logs it. A failure there does not stop the view registration with tt that follows.
         */
        private void hc(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> shakeViews, List<View> hotAreaViews, View videoView) {
            if (mk != null) {
                try {
                    mk.d(new com.bytedance.sdk.openadsdk.v.d.hc.d.hc(null) {
                        @Override
                        public void d(int id) {
                            if (u_3 != null) {
                                u_3.d(id);
                            }
                        }
                    });
                } catch (Throwable e) {
                    com.bytedance.sdk.component.utils.mq.d(e);
                }

                mk.d(container, clickViews, creativeViews, shakeViews, hotAreaViews, videoView, tt);
            }
        }
    }
}
