/*
 * Loads one ad through a platform ad manager and exposes the result through the base ad-object
 * interface. hc(...) checks the slot and creates an inner d, whose d(...) stores the request, slot
 * and loader, builds a request and sends it to the manager with listener tt. When tt receives a
 * response, the inner object stores it in mk and records price and extra values. It then attaches
 * download and interaction listeners that forward to the inherited b_3 and h_3 handlers, marks
 * itself loaded and reports itself to the loader. The getters read mk until yo() detaches the
 * listeners and clears it.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class an extends hc {

    public an(com.bytedance.msdk.b.d.hc adContext) {
        super(adContext);
    }

    @Override
    public void hc(Context context, final com.bytedance.msdk.b.an.hc.hc adRequest, final com.bytedance.msdk.api.d.hc adSlot,
                           Map<String, Object> adAppInfo) {
        // A missing slot is reported as an error to this loader, and no request is built.
        if(adSlot == null) {
            d(new d_2(StringHelper.getString("")));
            return;
        }
        // The application context, not the given one, goes to the holder, and this object is
        // passed as the loader that later receives success or error.
        d holder = new d();
        holder.d(context.getApplicationContext(), adSlot, adRequest, this);
    }

    /**
     * Holds state for one load. cb is the slot, k the request, e the loader told the outcome, and
     * mk the response once received. mq records whether the load succeeded, and uo is a boolean
     * read from the response map and returned by tr().
     */
    public class d extends com.bytedance.msdk.hc.b {
        public com.bytedance.msdk.api.d.hc cb;
        public com.bytedance.sdk.openadsdk.w.b.hc.mk mk;

        public hc_2 e;
        public com.bytedance.msdk.b.an.hc.hc k;

        public boolean mq;
        public boolean uo;

        /**
         * Unchecked cast of inherited h_3; the interaction callbacks test instanceof before
         * calling it.
         */
        private com.bytedance.msdk.d.hc.hc g() {
            return (com.bytedance.msdk.d.hc.hc) h_3;
        }

        /**
         * Load listener handed to the manager; its methods decide which loader call is made:
         * success via d(this) or d(this, null), or error via d(d_2).
         */
        public com.bytedance.sdk.openadsdk.sy.d.hc.d.c tt = new com.bytedance.sdk.openadsdk.sy.d.hc.d.c(null) {

            @Override
            public void d() {
                com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString(""));
            }

            @Override
            public void d(int code, String message) {
                // mq is reset to false before the error is reported, so a failed load never looks
                // loaded.
                an.d.this.mq = false;
                an.d.this.e.d(new d_2(code, message));
            }

            @Override
            public void d(com.bytedance.sdk.openadsdk.w.b.hc.mk response) {
                // A null response is reported as error code 80001, and nothing is stored.
                if(response == null) {
                    an.d.this.e.d(new d_2(80001, StringHelper.getString("")));
                    return;
                }
                // mk is assigned before any listener is attached and before the loader is told, so
                // getters called from the success report already see the response.
                an.d.this.mk = response;
                an.d.this.h(true);
                an.d.this.mq(an.d.this.mk.d());

                Map<String, Object> map = an.d.this.mk.hc();

                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + map);

                // The price is read only when k.d() is true and the map exists. A negative parsed
                // value is clamped: -1.5 becomes 0, while 2.0 stays 2.0.
                if(an.d.this.k.d() && map != null) {
                    double price = com.bytedance.msdk.d.b.hc.d(map.get(StringHelper.getString("")));
                    com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), com.bytedance.msdk.d.u.u.hc(an.d.this.k.hc(), an.d.this.k.mq()) + StringHelper.getString("") + price);
                    an.d.this.d(price > 0 ? price : 0);
                }

                if(map != null) {
                    an.d.this.c(map);
                    // uo changes only when the stored value is a Boolean; any other type leaves
                    // the previous value, which is false by default.
                    Object o = map.get(StringHelper.getString(""));
                    if(o instanceof Boolean) {
                        an.d.this.uo = (Boolean) o;
                        com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + an.d.this.uo);
                    }
                }
                // Download events are forwarded to b_3, and each method rechecks b_3 for null
                // because it is read at event time.
                an.d.this.mk.d(new com.bytedance.sdk.openadsdk.w.b.d.b(null) {

                    @Override
                    public void d() {
                        if(an.d.this.b_3 != null)
                            an.d.this.b_3.d();
                    }

                    @Override
                    public void d(long downloadTotalBytes, long downloadCurrentBytes,
                                             String fileName, String appName) {
                        if(an.d.this.b_3 != null) {
                            // A zero total yields progress 0 instead of a division by zero.
                            long progress = (long) (downloadTotalBytes != 0 ? downloadCurrentBytes / downloadTotalBytes : 0);
                            an.d.this.b_3.d(downloadTotalBytes, downloadCurrentBytes, (int) progress, -1, fileName, appName);
                        }
                    }

                    @Override
                    public void b(long downloadTotalBytes, long downloadCurrentBytes, String fileName,
                                             String appName) {
                        if(an.d.this.b_3 != null)
                            an.d.this.b_3.hc(downloadTotalBytes, downloadCurrentBytes, fileName, appName);
                    }

                    @Override
                    public void hc(long downloadTotalBytes, long downloadCurrentBytes, String fileName,
                                              String appName) {
                        if(an.d.this.b_3 != null)
                            an.d.this.b_3.d(downloadTotalBytes, downloadCurrentBytes, fileName, appName);
                    }

                    @Override
                    public void d(long totalBytes, String fileName, String appName) {
                        if(an.d.this.b_3 != null)
                            an.d.this.b_3.d(totalBytes, fileName, appName);
                    }

                    @Override
                    public void d(String fileName, String appName) {
                        if(an.d.this.b_3 != null)
                            an.d.this.b_3.d(fileName, appName);
                    }
                });
                // Interaction events go to h_3 only when it is a com.bytedance.msdk.d.hc.hc. The
                // mapping is c to c, d to g_, hc to h_, b to b and u to an.
                an.d.this.mk.d(new com.bytedance.sdk.openadsdk.np.d.hc.d.d(null) {
                    @Override
                    public void c() {
                        if(an.d.this.h_3 instanceof com.bytedance.msdk.d.hc.hc) {
                            an.d.this.g().c();
                        }
                    }

                    @Override
                    public void d() {
                        if(an.d.this.h_3 instanceof com.bytedance.msdk.d.hc.hc) {
                            an.d.this.g().g_();
                        }
                    }

                    @Override
                    public void hc() {
                        if(an.d.this.h_3 instanceof com.bytedance.msdk.d.hc.hc) {
                            an.d.this.g().h_();
                        }
                    }

                    @Override
                    public void b() {
                        if(an.d.this.h_3 instanceof com.bytedance.msdk.d.hc.hc) {
                            an.d.this.g().b();
                        }
                    }

                    @Override
                    public void u() {
                        if(an.d.this.h_3 instanceof com.bytedance.msdk.d.hc.hc) {
                            an.d.this.g().an();
                        }
                    }
                });
                // Set after both listeners are attached, immediately before the success report.
                an.d.this.mq = true;
                an.d.this.e.d(an.d.this);
            }

            @Override
            public void hc(com.bytedance.sdk.openadsdk.w.b.hc.mk adResponse) {
                com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString(""));
                an.d.this.mq = true;
                an.d.this.e.d((com.bytedance.msdk.hc.b) an.d.this, (d_2) null);
            }
        };

        /**
         * The inputs are stored first because tt's callbacks use k and e. If an.this.d(context)
         * gives no manager, the method returns and no request is sent.
         */
        public void d(Context context, com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.b.an.hc.hc request,
                               hc_2 loader) {
            this.k = request;
            this.e = loader;
            this.cb = slot;
            z_2 adManager = an.this.d(context);
            if(adManager == null)
                return;
            com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = com.bytedance.msdk.d.b.hc.d(cb, k, false);
            // The builder from com.bytedance.msdk.d.b.hc.d(cb, k, false) receives the fixed values
            // 1080 and 1920 plus the slot's fs() value before it is built.
            builder.d(1080).hc(1920)
                    .c(cb.fs());
            adManager.d(builder.d(), tt);
        }

        @Override
        public boolean cw() {
            return true;
        }

        @Override
        public boolean tr() {
            return uo;
        }

        @Override
        public Map<String, Object> j() {
            if(mk != null) {
                Map<String, Object> map = mk.hc();
                if(map != null) {
                    HashMap<String, Object> adInfo = new HashMap<>();
                    adInfo.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    adInfo.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    adInfo.put(StringHelper.getString(""), map.get(StringHelper.getString("")));
                    b(adInfo);
                    return super.j();
                }
            }
            return null;
        }

        @Override
        public long xi() {
            if(mk != null) {
                return com.bytedance.msdk.d.b.hc.d(mk.hc());
            }
            return 0;
        }

        @Override
        public long yb() {
            if(mk != null) {
                return com.bytedance.msdk.d.b.hc.hc(mk.hc());
            }
            return 0;
        }

        @Override
        public String ai() {
            if(mk != null) {
                return com.bytedance.msdk.d.b.hc.b(mk.hc());
            }
            return "";
        }

        @Override
        public Integer an() {
            if(mk != null) {
                if(mk.c() > System.currentTimeMillis())
                    return 2;
            }
            return 3;
        }

        @Override
        public void d(Activity activity, Object view, String slotId) {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + view + StringHelper.getString("") + slotId + StringHelper.getString("") + mk + StringHelper.getString("") +  activity);
            // Without a response nothing is shown. A non-null view selects the three-argument
            // call; otherwise only the activity is passed.
            if(mk != null) {
                if(view != null) {
                    mk.d(activity, view, slotId);
                } else {
                    mk.d(activity);
                }
            }
        }

        @Override
        public boolean u() {
            return mk == null;
        }

        @Override
        public void yo() {
            // All three listener slots on the response are set to null before the reference is
            // dropped. Afterwards u() returns true and the getters return their defaults.
            if(mk != null) {
                mk.d((com.bytedance.sdk.openadsdk.np.d.hc.d.d) null);
                mk.d((com.bytedance.sdk.openadsdk.w.b.d.b) null);
                mk.d((com.bytedance.sdk.openadsdk.w.b.d.hc) null);
                mk = null;
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
            if(mk != null) {
                mk.d(listener);
            }
        }
    }
}
