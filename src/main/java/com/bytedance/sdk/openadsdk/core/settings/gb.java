/*
 * Fetches remote SDK settings in the background and passes the result to a listener and, in
 * multi-process mode, to the other processes. Callers go through d(boolean) or b(), which throttle
 * on the last request time held in b_3 and then submit this task. run() posts a JSON body built by
 * u(). On a successful reply it checks the mode with d(JSONObject), hands the data to the listener
 * d_4, starts plugin installs and sets the ready flag an_3. The instance created by d(u) registers
 * the inner receiver d, which applies timestamps and refresh requests that other processes
 * broadcast through d(long) and hc().
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.core.an_2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppLogHelper;
import com.bytedance.sdk.openadsdk.core.appenv.mt;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.s_2;
import com.bytedance.sdk.openadsdk.core.sy_2;
import com.bytedance.sdk.openadsdk.core.tc_2;
import com.bytedance.sdk.openadsdk.core.v_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Runs as a thread-pool task. One shared instance is kept in c, so the pending delayed request in
 * h_3 is shared by every caller that goes through d(u).
 */
public class gb extends com.bytedance.sdk.component.threadpool.NamedTask {

    /**
     * 上次请求时间
     */
    public static final AtomicLong b_3 = new AtomicLong(0);
    public static boolean u_3 = true;
    /**
     * 配置是否准备完毕
     */
    public static volatile boolean an_3 = false;
    /**
     * Lazily created singleton. The field is volatile so that the double-checked lock in d(u)
     * never hands out a partly built instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile gb c;
    /**
     * Receives the failure callback d(), the raw data through d(JSONObject) and the final data
     * through hc(JSONObject). If no listener is given, the object from v_2.hc() is used instead.
     */
    public final u d_4;
    public final Context hc_3;
    /**
     * Delayed request posted on the main handler by d(true). While it is non-null, further sync
     * requests are dropped; it clears itself when it runs.
     */
    public volatile Runnable h_3;

