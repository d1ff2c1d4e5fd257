/*
 * Wraps an ad whose work is done by a plugin reached through the inherited function field tt.
 * Outbound getters and actions build a SparseArray request carrying a command id and an expected
 * result class, send it through tt.apply, and coerce the reply, usually using the superclass value
 * when tt is null. Inbound plugin calls arrive through d(int, PluginValueSet, Class), which routes
 * each command id to the inherited listener fields, to mq (given at construction) or mk (given by
 * d(Activity, listener)), or to a batch of attribute setters. Render and show events pick their
 * listener from the values of el() and nv().
 */
package com.bytedance.msdk.b.d;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.c.d.c_2;
import com.bytedance.msdk.api.c.d.h.tc;
import com.bytedance.msdk.api.c.d.hc_2;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.w.b.hc.mq;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class h extends c
{
    /**
     * Interaction listener stored by d(Activity, listener) before the plugin is asked to show.
     * Inbound commands 8132, 8185 and 8184 use it, and they do nothing while it is null.
     */
    public com.bytedance.sdk.openadsdk.jh.d.hc.d.d mk;
    /**
     * Request adapter passed to the constructor; inbound command 8131 hands it this ad together
     * with an event string.
     */
    public com.bytedance.msdk.b.b.hc.d.b mq;

    public h(com.bytedance.msdk.b.an.hc.d request, com.bytedance.msdk.b.b.hc.d.b adRequestAdapter) {
        super(request);
        mq = adRequestAdapter;
    }

    /**
     * Sends command 8159 with each argument under its own key, after converting adLoadParams
     * through tc.d. The plugin's reply is ignored, and nothing is sent while tt is null.
     */
    private void hc(@NonNull Activity activity, @NonNull ViewGroup container,
                    List<View> nonClickableViews, List<View> clickableViews,
                    List<View> creativeViews, tc adLoadParams,
                    List<View> affectedViews) {
        if (tt != null) {
            SparseArray<Object> args = com.bytedance.sdk.openadsdk.w.c.d()
                    .d(8159)
                    .d(Void.class)
                    .d(20033, activity)
                    .d(8067, container)
                    .d(8068, nonClickableViews)
                    .d(8069, clickableViews)
                    .d(8070, creativeViews)
                    .d(8071, tc.d(adLoadParams))
                    .d(8053, affectedViews)
                    .hc();

            tt.apply(args);
        }
    }

    @Override
    public String ai() {
        if (tt != null) {
            // The command is 8147 and a String is expected. With a plugin present, a non-String
            // reply yields null rather than the superclass value.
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
        // The helper receives both the network name from nr() and the plugin function, so any
        // fallback for a missing plugin is handled there.
        return com.bytedance.msdk.core.d.d.u.d(nr(), tt);
    }

    @Override
    public void b() {
        if (tt != null) {
            // Command 6093 is fire-and-forget and its reply is discarded.
            SparseArray args = UiStringHelper.buildAdSparseArray(6093, Void.class);

            tt.apply(args);
        }
    }

    @Override
    public double bd() {
        if (tt != null) {
            // A non-Double reply yields 0.0. The instanceof check also rules out a null reply
            // before the cast unboxes it.
            SparseArray args = UiStringHelper.buildAdSparseArray(8268, Double.class);
            Object o = tt.apply(args);
            if (o instanceof Double) {
                return (double) o;
            }

            return 0.0;
        }

        return super.bd();
    }

    @Override
    public int c() {
        if (tt != null) {
            // A non-Integer reply, including null, yields 0; the superclass value is used only
            // when there is no plugin.
            SparseArray args = UiStringHelper.buildAdSparseArray(8193, Integer.class);
            Object o = tt.apply(args);
            if (o instanceof Integer) {
                return (int) o;
            }

            return 0;
        }

        return super.c();
    }

    // Dispatches the plugin's callbacks by command id
    @Override
    public <T> T d(int command, PluginValueSet valueSet, Class<T> returnType) {
        // For 8130, 8113, 8133 and 8134 the routing is the same: when el() is 5 and nv() is not 5
        // the render listener d_4 is used, when both are 5 the show listener an_3 is used, and
        // when el() is 9 an_3 is used. For any other el() value the event is dropped.
        if (command == 8130) {
            if (el() == 5) {
                if (nv() != 5) {
                    com.bytedance.msdk.api.c.d.h.hc renderListener = this.d_4;
                    if (renderListener != null) {
                        renderListener.d(null);
                    }
                } else {
                    com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                    if (showListener != null) {
                        showListener.d(null);
                    }
                }
            } else if (el() == 9) {
                com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                if (showListener != null) {
                    showListener.d(null);
                }
            }
        } else if (command == 8113) {
            if (el() == 5) {
                if (nv() != 5) {
                    com.bytedance.msdk.api.c.d.h.hc renderListener = this.d_4;
                    if (renderListener != null) {
                        renderListener.d();
                    }
                } else {
                    com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                    if (showListener != null) {
                        showListener.d();
                    }
                }
            } else if (el() == 9) {
                com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                if (showListener != null) {
                    showListener.d();
                }
            }
        } else if (command == 8131) {
            // Key 8036 carries the event string here, while command 8140 reads the same key as an
            // arbitrary object.
            if (mq != null) {
                String event = valueSet.stringValue(8036);
                mq.d(this, event);
            }
        } else if (command == 8132) {
            // The mediation request's hc() value goes to the core helper first, and this runs even
            // when no interaction listener is set. The error code and message from 8038/8039 then
            // reach mk with false as the third argument.
            com.bytedance.msdk.b.an.hc.d mediationRequest = this.tc_4;
            if (mediationRequest != null) {
                com.bytedance.msdk.core.hc.d.d(mediationRequest.hc());
            }

            if (mk != null) {
                int code = valueSet.intValue(8038);
                String message = valueSet.stringValue(8039);
                mk.d(code, message, false);
            }
        } else if (command == 8133) {
            float width = valueSet.floatValue(8040);
            float height = valueSet.floatValue(8041);

            // The size is delivered only when the chosen listener implements the extended render
            // or show interface. A plain listener silently ignores it.
            if (el() == 5) {
                if (nv() != 5) {
                    com.bytedance.msdk.api.c.d.h.hc renderListener = this.d_4;
                    if (renderListener instanceof com.bytedance.msdk.api.c.d.h.an) {
                        ((com.bytedance.msdk.api.c.d.h.an) renderListener).d(width, height);
                    }
                } else {
                    com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                    if (showListener instanceof com.bytedance.msdk.api.c.d.b.c) {
                        ((com.bytedance.msdk.api.c.d.b.c) showListener).d(width, height);
                    }
                }
            } else if (el() == 9) {
                com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                if (showListener instanceof com.bytedance.msdk.api.c.d.b.c) {
                    ((com.bytedance.msdk.api.c.d.b.c) showListener).d(width, height);
                }
            }
        } else if (command == 8134) {
            int errorCode = valueSet.intValue(8014);
            String errorMsg = valueSet.stringValue(8015);
            // The failed view is read as a View. If the plugin stored another type under 8042,
            // what happens depends on PluginValueSet.objectValue.
            View expressView = valueSet.objectValue(8042, View.class);

            if (el() == 5) {
                if (nv() != 5) {
                    com.bytedance.msdk.api.c.d.h.hc renderListener = this.d_4;
                    if (renderListener instanceof com.bytedance.msdk.api.c.d.h.an) {
                        ((com.bytedance.msdk.api.c.d.h.an) renderListener).d(expressView, errorMsg, errorCode);
                    }
                } else {
                    com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                    if (showListener instanceof com.bytedance.msdk.api.c.d.b.c) {
                        ((com.bytedance.msdk.api.c.d.b.c) showListener).d(expressView, errorMsg, errorCode);
                    }
                }
            } else if (el() == 9) {
                com.bytedance.msdk.api.c.d.b.d showListener = this.an_3;
                if (showListener instanceof com.bytedance.msdk.api.c.d.b.c) {
                    ((com.bytedance.msdk.api.c.d.b.c) showListener).d(expressView, errorMsg, errorCode);
                }
            }
        } else if (command == 8140) {
            // An attribute batch: every key is read first, then each value is passed to its
            // setter. Adding a field means adding both a read and a setter call.
            String adUnitId = valueSet.stringValue(8045);
            String appName = valueSet.stringValue(8046);
            int timeout = valueSet.intValue(8047);
            String adnName = valueSet.stringValue(8048);
            String adnVersion = valueSet.stringValue(8049);
            String networkName = valueSet.stringValue(8050);
            int floorPrice = valueSet.intValue(8051);
            int retryCount = valueSet.intValue(8052);
            List trackers = valueSet.objectValue(8053, List.class);
            String sourceId = valueSet.stringValue(8054);
            boolean muted = valueSet.booleanValue(8055);
            String requestId = valueSet.stringValue(8056);
            String extra = valueSet.stringValue(8057);
            Object extraObj = valueSet.objectValue(8036, Object.class);
            String landingPage = valueSet.stringValue(8058);
            double minEcpm = valueSet.doubleValue(8016);
            boolean clickable = valueSet.booleanValue(8033);
            int maxCount = valueSet.intValue(8060);
            String title = valueSet.stringValue(8061);
            String description = valueSet.stringValue(8061);
            long timestamp = valueSet.longValue(8078);
            String iconUrl = valueSet.stringValue(8079);
            Map options = valueSet.objectValue(8427, Map.class);
            String clickUrl = valueSet.stringValue(8080);
            String deeplink = valueSet.stringValue(8081);
            double score = valueSet.doubleValue(8082);
            int limit = valueSet.intValue(8059);
            String packageName = valueSet.stringValue(8551);
            String brand = valueSet.stringValue(8559);
            int orientation = valueSet.intValue(8553);

            us(adUnitId);
            z(appName);
            jh(timeout);
            vv(adnName);
            fs(adnVersion);
            zw(networkName);
            rf(floorPrice);
            yo(retryCount);
            d(trackers);
            s(sourceId);
            gb(muted);
            de(requestId);
            v(extra);
            // The extra object from key 8036 is stored only when nw() equals the key string
            // fetched through StringHelper. Otherwise the object is dropped.
            if (TextUtils.equals(nw(), StringHelper.getString(""))) {
                d(StringHelper.getString(""), extraObj);
            }
            k(landingPage);
            d(minEcpm);
            h(clickable);
            mk(maxCount);
            j(title);
            sy(description);
            hc(timestamp);
            np(iconUrl);
            u(options);
            yi(clickUrl);
            he(deeplink);
            c(score);
            mq(limit);
            mq(packageName);
            tc(brand);
            hc(orientation);
        } else if (command == 8143) {
            // The unchecked cast is applied at the caller, so the plugin must ask for a type
            // compatible with Double.
            return (T) Double.valueOf(kb());
        } else if (command == 8145) {
            // Commands 8145, 8146, 8118 and 8150 each trigger a different no-argument method on
            // the ad listener hc_3, and each is skipped when hc_3 is null.
            com.bytedance.msdk.api.c.d.h.gb adListener = this.hc_3;
            if (adListener != null) {
                adListener.hc();
            }
        } else if (command == 8146) {
            com.bytedance.msdk.api.c.d.h.gb adListener = this.hc_3;
            if (adListener != null) {
                adListener.b();
            }
        } else if (command == 8118) {
            com.bytedance.msdk.api.c.d.h.gb adListener = this.hc_3;
            if (adListener != null) {
                adListener.u();
            }
        } else if (command == 8117) {
            // The error code and message from 8014/8015 are wrapped in a d_2 object before
            // reaching the ad listener.
            int errCode = valueSet.intValue(8014);
            String errMessage = valueSet.stringValue(8015);

            com.bytedance.msdk.api.c.d.h.gb adListener = this.hc_3;
            if (adListener != null) {
                adListener.d(new com.bytedance.msdk.api.d_2(errCode, errMessage));
            }
        } else if (command == 8150) {
            com.bytedance.msdk.api.c.d.h.gb adListener = this.hc_3;
            if (adListener != null) {
                adListener.c();
            }
        } else if (command == 1025) {
            if (this.hc_3 != null) {
                // The two longs from 8072 and 8073 are passed on in that order.
                long progress = valueSet.longValue(8072);
                long duration = valueSet.longValue(8073);
                this.hc_3.d(progress, duration);
            }
        } else if (command == 8152) {
            // Commands 8152 to 8158 and 8187 go to the listener held in b_3. Each one is
            // null-checked and reads only the keys its callback needs.
            hc_2 adCategory = this.b_3;
            if (adCategory != null) {
                adCategory.d();
            }
        } else if (command == 8153) {
            hc_2 adCategory = this.b_3;
            if (adCategory != null) {
                adCategory.hc();
            }
        } else if (command == 8187) {
            if (this.b_3 != null) {
                long startTime = valueSet.longValue(8062);
                long endTime = valueSet.longValue(8063);
                int duration = valueSet.intValue(8064);
                int totalDuration = valueSet.intValue(8065);
                // The last two string arguments are always empty here, because the plugin supplies
                // only the four numeric values.
                this.b_3.d(startTime, endTime, duration, totalDuration, "", "");
            }
        } else if (command == 8155) {
            if (this.b_3 != null) {
                long eventTime = valueSet.longValue(8062);
                String event = valueSet.stringValue(8066);
                String extra = valueSet.stringValue(8056);
                this.b_3.d(eventTime, event, extra);
            }
        } else if (command == 8156) {
            if (this.b_3 != null) {
                String event = valueSet.stringValue(8066);
                String extra = valueSet.stringValue(8056);
                this.b_3.d(event, extra);
            }
        } else if (command == 8157) {
            if (this.b_3 != null) {
                long startTime = valueSet.longValue(8062);
                long endTime = valueSet.longValue(8063);
                String event = valueSet.stringValue(8066);
                String extra = valueSet.stringValue(8056);
                this.b_3.hc(startTime, endTime, event, extra);
            }
        } else if (command == 8158) {
            if (this.b_3 != null) {
                long startTime = valueSet.longValue(8062);
                long endTime = valueSet.longValue(8063);
                String event = valueSet.stringValue(8066);
                String extra = valueSet.stringValue(8056);
                this.b_3.d(startTime, endTime, event, extra);
            }
        } else if (command == 8160) {
            // Commands 8160, 6069 and 8196 are queries: they return a boxed value straight away
            // instead of falling through to the default.
            return (T) Boolean.valueOf(mt());
        } else if (command == 6069) {
            return (T) Integer.valueOf(ar());
        } else if (command == 8185) {
            if (mk != null) {
                mk.d();
            }
        } else if (command == 8184) {
            if (mk != null) {
                mk.hc();
            }
        } else if (command == 8196) {
            return (T) Boolean.valueOf(ey());
        } else if (command == 8197) {
            c_2 lifecycle = this.c_3;
            if (lifecycle != null) {
                lifecycle.d();
            }
        } else if (command == 8227) {
            if (valueSet != null) {
                // This branch tolerates a null value set by skipping the call. The map under 8075
                // is otherwise passed to c(Map).
                c(valueSet.objectValue(8075, Map.class));
            }
        } else if (command == 6107 && u_3 != null) {
            int index = valueSet.intValue(20055);
            u_3.d(index);
        }

        // Every handled event without an explicit return, and every unknown command, gets the
        // default value that the core helper produces for returnType.
        return com.bytedance.msdk.core.cb.d.d(returnType);
    }

    @Override
    public void d() {
        if (tt != null) {
            // Command 8191 is fire-and-forget.
            SparseArray args = UiStringHelper.buildAdSparseArray(8191, Void.class);

            tt.apply(args);
        }
    }

    @Override
    public void d(@NonNull Activity activity, @NonNull ViewGroup container,
                  List<View> nonClickableViews, List<View> clickableViews,
                  List<View> creativeViews, tc adLoadParams,
                  List<View> affectedViews) {
        // The superclass registers the views first, and the plugin is told only afterwards.
        super.d(activity, container, nonClickableViews, clickableViews, creativeViews, adLoadParams, affectedViews);
        hc(activity, container, nonClickableViews, clickableViews, creativeViews, adLoadParams, affectedViews);
    }

    @Override
    public void d(Activity activity, com.bytedance.sdk.openadsdk.jh.d.hc.d.d adInteractionListener) {
        // The listener is stored before the show command 6085 is sent, so callbacks raised during
        // showing find it. It is stored even when tt is null.
        mk = adInteractionListener;

        if (tt != null) {
            SparseArray<Object> args = com.bytedance.sdk.openadsdk.w.c.d()
                    .d(6085)
                    .d(Void.class)
                    .d(20033, activity)
                    .hc();

            tt.apply(args);
        }
    }

    @Override
    public com.bytedance.msdk.api.c.d.h.u gb() {
        if (tt != null) {
            // The plugin's Function reply is wrapped by the d_2 helper. A missing plugin or any
            // non-Function reply yields null, with no superclass fallback.
            SparseArray args = UiStringHelper.buildAdSparseArray(8320, Function.class);

            Object o = tt.apply(args);
            if (o instanceof Function) {
                return com.bytedance.msdk.core.d.d_2.d((Function) o);
            }
        }

        return null;
    }

    @Override
    public String h() {
        if (tt != null) {
            SparseArray args = UiStringHelper.buildAdSparseArray(8163, String.class);

            // A non-String reply yields an empty string here, whereas ai() yields null in the same
            // case.
            Object o = tt.apply(args);
            if (o instanceof String) {
                return o.toString();
            } else {
                return "";
            }
        }

        return super.h();
    }

    @Override
    public void hc() {
        if (tt != null) {
            // Command 8192 is fire-and-forget.
            SparseArray args = UiStringHelper.buildAdSparseArray(8192, Void.class);

            tt.apply(args);
        }
    }

    @Override
    public boolean jh() {
        // Any exception while building the request or applying it falls back to super.jh(). A
        // non-Boolean reply yields false.
        try {
            if (tt != null) {
                SparseArray<Object> args = com.bytedance.sdk.openadsdk.w.c.d()
                        .d(8135)
                        .d(Boolean.class)
                        .hc();

                Object o = tt.apply(args);
                return o instanceof Boolean && (boolean) o;
            }
        } catch (Exception e) {
        }

        return super.jh();
    }

    @Override
    public int mg() {
        if (tt != null) {
            // Command 8161 is used; a non-Integer reply yields 0.
            SparseArray args = UiStringHelper.buildAdSparseArray(8161, Integer.class);

            Object o = tt.apply(args);
            if (o instanceof Integer) {
                return (int) o;
            }

            return 0;
        }

        return super.mg();
    }

    @Override
    public void mk() {
        // Superclass cleanup runs first, then command 6083 is sent to the plugin.
        super.mk();

        if (tt != null) {
            SparseArray args = UiStringHelper.buildAdSparseArray(6083, Void.class);

            tt.apply(args);
        }
    }

    @Override
    public mq n() {
        if (tt != null) {
            // The plugin's reply must be a Map whose entries are looked up by keys fetched through
            // StringHelper. A missing or empty name, or a non-Map reply, falls back to super.n().
            SparseArray args = UiStringHelper.buildAdSparseArray(8269, Map.class);

            Object o = tt.apply(args);
            if (o instanceof Map) {
                Map map = (Map) o;
                Object name = map.get(StringHelper.getString(""));
                Object index = map.get(StringHelper.getString(""));
                Object count = map.get(StringHelper.getString(""));
                Object isAvailable = map.get(StringHelper.getString(""));
                Object ecpm = map.get(StringHelper.getString(""));
                if (name instanceof String) {
                    String mName = (String) name;
                    if (TextUtils.isEmpty(mName)) {
                        return super.n();
                    } else {
                        // The captured values are checked by type on every call. For example, a
                        // count of Integer 3 gives d() = 3, but an ecpm stored as Integer 5 gives
                        // c() = 0.0, because only Double is accepted.
                        return new mq() {
                            @Override
                            public int d() {
                                int c = 0;
                                if (count instanceof Integer) {
                                    c = (int) count;
                                }
                                return c;
                            }

                            @Override
                            public int hc() {
                                int c = 0;
                                if (index instanceof Integer) {
                                    c = (int) index;
                                }
                                return c;
                            }

                            @Override
                            public String b() {
                                return mName;
                            }

                            @Override
                            public double c() {
                                double c = 0;
                                if (ecpm instanceof Double) {
                                    c = (double) ecpm;
                                }
                                return c;
                            }

                            @Override
                            public boolean u() {
                                // This yields true only when the captured value is a Boolean true;
                                // a null or non-Boolean value gives false.
                                return isAvailable instanceof Boolean && (boolean) isAvailable;
                            }
                        };
                    }
                }
            }
        }

        return super.n();
    }

    @Override
    public int pa() {
        if (tt != null) {
            // Command 8162 expects an Integer; any other reply yields 0.
            SparseArray args = UiStringHelper.buildAdSparseArray(8162, Integer.class);

            Object o = tt.apply(args);
            if (o instanceof Integer) {
                return (int) o;
            }

            return 0;
        }

        return super.mg();
    }

    @Override
    public View tc() {
        if (tt != null) {
            // Command 6164 asks for a View. With a plugin present, a non-View reply yields null
            // instead of the superclass view.
            SparseArray args = UiStringHelper.buildAdSparseArray(6164, View.class);
            Object o = tt.apply(args);
            if (o instanceof View) {
                return (View) o;
            }

            return null;
        }

        return super.tc();
    }

    @Override
    public View tt() {
        if (tt != null) {
            // Command 6081 is handled the same way as tc(): a View reply is returned, otherwise
            // null.
            SparseArray args = UiStringHelper.buildAdSparseArray(6081, View.class);
            Object o = tt.apply(args);
            if (o instanceof View) {
                return (View) o;
            }

            return null;
        }

        return super.tt();
    }

    @Override
    public Bitmap uq() {
        // The three checks are tried in order and the first match wins. Each compares nr() with a
        // key string and checks a resource name with the core helper, and a match loads the bitmap
        // from local resources without asking the plugin.
        if (TextUtils.equals(nr(), StringHelper.getString(""))
                && com.bytedance.msdk.core.d.d.u.d(StringHelper.getString(""))) {
            return ResourcesUtils.getBitmap(com.bytedance.msdk.core.hc_2.getContext(), StringHelper.getString(""));
        } else if (TextUtils.equals(nr(), StringHelper.getString("")) && com.bytedance.msdk.core.d.d.u.d(StringHelper.getString(""))) {
            return ResourcesUtils.getBitmap(com.bytedance.msdk.core.hc_2.getContext(), StringHelper.getString(""));
        } else if (TextUtils.equals(nr(), StringHelper.getString("")) && com.bytedance.msdk.core.d.d.u.d(StringHelper.getString(""))) {
            return ResourcesUtils.getBitmap(com.bytedance.msdk.core.hc_2.getContext(), StringHelper.getString(""));
        } else {
            if (tt != null) {
                // When no local bitmap applies, command 8267 is sent; a non-Bitmap reply yields
                // null.
                SparseArray args = UiStringHelper.buildAdSparseArray(8267, Bitmap.class);

                Object o = tt.apply(args);
                if (o instanceof Bitmap) {
                    return (Bitmap) o;
                } else {
                    return null;
                }
            }

            return super.uq();
        }
    }
}
