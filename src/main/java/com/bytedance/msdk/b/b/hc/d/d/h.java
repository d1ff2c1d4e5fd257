/*
 * Routes plugin callbacks, picked by integer type code, to adapter actions and forwards each event
 * to the handler returned by yw() on the shared tt object. The superclass applyFunction handles
 * its own codes and then calls d(type, value, clazz) here. Codes 8107 and 8112 create tt when it
 * is missing. Every other event method does nothing while tt is null, so one of those two codes
 * must arrive first. Each event passes the inherited d(runnable) gate; c() and u() also pass the
 * hc(runnable) and b(runnable) gates.
 */
package com.bytedance.msdk.b.b.hc.d.d;

import app.download.core.StringHelper;

import app.download.core.UiStringHelper;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.render.tt;

import java.util.Map;

public class h extends hc {

    /**
     * Volatile so that a value written by b() or d(price, ext) on one thread is seen when the
     * event runnables read it through the static accessor.
     */
    public volatile com.bytedance.msdk.b.d.d.b tt;

    public h(String id, com.bytedance.msdk.b.d.hc helper) {
        super(id, helper);
    }

    /**
     * Lets the anonymous runnables read tt; it returns null until b() or d(price, ext) has set it.
     */
    public static com.bytedance.msdk.b.d.d.b d(h adapter) {
        return adapter.tt;
    }

    /**
     * Creates tt on the first call only and reuses it after that, then hands it to the inherited
     * d(callback, d_2) with a null second argument.
     */
    public void b() {
        if (tt == null) {
            tt = new tt(this, b_4);
        }
        d((com.bytedance.msdk.hc.b) tt, (d_2) null);
    }

    @Override
    public <T> T d(int type, PluginValueSet value, Class<T> clazz) {
        if (type == 8123) {
            int code = value.intValue(8014);
            String msg = value.stringValue(8015);
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + code + StringHelper.getString("") + msg);
            d(code, msg);
        } else if (type == 8107) {
            // With a null value the price stays 0.0 and ext stays null, so d(callback, price, ext)
            // skips the price step and the merge.
            double price = 0.0;
            Map<String, Object> ext = null;
            if (value != null) {
                price = value.doubleValue(8409);
                ext = (Map<String, Object>) value.objectValue(8075, Map.class);
            }
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + price + StringHelper.getString("") + ext);
            d(price, ext);
        } else if (type == 8112) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            b();
        } else if (type == 1008) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            c();
        } else if (type == 1009) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            u();
        } else if (type == 1014) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            k();
        } else if (type == 1026) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            e();
        } else if (type == 1021) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            cb();
        } else if (type == 1037) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString(""));
            w();
        } else if (type == 1018) {
            // A null value skips this code entirely. The values are copied into final locals, so
            // the anonymous object keeps returning what was read at this moment.
            if (value != null) {
                final boolean flag = value.booleanValue(8017);
                final float value2 = value.floatValue(8018);
                final String valueSet = value.stringValue(8019);
                final Map<String, Object> ext = (Map<String, Object>) value.objectValue(8075, Map.class);
                com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                        StringHelper.getString("") + flag + StringHelper.getString("") + value2 + StringHelper.getString("")
                                + valueSet + StringHelper.getString("") + ext);
                d(new com.bytedance.msdk.api.b.d() {
                    @Override
                    public boolean d() {
                        return flag;
                    }

                    @Override
                    public float hc() {
                        return value2;
                    }

                    @Override
                    public String b() {
                        return valueSet;
                    }

                    @Override
                    public Map<String, Object> c() {
                        return ext;
                    }
                });
            }
        }
        return null;
    }

    /**
     * Goes ahead only when hc() returns false. It reuses or creates tt, and the superclass then
     * may apply the price, merges ext into the shared extras and registers tt. For example, price
     * 1.5 with tt() returning 1 calls callback.d(1.5).
     */
    public void d(double price, Map<String, Object> ext) {
        if (!hc()) {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
            if (tt == null) {
                tt = new tt(this, b_4);
            }
            d(tt, price, ext);
        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    /**
     * Passes the provider to the handler only when tt exists and the d(runnable) gate runs the
     * runnable; a null handler is skipped.
     */
    public final void d(final com.bytedance.msdk.api.b.d provider) {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    // yw() is read when the runnable runs, not when it is built, so the handler
                    // current at that time is used.
                    com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                    if (handler != null) {
                        handler.d(provider);
                    }
                }
            });
        }
    }

    /**
     * Two gates are nested: d(runnable) first, then hc(runnable), which needs an() to have been
     * called and allows two runs at most. A third call is only logged.
     */
    public void c() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    h.this.hc(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                        @Override
                        public void d() {
                            com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                            if (handler != null) {
                                handler.i_();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Same pattern as d(provider), and it calls handler.c().
     */
    public final void e() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                    if (handler != null) {
                        handler.c();
                    }
                }
            });
        }
    }

    /**
     * Same single-gate pattern, and it calls handler.b().
     */
    public final void k() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                    if (handler != null) {
                        handler.b();
                    }
                }
            });
        }
    }

    /**
     * Same single-gate pattern, and it calls handler.u().
     */
    public final void cb() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                    if (handler != null) {
                        handler.u();
                    }
                }
            });
        }
    }

    /**
     * The inner b(runnable) gate shares its counter with every other b call on this instance, so
     * all of them together get 60 runs at most.
     */
    public final void u() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    h.this.b(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                        @Override
                        public void d() {
                            com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                            if (handler != null) {
                                handler.j_();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Same single-gate pattern, and it calls handler.an().
     */
    public final void w() {
        if (tt != null) {
            d(new com.bytedance.msdk.api.c.d.hc.hc.d.d_2() {
                @Override
                public void d() {
                    com.bytedance.msdk.api.c.d.gb.d handler = (com.bytedance.msdk.api.c.d.gb.d) h.d(h.this).yw();
                    if (handler != null) {
                        handler.an();
                    }
                }
            });
        }
    }
}
