/*
 * Connects an ad object, a subclass of c, with a plugin in both directions. Inbound plugin
 * commands arrive through d(int, PluginValueSet, Class) and become callbacks on either the mk
 * field or the h_3 field (cast by xq()). The boolean at key 20040 decides which of the two
 * receives the event. The outbound d(ViewGroup) overloads pass the container, and optionally an
 * activity, to the plugin through tt. Only commands 8143 and 1074 return a value; every other
 * inbound command returns null.
 */
package com.bytedance.msdk.b.d;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import app.download.core.UiStringHelper;

// 该类用于接收插件调用MSDK的相关api
public class tt extends c
{

    /**
     * The alternate callback target. It is used only when 20040 is true and it implements
     * com.bytedance.msdk.api.c.d.tt.hc; otherwise the command is dropped.
     */
    public com.bytedance.msdk.d.hc.an mk;

    public tt(com.bytedance.msdk.b.an.hc.d request) {
        super(request);
    }

    /**
     * The cast is redone on each call, so a non-null h_3 of another type throws
     * ClassCastException.
     */
    private com.bytedance.msdk.d.hc.u xq() {
        return (com.bytedance.msdk.d.hc.u) h_3;
    }

    @Override
    public String ai() {
        if (tt != null) {
            // Command 8147 with a String reply; a non-String reply gives null while the plugin
            // exists.
            SparseArray args = UiStringHelper.buildAdSparseArray(8147, String.class);

            Object o = tt.apply(args);
            if (o instanceof String) {
                return o.toString();
            } else {
                return null;
            }
        }

        return super.ai();
    }

    @Override
    public Integer an() {
        return com.bytedance.msdk.core.d.d.u.d(nr(), tt);
    }

    @Override
    public <T> T d(int command, PluginValueSet valueSet, Class<T> returnType) {
        // The price from kb() is returned boxed, and the caller's cast must accept a Double.
        if (command == 8143) {
            return (T) Double.valueOf(kb());
        }

        if (command == 1009) {
            // 20040 selects the mk listener instead of the callback target
            boolean useAdListener = valueSet != null && valueSet.booleanValue(20040, false);
            com.bytedance.msdk.api.c.d.tt.hc callback;
            if (useAdListener) {
                if (!(mk instanceof com.bytedance.msdk.api.c.d.tt.hc)) {
                    return null;
                }
                callback = (com.bytedance.msdk.api.c.d.tt.hc) mk;
            } else {
                if (xq() == null) {
                    return null;
                }
                callback = xq();
            }
            callback.c();
        } else if (command == 1017) {
            if (xq() != null) {
                // Without a value set, the error is built with code 0 and an empty message.
                int code = 0;
                String msg;
                if (valueSet != null) {
                    code = valueSet.intValue(8014, 0);
                    msg = valueSet.stringValue(8015);
                } else {
                    msg = "";
                }
                xq().d(new com.bytedance.msdk.api.d_2(code, msg));
            }
        } else if (command == 1011) {
            boolean useAdListener = valueSet != null && valueSet.booleanValue(20040, false);
            if (valueSet != null) {
                valueSet.intValue(8552);
            }
            com.bytedance.msdk.api.c.d.tt.hc callback;
            if (useAdListener) {
                if (!(mk instanceof com.bytedance.msdk.api.c.d.tt.hc)) {
                    return null;
                }
                callback = (com.bytedance.msdk.api.c.d.tt.hc) mk;
            } else {
                if (xq() == null) {
                    return null;
                }
                callback = xq();
            }
            // Commands 1011 and 1019 pass the fixed arguments 2 and 1 to different callback
            // methods. Commands 1009 and 1008 call no-argument methods.
            callback.hc(2);
        } else if (command == 1008) {
            boolean useAdListener = valueSet != null && valueSet.booleanValue(20040, false);
            com.bytedance.msdk.api.c.d.tt.hc callback;
            if (useAdListener) {
                if (!(mk instanceof com.bytedance.msdk.api.c.d.tt.hc)) {
                    return null;
                }
                callback = (com.bytedance.msdk.api.c.d.tt.hc) mk;
            } else {
                if (xq() == null) {
                    return null;
                }
                callback = xq();
            }
            callback.u();
        } else if (command == 1019) {
            boolean useAdListener = valueSet != null && valueSet.booleanValue(20040, false);
            if (valueSet != null) {
                valueSet.intValue(8552);
            }
            com.bytedance.msdk.api.c.d.tt.hc callback;
            if (useAdListener) {
                if (!(mk instanceof com.bytedance.msdk.api.c.d.tt.hc)) {
                    return null;
                }
                callback = (com.bytedance.msdk.api.c.d.tt.hc) mk;
            } else {
                if (xq() == null) {
                    return null;
                }
                callback = xq();
            }
            callback.d(1);
        } else if (command == 1074) {
            if (xq() != null) {
                // The activity comes from the h_3 target; when that target is null, null is
                // returned through the common exit.
                return (T) xq().getActivity();
            }
        } else if (command == 1051 || command == 1052) {
            xq();
        } else if (command == 6156) {
            if (xq() != null) {
                xq().b();
            }
        } else if (command == 8111) {
            // The value set is read without a null check; the price under 8016 goes to d(double).
            d(valueSet.doubleValue(8016));
        }

        return null;
    }

    @Override
    public void d(ViewGroup viewGroup) {
        // The superclass handles the container first, then command 6152 sends it to the plugin
        // under key 20060.
        super.d(viewGroup);

        if (tt != null) {
            SparseArray<Object> args = com.bytedance.sdk.openadsdk.w.c.d()
                    .d(6152)
                    .d(Void.class)
                    .d(20060, viewGroup)
                    .hc();

            tt.apply(args);
        }
    }

    @Override
    public void d(ViewGroup viewGroup, Activity activity) {
        // The same as the one-argument overload, but command 6154 also carries the activity under
        // key 20033.
        super.d(viewGroup, activity);

        if (tt != null) {
            SparseArray<Object> args = com.bytedance.sdk.openadsdk.w.c.d()
                    .d(6154)
                    .d(Void.class)
                    .d(20060, viewGroup)
                    .d(20033, activity)
                    .hc();

            tt.apply(args);
        }
    }
}
