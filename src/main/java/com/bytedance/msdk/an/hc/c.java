/*
 * Connects the mediation layer to a plugin function. The load call queues a callback, builds a
 * request message from the mediation params and global config, then passes it either to a factory
 * found for the chosen key or to the default function hc_3. The plugin answers through
 * applyFunction: id 8122 stores the returned function in u_3 and reports success, 8123 reports an
 * error, and 8266, 8270 and 8212 update the function, the timing values or the listener. Once u_3
 * is set, most query methods forward their request to it as a message with its own id.
 */
package com.bytedance.msdk.an.hc;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.common.k;
import com.bytedance.msdk.core.d_2;
import com.bytedance.sdk.component.utils.mq;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import app.download.core.FunctionInvoker;
import app.download.core.StringHelper;
import app.download.core.ValueSetBuilder;

/**
 * Until u_3 is set, by a factory at load time or by a plugin callback with 8122 or 8266, each
 * forwarding method returns its default (0, "", null) or does nothing.
 */
public class c extends com.bytedance.sdk.openadsdk.core.ba.c implements com.bytedance.msdk.d.d.c {

    /**
     * Key read from the mediation params on each load. gb() returns it, and it drives the table
     * lookups and the factory lookup.
     */
    public String b_3;
    public b d_4;
    /**
     * Function the plugin is reached through. Every forwarding method checks it for null first.
     */
    public Function<SparseArray<Object>, Object> u_3;
    /**
     * Default function, built once in the constructor. It receives the load message whenever no
     * factory exists for the key.
     */
    public Function<SparseArray<Object>, Object> hc_3;
    /**
     * Listener stored by d(eventListener). It is only used when the plugin sends 8212.
     */
    public com.bytedance.msdk.api.c.b an;
    @Override
    public <T> T applyFunction(int functionId, PluginValueSet arguments, Class<T> resultClass) {
        // Function id 8122 is the success reply: it carries the plugin function under 8021.
        if (functionId == 8122) {
            Function<SparseArray<Object>, Object> function = arguments.objectValue(
                    8021
                    , Function.class
            );

            u_3 = function;
            // Success is reported only after u_3 is assigned, so a callback that calls back into
            // this object already sees the new function.
            mq();

        } else if (functionId == 8123) {
            // The error array is looked up under -99999979, then -999902, then 8022, and the first
            // non-null one wins. If all three are null, nothing is reported and the callbacks stay
            // queued.
            SparseArray<Object> values = arguments
                    .objectValue(-99999979, SparseArray.class);
            if (values == null) {
                values = arguments.objectValue(-999902, SparseArray.class);
            }

            if (values == null) {
                values = arguments.objectValue(8022, SparseArray.class);
            }

            if (values != null) {
                // The error code is read under -999900 and the message under -999901.
                ValueSetBuilder.ValueSetImpl valueSetImpl = (ValueSetBuilder.ValueSetImpl) new ValueSetBuilder(values)
                        .build();

                int errCode = valueSetImpl.intValue(-999900);
                String errMsg = valueSetImpl.stringValue(-999901);
                d(new com.bytedance.msdk.api.d_2(errCode, errMsg));
                return null;
            }
        } else if (functionId == 8212) {
            // The platform type read under 8095 is dropped when no listener has been stored.
            if (an != null) {
                int adPlatformType = arguments.intValue(8095);
                an.d(adPlatformType);
            }

        } else if (functionId == 8266) {
            // Replaces the function without notifying the queued callbacks, unlike 8122.
            u_3 = arguments.objectValue(8021, Function.class);

        } else if (functionId == 8270) {
            // Stores a count under gb and the span between two timestamps in h. For example, start
            // 1000 and end 1600 store 600. an() and u() return these values until h() resets them.
            gb = arguments.intValue(8557);
            long startAt = arguments.longValue(8555);
            long endAt = arguments.longValue(8556);

            h = endAt - startAt;
        }

        return null;
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so a callback that edits the list does
     * not disturb the loop. Clearing afterwards stops a later result from notifying the same
     * callbacks twice.
     */
    private void mq() {
        for (com.bytedance.msdk.d.d.b cb : c_3) {
            cb.d();
        }
        c_3.clear();
    }

    /**
     * Error counterpart of mq(): each queued callback gets the same error object, then the queue
     * is emptied.
     */
    private void d(com.bytedance.msdk.api.d_2 adError) {
        for (com.bytedance.msdk.d.d.b cb : c_3) {
            cb.d(adError);
        }
        c_3.clear();
    }


    /**
     * Callbacks waiting for the outcome of a load. They are added by the load method and cleared
     * by mq() or d(adError).
     */
    public List<com.bytedance.msdk.d.d.b> c_3 = new CopyOnWriteArrayList<>();

    @Override
    public void c() {
        try {
            // Only logs status. A factory registered for the current key selects the shorter tc()
            // message, otherwise mk() runs. Exceptions are logged, not thrown.
            Function<SparseArray<Object>, Object> loader = com.bytedance.msdk.core.d.d.u.b(gb());
            if (loader != null) {
                tc();
            } else {
                mk();
            }
        } catch (Exception e) {
            mq.d(e);
        }
    }

    @Override
    public int d(com.bytedance.msdk.api.c.b eventListener) {
        // The listener is stored only while a function exists. The plugin's reply to 8126 must be
        // an Integer, and 0 is returned otherwise.
        if (u_3 != null) {
            an = eventListener;
            Object ret = FunctionInvoker.invoke(8126, Integer.class, u_3);
            if (ret != null) {
                return (int) ret;
            }
        }

        return 0;
    }

    @Override
    public String d() {
        if (u_3 != null) {
            // Asks the plugin with id 8101. Any non-String reply becomes "".
            Object ret = FunctionInvoker.invoke(8101, String.class, u_3);
            if (ret instanceof String) {
                return (String) ret;
            }
        }

        return "";
    }

    @Override
    public String d(Context context, Map<String, Object> configReqParams) {
        if (u_3 != null) {
            // Message 8102 carries the context under 8009 and the request params under 8006. A
            // reply that is not a String yields null.
            Object stats = com.bytedance.sdk.openadsdk.w.c.d().d(8102)
                    .d(String.class)
                    .d(8009, context)
                    .d(8006, configReqParams)
                    .hc();
            Object gformatParams = u_3.apply((SparseArray<Object>) stats);
            if (gformatParams instanceof String) {
                return (String) gformatParams;
            }
        }

        return null;
    }

    /**
     * Set only by plugin message 8270 and reset to 0 by h().
     */
    public int gb = 0;
    public long h = 0L;

    @Override
    public int an() {
        return gb;
    }

    @Override
    public long u() {
        return h;
    }

    @Override
    public String b() {
        return null;
    }

    /**
     * d_4 is chosen from a value in the global config, and hc_3 is taken from it once, so later
     * config changes do not affect this instance.
     */
    public c() {
        d_4 = b.d(d_2.mk().y());
        hc_3 = d_4.d();
    }

    @Override
    public void d(@NonNull Context context
            , @NonNull Map<String, Object> mediationParams
            , @NonNull com.bytedance.msdk.d.d.b callback
    ) {
        // The same callback is queued only once, even across repeated loads. Every queued callback
        // receives the single outcome that follows.
        if (!c_3.contains(callback)) {
            c_3.add(callback);
        }

        com.bytedance.sdk.openadsdk.w.c message = com.bytedance.sdk.openadsdk.w.c.d();
        u.d(message);

        message.d(3, mediationParams.get(StringHelper.getString("")));
        message.d(8550, Boolean.valueOf(d_2.mk().yi()));
        message.d(8, d_2.mk().sy());
        message.d(8005, mediationParams.get(StringHelper.getString("")));
        // b_3 is overwritten on each load. It must be non-null, because d(String) and hc(String)
        // below call hashCode() on it.
        b_3 = (String) mediationParams.get(StringHelper.getString(""));
        message.d(8010, d(b_3));
        message.d(8560, hc(b_3));
        message.d(8003, mediationParams.get(StringHelper.getString("")));
        message.d(8410, StringHelper.getString(""));
        message.d(8411, com.bytedance.msdk.hc.hc.b());
        message.d(8412, StringHelper.getString(""));
        message.d(8413, StringHelper.getString(""));
        message.d(8414, StringHelper.getString(""));
        message.d(8415, StringHelper.getString(""));
        message.d(8417, StringHelper.getString(""));
        message.d(8418, StringHelper.getString(""));
        message.d(8416, StringHelper.getString(""));
        message.d(8558, StringHelper.getString(""));

        // The value from tt() is 0 when no config is available.
        message.d(7, Integer.valueOf(tt()));
        message.d(8425, mediationParams);
        // This object travels with the message under 8300, so the plugin can answer through
        // applyFunction.
        message.d(8300, this);

        try {
            // With a factory, u_3 is set at once and the whole message is nested under 8424 in a
            // create message (id 8240) with the context. Without one, the message itself gets id
            // 8100 and goes to hc_3.
            Function<SparseArray<Object>, Object> fac = com.bytedance.msdk.core.d.d.u.b(b_3);
            if (fac != null) {
                u_3 = fac;
                com.bytedance.sdk.openadsdk.w.c createBuilder = com.bytedance.sdk.openadsdk.w.c.d()
                        .d(8240)
                        .d(Void.class)
                        .d(8009, context)
                        .d(8424, message.hc());
                u_3.apply(createBuilder.hc());
            } else {
                message.d(8100).d(Void.class);
                hc_3.apply(message.hc());
            }
        } catch (Throwable e) {
            // Any Throwable is only logged. The callback stays queued and is never told about the
            // failure.
            mq.d(e);
        }
    }

    /**
     * Logs the key, the hc() result and the build version, adding d() only when it is non-empty.
     * With u_3 null, both d() and hc() return "".
     */
    private void mk() {
        String buildVersion = com.bytedance.sdk.gromore.init.d.b();

        if (!TextUtils.isEmpty(d())) {
            com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                    gb()
                    + StringHelper.getString("")
                    + hc()
                    + StringHelper.getString("")
                    + gb()
                    + StringHelper.getString("")
                    + d()
                    + StringHelper.getString("")
                    + buildVersion
            );
        } else {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),
                    gb()
                    + StringHelper.getString("")
                    + hc()
                    + StringHelper.getString("")
                    + gb()
                    + StringHelper.getString("")
                    + buildVersion
            );
        }
    }

    /**
     * Shorter status log used when a factory exists for the key: key, hc() result and build
     * version.
     */
    private void tc() {
        String buildVersion = com.bytedance.sdk.gromore.init.d.b();
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""),
                gb()
                        + StringHelper.getString("")
                        + hc()
                        + StringHelper.getString("")
                        + buildVersion
        );
    }

    // Returns the value paired with the given key, or null for an unknown key.
    public static String hc(String originValue) {
        // Each case also compares with equals(), so a different string with the same hash falls
        // through to null. originValue must not be null, because hashCode() runs before any check.
        switch (originValue.hashCode()) {
            case 3432:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 102199:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 93498907:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 1126045977:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 92668925:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case -902468465:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 111433589:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;
            case -759499589:
                if (originValue.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;
        }

        return null;
    }

    // Returns the value paired with the given key, or null for an unknown key.
    public static String d(String originKey) {
        // Same hash-then-equals lookup as hc(String), with one extra case (-1128782217). A null
        // key throws, because hashCode() is called first.
        switch (originKey.hashCode()) {
            case 3432:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 102199:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 93498907:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case -1128782217:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 1126045977:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case 92668925:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;

            case -902468465:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;
            case 111433589:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;
            case -759499589:
                if (originKey.equals(StringHelper.getString(""))) {
                    return StringHelper.getString("");
                }
                break;
        }

        return null;
    }

    /**
     * Falls back to 0 when the global config is not available.
     */
    private int tt() {
        com.bytedance.msdk.d.b.b config = d_2.mk().hc();
        if (config != null) {
            return config.yi();
        }

        return 0;
    }

    public String gb() {
        return b_3;
    }

    @Override
    public void d(k type, SparseArray<Object> args) {
        // type is only checked for null and is not sent. args go under 8517 in message 8124.
        if (u_3 != null && type != null) {
            com.bytedance.sdk.openadsdk.w.c message = com.bytedance.sdk.openadsdk.w.c.d();
            u_3.apply(message.d(8124).d(Void.class)
                    .d(8517, args)
                    .hc()
            );
        }
    }

    @Override
    public void d(Map<String, Object> configLoadCount) {
        if (u_3 != null) {
            // Sends the counts under 8006 in message 8242. The reply is ignored.
            u_3.apply(com.bytedance.sdk.openadsdk.w.c.d().d(8242)
                    .d(Void.class)
                    .d(8006, configLoadCount)
                    .hc()
            );
        }
    }

    @Override
    public String hc() {
        // Any Throwable from the plugin is logged, and "" is returned for it, for a non-String
        // reply, or when no function exists.
        try {
            if (u_3 != null) {
                Object ret = u_3.apply(com.bytedance.sdk.openadsdk.w.c.d().d(8104)
                        .d(String.class)
                        .hc()
                );
                if (ret instanceof String) {
                    return (String) ret;
                }
                return "";
            }
        } catch (Throwable th) {
            mq.d(th);
        }

        return "";
    }

    @Override
    public Map<String, Object> hc(Context context, Map<String, Object> mediationParams) {
        if (u_3 != null) {
            // Message 8103 carries the context under 8009 and the params under 8006. A reply that
            // is not a Map yields null, and the map is cast without checking its entry types.
            Object stats = com.bytedance.sdk.openadsdk.w.c.d().d(8103)
                    .d(String.class)
                    .d(8009, context)
                    .d(8006, mediationParams)
                    .hc();
            Object ret = u_3.apply((SparseArray<Object>) stats);
            if (ret instanceof Map) {
                return (Map<String, Object>) ret;
            }
        }

        return null;
    }

    @Override
    public void h() {
        // Clears the count and span stored by message 8270, so an() and u() return 0 until the
        // plugin sends new values.
        h = 0L;
        gb = 0;
    }
}
