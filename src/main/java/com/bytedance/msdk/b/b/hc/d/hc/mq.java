/*
 * Loads one ad through the request service that the parent class hands out, and wraps the result
 * so the mediation layer can query, show and release it. The outer hc(...) checks the slot and
 * hands the work to a new inner d, which stores the config, callback and slot, reads a timeout
 * from the extras and builds the request model. It then sends the request with an anonymous
 * sender. On success the sender stores the returned object in tc, publishes its price and extra
 * data, attaches three listeners and only then reports the wrapper to the callback. yo() later
 * detaches those listeners and drops tc.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import app.download.core.StringHelper;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.core.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;

import java.util.HashMap;
import java.util.Map;

public class mq extends hc {

    /**
     * Timeout passed to the request service. It is reset on every load, to 3000 or to the extras
     * value, and is shared by every inner d created from this instance.
     */
    public int hc_4 = 3000;

    public mq(com.bytedance.msdk.b.d.hc mediationContext) {
        super(mediationContext);
    }

    @Override
    public void hc(Context context, com.bytedance.msdk.b.an.hc.hc requestConfig, com.bytedance.msdk.api.d.hc adSlot, Map<String, Object> params) {
        // A missing slot is reported through the outer error path, and no request is built.
        if (adSlot == null) {
            d(new d_2(StringHelper.getString("")));
            return;
        }
        // A null context falls back to the context held by hc_2, so the request always gets some
        // context.
        new d(params).d(context != null ? context.getApplicationContext() : hc_2.getContext(), adSlot, requestConfig, this);
    }


    public class d extends com.bytedance.msdk.hc.b {

        /**
         * Extras given at construction; the only use is reading the timeout in d(Context, ...).
         */
        public Map<String, Object> mk;

        /**
         * The loaded ad object. It is null until a successful response and again after yo(), and
         * every delegate method checks it first.
         */
        public com.bytedance.sdk.openadsdk.w.b.hc.hc tc;

        public com.bytedance.msdk.b.an.hc.hc mq_4;

        public com.bytedance.msdk.ad.loader.hc_2 uo;
        public com.bytedance.msdk.api.d.hc k;

        public d(Map<String, Object> extras) {
            this.mk = extras;
        }

        @Override
        public Map<String, Object> j() {
            if (tc != null) {
                // Exactly three entries are copied from the ad's info map into a fresh map, so
                // other info keys are not forwarded to b(...).
                Map<String, Object> mapInfo = tc.u();
                if (mapInfo != null) {
                    Map<String, Object> feedExtrasInfo = new HashMap<>();
                    feedExtrasInfo.put(StringHelper.getString(""), mapInfo.get(StringHelper.getString("")));
                    feedExtrasInfo.put(StringHelper.getString(""), mapInfo.get(StringHelper.getString("")));
                    feedExtrasInfo.put(StringHelper.getString(""), mapInfo.get(StringHelper.getString("")));

                    b(feedExtrasInfo);
                }
            }
            return super.j();
        }


        @Override
        public boolean u() {
            // True both before a load completes and after yo() has released the ad.
            return tc == null;
        }

        @Override
        public String ai() {
            // Returns "" with no ad; xi() and yb() below return 0 in the same case.
            return tc != null ? com.bytedance.msdk.d.b.hc.b(tc.u()) : "";
        }

        @Override
        public long xi() {
            return tc != null ? com.bytedance.msdk.d.b.hc.d(tc.u()) : 0L;
        }

        @Override
        public long yb() {
            return tc != null ? com.bytedance.msdk.d.b.hc.hc(tc.u()) : 0L;
        }

        @Override
        public void d(ViewGroup viewGroup) {
            // Both values must be non-null, unlike the two-argument overload, which only checks
            // tc.
            if (tc != null && viewGroup != null) {
                tc.d(viewGroup);
            }
        }

        @Override
        public void d(ViewGroup viewGroup, Activity targetActivity) {
            if (tc != null) {
                tc.d(viewGroup, targetActivity);
            }
        }

        @Override
        public void m() {
            // Logs before the null check, so a released or never-loaded ad is logged as "null" and
            // then skipped.
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + tc);
            if (tc != null) {
                tc.an();
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc eventListener) {
            // Reads tc into a local once, so the null check and the call use the same reference.
            com.bytedance.sdk.openadsdk.w.b.hc.gb splashAd = tc;
            if (splashAd != null) splashAd.d(eventListener);
        }

        @Override
        public void yo() {
            if (tc != null) {
                // Each listener slot is cleared with a typed null, so the ad stops calling back
                // into this wrapper before the reference is dropped.
                tc.d((com.bytedance.sdk.openadsdk.c.d.hc.d.d) null);
                tc.d((com.bytedance.sdk.openadsdk.w.b.d.b) null);
                tc.d((com.bytedance.sdk.openadsdk.c.d.hc.d.hc) null);
                tc = null;
            }

        }

        public void d(Context context, com.bytedance.msdk.api.d.hc adSlot, com.bytedance.msdk.b.an.hc.hc requestConfig, com.bytedance.msdk.ad.loader.hc_2 callback) {
            this.mq_4 = requestConfig;
            this.uo = callback;
            this.k = adSlot;
            // If the service is null the method returns with no callback, so the caller gets
            // neither success nor error.
            z_2 requestService = mq.this.d(context);
            if (requestService == null) {
                return;
            }
            if (mk == null){
                mq.this.hc_4 = 3000;
            } else {
               // The extras value is used as an int when present; a missing key or null extras
               // gives the 3000 default.
               int serverWaterFallTimeout = mk.get(StringHelper.getString("")) != null ? (int) mk.get(StringHelper.getString("")) : 3000;
               mq.this.hc_4 = serverWaterFallTimeout;
            }

            com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = com.bytedance.msdk.d.b.hc.d(k, mq_4, false);
            // Both size pairs come from the slot as they are, with no check for positive values,
            // unlike tc.java.
            builder.d(k.yi()).hc(k.he()).d(k.k()).hc(k.e());

            com.bytedance.sdk.openadsdk.w.b.b.hc model = builder.d();
            d(requestService, model);
        }


        private void d(z_2 service, com.bytedance.sdk.openadsdk.w.b.b.hc model) {

            com.bytedance.sdk.openadsdk.sy.d.hc.d.d sender = new com.bytedance.sdk.openadsdk.sy.d.hc.d.d(null) {
                @Override
                public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc info) {
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                    // A success call with no ad object is turned into error 80001, so the callback
                    // always receives either an error or a usable wrapper.
                    if (info == null) {
                        uo.d(new d_2(80001, StringHelper.getString("")));
                        return;
                    }
                    tc = info;
                    mq.d.this.h(true);
                    mq.d.this.mq(tc.c());
                    Map<String, Object> infoMap = tc.u();
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + infoMap);
                    if (infoMap != null) {
                        mq.d.this.c(infoMap);
                    }
                    // A price is read only when mq_4.d() is true and the info map exists;
                    // otherwise d(double) is not called here.
                    if (mq_4.d() && infoMap != null) {
                        double ecpm = com.bytedance.msdk.d.b.hc.d(infoMap.get(StringHelper.getString("")));
                        com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), com.bytedance.msdk.d.u.u.hc(mq_4.hc(), mq_4.mq()) + StringHelper.getString("") + ecpm);
                        // The negated test also maps NaN to 0, since NaN > 0 is false; for example
                        // -1.5 becomes 0 and 2.3 stays 2.3.
                        if (!(ecpm > 0)) ecpm = 0;
                        mq.d.this.d(ecpm);
                    }
                    tc.d(new com.bytedance.sdk.openadsdk.w.b.d.b(null) {
                        @Override
                        public void d(long startMillis, long total, String author, String extraParams) {
                            // The fourth value is total divided by startMillis as integers; for
                            // example 1000 and 200 give 5, and a zero startMillis gives 0 instead
                            // of dividing by zero.
                            if (b_3 != null) b_3.d(startMillis, total, startMillis != 0 ? (int) (total / startMillis) : 0, -1, author, extraParams);
                        }

                        @Override
                        public void b(long startMillis, long total, String author, String extraParams) {
                            if (b_3 != null) b_3.hc(startMillis, total, author, extraParams);
                        }

                        @Override
                        public void hc(long startMillis, long total, String author, String extraParams) {
                            if (b_3 != null) b_3.d(startMillis, total, author, extraParams);
                        }

                        @Override
                        public void d(long startMillis, String author, String extraParams) {
                            if (b_3 != null) {
                                b_3.d(startMillis, author, extraParams);
                            }
                        }

                        @Override
                        public void d() {
                            if (b_3 != null) b_3.d();
                        }

                        @Override
                        public void d(String author, String extraParams) {
                            if (b_3 != null) b_3.d(author, extraParams);
                        }
                    });
                    tc.d(new com.bytedance.sdk.openadsdk.c.d.hc.d.d(null) {
                        @Override
                        public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc splashAdInfo) {
                            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                            // Each forward runs only when h_3 is a com.bytedance.msdk.d.hc.u,
                            // which is what makes the unchecked cast in g() succeed.
                            if (h_3 instanceof com.bytedance.msdk.d.hc.u)
                                mq.d.this.g().u();
                        }

                        @Override
                        public void hc(com.bytedance.sdk.openadsdk.w.b.hc.hc splashAdInfo) {
                            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                            if (h_3 instanceof com.bytedance.msdk.d.hc.u)
                                mq.d.this.g().c();
                        }

                        @Override
                        public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc ad, int closeType) {
                            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + closeType);
                            // Close types 1 and 3 go to g().d(closeType); any other value,
                            // including 0, goes to g().hc(closeType).
                            if (closeType == 1 || closeType == 3) {
                                if (h_3 instanceof com.bytedance.msdk.d.hc.u)
                                    mq.d.this.g().d(closeType);
                            } else {
                                if (h_3 instanceof com.bytedance.msdk.d.hc.u)
                                    mq.d.this.g().hc(closeType);
                            }

                        }
                    });
                    tc.d(new com.bytedance.sdk.openadsdk.c.d.hc.d.hc(null) {
                        @Override
                        public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc info) {
                            if (info != null) {
                                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + info.b());
                            }
                            if (h_3 instanceof com.bytedance.msdk.d.hc.u) {
                                mq.d.this.g();
                            }
                            // The forward to k_() is guarded by its own instanceof check, like the
                            // other listener methods.
                            if (h_3 instanceof com.bytedance.msdk.d.hc.u) {
                                mq.d.this.g().k_();
                            }
                        }

                        @Override
                        public void d() {
                            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                            // Only this listener method catches failures from the forwarded call;
                            // they are passed to the utility logger instead of reaching the ad's
                            // caller.
                            try {
                                if (h_3 instanceof com.bytedance.msdk.d.hc.u) {
                                    mq.d.this.g().b();
                                }
                            } catch (Throwable e) {
                                com.bytedance.sdk.component.utils.mq.d(e);
                            }
                        }

                        @Override
                        public void hc() {
                            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                            if (h_3 instanceof com.bytedance.msdk.d.hc.u) {
                                mq.d.this.g().l_();
                            }
                        }
                    });
                    // Success is reported last, so the price, extras and all three listeners are
                    // in place before the callback sees the wrapper.
                    uo.d(mq.d.this);
                }

                @Override
                @MainThread
                public void hc(com.bytedance.sdk.openadsdk.w.b.hc.hc info) {
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                }

                @Override
                @MainThread
                public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc info, com.bytedance.sdk.openadsdk.w.b.hc.d detail) {
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                    // When the failure detail is present, its code and message are passed on;
                    // otherwise the generic 80001 error is used, as in the sender's other failure
                    // callback.
                    if (detail != null) {
                        uo.d(new d_2(detail.d(), detail.hc()));
                        return;
                    }
                    uo.d(new d_2(80001, StringHelper.getString("")));
                }

                @Override
                @MainThread
                public void d(com.bytedance.sdk.openadsdk.w.b.hc.d detail) {
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                    if (detail != null) {
                        uo.d(new d_2(detail.d(), detail.hc()));
                        return;
                    }
                    uo.d(new d_2(80001, StringHelper.getString("")));
                }
            };
            if (service != null) {
                // The timeout is read from the outer field when the request is sent, so the value
                // set in d(Context, ...) just before is the one used.
                service.d(model, sender, mq.this.hc_4);
            }
        }

        private com.bytedance.msdk.d.hc.u g() {
            // Unchecked cast; every caller in this file tests h_3 with instanceof first.
            return (com.bytedance.msdk.d.hc.u) h_3;
        }


    }


}
