/*
 * Runs one ad load through a uo manager for a d_2 ad description and reports the result to a
 * single listener. load() builds a slot from adInfo, may add an mk descriptor taken from the ad's
 * detail info, and then starts the request. On failure the listener gets a MediationAdError. On
 * success it gets an AdViewWrapper around the same manager, which then reports later errors to
 * that listener too. load() needs the adManager created in the constructor.
 */
package com.bytedance.sdk.gromore.data.loader;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.c.d.tt.b;
import com.bytedance.msdk.api.common.mk;
import com.bytedance.msdk.auction.uo;
import com.bytedance.sdk.gromore.data.ad.MediationAdError;
import com.bytedance.sdk.gromore.data.ad.base.AdLoader;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.hc_2;

import app.download.core.StringHelper;

public class MediationAdLoader implements AdLoader {
    public d_2 adInfo;
    public uo adManager;
    public com.bytedance.sdk.openadsdk.sy.d.hc.d.d listener;
    public boolean autoLoad = false;
    public MediationAdLoader(Context context, d_2 ad, com.bytedance.sdk.openadsdk.sy.d.hc.d.d sender, boolean autoLoad) {
        this.adInfo = ad;
        this.autoLoad = autoLoad;
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(adInfo)) + StringHelper.getString("") + adInfo.c());
        // adManager and listener are set together here and nowhere else.
        if (adInfo != null) {
            adManager = new uo(context);
            listener = sender;
        }
    }

    @Override
    public void load() {
        // -1 means no explicit load type; see load(int).
        load(-1);
    }

    @Override
    public void load(int loadType) {
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(loadType)));
        com.bytedance.msdk.core.mk.d.d().hc();
        // The slot takes the fixed value 3 and adInfo.s(), and its d flag carries autoLoad from
        // the constructor.
        com.bytedance.msdk.api.d.hc slot = new com.bytedance.msdk.api.d.hc(3, adInfo.s());
        slot.d(autoLoad);
        // For example, load() passes -1 and the slot keeps its own setting, while load(2) calls
        // slot.gb(2).
        if (loadType != -1) {
            slot.gb(loadType);
        }
        // Stays null unless the ad has detail info whose d(), b() and hc() are all non-empty; c()
        // is not checked and is passed through as is.
        mk cmd = null;
        hc_2 mediationAd = adInfo.zw();
        if (mediationAd != null) {
            com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b mediaInfo = mediationAd.uo();
            if (mediaInfo != null) {
                if (!TextUtils.isEmpty(mediaInfo.d()) && !TextUtils.isEmpty(mediaInfo.b()) && !TextUtils
                        .isEmpty(mediaInfo.hc())) {
                    cmd = new mk() {
                        @Override
                        public String c() {
                            return mediaInfo.c();
                        }

                        @Override
                        public String b() {
                            return mediaInfo.b();
                        }

                        @Override
                        public String hc() {
                            return mediaInfo.hc();
                        }

                        @Override
                        public int d() {
                            String adsType = mediaInfo.d();
                            // Maps the ad type name to its numeric ad type.
                            switch (adsType.hashCode()) {
                                // Each case matches the hash first and then confirms with equals,
                                // so a different name that shares the hash breaks out of the
                                // switch and reaches super.d().
                                case -995541405: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 1;
                                    }
                                    break;
                                }
                                case 102199: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 3;
                                    }
                                    break;
                                }
                                case 1126045977: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 4;
                                    }
                                    break;
                                }
                                case 93498907: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 6;
                                    }
                                    break;
                                }
                                case 3432: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 7;
                                    }
                                    break;
                                }
                                case -759499589: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 10;
                                    }
                                    break;
                                }
                                case -902468465: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 8;
                                    }
                                    break;
                                }
                                case -1128782217: {
                                    if (adsType.equals(StringHelper.getString(""))) {
                                        return 9;
                                    }
                                    break;
                                }
                            }
                            // A name that matches no case falls back to mk's own d().
                            return super.d();
                        }
                    };

                }
            }
        }

        // The request runs with the slot, the descriptor (which may be null) and a callback that
        // needs listener in order to report anything.
        adManager.d(slot, cmd, new b() {

            @Override
            public void d(com.bytedance.msdk.api.d_2 err) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
                if (err != null && listener != null) {
                    MediationAdError error = new MediationAdError(err.d, err.hc);
                    listener.d(error);
                    listener.d(null, error);
                }
            }

            @Override
            public void d() {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
                if (listener != null) {
                    // The wrapper wraps adManager itself and gets listener as its sender, so its
                    // constructor registers callbacks on the same manager. The wrapper is then
                    // passed to listener.d and then to listener.hc.
                    AdViewWrapper wrapper = new AdViewWrapper(adManager, listener);
                    listener.d(wrapper);
                    listener.hc(wrapper);
                }
            }
        });
    }
}
