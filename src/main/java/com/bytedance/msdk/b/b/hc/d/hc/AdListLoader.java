/*
 * Requests a list of ads through a z_2 manager and wraps each non-null k result in an
 * AdCallbackItem handed to an hc_2 listener, or reports a d_2 error. loadAds stores priceEnabled
 * on the loader before the request, and each AdCallbackItem, being an inner class, reads that
 * shared field when it is built, so the flag from the latest loadAds call applies. Each item
 * registers two listener fields on its k object that forward events to the inherited d_4 and hc_3
 * fields. Most overrides delegate to the wrapped k and fall back to null, zero or the superclass
 * when it is null.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class AdListLoader {

    /**
     * Read by AdCallbackItem constructors through the outer instance; loadAds sets it before the
     * request, so items built from that response see the value passed in.
     */
    public boolean priceEnabled;

    public void loadAds(boolean priceEnabled, final z_2 csjManager, final com.bytedance.sdk.openadsdk.w.b.b.hc adModel,
            final hc_2 listener) {
        // Without a manager or a listener nothing can be requested or reported, so the call
        // returns silently.
        if (csjManager == null || listener == null) {
            return;
        }
        this.priceEnabled = priceEnabled;
        // The anonymous callback receives either an error code and message or the result list, and
        // each path calls listener once.
        csjManager.d(adModel, new com.bytedance.sdk.openadsdk.sy.d.hc.d.an(null) {
            @Override
            public void d(int code, String msg) {
                listener.d(new d_2(code, msg));
            }

            @Override
            public void d(List<k> list) {
                // A null or empty result becomes error code 80001 rather than an empty success.
                if (list == null || list.size() == 0) {
                    listener.d(new d_2(80001, StringHelper.getString("")));
                } else {
                    List<com.bytedance.msdk.hc.b> mtList = new ArrayList<>();
                    for (k item : list) {
                        // Null entries are dropped; if every entry is null, for example a list
                        // holding one null, the listener still receives an empty list as success.
                        if (item != null) {
                            mtList.add(new AdCallbackItem(item));
                        }
                    }
                    listener.d(mtList);
                }
            }
        });
    }

    /**
     * 穿山甲广告item的回调
     */
    public class AdCallbackItem extends com.bytedance.msdk.hc.b {

        /**
         * 实际广告对象
         */
        public k adState;

        /**
         * volatile so that the write in yo() is seen by threads that call u() later.
         */
        public volatile boolean destroyed = false;

        /**
         * Copies values from the wrapped k into the superclass, optionally sets a price, attaches
         * the extra map, then registers both listener fields on adState. Java runs field
         * initialisers before the constructor body, so both listeners are non-null at the two
         * registration calls.
         */
        public AdCallbackItem(final k adState) {
            this.adState = adState;
            mk(adState.hc());
            mq(this.adState.b());
            h(true);
            if (priceEnabled) {
                Map<String, Object> csjExtra = adState.gb();
                if (csjExtra != null) {
                    double price = com.bytedance.msdk.d.b.hc.d(csjExtra.get(StringHelper.getString("")));
                    com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + price);
                    // Non-positive prices are clamped: a parsed price of -2.5 becomes 0, while
                    // 12.0 is kept.
                    d(price > 0 ? price : 0);
                }
            }
            // yb() and xi() run the overrides below, which read adState.gb(); adState is already
            // assigned here, so they do not take the zero fallback.
            d(StringHelper.getString(""), yb());
            d(StringHelper.getString(""), xi());
            // Applied whether or not priceEnabled is set; a null map skips both the c call and the
            // string entry.
            Map<String, Object> csjExtra = this.adState.gb();
            if (csjExtra != null) {
                c(csjExtra);
                d(StringHelper.getString(""), csjExtra.toString());
            }
            this.adState.d(viewListener);
            this.adState.d(videoListener);
        }

        // <editor-fold defaultstate="collapsed" desc="对接穿山甲播放器">

        /**
         * 穿山甲播放器监听
         */
        public com.bytedance.sdk.openadsdk.he.d.hc.d.b videoListener = new com.bytedance.sdk.openadsdk.he.d.hc.d.b(null) {
            // Each video callback forwards to hc_3 only when it is set, so events that arrive
            // before it is assigned are dropped.
            @Override
            public void b() {
                if (hc_3 != null) {
                    hc_3.b();
                }
            }

            @Override
            public void c() {
                if (hc_3 != null) {
                    hc_3.c();
                }
            }

            @Override
            public void d() {
                if (hc_3 != null) {
                    hc_3.d();
                }
            }

            @Override
            public void d(long progress, long duration) {
                if (hc_3 != null) {
                    hc_3.d(progress, duration);
                }
            }

            @Override
            public void d(int errorCode, int extraCode) {
                if (hc_3 != null) {
                    // The integer pair is folded into a d_2 whose code is errorCode and whose
                    // message ends with extraCode.
                    hc_3.d(new d_2(errorCode, StringHelper.getString("") + extraCode));
                }
            }

            @Override
            public void hc() {
                if (hc_3 != null) {
                    hc_3.hc();
                }
            }

            @Override
            public void u() {
                if (hc_3 != null) {
                    hc_3.u();
                }
            }
        };

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="对接穿山甲广告事件监听 ">

        /**
         * 穿山甲广告事件监听
         */
        public com.bytedance.sdk.openadsdk.he.d.hc.d.hc viewListener = new com.bytedance.sdk.openadsdk.he.d.hc.d.hc(null) {

            // Two of these callbacks need only a non-null d_4; the other two reach d_4 only when
            // it is a com.bytedance.msdk.api.c.d.h.an, otherwise the coordinates or key are
            // discarded.
            @Override
            public void d(View view, int type) {
                if (d_4 != null) {
                    d_4.d(view);
                }
            }

            @Override
            public void d(View view, float x, float y) {
                if (d_4 instanceof com.bytedance.msdk.api.c.d.h.an) {
                    ((com.bytedance.msdk.api.c.d.h.an) d_4).d(x, y);
                }
            }

            @Override
            public void d(View view, String key, int type) {
                if (d_4 instanceof com.bytedance.msdk.api.c.d.h.an) {
                    ((com.bytedance.msdk.api.c.d.h.an) d_4).d(view, key, type);
                }
            }

            @Override
            public void hc(View view, int type) {
                if (d_4 != null) {
                    d_4.d();
                }
            }
        };
        // </editor-fold>

        /**
         * 是否已经销毁，供外部判断，在 {@link #yo()} 方法置位
         */
        @Override
        public boolean u() {
            return destroyed;
        }

        /**
         * 销毁方法
         */
        @Override
        public void yo() {
            // The flag is set before the Runnable is handed off, so u() returns true at once,
            // regardless of when the Runnable that calls adState.u() runs.
            destroyed = true;
            com.bytedance.msdk.d.u.an.b(new Runnable() {
                @Override
                public void run() {
                    if (adState != null) {
                        adState.u();
                    }
                }
            });
        }

        @Override
        public String ai() {
            // ai, xi and yb re-read gb() on every call, so they follow the map's current content.
            if (adState != null) {
                Map<String, Object> csjExtra = adState.gb();
                return com.bytedance.msdk.d.b.hc.b(csjExtra);
            }
            return null;
        }

        @Override
        public long xi() {
            if (adState != null) {
                Map<String, Object> csjExtra = adState.gb();
                return com.bytedance.msdk.d.b.hc.d(csjExtra);
            }
            return 0;
        }

        @Override
        public long yb() {
            if (adState != null) {
                Map<String, Object> csjExtra = adState.gb();
                return com.bytedance.msdk.d.b.hc.hc(csjExtra);
            }
            return 0;
        }

        @Override
        public View tt() {
            if (adState != null) {
                return adState.d();
            }
            return null;
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.c vg() {
            if (adState != null) {
                return adState.an();
            }
            // With no adState the superclass result is returned, as in d(Activity) below.
            return super.vg();
        }

        @Override
        public void d(Dialog dialog, Integer[] reasonOptionsToFilter) {
            if (adState != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + dialog);
                adState.d(dialog, reasonOptionsToFilter);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc adEventListener) {
            if (adState != null) {
                adState.d(adEventListener);
            }
        }

        @Override
        public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d adInteractionListener) {
            if (adState != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                        new StringBuilder(StringHelper.getString(""))
                                .append(activity)
                                .append(StringHelper.getString(""))
                                .append(adInteractionListener)
                                .toString());
                adState.d(activity, adInteractionListener);
            }
        }

        @Override
        public boolean jh() {
            return true;
        }

        @Override
        public com.bytedance.sdk.openadsdk.w.b.hc.h d(Activity activity) {
            if (adState != null) {
                return adState.d(activity);
            }
            return super.d(activity);
        }

        @Override
        public Map<String, Object> j() {
            if (adState != null) {
                // Builds a new three-entry map from gb() values, passes it to b, then returns the
                // superclass result; a null adState or null gb() returns null without calling b or
                // super.j().
                Map<String, Object> reqInfo = adState.gb();
                if (reqInfo != null) {
                    Map<String, Object> ext = new HashMap<>();
                    ext.put(StringHelper.getString(""), reqInfo.get(StringHelper.getString("")));
                    ext.put(StringHelper.getString(""), reqInfo.get(StringHelper.getString("")));
                    ext.put(StringHelper.getString(""), reqInfo.get(StringHelper.getString("")));
                    b(ext);
                    return super.j();
                }
            }
            return null;
        }

        @Override
        public void mk() {
            if (adState != null) {
                adState.c();
            }
        }

        @Override
        public void mt(String ercTip) {
            if (adState != null) {
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + ercTip);
                adState.d(ercTip);
            }
        }
    }
}
