/*
 * Adapts numbered plugin-side calls onto an ad controller. d(int, PluginValueSet, Class) reads
 * values out of the value set and routes each recognised type code to one method of this class.
 * The controller reference tt is created lazily, either when a load result arrives through b() or
 * when a price arrives through d(double, Map). Every other action method does nothing until tt
 * exists. Those methods hand a callback to inherited wrapper methods, and inside it they fetch the
 * controller through tt.yw(), cast it and call one method on it.
 */
package com.bytedance.msdk.b.b.hc.d.d;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.d_2;

import java.util.Map;

import app.download.core.StringHelper;

public class u extends hc {
    /**
     * Volatile so that callbacks running later, possibly on another thread, read the instance set
     * by b() or d(double, Map). Null means neither has run yet, and c, cb, d(listener), e, k, u
     * and w then skip their work.
     */
    public volatile com.bytedance.msdk.b.d.d.b tt;

    public u(String placementId, com.bytedance.msdk.b.d.hc adContext) {
        super(placementId, adContext);
    }

    /**
     * 尚未创建时先创建广告控制器，再以无错误的结果回调
     */
    public void b() {
        // An existing controller is reused, so a repeated load report hands the same object to the
        // base class instead of a new one.
        if (tt == null) {
            tt = new com.bytedance.msdk.b.d.d.an(u.this, b_4);
        }
        // The null d_2 is the "no error" value passed along with the controller.
        d((com.bytedance.msdk.hc.b) tt, (d_2) null);
    }

    /**
     * The controller's g_() runs only after two nested callbacks: the one given to inherited
     * d(...), and inside it the one given to inherited hc(...). If tt is null, nothing is handed
     * to either wrapper.
     */
    public void c() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    u.this.hc(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                        @Override
                        public void d() {
                            // yw() may return null, so the cast result is checked before g_() is
                            // called.
                            com.bytedance.msdk.api.c.d.c.d ad = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                            if (ad != null)
                                ad.g_();
                        }
                    });
                }
            });
        }
    }


    /**
     * Single-wrapper variant that calls the controller's u() from inside the callback given to
     * inherited d(...).
     */
    public void cb() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.c.d ad = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                    if (ad != null)
                        ad.u();
                }
            });
        }
    }

    /**
     * Static accessor used by the anonymous callbacks, so they read tt at the moment they run
     * rather than when they were created.
     */
    public static com.bytedance.msdk.b.d.d.b d(u adapter) {
        return adapter.tt;
    }

    /**
     * 插件侧调用入口，按调用类型分发
     */
    @Override
    public <T> T d(int type, PluginValueSet valueSet, Class<T> ty) {
        // Each branch logs and then delegates. Unrecognised type codes are ignored, and every path
        // returns null.
        if (type == 8123) {
            // Type 8123 carries an error: the int under key 8014 and the string under key 8015 are
            // forwarded to inherited d(int, String).
            int errorCode = valueSet.intValue(8014);
            String message = valueSet.stringValue(8015);
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + errorCode + StringHelper.getString("") + message);
            d(errorCode, message);
        } else if (type == 8107) {
            // These defaults keep the call valid when valueSet is null: price 0.0 and a null map
            // are then passed to d(double, Map).
            double price = 0.0d;
            Map<String, Object> extraInfo = null;
            if (valueSet != null) {
                price = valueSet.doubleValue(8409);
                extraInfo = valueSet.objectValue(8075, Map.class);
            }
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + price + StringHelper.getString("") + extraInfo);
            d(price, extraInfo);
        } else if (type == 8112) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            // Type 8112 reports a successful load and creates the controller if needed.
            b();
        } else if (type == 1008) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            // Types 1008, 1009, 1014, 1026, 1021 and 1037 map in that order to c, u, k, e, cb and
            // w, and each of these is a no-op while tt is null.
            c();
        } else if (type == 1009) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            u();
        } else if (type == 1014) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            k();
        } else if (type == 1026) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            e();
        } else if (type == 1021) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            cb();
        } else if (type == 1037) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString(""));

            w();
        } else if (type == 1018){
            if (valueSet != null) {
                final boolean boolValue = valueSet.booleanValue(8017);
                final float floatValue = valueSet.floatValue(8018);
                final String stringValue = valueSet.stringValue(8019);
                final Map<String, Object> extraInfo = valueSet.objectValue(8075, Map.class);

                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),StringHelper.getString("") + boolValue + StringHelper.getString("") + floatValue + StringHelper.getString("") + stringValue + StringHelper.getString("") + extraInfo);

                // The listener is a fixed snapshot taken at dispatch time: d() returns the
                // boolean, hc() the float, b() the string and c() the map.
                d(new com.bytedance.msdk.api.b.d() {
                    @Override
                    public boolean d() {
                        return boolValue;
                    }

                    @Override
                    public float hc() {
                        return floatValue;
                    }

                    @Override
                    public String b() {
                        return stringValue;
                    }

                    @Override
                    public Map<String, Object> c() {
                        return extraInfo;
                    }
                });
            }
        }
        return null;
    }

    /**
     * Acts only when inherited hc() returns false; otherwise the price is logged and dropped. The
     * controller is created first if needed, so a price report works whether or not a load report
     * came before it.
     */
    public void d(double price, Map<String, Object> extraInfo) {
        if (!hc()) {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),StringHelper.getString(""));
            if (tt == null) {
                tt = new com.bytedance.msdk.b.d.d.an(u.this, b_4);
            }

            // Controller, price and extra info go together to the inherited three-argument d.
            d(tt, price, extraInfo);

        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),StringHelper.getString(""));
        }
    }

    /**
     * A null listener returns before any callback is handed over. Otherwise the listener reaches
     * the controller's d(listener) inside the wrapper callback.
     */
    public void d(final com.bytedance.msdk.api.b.d listener) {
        if (listener == null) {
            return;
        }
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.c.d aDController = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                    if(aDController != null){
                        aDController.d(listener);
                    }
                }
            });
        }
    }

    /**
     * e, k and w share one shape: a single wrapper callback, then the controller's c(), b() or
     * an() respectively.
     */
    public void e() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.c.d aDController = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                    if(aDController != null){
                        aDController.c();
                    }
                }
            });
        }
    }

    public void k() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.c.d aDController = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                    if(aDController != null){
                        aDController.b();
                    }
                }
            });
        }
    }

    /**
     * Same nesting as c(), but the inner wrapper is inherited b(...) and the final call is h_().
     */
    public void u() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    u.this.b(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                        @Override
                        public void d() {
                            com.bytedance.msdk.api.c.d.c.d aDController = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                            if(aDController != null){
                                aDController.h_();
                            }
                        }
                    });
                }
            });
        }
    }

    public void w() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.c.d aDController = (com.bytedance.msdk.api.c.d.c.d) u.d(u.this).yw();
                    if(aDController != null){
                        aDController.an();
                    }
                }
            });
        }
    }


}