    /**
     * 上次请求时间
     */
    public static AtomicLong an() {
        return b_3;
    }
    public static boolean c() {
        return an_3;
    }
    /**
     * Only the first call's listener is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static gb d(final u settingsListener) {
        if (c == null) {
            synchronized (gb.class) {
                if (c == null) {
                    c = new gb(settingsListener);
                }
            }
        }
        return c;
    }
    public gb(final u settingsListener) {
        super(StringHelper.getString(""));
        this.d_4 = settingsListener != null ? settingsListener : v_2.hc();
        this.hc_3 = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        // The receiver is registered only in multi-process mode. It is guarded by the permission
        // from mt.he() and its callbacks run on the main thread. A registration failure is
        // swallowed, so construction still succeeds.
        if (MultiProcessChecker.isMultiProcess()) {
            try {
                //多进程模式下注册广播，接收其他进程发来的更新通知
                IntentFilter intentFilter = new IntentFilter(StringHelper.getString(""));
                hc_3.registerReceiver(new d(), intentFilter, mt.he(),
                        com.bytedance.sdk.component.utils.ThreadUtils.getMainHandler());
            } catch (Throwable ignore) {
            }
        }
    }
    public static void d() {
        // All six clears share one try block, so an exception from any clear skips the clears
        // after it.
        try {
            CacheFactory.get(StringHelper.getString("")).clear();
            CacheFactory.get(StringHelper.getString("")).clear();
            CacheFactory.get(StringHelper.getString("")).clear();
            CacheFactory.get(StringHelper.getString("")).clear();
            CacheFactory.get(StringHelper.getString("")).clear();
            CacheFactory.get(StringHelper.getString("")).clear();
        } catch (Throwable ignore) {
        }
    }
    /**
     * Broadcasts a type 1 message carrying the request time, so that other processes' receivers
     * copy it into b_3. Non-positive times are not sent, which matches the receiver's check for a
     * positive timestamp.
     */
    public static void d(long timestamp) {
        if (timestamp <= 0) {
            return;
        }
        final Context context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setPackage(AppEnvUtils.getPackageName2());
            intent.setAction(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), 1);
            intent.putExtra(StringHelper.getString(""), timestamp);
            com.bytedance.sdk.openadsdk.core.SdkContext.getContext().sendBroadcast(intent, mt.he());
        } catch (Throwable ignore) {
        }
    }
    /**
     * 更新请求时间并提交拉取任务
     */
    private void hc(long timestamp) {
        // The time is recorded before the task is submitted, so calls to d(boolean) that arrive
        // while the request is in flight are already throttled against it.
        b_3.set(timestamp);
        // 通知其他进程更新请求时间
        if (MultiProcessChecker.isMultiProcess()) {
            d(timestamp);
        }
        com.bytedance.sdk.component.threadpool.TaskExecutor.execute(this, 10);
    }
    /**
     * 请求更新配置，距上次请求间隔未满时跳过或延后执行
     */
    public void d(boolean needSyncUpdate) {
        // A sync request waits out at most the rest of a one-minute interval. A non-sync request
        // is simply skipped within ten minutes of the last request. Example: last request at
        // 100000 ms and now at 130000 ms gives a wait of 100000 + 60000 - 130000 = 30000 ms, so
        // the request is posted 30 s later. Because b_3 starts at 0, the first call in a process
        // passes both checks.
        try {
            // With no app id there is nothing to request, so neither path schedules anything.
            if (gb()) {
                return;
            }
            final long now = System.currentTimeMillis();
            if (needSyncUpdate) {
                // A delayed request is already queued, so a second one is not stacked on top of
                // it.
                if (h_3 != null) {
                    mq.hc(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                long lastReqHasWait =
                        an().get() + 60 * 1000 - now;//距离可再次请求的剩余时间
                if (lastReqHasWait > 0) {
                    h_3 = new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before hc() runs so that a later sync call can schedule a
                            // new delayed request.
                            h_3 = null;
                            hc(System.currentTimeMillis());
                        }
                    };
                    com.bytedance.sdk.component.utils.ThreadUtils.getMainHandler().postDelayed(h_3, lastReqHasWait);
                } else {
                    h_3 = null;
                    hc(now);
                }
            } else {
                // The non-sync path has no deferral: within ten minutes the call is dropped, not
                // postponed.
                if (now - an().get() < 10 * 60 * 1000) {
                    return;
                }
                hc(now);
            }
        } catch (Throwable throwable) {
        }
    }
    /**
     * Non-sync refresh, subject to the ten-minute throttle in d(boolean).
     */
    public void b() {
        d(false);
    }
    @Override
    public void run() {
        // When offline, the listener's failure callback runs and no request is made.
        if (!DeviceUtils.isNetworkConnected(this.hc_3)) {
            try {
                d_4.d();
            } catch (Throwable ignored) {
            }
            return;
        }
        if (gb()) {
            return;
        }
        if (tt.d() && !sy_2.d_4) {
            return;
        }

        // The same body is sent to the server and also passed to StatsBridge.reportEvent before
        // the request is queued.
        final JSONObject requestParams = u();
        final com.bytedance.sdk.component.net.cache.PostRequest reportRequest =
                com.bytedance.sdk.openadsdk.core.request.AdCoreLoader.getInstance().getNetClient().newPostRequest();
        String settingsUrl = AppEnvUtils.buildDefaultUrl(StringHelper.getString(""));
        // The default settings URL goes through StatsBridge.resolveUrl, which may replace it
        // before it is set on the request.
        reportRequest.setUrl(com.bytedance.sdk.openadsdk.bridge.StatsBridge.resolveUrl(reportRequest, settingsUrl));
        reportRequest.addHeader(StringHelper.getString(""), AppEnvUtils.getUserAgentOrLoad());
        reportRequest.setJsonBody(requestParams, StringHelper.getString(""));
        com.bytedance.sdk.openadsdk.bridge.StatsBridge.reportEvent(requestParams, 1);
        reportRequest.enqueue(new com.bytedance.sdk.component.tt.callback.ResponseCallback() {
            @Override
            public void onResponse(final com.bytedance.sdk.component.tt.cache.BaseRequest request,
                    final com.bytedance.sdk.component.tt.HttpResponse response) {
                // On a missing or unsuccessful response, the listener's failure callback runs,
                // then v_2.hc().rf(), then sy_2.hc(). This is the same cleanup as onFailure, minus
                // the plugin notifications.
                if (response == null || !response.isSuccess()) {
                    try {
                        gb.this.d_4.d();
                        v_2.hc().rf();
                    } catch (Throwable ignored) {
                    }
                    sy_2.hc();
                    return;
                }
                final Pair dataPair;
                try {
                    // A parse error or a payload that is not a JSONObject is reported and ends
                    // handling. The ready flag is left unchanged.
                    dataPair = com.bytedance.sdk.openadsdk.core.config.ResponseParser.parseResponse(response
                            , StringHelper.getString(""), false);
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter.getInstance().reportException(StringHelper.getString(""), e);
                    return;
                }
                final JSONObject data;
                try {
                    data = (JSONObject) dataPair.second;
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter.getInstance().reportException(StringHelper.getString(""), e);
                    return;
                }
                if (data == null) {
                    return;
                }
                try {
                    // A mode other than 1 stops handling before any listener call. An exception
                    // thrown by the check itself is ignored, and handling continues.
                    if (!gb.this.d(data)) {
                        mq.hc(StringHelper.getString(""), StringHelper.getString(""));
                        return;
                    }
                } catch (Throwable ignore) {
                }
                if (s_2.u) {
                    gb.this.d_4.d(data);
                }
                // Plugin installs run in a TimedTask with a 5-second timeout. Both the top-level
                // plugin array and the array nested inside the second object are passed to
                // PluginInstaller.
                new com.bytedance.sdk.openadsdk.core.plugin.TimedTask(StringHelper.getString("")).setTimeoutSeconds(5)
                        .start(new Runnable() {
                            @Override
                            public void run() {
                                JSONArray dArray = data.optJSONArray(StringHelper.getString(""));
                                if (dArray != null) {
                                    com.bytedance.sdk.openadsdk.core.he.plugin.PluginInstaller.getInstance().installPlugins(dArray);
                                }
                                JSONObject pangle = data.optJSONObject(StringHelper.getString(""));
                                if (pangle != null) {
                                    JSONArray pArray =
                                            pangle.optJSONArray(StringHelper.getString(""));
                                    if (pArray != null) {
                                        com.bytedance.sdk.openadsdk.core.he.plugin.PluginInstaller.getInstance().installPlugins(pArray);
                                    }
                                }
                            }
                        });
                // If d_4.hc(data) throws, the remaining steps in this block are skipped, an_3
                // stays unset, and the error is reported with the stack map from d(Throwable).
                try {
                    gb.this.d_4.hc(data);
                    sy_2.d();
                    if (!an_3) {
                        an_3 = true;
                    }
                    com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getLevelConfig().applyRemoteConfig();
                    com.bytedance.sdk.openadsdk.core.s.d.hc();
                } catch (Throwable e) {
                    com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter.getInstance()
                            .reportError(StringHelper.getString(""),
                                    gb.this.d(e), e);
                }
                // Flush runs whether or not the block above succeeded.
                com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter.getInstance().flush();
                // Tells the other processes to refresh. Their receivers respond to this type 2
                // broadcast by calling the listener's d().
                if (MultiProcessChecker.isMultiProcess()) {
                    gb.hc();
                }
                com.bytedance.sdk.openadsdk.bridge.StatsBridge.reportEventChecked(data, 1);
            }
            @Override
            public void onFailure(final com.bytedance.sdk.component.tt.cache.BaseRequest request, final IOException e) {
                try {
                    final Iterator<String> names = com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getPluginConfigs().keys();
                    while (names.hasNext()) {
                        com.bytedance.sdk.openadsdk.core.he.plugin.PluginInstaller.getInstance()
                                .notifyPluginEvent(names.next(), 1007);
                    }
                } catch (Throwable e1) {
                }
                try {
                    gb.this.d_4.d();
                    v_2.hc().rf();
                } catch (Throwable ignored) {
                }
                sy_2.hc();
            }
        });
    }
    /**
     * 构建请求参数JsonObject
     */
    public JSONObject u() {
        final JSONObject jo = new JSONObject();
        try {
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.tc.an());
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.tc.h());
            jo.put(StringHelper.getString(""), AppLogHelper.getDeviceId(false));
            jo.put(StringHelper.getString(""), DeviceInfo.v());
            jo.put(StringHelper.getString(""), DeviceUtils.getNetworkType(this.hc_3));
            jo.put(StringHelper.getString(""), 1);
            jo.put(StringHelper.getString(""), 0);
            jo.put(StringHelper.getString(""), Build.VERSION.SDK_INT);
            jo.put(StringHelper.getString(""), String.valueOf(Build.VERSION.RELEASE));
            jo.put(StringHelper.getString(""), SdkConfig.version);
            jo.put(StringHelper.getString(""), StringHelper.getString(""));
            jo.put(StringHelper.getString(""), s_2.d());
            jo.put(StringHelper.getString(""), true);
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.plugin.AdGuard.getSwitchState());
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.mk.tt.c());
            jo.put(StringHelper.getString(""), AppEnvUtils.getPackageName2());
            final boolean isTcValid = AppEnvUtils.isTcWebAvailable();
            // Sends 1 when the tc web component is available and 2 otherwise.
            jo.put(StringHelper.getString(""), isTcValid ? 1 : 2);
            jo.put(StringHelper.getString(""), AppEnvUtils.getAppVersionName());
            jo.put(StringHelper.getString(""), AppEnvUtils.getAppVersionCode());
            jo.put(StringHelper.getString(""), Build.MANUFACTURER);
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getAppId());
            // Time in seconds. It is used both as a field and in the signature.
            long timestamp = System.currentTimeMillis() / 1000;
            jo.put(StringHelper.getString(""), timestamp);
            // The signature input is the app id, the seconds value and the SDK version
            // concatenated as text, hashed with FileHashUtils.hash. Example: app id "123", time
            // 456 and version 7 give "1234567". When the app id is null the input stays empty.
            String originSignStr = "";
            if (com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getAppId() != null) {
                originSignStr =
                        com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getAppId().concat(String.valueOf(timestamp)).concat(String.valueOf(SdkConfig.version));
            }
            jo.put(StringHelper.getString(""), FileHashUtils.hash(originSignStr));
            mq.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString(""))
                    .append(AppEnvUtils.getAppVersionName()).append(StringHelper.getString(""))
                    .append(Build.MANUFACTURER).toString());
            jo.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.fs.tc.mk());
            jo.put(StringHelper.getString(""), s_2.an_3);
            jo.put(StringHelper.getString(""), an_2.d().b());
            jo.put(StringHelper.getString(""), tc_2.w().an());
            com.bytedance.sdk.openadsdk.cb.hc.d(jo);
            com.bytedance.sdk.openadsdk.cb.hc.hc(jo);
            jo.put(StringHelper.getString(""), s_2.b());
            // The per-plugin map from tt() is added only when s_2.d() is true.
            if (s_2.d()) {
                JSONObject plugins = tt();
                jo.put(StringHelper.getString(""), plugins);
            }
            jo.put(StringHelper.getString(""), DeviceInfo.h());
            jo.put(StringHelper.getString(""), 1);
            // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's primary ABI.
            jo.put(StringHelper.getString(""), Build.SUPPORTED_ABIS[0]);
            // The optional fields below are added only when non-empty, positive or non-null, so
            // they are absent from the body rather than sent as blanks.
            String tcRaValue = tc_2.w().ra();
            if (!TextUtils.isEmpty(tcRaValue)) {
                jo.put(StringHelper.getString(""), tcRaValue);
            }
            long initTime = v_2.hc().bc();
            if (initTime > 0) {
                jo.put(StringHelper.getString(""), initTime);
            }
            JSONObject packer = v_2.hc().hv();
            if (packer != null) {
                jo.put(StringHelper.getString(""), packer);
            }
            // A value that does not parse as a number is sent as -1.
            try {
                String hasLowMemory =
                        com.bytedance.sdk.openadsdk.core.yi.d_2.d().d(StringHelper.getString(""),
                                StringHelper.getString(""));
                double memory = Double.parseDouble(hasLowMemory);
                jo.put(StringHelper.getString(""), memory);
            } catch (NumberFormatException e) {
                jo.put(StringHelper.getString(""), -1);
            }
            jo.put(StringHelper.getString(""),
                    com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().isFlagEnabled() ? 1 : 0);
        } catch (Throwable ignored) {
        }
        return jo;
    }
    /**
     * Adds a level from LevelConfig to each plugin entry that has a non-empty name and an object
     * value. It writes into the object returned by getPluginConfigs and returns that same object.
     * A null result gives a new, empty object. A JSONException from put affects only that one
     * plugin.
     */
    public static JSONObject tt() {
        final JSONObject plugins = com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getPluginConfigs();
        if (plugins == null) {
            return new JSONObject();
        } else {
            Iterator<String> iterator = plugins.keys();
            while (iterator.hasNext()) {
                String pluginName = iterator.next();
                if (!TextUtils.isEmpty(pluginName)) {
                    JSONObject pluginObj = plugins.optJSONObject(pluginName);
                    if (pluginObj != null) {
                        try {
                            com.bytedance.sdk.openadsdk.core.level.LevelConfig levelConfig = com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getLevelConfig();
                            pluginObj.put(StringHelper.getString(""), levelConfig.getLevelFor(pluginName));
                        } catch (JSONException e) {
                            mq.d(e);
                        }
                    }
                }
            }
        }
        return plugins;
    }
    /**
     * 读取并保存下发的模式值，值为1时继续处理响应
     */
    private boolean d(final JSONObject jsonObject) {
        try {
            JSONObject modeObj = jsonObject.optJSONObject(StringHelper.getString(""));
            if (modeObj != null) {
                int mode = modeObj.optInt(StringHelper.getString(""), 1);
                tt.d(mode);
                mq.d(StringHelper.getString(""),
                        StringHelper.getString("")
                        .concat(String.valueOf(mode)));
                return mode == 1;
            }
        } catch (Throwable ignored) {
        }
        return true;
    }
    /**
     * 广播，通知其他进程刷新配置
     */
    public static void hc() {
        final Context context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setPackage(AppEnvUtils.getPackageName2());
            intent.setAction(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), 2);
            com.bytedance.sdk.openadsdk.core.SdkContext.getContext()
                    .sendBroadcast(intent, AppEnvUtils.getPackageName2() + StringHelper.getString(""));
        } catch (Throwable ignored) {
        }
    }
    /**
     * Both d(boolean) and run() use this to skip all work while no app id is set.
     */
    private boolean gb() {
        return TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.SdkSettings2.getInstance().getAppId());
    }



    /**
     * 判断当前的配置是否准备就绪
     */
    public static boolean h() {
        return an_3;
    }


    /**
     * Overwrites the ready flag and returns the same value, so the call can be used inline.
     */
    public static boolean hc(boolean settingsReady) {
        gb.an_3 = settingsReady;
        return settingsReady;
    }
    /**
     * Maps the 1-based frame index to the frame's text. Example: three frames give keys "1", "2"
     * and "3". A null frame is skipped but still counted, so each key matches the frame's
     * position.
     */
    private JSONObject d(Throwable e) {
        final JSONObject jo = new JSONObject();
        if (e == null) {
            return jo;
        }
        int lineNum = 0;
        StackTraceElement[] elements = e.getStackTrace();

        for (StackTraceElement element : elements) {
            lineNum++;
            if (element != null) {
                try {
                    jo.putOpt(String.valueOf(lineNum), element.toString());
                } catch (JSONException ex) {
                }
            }
        }
        return jo;
    }

    /**
     * 广播接收器，用于接收其他进程发来的更新通知
     */
    public class d extends BroadcastReceiver {
        /**
         * Private, so instances are made only inside gb. Being an inner class, each instance
         * reaches the d_4 listener of the gb that created it.
         */
        private d() {
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            mq.d(StringHelper.getString(""),
                    StringHelper.getString(""));
            int type = intent.getIntExtra(StringHelper.getString(""), -1);
            if (type == 1) {//更新时间
                long timestamp = intent.getLongExtra(StringHelper.getString(""), -1);
                // Any positive time is stored even if it is older than the current value, so b_3
                // always follows the latest broadcast received.
                if (timestamp > 0) {
                    an().set(timestamp);
                }
            } else {//刷新内容
                try {
                    if (type == 2 && gb.this.d_4 != null) {
                        gb.this.d_4.d();
                    }
                } catch (Throwable ignore) {
                }
            }
        }
    }
}
