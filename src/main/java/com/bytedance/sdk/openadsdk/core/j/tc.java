/*
 * Holds SDK-wide settings and a cache of per-id entries, and keeps both in step with persistent
 * storage. hc(JSONObject) copies a server response into the fields and hands sub-objects to other
 * config classes. It then calls tt() and re(), which pass the fields to the b_3 store and to the
 * SharedPreferences file from cs(). At startup d() reads the same keys back and also ends with
 * tt(). Most getters are lazy: while a field still holds its starting marker value they read the
 * store returned by hc(). Per-id entries are parsed by b(JSONObject), written by an(JSONObject),
 * and looked up by yo(String) and w(String), which try the zw cache, then a store, then a default
 * built from the id alone.
 */
package com.bytedance.sdk.openadsdk.core.j;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.component.widget.web.MultiWebview;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.bytedance.sdk.openadsdk.core.ba_2;
import com.bytedance.sdk.openadsdk.core.webview.check.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.core.appenv.fs;
import com.bytedance.sdk.openadsdk.core.appenv.BooleanCache;
import com.bytedance.sdk.openadsdk.core.appenv.s;
import com.bytedance.sdk.openadsdk.core.appenv.AdSlotConfigUtils;
import com.bytedance.sdk.openadsdk.core.appenv.yi;
import com.bytedance.sdk.openadsdk.core.nativeexpress.sy;
import com.bytedance.sdk.openadsdk.core.s_2;
import com.bytedance.sdk.openadsdk.core.settings2.JsonHolder;
import com.bytedance.sdk.openadsdk.core.settings2.bc;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.PackageManager2;
import com.bytedance.sdk.openadsdk.core.settings2.ResultInfo;
import com.bytedance.sdk.openadsdk.core.settings.u;
import com.bytedance.sdk.openadsdk.core.settings2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.ThresholdConfig;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig2;
import com.bytedance.sdk.openadsdk.core.settings2.SdkSwitchConfig;
import com.bytedance.sdk.openadsdk.core.tc_2;
import com.bytedance.sdk.openadsdk.core.v_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.UiStringHelper;
import app.download.core.StringHelper;

/**
 * Implements u; d(), d(JSONObject) and hc(JSONObject) are its overrides. Every field is public and
 * mutable. Fields that start at Integer.MAX_VALUE, Integer.MIN_VALUE, -1, 2147483647L or a fixed
 * default act as a "not read yet" marker. The matching getter compares against that marker before
 * reading hc(), so a stored value equal to the marker is read again on every call.
 */
public class tc implements u {
    /**
     * Null default for pa, used both when d() reads the store and when hc(JSONObject) reads the
     * response, so ic() can return null when neither holds a value.
     */
    public static final String cw = null;
    /**
     * Static, so the latch set by ij() is shared by every instance in the process. ur records that
     * the latch has been taken, and iv holds the latched copy of tm.
     */
    public static volatile boolean iv;
    public static volatile boolean ur;
    public JSONObject ba_3;
    public JSONObject bd;
    /**
     * Lazily built by jw() from s.d(c()). It is only used for dd, and only while bt equals 1.
     */
    public volatile com.bytedance.sdk.component.c.d.hc c_3;
    public String dc;
    public sy dv;
    public hc eh;
    /**
     * Opened on first use by cs() under the name b(). It holds ox, fv, ij, qo, fj, lt and one
     * response boolean, and re() writes them with apply(), so those writes complete
     * asynchronously.
     */
    public SharedPreferences el;
    public bc gw;
    public boolean hr;
    public boolean ki;
    public long mt;
    public WebViewBlankChecker nv;
    public String ox;
    public String p;
    public String pa;
    public String r;
    public String s_3;
    public boolean tj;
    public JsonHolder tr;
    public JSONObject uq;
    public String us_3;
    public JSONObject vg;
    public String ww;
    public int zg;
    /**
     * Built on the first gb() call even when gb() then returns null, because the s.hc() test runs
     * after creation.
     */
    public volatile com.bytedance.sdk.component.c.d.hc zk;
    /**
     * tr() reads the store while an_3 is still Integer.MAX_VALUE. After c(JSONObject) or d() runs,
     * the field holds a real value and tr() stops reading.
     */
    public int an_3 = Integer.MAX_VALUE;
    /**
     * A synchronized set rebuilt by c(JSONObject) and d(), and lazily by nv() when empty. Empty
     * strings from the response are dropped, and duplicates collapse.
     */
    public Set<String> h_3 = Collections.synchronizedSet(new HashSet<>());
    public int gb_3 = Integer.MAX_VALUE;
    public int tt_3 = Integer.MAX_VALUE;
    public int tc = Integer.MAX_VALUE;
    public int mk = Integer.MAX_VALUE;
    public String mq_3 = null;
    public int uo = Integer.MAX_VALUE;
    public int k_3 = Integer.MAX_VALUE;
    /**
     * Integer.MIN_VALUE is the marker here because the stored defaults (0, -1, 1) are all ordinary
     * ints. k() and e() test for it.
     */
    public int e = Integer.MIN_VALUE;
    public int cb = Integer.MIN_VALUE;
    public int w = Integer.MIN_VALUE;
    /**
     * mq() reads the store while this is -1, and the store default is also -1. With nothing
     * stored, every mq() call reads the store again.
     */
    public int yo = -1;
    public int rf_3 = Integer.MIN_VALUE;
    public String jh = null;
    /**
     * z() reads the store whenever this is 0. A stored 0 therefore costs a store read on each
     * call, and only a non-zero value sticks.
     */
    public int d_4 = 0;
    public int sy_3 = Integer.MIN_VALUE;
    public int de = Integer.MAX_VALUE;
    /**
     * s() re-reads whenever the field equals 10. Because its store default is also 10, the value
     * 10 is never kept as loaded.
     */
    public int hc_3 = 10;
    public int v = Integer.MAX_VALUE;
    public com.bytedance.sdk.openadsdk.core.log.LogConfig np = null;
    public com.bytedance.sdk.openadsdk.core.dislike.c yi_3 = null;
    public boolean he_3 = false;
    public int vv_3 = Integer.MAX_VALUE;
    /**
     * A concurrent cache of parsed entries keyed by id. an(JSONObject) clears and refills it, and
     * de and sy add single entries on a cache miss. Default entries built by yo and w are never
     * put here.
     */
    public final Map<String, d_2> zw = new ConcurrentHashMap<>();
    public Map<String, com.bytedance.sdk.component.adexpress.d.b.c> j_3 = new HashMap<>();
    public Set<String> z_3 = Collections.synchronizedSet(new HashSet<>());
    public final List<Object> fs_3 = new CopyOnWriteArrayList<>();
    public JSONObject hv = null;
    public String bc_2 = "";
    public int y = Integer.MAX_VALUE;
    public int wl = Integer.MAX_VALUE;
    /**
     * Time of the last hc(JSONObject), in currentTimeMillis, persisted by re() and restored by
     * d(). jm() and ed() return null once it is more than 172800000 ms (48 hours) old.
     */
    public long q = 0L;
    /**
     * ru, yn and l_3 are sorted concurrent sets filled from response arrays. yn and l_3 are also
     * rebuilt inside synchronized blocks on themselves, the same lock ed() holds while iterating
     * yn.
     */
    public Set<String> ru = new ConcurrentSkipListSet<>();
    public Set<String> yn = new ConcurrentSkipListSet<>();
    public Set<String> l_3 = new ConcurrentSkipListSet<>();
    public int fu = Integer.MAX_VALUE;
    public int xp = Integer.MAX_VALUE;
    /**
     * 2147483647L is the marker v() tests. Once read, the stored default of 5000 replaces it.
     */
    public long to = 2147483647L;
    public int ra = Integer.MAX_VALUE;
    public int rw = Integer.MAX_VALUE;
    public int ia = Integer.MAX_VALUE;
    public int nw = Integer.MAX_VALUE;
    /**
     * dz and nr stay at 0 and serve as the defaults and markers for i and ey. yi() and us()
     * re-read the store while i equals dz or ey equals nr.
     */
    public int dz = 0;
    public long nr = 0L;
    public int i = 0;
    public long ey = 0L;
    public int qr = Integer.MAX_VALUE;
    public JSONObject ar = null;
    public JSONObject t_2 = null;
    /**
     * he() re-reads while ph is 3, with a store default of 5. Values outside 1..100 are reported
     * as 5 without changing the field.
     */
    public int ph = 3;
    /**
     * gv is computed once per instance and seeds qy. j() treats qy == gv as "not read yet", and
     * d() and hc(JSONObject) also use gv as the fallback.
     */
    public final int gv = com.bytedance.sdk.openadsdk.d.hc.hc.b();
    public int qy = gv;
    /**
     * Key used for the gw config in the response, in d(JSONObject) and in the b_3 store alike.
     * Reading, writing and refreshing gw all depend on this one value.
     */
    public final String nf = StringHelper.getString("");
    public int fy = Integer.MAX_VALUE;
    public int zv = Integer.MAX_VALUE;
    public String um = null;
    public String fv = null;
    public int pq = Integer.MAX_VALUE;
    public int kb = Integer.MAX_VALUE;
    public int js = Integer.MAX_VALUE;
    public int wb = 0;
    public float mb = 0.0F;
    public float o = 0.0F;
    public boolean f = false;
    public float oc = 8.5F;
    public float rs = 7.3F;
    public String hg = null;
    public String gu = null;
    public String ho = StringHelper.getString("");
    public int ic = Integer.MAX_VALUE;
    public int ec = Integer.MAX_VALUE;
    public int jm = 3;
    public int cj = 2;
    /**
     * Set true at the start of d() and read by vg(). It is volatile so other threads see that a
     * restore has begun.
     */
    public volatile boolean lv = false;
    /**
     * dc() treats any negative value as "not read yet". Once the store default 0.0F is loaded it
     * is no longer negative, so it is not read again.
     */
    public float ed = -1.0F;
    /**
     * Exact float marker compared by dz(). Any other value, including one parsed from the
     * response, counts as loaded.
     */
    public float nk = 2.1474836E09F;
    public JSONObject om = null;
    public int eu = Integer.MAX_VALUE;
    public int qv = 2;
    public JSONObject xi = null;
    public JSONObject yb = null;
    public boolean ai = false;
    public int mg = 3;
    public int xn = 0;
    public int yw = 1;
    public int wz = Integer.MAX_VALUE;
    public JSONObject n = null;
    public int m = 0;
    public String dr = null;
    public int vs = 0;
    public int vo = 0;
    public String g = null;
    public int xq = 1;
    public boolean yl = true;
    public boolean nz = false;
    public JSONObject ua = null;
    public int sz = 1;
    public String bq = StringHelper.getString("");
    public int ij = 0;
    public ResultInfo is = new ResultInfo();
    public int qo = 0;
    public int bt = 0;
    public String dd = "";
    public String fj = StringHelper.getString("");
    public String lt = StringHelper.getString("");
    public int ri = -1;
    public long hu = -1L;
    public int jg = 0;
    public long tb = 2147483647L;
    public int x = Integer.MAX_VALUE;
    public int ka = Integer.MAX_VALUE;
    public int nu = Integer.MAX_VALUE;
    public int ss = Integer.MAX_VALUE;
    public int a = Integer.MAX_VALUE;
    public volatile int ol = Integer.MAX_VALUE;
    /**
     * Opened lazily under the name u() by an(JSONObject) and de, only on the path where gb()
     * returns null.
     */
    public volatile SharedPreferences ii = null;
    public JSONObject qi = null;
    /**
     * Opened by wz() under the name an() with double-checked locking on tl. It is volatile so the
     * unlocked first check sees a fully assigned reference.
     */
    public volatile SharedPreferences ji = null;
    /**
     * Lock object used only by wz().
     */
    public Object tl = new Object();
    /**
     * The main store, created lazily by hc(). re() passes every field to it, d() reads them back,
     * and the package callbacks in hc(JSONObject) also write to it.
     */
    public volatile com.bytedance.sdk.component.c.d.hc b_3 = null;
    public JSONObject nx = null;
    public boolean qa = false;
    public boolean pk = false;
    public boolean jw = false;
    public int u_3 = 0;
    public com.bytedance.sdk.openadsdk.core.settings.FlagConfig le = new com.bytedance.sdk.openadsdk.core.settings.FlagConfig();
    public boolean re = true;
    public boolean cs = false;
    public int bk = 0;
    public int gl = Integer.MAX_VALUE;
    public boolean mf = false;
    public int rp = 0;
    /**
     * Plain HashMap of extra values from the response or the stored string xf. d() and
     * hc(JSONObject) clear and refill it, and d(String, T) reads it without locking.
     */
    public Map<String, Object> tx = new HashMap<>();
    public String xf = "";
    /**
     * wm is the stored flag. nt is a copy that ec() takes on its first call and returns
     * afterwards, so later changes to wm are not seen by ec().
     */
    public Boolean wm = null;
    public Boolean nt = null;
    public boolean bn = false;
    public boolean dx = false;
    public boolean dy = false;
    public boolean xk = false;
    public int hn = Integer.MAX_VALUE;
    public volatile boolean tm = false;
    public volatile int lu = Integer.MAX_VALUE;
    public volatile int qk = Integer.MAX_VALUE;
    public boolean pw = true;
    public int di = 1;
    public int fl = 0;

    /**
     * Name of the store ji opens. One of two names is chosen by
     * com.bytedance.sdk.openadsdk.core.c.d.h(), the same test c() and u() use for their store
     * names.
     */
    public static String an() {
        return StringHelper.getString(com.bytedance.sdk.openadsdk.core.c.d.h() ? ""
                : "");
    }

    /**
     * Caches the per-slot configs of the response and writes them to the slot stores.
     */
    private void an(JSONObject object) {
        // With no array or an empty array the method does nothing, so the existing cache and
        // stored entries stay as they are.
        JSONArray array = object.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            int length = array.length();
            if (length > 0) {
                // The cache is cleared only once a non-empty array has arrived. Ids missing from
                // the new array leave memory, but their stored JSON is not removed.
                zw.clear();
                // Opens ji before the loop, so the per-entry copy into ji can use it.
                wz();
                // Picks the destination. A non-null remote store gets one remote.d call per entry.
                // Otherwise an editor on ii collects the writes and commits once at the end.
                com.bytedance.sdk.component.c.d.hc remote = gb();
                int i = 0;
                SharedPreferences.Editor editor = null;
                SharedPreferences.Editor prefsEditor;
                if (remote == null) {
                    if (ii == null) {
                        ii = hc_2.hc(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), u(), 0);
                    }
                    prefsEditor = ii.edit();
                } else {
                    prefsEditor = null;
                }
                for (; i < length; i++) {
                    JSONObject slotJson = array.optJSONObject(i);
                    // b returns null only for a null object. An element that is not a JSON object
                    // is skipped, and nothing is cached or stored for it.
                    d_2 slotConfig = b(slotJson);
                    if (slotConfig != null) {
                        zw.put(slotConfig.d, slotConfig);
                        // Entries for which com.bytedance.sdk.openadsdk.core.b.c.d().h(...) is
                        // true get their raw JSON copied into ji too. The editor is created on the
                        // first such entry only.
                        if (com.bytedance.sdk.openadsdk.core.b.c.d().h(slotConfig.b())) {
                            if (editor == null && ji != null) {
                                editor = ji.edit();
                            }
                            if (editor != null) {
                                // Raw JSON is stored under the key from jh, so sy and de can parse
                                // it back later through the same b(JSONObject).
                                editor.putString(jh(slotConfig.d), slotJson.toString());
                            }
                        }
                        if (remote != null) {
                            remote.d(jh(slotConfig.d), slotJson.toString());
                        } else if (prefsEditor != null) {
                            prefsEditor.putString(jh(slotConfig.d), slotJson.toString());
                        }
                        com.bytedance.sdk.openadsdk.tools.AdLog.record(slotConfig.d, slotJson);
                    }
                }
                // Both editors are committed synchronously inside one try. If the first commit
                // throws, the second is not attempted, and the failure's message goes only to
                // mq.hc.
                try {
                    if (editor != null) {
                        editor.commit();
                    }
                    if (prefsEditor != null) {
                        prefsEditor.commit();
                    }
                } catch (Throwable e) {
                    mq.hc(StringHelper.getString(""),
                            new StringBuilder(StringHelper.getString("")).append(e.getMessage())
                            .toString());
                }
            }
        }
    }

    /**
     * Parses a per-slot config; out-of-range modes fall back to their defaults.
     */
    public static d_2 b(JSONObject object) {
        // A null object yields null. For any other object, including an empty one, each value
        // falls back to its own default, so a complete entry is always returned.
        if (object == null) {
            return null;
        }
        // optString yields an empty id when the key is missing. That is how yo and w's default
        // entries, which carry only the id, get their key.
        String slotId = object.optString(StringHelper.getString(""));
        boolean enabledFlag = AdSlotConfigUtils.getBooleanOrDefault(object, StringHelper.getString(""), false);
        long timeValue = AdSlotConfigUtils.getLongOrDefault(object, StringHelper.getString(""), 0L);
        boolean switchFlag = AdSlotConfigUtils.getBooleanOrDefault(object, StringHelper.getString(""), false);
        int countValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1);
        int rawMode = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1);
        int rawSecondaryMode = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int levelValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 2);
        int switchValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1);
        int optionValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int typeValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int styleValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1);
        int orderValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int limitValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int stateValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1);
        int delayMs = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 1500);
        boolean extraFlag = AdSlotConfigUtils.getBooleanOrDefault(object, StringHelper.getString(""), false);
        int retryValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 2);
        int percentValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 100);
        int intervalMs = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 2000);
        int sourceValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        int indexValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), -1);
        int strategyValue = AdSlotConfigUtils.getIntOrDefault(object, StringHelper.getString(""), 0);
        // Only 0, 1 and 2 pass mq(int). An invalid first mode becomes 1 and an invalid second mode
        // becomes 0, so rawMode 5 gives 1, rawSecondaryMode 3 gives 0, and 2 stays 2.
        int mode = !mq(rawMode) ? 1 : rawMode;
        int secondaryMode = mq(rawSecondaryMode) ? rawSecondaryMode : 0;
        // Every parsed value goes through one chain of calls starting at d_2.d(), and b returns
        // whatever the last call in the chain yields.
        return d_2.d().d(slotId).tt(countValue).tc(mode).mk(levelValue).mq(switchValue).uo(typeValue).k(styleValue)
                .h(orderValue).an(secondaryMode).e(stateValue).c(optionValue).u(delayMs).b(intervalMs).cb(retryValue)
                .w(percentValue).gb(limitValue).b(extraFlag).yo(sourceValue).d(timeValue).hc(enabledFlag).d(switchFlag)
                .hc(indexValue).d(strategyValue);
    }

    /**
     * Name of the main store built in hc(), also used by cs() for the SharedPreferences file.
     */
    public static String b() {
        return StringHelper.getString("");
    }

    /**
     * Name of the store behind jw(), chosen by the same com.bytedance.sdk.openadsdk.core.c.d.h()
     * test as an() and u().
     */
    public static String c() {
        return StringHelper.getString(com.bytedance.sdk.openadsdk.core.c.d.h() ? ""
                : "");
    }

    /**
     * A null object resets the group to the same defaults the optInt calls use. A missing
     * sub-object and an empty one therefore leave identical values, and either way the lazy
     * getters stop reading the store.
     */
    private void c(JSONObject object) {
        if (object != null) {
            an_3 = object.optInt(StringHelper.getString(""), 0);
            JSONArray array = object.optJSONArray(StringHelper.getString(""));
            // Cleared before refilling, so the set always mirrors the latest array. Empty strings
            // are skipped.
            h_3.clear();
            if (array != null && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    String item = array.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        h_3.add(item);
                    }
                }
            }
            gb_3 = object.optInt(StringHelper.getString(""), 0);
            tt_3 = object.optInt(StringHelper.getString(""), 2);
            tc = object.optInt(StringHelper.getString(""), 5);
            k_3 = object.optInt(StringHelper.getString(""), 0);
            mq_3 = object.optString(StringHelper.getString(""),
                    StringHelper.getString(""));
            uo = object.optInt(StringHelper.getString(""), 0);
            mk = object.optInt(StringHelper.getString(""), 0);
            return;
        }
        an_3 = 0;
        h_3.clear();
        gb_3 = 0;
        tt_3 = 2;
        tc = 5;
        k_3 = 0;
        mq_3 = StringHelper.getString("");
        uo = 0;
        mk = 0;
    }

    /**
     * Opens the file under the name b() on first use and returns the same handle afterwards.
     */
    private SharedPreferences cs() {
        if (el == null) {
            el = hc_2.hc(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), b(), 0);
        }
        return el;
    }

    /**
     * Reads the raw JSON through the remote store when gb() returns one, otherwise through ii. An
     * empty value or a parse failure returns null, and a parsed entry is also put into zw.
     */
    private d_2 de(String slotId) {
        com.bytedance.sdk.component.c.d.hc remote = gb();
        d_2 slotConfig = null;
        try {
            String string;
            if (remote == null) {
                if (ii == null) {
                    ii = hc_2.hc(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), u(), 0);
                }
                string = ii.getString(jh(slotId), "");
            } else {
                string = remote.hc(jh(slotId), "");
            }
            if (!TextUtils.isEmpty(string)) {
                slotConfig = b(new JSONObject(string));
                zw.put(slotId, slotConfig);
            }
        } catch (Throwable e) {
            mq.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
        }
        return slotConfig;
    }

    /**
     * Store key for an id: a fixed prefix plus the id. String.valueOf turns a null id into the
     * text "null" rather than failing.
     */
    private String jh(String slotId) {
        return StringHelper.getString("").concat(String.valueOf(slotId));
    }

    /**
     * Lazily builds c_3 from the name c(). Only ka(), d() and re() use it, and only for dd.
     */
    private com.bytedance.sdk.component.c.d.hc jw() {
        if (c_3 == null) {
            c_3 = s.d(c());
        }
        return c_3;
    }

    /**
     * Runs com.bytedance.sdk.openadsdk.core.yi.hc.d.d() on a TaskExecutor thread. hc(JSONObject)
     * calls it last, after the settings are persisted.
     */
    private void le() {
        com.bytedance.sdk.component.threadpool.TaskExecutor.execute(new com.bytedance.sdk.component.threadpool.NamedTask("") {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.yi.hc.d.d();
            }
        });
    }

    /**
     * True only for 0, 1 and 2. b(JSONObject) uses it to reject out-of-range mode values.
     */
    public static boolean mq(int i) {
        return i == 0 || i == 1 || i == 2;
    }

    /**
     * Writes the current settings to the persistent stores.
     */
    private void re() {
        // Calling hc() first ensures b_3 exists before the long run of writes through this.b_3.
        hc();
        this.b_3.d(StringHelper.getString(""), ox);
        this.b_3.d(StringHelper.getString(""), di);
        // p is skipped when empty or equal to the compared constant, so in those cases the stored
        // value stays as it was.
        if (!StringHelper.getString("")
                .equals(p) && !TextUtils.isEmpty(p)) {
            this.b_3.d(StringHelper.getString(""), p);
        }
        // Values written through this editor (ox, fv, ij, qo, fj, lt) land in the cs() file. ox
        // and fv also go to b_3, so both stores hold them.
        SharedPreferences.Editor editor = cs().edit();
        editor.putString(StringHelper.getString(""), ox);
        this.b_3.d(StringHelper.getString(""), fv);
        editor.putString(StringHelper.getString(""), fv);
        this.b_3.d(StringHelper.getString(""), r);
        // JSON fields guarded by a null check keep their previously stored string when null.
        // Fields written through a "null ? empty" expression, such as tr, nv, t_2 and dv,
        // overwrite the stored value with an empty string instead.
        if (ba_3 != null) {
            this.b_3.d(StringHelper.getString(""), ba_3.toString());
        }
        this.b_3.d(StringHelper.getString(""), mt);
        this.b_3.d(StringHelper.getString(""), zv);
        this.b_3.d(StringHelper.getString(""), dc);
        this.b_3.d(StringHelper.getString(""), tr != null ? tr.toString() : "");
        this.b_3.d(StringHelper.getString(""), nv != null ? nv.toString() : "");
        this.b_3.d(StringHelper.getString(""), y);
        this.b_3.d(StringHelper.getString(""), fu);
        this.b_3.d(StringHelper.getString(""), rw);
        this.b_3.d(StringHelper.getString(""), to);
        this.b_3.d(StringHelper.getString(""), ra);
        this.b_3.d(StringHelper.getString(""), ia);
        this.b_3.d(StringHelper.getString(""), nw);
        this.b_3.d(StringHelper.getString(""), yo);
        this.b_3.d(StringHelper.getString(""), rf_3);
        this.b_3.d(StringHelper.getString(""), ey);
        this.b_3.d(StringHelper.getString(""), i);
        this.b_3.d(StringHelper.getString(""), v);
        this.b_3.d(StringHelper.getString(""), d_4);
        this.b_3.d(StringHelper.getString(""), sy_3);
        this.b_3.d(StringHelper.getString(""), qr);
        this.b_3.d(StringHelper.getString(""), de);
        if (ar != null) {
            this.b_3.d(StringHelper.getString(""), ar.toString());
        }
        if (vg != null) {
            this.b_3.d(StringHelper.getString(""), vg.toString());
        }
        if (bd != null) {
            this.b_3.d(StringHelper.getString(""), bd.toString());
        }
        this.b_3.d(StringHelper.getString(""), wz);
        if (n != null) {
            this.b_3.d(StringHelper.getString(""), n.toString());
        }
        if (uq != null) {
            this.b_3.d(StringHelper.getString(""), uq.toString());
        }
        this.b_3.d(StringHelper.getString(""), t_2 == null ? "" : t_2.toString());
        this.b_3.d(StringHelper.getString(""), ph);
        this.b_3.d(StringHelper.getString(""), qy);
        this.b_3.d(StringHelper.getString(""), hc_3);
        this.b_3.d(StringHelper.getString(""), an_3);
        this.b_3.d(StringHelper.getString(""), h_3);
        this.b_3.d(StringHelper.getString(""), gb_3);
        this.b_3.d(StringHelper.getString(""), k_3);
        this.b_3.d(StringHelper.getString(""), tt_3);
        this.b_3.d(StringHelper.getString(""), tc);
        this.b_3.d(StringHelper.getString(""), mq_3);
        this.b_3.d(StringHelper.getString(""), uo);
        this.b_3.d(StringHelper.getString(""), mk);
        this.b_3.d(StringHelper.getString(""), wl);
        this.b_3.d(StringHelper.getString(""), pq);
        this.b_3.d(StringHelper.getString(""), kb);
        this.b_3.d(StringHelper.getString(""), js);
        this.b_3.d(StringHelper.getString(""), wb);
        this.b_3.d(StringHelper.getString(""), mb);
        this.b_3.d(StringHelper.getString(""), o);
        this.b_3.d(StringHelper.getString(""), oc);
        this.b_3.d(StringHelper.getString(""), rs);
        this.b_3.d(StringHelper.getString(""), f);
        this.b_3.d(StringHelper.getString(""), tj);
        // The Integer.MAX_VALUE marker is written as 0, so the marker itself never reaches the
        // store.
        this.b_3.d(StringHelper.getString(""), hn == Integer.MAX_VALUE ? 0 : hn);
        this.b_3.d(StringHelper.getString(""), ec);
        this.b_3.d(StringHelper.getString(""), jm);
        this.b_3.d(StringHelper.getString(""), cj);
        this.b_3.d(StringHelper.getString(""), hr);
        this.b_3.d(StringHelper.getString(""), q);
        this.b_3.d(StringHelper.getString(""), ru);
        this.b_3.d(StringHelper.getString(""), yn);
        this.b_3.d(StringHelper.getString(""), l_3);
        this.b_3.d(StringHelper.getString(""), pa);
        // A null wm is stored as false, so after a restore wm is never null.
        this.b_3.d(StringHelper.getString(""), wm != null ? wm.booleanValue() : false);
        this.b_3.d(StringHelper.getString(""), jh);
        this.b_3.d(StringHelper.getString(""), hg);
        this.b_3.d(StringHelper.getString(""), gu);
        this.b_3.d(StringHelper.getString(""), ho);
        this.b_3.d(StringHelper.getString(""), ic);
        this.b_3.d(StringHelper.getString(""), bc_2);
        this.b_3.d(StringHelper.getString(""), yb != null ? yb.toString() : "");
        this.b_3.d(StringHelper.getString(""), u_3);
        this.b_3.d(StringHelper.getString(""), re);
        this.b_3.d(StringHelper.getString(""), le.toString());
        this.b_3.d(StringHelper.getString(""), is.toString());
        this.b_3.d(StringHelper.getString(""), cs);
        this.b_3.d(StringHelper.getString(""), fy);
        this.b_3.d(StringHelper.getString(""), mf);
        this.b_3.d(StringHelper.getString(""), rp);
        this.b_3.d(StringHelper.getString(""), ki);
        this.b_3.d(StringHelper.getString(""), bn);
        this.b_3.d(StringHelper.getString(""), tm);
        this.b_3.d(StringHelper.getString(""), lu);
        this.b_3.d(StringHelper.getString(""), qk);
        this.b_3.d(StringHelper.getString(""), pw);
        this.b_3.d(StringHelper.getString(""), fl);
        // us_3 and s_3 are written only when non-empty, so an empty field never replaces a stored
        // value.
        if (!TextUtils.isEmpty(us_3)) {
            this.b_3.d(StringHelper.getString(""), us_3);
        }
        if (!TextUtils.isEmpty(s_3)) {
            this.b_3.d(StringHelper.getString(""), s_3);
        }
        this.b_3.d(StringHelper.getString(""), dv != null ? dv.toString() : "");
        this.b_3.d(StringHelper.getString(""), ed);
        this.b_3.d(StringHelper.getString(""), hu);
        this.b_3.d(StringHelper.getString(""), ri);
        this.b_3.d(StringHelper.getString(""), nk);
        this.b_3.d(StringHelper.getString(""), eu);
        this.b_3.d(StringHelper.getString(""), qv);
        this.b_3.d(StringHelper.getString(""), ai);
        this.b_3.d(StringHelper.getString(""), mg);
        this.b_3.d(StringHelper.getString(""), np != null ? np.toString() : "");
        this.b_3.d(StringHelper.getString(""), yi_3 != null ? yi_3.toString() : "");
        this.b_3.d(StringHelper.getString(""), he_3);
        this.b_3.d(StringHelper.getString(""), yl);
        this.b_3.d(StringHelper.getString(""), nz);
        this.b_3.d(StringHelper.getString(""), eh != null ? eh.toString() : "");
        this.b_3.d(StringHelper.getString(""), ua != null ? ua.toString() : "");
        this.b_3.d(StringHelper.getString(""), qi != null ? qi.toString() : "");
        this.b_3.d(StringHelper.getString(""), vs);
        this.b_3.d(StringHelper.getString(""), vo);
        this.b_3.d(StringHelper.getString(""), g);
        this.b_3.d(StringHelper.getString(""), xq);
        this.b_3.d(StringHelper.getString(""), sz);
        editor.putInt(StringHelper.getString(""), ij);
        editor.putInt(StringHelper.getString(""), qo);
        editor.putString(StringHelper.getString(""), fj);
        editor.putString(StringHelper.getString(""), lt);
        // apply() queues the cs() file writes asynchronously, while the remaining fields still go
        // to b_3 after this point.
        editor.apply();
        this.b_3.d(StringHelper.getString(""), bt);
        // dd goes to the separate jw() store only when bt is 1. It also needs the same
        // loadLocalMode / tc_2.w().us() condition that lets hc(JSONObject) call an(config).
        if (bt == 1 && (com.bytedance.sdk.openadsdk.core.config.SdkConfig.getInstance().loadLocalMode() || !tc_2.w().us())) {
            jw().d(StringHelper.getString(""), dd);
        }
        if (gw != null) {
            // gw is stored under nf, the same key d() reads with gw's default dr, which is null.
            this.b_3.d(nf, gw.toString());
        }
        this.b_3.d(StringHelper.getString(""), bk);
        this.b_3.d(StringHelper.getString(""), ww);
        this.b_3.d(StringHelper.getString(""), xn);
        this.b_3.d(StringHelper.getString(""), yw);
        this.b_3.d(StringHelper.getString(""), m);
        if (xi != null) {
            this.b_3.d(StringHelper.getString(""), xi.toString());
        }
        if (om != null) {
            this.b_3.d(StringHelper.getString(""), om.toString());
        }
        this.b_3.d(StringHelper.getString(""), bq);
        this.b_3.d(StringHelper.getString(""), vv_3);
        this.b_3.d(StringHelper.getString(""), gl);
        this.b_3.d(StringHelper.getString(""), jg);
        this.b_3.d(StringHelper.getString(""), tb);
        this.b_3.d(StringHelper.getString(""), x);
        this.b_3.d(StringHelper.getString(""), ka);
        this.b_3.d(StringHelper.getString(""), nu);
        this.b_3.d(StringHelper.getString(""), ss);
        this.b_3.d(StringHelper.getString(""), a);
        this.b_3.d(StringHelper.getString(""), zg);
        this.b_3.d(StringHelper.getString(""), qa);
        this.b_3.d(StringHelper.getString(""), pk);
        this.b_3.d(StringHelper.getString(""), jw);
        this.b_3.d(StringHelper.getString(""), nx != null ? nx.toString() : "");
        this.b_3.d(StringHelper.getString(""), e);
        this.b_3.d(StringHelper.getString(""), w);
        this.b_3.d(StringHelper.getString(""), cb);
        this.b_3.d(StringHelper.getString(""), xf);
        this.b_3.d(StringHelper.getString(""), dx);
        this.b_3.d(StringHelper.getString(""), dy);
        this.b_3.d(StringHelper.getString(""), xk);
        // The last step passes the same b_3 store to six other config classes, so their values
        // persist in the same place.
        SdkSwitchConfig.saveConfigTo(this.b_3);
        AdConfigManager.save(this.b_3);
        com.bytedance.sdk.openadsdk.core.sy.z.registerConfig(this.b_3);
        AdFeatureUtils.saveGlobals(this.b_3);
        PackageManager2.saveEnabled(this.b_3);
        FrequencyConfig2.saveSettings(this.b_3);
    }

    /**
     * Like de, but it reads only ji, which wz() opens first. A missing value, empty string or
     * parse failure returns null, and success also caches the entry in zw.
     */
    private d_2 sy(String slotId) {
        d_2 slotConfig = null;
        try {
            wz();
            String string = ji.getString(jh(slotId), null);
            if (!TextUtils.isEmpty(string)) {
                slotConfig = b(new JSONObject(string));
                zw.put(slotId, slotConfig);
            }
        } catch (Throwable e) {
            mq.hc(StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
        }
        return slotConfig;
    }

    /**
     * Static, and acts on the tc returned by v_2.hc(), which may be a different object from the
     * caller. If it is null, nothing happens.
     */
    public static void tt() {
        tc settings = v_2.hc();
        if (settings != null) {
            boolean currentFlag = settings.ey();
            // The value is rewritten only when the stored boolean at index 1 differs from ey(),
            // which avoids a redundant apply when nothing changed.
            if (com.bytedance.sdk.openadsdk.bridge.PrefsReader.toValueSet(tc_2.w().bc()).booleanValue(1) != currentFlag) {
                tc_2.w().bc()
                        .apply(UiStringHelper.getAdLoaderForType(10, Void.class)
                        .d(0,
                        new com.bytedance.sdk.openadsdk.core.fs.us()
                        .d(StringHelper.getString(""), com.bytedance.sdk.openadsdk.core.mk.tt.d(currentFlag))).hc());
            }
            // When yl is on and a gw config is present,
            // com.bytedance.sdk.openadsdk.core.live.hc_2.d().hc() is called. d() and
            // hc(JSONObject) both end here, so this runs after a restore and after an update.
            if (settings.yl && settings.gw != null) {
                com.bytedance.sdk.openadsdk.core.live.hc_2.d().hc();
            }
            ba_2.b();
            com.bytedance.sdk.openadsdk.core.mt.d.d().d(com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
        }
    }

    /**
     * The raw value is stored in y even when invalid, but 1 is returned for anything other than 0
     * or 1. hc(JSONObject) assigns the result back to y, so 7 ends as 1 and 0 stays 0.
     */
    private int u(JSONObject object) {
        int optInt = object.optInt(StringHelper.getString(""), 1);
        y = optInt;
        if (optInt != 0 && optInt != 1) {
            return 1;
        }
        return y;
    }

    /**
     * Name of the store used for per-id entries by ii and zk, chosen by the same
     * com.bytedance.sdk.openadsdk.core.c.d.h() test as an() and c().
     */
    public static String u() {
        return StringHelper.getString(com.bytedance.sdk.openadsdk.core.c.d.h() ? ""
                : "");
    }

    /**
     * Checks whether value is one of the items in ww, loading ww from hc() if it is empty.
     * String.split takes a regular expression, and matching is exact, so surrounding spaces make
     * an item differ.
     */
    private boolean v(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (TextUtils.isEmpty(ww)) {
            ww = hc().hc(StringHelper.getString(""), "");
        }
        if (TextUtils.isEmpty(ww)) {
            return false;
        }
        String[] parts = ww.split(StringHelper.getString(""));
        // split returns an empty array when ww contains only separators, and that case counts as
        // no match.
        if (parts.length == 0) {
            return false;
        }
        for (String part : parts) {
            if (value.equals(part)) {
                return true;
            }
        }
        return false;
    }

    public boolean a() {
        return mf;
    }

    /**
     * Re-reads while mb is 0.0F, with a store default of 4.5F. A stored 0.0F is therefore read on
     * every call.
     */
    public float ai() {
        if (mb == 0.0F) {
            mb = hc().hc(StringHelper.getString(""), 4.5F);
        }
        return mb;
    }

    /**
     * Negative entry values are clamped to 0 by Math.max, so -3 yields 0.
     */
    public int an(int i) {
        return Math.max(yo(String.valueOf(i)).tc, 0);
    }

    public int an(String slotId) {
        return w(slotId).e;
    }

    public JSONObject ar() {
        if (t_2 == null) {
            String json = hc().hc(StringHelper.getString(""), "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    t_2 = new JSONObject(json);
                } catch (Exception e) {
                    mq.d(e);
                }
            }
        }
        return t_2;
    }

    /**
     * Reads through yo, so an unknown id returns the value from a default entry rather than
     * failing.
     */
    public long b(String slotId) {
        return yo(slotId).v;
    }

    /**
     * The store is written only when the value changes, so repeated calls with the same value cost
     * nothing. mb() reads the same field back.
     */
    public void b(int ol) {
        if (this.ol != ol) {
            this.ol = ol;
            hc().d(StringHelper.getString(""), this.ol);
        }
    }

    /**
     * Lazy read with a store default of 100. d() also assigns rw directly from the store.
     */
    public int ba() {
        if (rw == Integer.MAX_VALUE) {
            rw = hc().hc(StringHelper.getString(""), 100);
        }
        return rw;
    }

    public long bc() {
        if (mt == 0L) {
            mt = hc().hc(StringHelper.getString(""), 0L);
        }
        return mt;
    }

    /**
     * ri starts at -1 as its marker, and the store default is 5.
     */
    public int bd() {
        if (ri == -1) {
            ri = hc().hc(StringHelper.getString(""), 5);
        }
        return ri;
    }

    public ResultInfo bq() {
        return is;
    }

    /**
     * Returns null for a null or empty g. Otherwise g is split by a regular-expression separator
     * into a fresh array.
     */
    public String[] bt() {
        String g = this.g;
        if (g != null && g.length() > 0) {
            return this.g.split(StringHelper.getString(""));
        }
        return null;
    }

    /**
     * True only when field b of the entry for this int id equals 1.
     */
    public boolean c(int i) {
        return yo(String.valueOf(i)).b == 1;
    }

    /**
     * The mode comes from the entry on the v_2.hc() instance. 1 requires Wi-Fi, 2 accepts any
     * network type other than 0, and every other value returns false without checking the network.
     */
    public boolean c(String slotId) {
        int networkMode = v_2.hc().yo(String.valueOf(slotId)).u;
        if (networkMode != 1) {
            if (networkMode != 2) {
                return false;
            }
            return DeviceUtils.getNetworkType(com.bytedance.sdk.openadsdk.core.SdkContext.getContext()) != 0;
        }
        return DeviceUtils.isWifi(com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
    }

    /**
     * Three levels: the field, then the store, then a fixed constant. The assignment inside the
     * condition caches the stored value when it is non-empty.
     */
    public String cb() {
        if (TextUtils.isEmpty(ox) && TextUtils.isEmpty(ox = hc()
                .hc(StringHelper.getString(""), StringHelper.getString("")))) {
            ox = StringHelper.getString("");
        }
        return ox;
    }

    public boolean cb(String slotId) {
        return yo(slotId).hc() == 1;
    }

    public int cj() {
        if (ic == Integer.MAX_VALUE) {
            ic = hc().hc(StringHelper.getString(""), 1);
        }
        return ic;
    }

    /**
     * A negative stored value is reported as 3 but left in the field, so each call repeats the
     * check.
     */
    public int cw() {
        if (this.ec == Integer.MAX_VALUE) {
            this.ec = hc().hc(StringHelper.getString(""), 3);
        }
        int ec = this.ec;
        if (ec < 0) {
            return 3;
        }
        return ec;
    }

    /**
     * Types 0 and 9 take their timeout from k(slotType), and every other type from uo(slotType).
     */
    public int d(String slotType, int type) {
        if (type != 0 && type != 9) {
            return uo(slotType);
        }
        return k(slotType);
    }

    /**
     * The (T) cast is unchecked, so a stored value of the wrong type does not throw here. It
     * surfaces as a ClassCastException where the caller uses the result. A missing key or a null
     * value returns defaultValue.
     */
    public <T> T d(String key, T defaultValue) {
        try {
            if (tx.containsKey(key)) {
                Object value = tx.get(key);
                if (value != null) {
                    return (T) value;
                }
            }
        } catch (Exception e) {}
        return defaultValue;
    }

    /**
     * Restores all settings from the persistent stores.
     */
    @Override
    public synchronized void d() {
        // The method is synchronized, so two restores cannot interleave. hc(JSONObject) is not
        // synchronized and can still run alongside it. Calling hc() first ensures b_3 is built
        // before any read.
        hc();
        lv = true;
        rw = b_3.hc(StringHelper.getString(""), 100);
        ox = b_3.hc(StringHelper.getString(""), StringHelper.getString(""));
        di = b_3.hc(StringHelper.getString(""), 1);
        p = b_3.hc(StringHelper.getString(""),
                StringHelper.getString(""));
        hr = b_3.hc(StringHelper.getString(""), false);
        fv = b_3.hc(StringHelper.getString(""),
                StringHelper.getString(""));
        r = b_3.hc(StringHelper.getString(""), "");
        mt = b_3.hc(StringHelper.getString(""), 0L);
        zv = b_3.hc(StringHelper.getString(""), 3600);
        fy = b_3.hc(StringHelper.getString(""), 5);
        // dr is null here, so us_3, dc, s_3 and the JSON-holder reads default to null when nothing
        // is stored.
        us_3 = b_3.hc(StringHelper.getString(""), dr);
        dc = b_3.hc(StringHelper.getString(""), dr);
        // JsonHolder.fromString gets the stored string, or null when nothing is stored.
        tr = JsonHolder.fromString(b_3.hc(StringHelper.getString(""), dr));
        y = b_3.hc(StringHelper.getString(""), 1);
        ia = b_3.hc(StringHelper.getString(""), 0);
        ra = b_3.hc(StringHelper.getString(""), 10);
        to = b_3.hc(StringHelper.getString(""), 5000L);
        rw = b_3.hc(StringHelper.getString(""), 100);
        nw = b_3.hc(StringHelper.getString(""), 1);
        yo = b_3.hc(StringHelper.getString(""), -1);
        rf_3 = b_3.hc(StringHelper.getString(""), 0);
        // i and ey fall back to dz and nr, the same values yi() and us() treat as "not read yet".
        i = b_3.hc(StringHelper.getString(""), dz);
        ey = b_3.hc(StringHelper.getString(""), nr);
        d_4 = b_3.hc(StringHelper.getString(""), 0);
        sy_3 = b_3.hc(StringHelper.getString(""), 1000);
        de = b_3.hc(StringHelper.getString(""), 0);
        dv = sy.b(b_3.hc(StringHelper.getString(""), ""));
        // The stored WebView limit is applied at once, with 0 when nothing is stored.
        // hc(JSONObject) sets and stores the same limit.
        MultiWebview.setMaxWebViewCount(b_3.hc(StringHelper.getString(""), 0));
        // Each stored JSON string is parsed only when non-empty. A parse failure is caught and
        // leaves the field at its previous value.
        String extraConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(extraConfigJson)) {
            try {
                ba_3 = new JSONObject(extraConfigJson);
            } catch (Exception e) {
                mq.d(e);
            }
        }
        String arConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(arConfigJson)) {
            try {
                ar = new JSONObject(arConfigJson);
            } catch (Exception e) {
                mq.d(e);
            }
        }
        String tokenConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(tokenConfigJson)) {
            try {
                bd = new JSONObject(tokenConfigJson);
            } catch (Exception e) {}
        }
        String initConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(initConfigJson)) {
            try {
                vg = new JSONObject(initConfigJson);
            } catch (Exception e) {
                mq.c(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
            }
        }
        wz = b_3.hc(StringHelper.getString(""), 0);
        String rewardConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(rewardConfigJson)) {
            try {
                n = new JSONObject(rewardConfigJson);
            } catch (Exception e) {
                mq.c(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
            }
        }
        String ruleConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(ruleConfigJson)) {
            try {
                uq = new JSONObject(ruleConfigJson);
            } catch (Exception e) {
                mq.c(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
            }
        }
        String templateConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(templateConfigJson)) {
            try {
                t_2 = new JSONObject(templateConfigJson);
            } catch (Exception e) {
                mq.d(e);
            }
        }
        ph = b_3.hc(StringHelper.getString(""), 5);
        qr = b_3.hc(StringHelper.getString(""), 0);
        v = b_3.hc(StringHelper.getString(""), 1);
        qy = b_3.hc(StringHelper.getString(""), gv);
        hc_3 = b_3.hc(StringHelper.getString(""), 10);
        fu = b_3.hc(StringHelper.getString(""), 0);
        s_3 = b_3.hc(StringHelper.getString(""), dr);
        hu = b_3.hc(StringHelper.getString(""), 0L);
        ri = b_3.hc(StringHelper.getString(""), 5);
        nk = b_3.hc(StringHelper.getString(""), 1.0F);
        wl = b_3.hc(StringHelper.getString(""), 0);
        pq = b_3.hc(StringHelper.getString(""), 100);
        kb = b_3.hc(StringHelper.getString(""), 5000);
        js = b_3.hc(StringHelper.getString(""), 500);
        wb = b_3.hc(StringHelper.getString(""), 300);
        mb = b_3.hc(StringHelper.getString(""), 4.5F);
        f = b_3.hc(StringHelper.getString(""), false);
        this.o = b_3.hc(StringHelper.getString(""), 1.0F);
        jw = b_3.hc(StringHelper.getString(""), false);
        oc = b_3.hc(StringHelper.getString(""), 8.5F);
        rs = b_3.hc(StringHelper.getString(""), 7.3F);
        tj = b_3.hc(StringHelper.getString(""), false);
        hn = b_3.hc(StringHelper.getString(""), 0);
        ec = b_3.hc(StringHelper.getString(""), 3);
        jm = b_3.hc(StringHelper.getString(""), 3);
        cj = b_3.hc(StringHelper.getString(""), 2);
        pa = b_3.hc(StringHelper.getString(""), cw);
        wm = b_3.hc(StringHelper.getString(""), false);
        q = b_3.hc(StringHelper.getString(""), 0L);
        // ru is cleared here but refilled only further down, from the stored set, so for a moment
        // it is empty.
        ru.clear();
        jh = b_3.hc(StringHelper.getString(""), "");
        hg = b_3.hc(StringHelper.getString(""),
                StringHelper.getString(""));
        gu = b_3.hc(StringHelper.getString(""), "");
        ho = b_3.hc(StringHelper.getString(""), StringHelper.getString(""));
        ic = b_3.hc(StringHelper.getString(""), 1);
        this.e = b_3.hc(StringHelper.getString(""), 0);
        w = b_3.hc(StringHelper.getString(""), 1);
        cb = b_3.hc(StringHelper.getString(""), -1);
        bq = b_3.hc(StringHelper.getString(""), StringHelper.getString(""));
        vv_3 = b_3.hc(StringHelper.getString(""), 1);
        // The same vv_3 != 2 test is passed in hc(JSONObject) after parsing, so the component gets
        // the current value after both a restore and an update.
        com.bytedance.sdk.component.hc.d.d.d_2.d().d(vv_3 != 2);
        an_3 = b_3.hc(StringHelper.getString(""), 0);
        Set<String> storedSet = b_3.hc(StringHelper.getString(""),
                Collections.synchronizedSet(new HashSet<>()));
        // h_3 is cleared and refilled from the stored set, mirroring what c(JSONObject) does with
        // the response array.
        h_3.clear();
        if (storedSet != null && storedSet.size() != 0) {
            for (String item : storedSet) {
                h_3.add(item);
            }
        }
        gb_3 = b_3.hc(StringHelper.getString(""), 0);
        tt_3 = b_3.hc(StringHelper.getString(""), 2);
        tc = b_3.hc(StringHelper.getString(""), 5);
        k_3 = b_3.hc(StringHelper.getString(""), 0);
        mq_3 = b_3.hc(StringHelper.getString(""),
                StringHelper.getString(""));
        uo = b_3.hc(StringHelper.getString(""), 0);
        mk = b_3.hc(StringHelper.getString(""), 0);
        Set<String> storedUrls = b_3.hc(StringHelper.getString(""), Collections.synchronizedSet(new HashSet<>()));
        if (storedUrls != null && !storedUrls.isEmpty()) {
            for (String item : storedUrls) {
                ru.add(item);
            }
        }
        // yn and l_3 are rebuilt while holding their own monitors, the same locks ed() and
        // hc(JSONObject) take. An iteration in ed() never sees a half-rebuilt yn.
        synchronized (yn) {
            yn.clear();
            Set<String> storedItems = b_3.hc(StringHelper.getString(""), Collections.synchronizedSet(new HashSet<>()));
            if (storedItems != null && !storedItems.isEmpty()) {
                for (String item : storedItems) {
                    yn.add(item);
                }
            }
        }
        synchronized (l_3) {
            l_3.clear();
            Set<String> storedItems = b_3.hc(StringHelper.getString(""),
                    Collections.synchronizedSet(new HashSet<>()));
            if (storedItems != null && !storedItems.isEmpty()) {
                for (String item : storedItems) {
                    l_3.add(item);
                }
            }
        }
        // bc_2 keeps the stored string and hv its parsed form. ra() later reads the store itself
        // only if hv is still null.
        if (!TextUtils.isEmpty(bc_2 = b_3.hc(StringHelper.getString(""), ""))) {
            try {
                hv = new JSONObject(bc_2);
            } catch (JSONException e) {
                mq.b(StringHelper.getString(""), e);
            }
        }
        String webConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(webConfigJson)) {
            try {
                yb = new JSONObject(webConfigJson);
                // com.bytedance.sdk.openadsdk.core.s.d.hc() runs only when yb parsed successfully.
                com.bytedance.sdk.openadsdk.core.s.d.hc();
            } catch (JSONException e) {
                mq.b(StringHelper.getString(""), e);
            }
        }
        ed = b_3.hc(StringHelper.getString(""), 0.0F);
        eu = b_3.hc(StringHelper.getString(""), 1);
        qv = b_3.hc(StringHelper.getString(""), 2);
        ai = b_3.hc(StringHelper.getString(""), false);
        mg = b_3.hc(StringHelper.getString(""), 3);
        np = com.bytedance.sdk.openadsdk.core.log.LogConfig.fromJsonString(b_3.hc(StringHelper.getString(""), dr));
        yi_3 = com.bytedance.sdk.openadsdk.core.dislike.c.d(b_3.hc(StringHelper.getString(""), ""));
        he_3 = b_3.hc(StringHelper.getString(""), false);
        yl = b_3.hc(StringHelper.getString(""), true);
        nz = b_3.hc(StringHelper.getString(""), false);
        String appConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(appConfigJson)) {
            try {
                ua = new JSONObject(appConfigJson);
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        String armorConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(armorConfigJson)) {
            try {
                qi = new JSONObject(armorConfigJson);
                // ArmorConfig is updated only after qi parses. A parse failure skips the update.
                com.bytedance.sdk.component.panglearmor.config.ArmorConfig.getInstance().update(qi);
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        String strategyConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(strategyConfigJson)) {
            try {
                eh = hc.d(new JSONObject(strategyConfigJson));
            } catch (JSONException e) {}
        }
        vs = b_3.hc(StringHelper.getString(""), 0);
        vo = b_3.hc(StringHelper.getString(""), 0);
        g = b_3.hc(StringHelper.getString(""), "");
        xq = b_3.hc(StringHelper.getString(""), 1);
        ij = cs().getInt(StringHelper.getString(""), 0);
        qo = cs().getInt(StringHelper.getString(""), 0);
        bk = b_3.hc(StringHelper.getString(""), 0);
        ww = b_3.hc(StringHelper.getString(""), "");
        // The jw() store is opened and read for dd only when the stored bt is 1.
        if ((bt = b_3.hc(StringHelper.getString(""), 0)) == 1) {
            dd = jw().hc(StringHelper.getString(""), "");
        }
        fj = cs().getString(StringHelper.getString(""), "");
        String pairValue = lt = cs().getString(StringHelper.getString(""), "");
        // fj and lt are passed on together, even when both are empty.
        com.bytedance.sdk.openadsdk.core.tt.d.c.d.d(fj, pairValue);
        sz = b_3.hc(StringHelper.getString(""), 1);
        // gw is rebuilt only when something is stored under nf. Otherwise the previous gw stays.
        String liveConfigJson = b_3.hc(nf, dr);
        if (!TextUtils.isEmpty(liveConfigJson)) {
            gw = bc.d(liveConfigJson);
        }
        u_3 = b_3.hc(StringHelper.getString(""), 0);
        xn = b_3.hc(StringHelper.getString(""), 0);
        yw = b_3.hc(StringHelper.getString(""), 1);
        m = b_3.hc(StringHelper.getString(""), 0);
        re = b_3.hc(StringHelper.getString(""), true);
        le = com.bytedance.sdk.openadsdk.core.settings.FlagConfig.fromJson(b_3.hc(StringHelper.getString(""), ""));
        is = ResultInfo.parse(b_3.hc(StringHelper.getString(""), ""));
        cs = b_3.hc(StringHelper.getString(""), false);
        gl = b_3.hc(StringHelper.getString(""), 0);
        jg = b_3.hc(StringHelper.getString(""), 0);
        tb = b_3.hc(StringHelper.getString(""), 3000L);
        x = b_3.hc(StringHelper.getString(""), 0);
        ka = b_3.hc(StringHelper.getString(""), 0);
        nu = b_3.hc(StringHelper.getString(""), 0);
        ss = b_3.hc(StringHelper.getString(""), 2);
        a = b_3.hc(StringHelper.getString(""), 1);
        ol = b_3.hc(StringHelper.getString(""), 1);
        zg = b_3.hc(StringHelper.getString(""), 0);
        mf = b_3.hc(StringHelper.getString(""), false);
        rp = b_3.hc(StringHelper.getString(""), 0);
        bn = b_3.hc(StringHelper.getString(""), false);
        ki = b_3.hc(StringHelper.getString(""), false);
        tm = b_3.hc(StringHelper.getString(""), false);
        lu = b_3.hc(StringHelper.getString(""), 1);
        qk = b_3.hc(StringHelper.getString(""), 1);
        pw = b_3.hc(StringHelper.getString(""), true);
        fl = b_3.hc(StringHelper.getString(""), 1);
        dx = b_3.hc(StringHelper.getString(""), false);
        dy = b_3.hc(StringHelper.getString(""), false);
        xk = b_3.hc(StringHelper.getString(""), false);
        // Runs after the fields above so the delegates read the same restored b_3. The order
        // mirrors the save calls at the end of re().
        SdkSwitchConfig.loadFromStore(b_3);
        AdConfigManager.load(b_3);
        com.bytedance.sdk.openadsdk.core.sy.z.loadConfig(b_3);
        AdFeatureUtils.loadGlobals(b_3);
        PackageManager2.load(b_3);
        FrequencyConfig2.loadSettings(b_3);
        String videoConfigJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(videoConfigJson)) {
            try {
                JSONObject videoConfig = new JSONObject(videoConfigJson);
                // xi is assigned before the null check, so VideoConfig is parsed only when the
                // stored string held a JSON object.
                xi = videoConfig;
                if (videoConfig != null) {
                    com.bykv.vk.openvk.component.video.config.VideoConfig.parseConfig(videoConfig);
                }
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        String adRulesJson = b_3.hc(StringHelper.getString(""), "");
        if (!TextUtils.isEmpty(adRulesJson)) {
            try {
                om = new JSONObject(adRulesJson);
            } catch (Exception e) {}
        }
        // new JSONObject on an empty or invalid xf throws and is swallowed. tx is cleared and
        // refilled only when the stored object has at least one key, so {} leaves tx unchanged.
        try {
            xf = b_3.hc(StringHelper.getString(""), "");
            JSONObject extraJson = new JSONObject(xf);
            if (extraJson.length() > 0) {
                tx.clear();
                Iterator<String> iterator = extraJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = extraJson.opt(key);
                    tx.put(key, value);
                }
            }
        } catch (Exception e) {}
        // Ends with tt(), as hc(JSONObject) does.
        tt();
    }

    /**
     * Plain setter. mt() treats Integer.MAX_VALUE as 1, so only an explicit value other than 1
     * turns mt() off.
     */
    public void d(int xp) {
        this.xp = xp;
    }

    /**
     * Updates yl from its sub-object when one is present. While yl is true, it also rebuilds gw
     * from the object under nf and calls the live hook. Nothing here is written to a store.
     */
    @Override
    public void d(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject switchConfig = object.optJSONObject(StringHelper.getString(""));
        if (switchConfig != null) {
            yl = switchConfig.optBoolean(StringHelper.getString(""), true);
        }
        if (yl) {
            JSONObject liveConfig = object.optJSONObject(nf);
            if (liveConfig != null) {
                gw = bc.d(liveConfig);
                com.bytedance.sdk.openadsdk.core.live.hc_2.d().hc();
            }
        }
    }

    /**
     * Reads the entry on the v_2.hc() instance. When
     * com.bytedance.sdk.openadsdk.core.component.reward.c.c.d(model) returns 4, the check uses
     * field b, otherwise field mk.
     */
    public boolean d(dc model, int slotType) {
        d_2 slotConfig = v_2.hc().yo(String.valueOf(slotType));
        if (com.bytedance.sdk.openadsdk.core.component.reward.c.c.d(model) == 4) {
            return slotConfig.b == 1;
        }
        return slotConfig.mk == 1;
    }

    public boolean d(String slotId) {
        return yo(slotId).sy;
    }

    /**
     * Once the store default 0.0F is loaded the value is no longer negative, so later calls skip
     * the store.
     */
    public float dc() {
        if (ed < 0.0F) {
            ed = hc().hc(StringHelper.getString(""), 0.0F);
        }
        return ed;
    }

    public boolean dd() {
        return yl;
    }

    /**
     * Any non-zero value counts as enabled. The store default is 1.
     */
    public boolean de() {
        if (nw == Integer.MAX_VALUE) {
            nw = hc().hc(StringHelper.getString(""), 1);
        }
        return nw != 0;
    }

    public boolean dr() {
        return pw;
    }

    /**
     * nk is truncated to int before the comparison, so any value from 1.0 up to just under 2.0
     * passes. For example 1.7 gives true, while 0.9 and 2.0 give false.
     */
    public boolean dz() {
        if (nk == 2.1474836E09F) {
            nk = hc().hc(StringHelper.getString(""), 1.0F);
        }
        return (int) nk == 1.0F;
    }

    /**
     * Integer.MIN_VALUE marks "not read yet", and the store default is -1.
     */
    public int e() {
        if (cb == Integer.MIN_VALUE) {
            cb = hc().hc(StringHelper.getString(""), -1);
        }
        return cb;
    }

    /**
     * Reads through w, so the entry comes from zw, then ji, then a default.
     */
    public int e(String slotId) {
        return w(String.valueOf(slotId)).jh;
    }

    /**
     * Returns false whenever s_2.b is set and sorts before s_2.gb by String.compareTo, which
     * compares characters, not numbers. Otherwise it latches wm into nt on the first call.
     */
    public boolean ec() {
        if (!TextUtils.isEmpty(s_2.b) && s_2.b.compareTo(s_2.gb) < 0) {
            return false;
        }
        Boolean nt = this.nt;
        if (nt != null) {
            return nt;
        }
        if (wm == null) {
            wm = hc().hc(StringHelper.getString(""), false);
        }
        return this.nt = wm;
    }

    /**
     * Stored URLs not seen within the last day, ordered by a numeric query parameter.
     */
    public List<String> ed() {
        // 172800000 ms is 48 hours. With no hc(JSONObject) within that window the list is null
        // rather than empty.
        if (q + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        // 86400000 ms is one day. A url is left out when its form with the pattern removed is a
        // key in this map.
        Map<String, Boolean> map = BooleanCache.getAllValid(86400000L);
        ArrayList list = new ArrayList<>();
        synchronized (yn) {
            for (String url : yn) {
                if (!map.containsKey(url.replaceAll(StringHelper.getString(""), ""))) {
                    list.add(url);
                }
            }
        }
        // Sorts by an integer query parameter, lowest first. A url whose parameter is missing or
        // not an integer compares as equal to the other url.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object left, Object right) {
                return d((String) left, (String) right);
            }

            public int d(String left, String right) {
                int first;
                int second;
                try {
                    Uri firstUri = Uri.parse(left);
                    Uri secondUri = Uri.parse(right);
                    first = Integer.parseInt(firstUri.getQueryParameter(StringHelper.getString("")));
                    second = Integer.parseInt(secondUri.getQueryParameter(StringHelper.getString("")));
                } catch (Throwable e) {
                    return 0;
                }
                return first - second;
            }
        });
        int size = list.size();
        // The same pattern removal used for the lookup is applied to every returned url after
        // sorting, so the output carries the stripped forms.
        for (int i = 0; i < size; i++) {
            list.set(i,
                    ((String) list.get(i)).replaceAll(StringHelper.getString(""), ""));
        }
        return list;
    }

    /**
     * Reads le.active, which d() restores and hc(JSONObject) replaces.
     */
    public boolean eh() {
        return le.active;
    }

    public boolean el() {
        if (wl == Integer.MAX_VALUE) {
            wl = hc().hc(StringHelper.getString(""), 0);
        }
        return wl == 1;
    }

    public boolean eu() {
        if (hn == Integer.MAX_VALUE) {
            hn = hc().hc(StringHelper.getString(""), 0);
        }
        return hn == 1;
    }

    /**
     * The flag lives in ConfigStore, set through Editor.setFlag in hc(JSONObject). tt() compares
     * it with the stored value set.
     */
    public boolean ey() {
        return com.bytedance.sdk.openadsdk.core.config.ConfigStore.getInstance().isFlagEnabled();
    }

    /**
     * Any value of 0 or below is reported as 1.
     */
    public int f() {
        int yw = this.yw;
        return yw <= 0 ? 1 : yw;
    }

    public boolean fj() {
        return nz;
    }

    public boolean fs() {
        if (de == Integer.MAX_VALUE) {
            de = hc().hc(StringHelper.getString(""), 0);
        }
        return de == 1;
    }

    public int fu() {
        if (uo == Integer.MAX_VALUE) {
            uo = hc().hc(StringHelper.getString(""), 0);
        }
        return uo;
    }

    public String fv() {
        if (TextUtils.isEmpty(gu)) {
            gu = hc().hc(StringHelper.getString(""), "");
        }
        return gu;
    }

    public com.bytedance.sdk.openadsdk.core.dislike.c fy() {
        return yi_3;
    }

    /**
     * mg defaults to 3 in the field, in the store read and in the response.
     */
    public int g() {
        return mg;
    }

    /**
     * Reads field h of the entry for this int id through yo.
     */
    public int gb(int i) {
        return yo(String.valueOf(i)).h;
    }

    /**
     * Slot store, or null when the shared store is not in use.
     */
    public com.bytedance.sdk.component.c.d.hc gb() {
        // zk is built on the first call even when s.hc() is not 1. Because s.hc() is checked on
        // every call, the chosen store can change between calls.
        if (zk == null) {
            zk = s.d(u());
        }
        if (s.hc() != 1) {
            return null;
        }
        return zk;
    }

    /**
     * A null id counts as true. Otherwise the check reads field uo of the w entry on the v_2.hc()
     * instance.
     */
    public boolean gb(String slotId) {
        if (slotId == null) {
            return true;
        }
        return v_2.hc().w(slotId).uo == 0;
    }

    public int gu() {
        if (ss == Integer.MAX_VALUE) {
            ss = hc().hc(StringHelper.getString(""), 2);
        }
        if (ss <= 0) {
            ss = 2;
        }
        return ss;
    }

    public JSONObject gv() {
        return n;
    }

    public com.bytedance.sdk.openadsdk.core.log.LogConfig gw() {
        return np;
    }

    /**
     * Values from 1 to 5 pass through, and anything else becomes 1, so 0 and 6 give 1 and 3 gives
     * 3.
     */
    public int h(int i) {
        int level = yo(String.valueOf(i)).hc;
        if (level > 0 && level <= 5) {
            return level;
        }
        return 1;
    }

    /**
     * True only when di is exactly 1. d() and the response both default di to 1.
     */
    public boolean h() {
        return di == 1;
    }

    /**
     * A null id counts as true, and the check reads the entry on the v_2.hc() instance.
     */
    public boolean h(String slotId) {
        if (slotId == null) {
            return true;
        }
        return v_2.hc().yo(slotId).mq == 1;
    }

    /**
     * Builds b_3 on first use from the name b(). It is volatile but not locked, and every lazy
     * getter goes through here.
     */
    public com.bytedance.sdk.component.c.d.hc hc() {
        if (b_3 == null) {
            b_3 = s.d(b());
        }
        return b_3;
    }

    /**
     * Applies the settings received from the server and persists them.
     */
    @Override
    public void hc(JSONObject config) {
        // Top-level strings are read first. um is later recorded with AdLog and is what mk()
        // returns until rf() resets it.
        hg = config.optString(StringHelper.getString(""),
                StringHelper.getString(""));
        gu = config.optString(StringHelper.getString(""), "");
        um = config.optString(StringHelper.getString(""), StringHelper.getString(""));
        fv = config.optString(StringHelper.getString(""),
                StringHelper.getString(""));
        r = config.optString(StringHelper.getString(""));
        ba_3 = config.optJSONObject(StringHelper.getString(""));
        mt = config.optLong(StringHelper.getString(""));
        JSONObject timingConfig = config.optJSONObject(StringHelper.getString(""));
        // This editor collects ConfigStore values through the whole method and is committed once,
        // near the end.
        com.bytedance.sdk.openadsdk.core.config.ConfigStore.Editor editor = new com.bytedance.sdk.openadsdk.core.config.ConfigStore.Editor();
        if (timingConfig != null) {
            // The response gives seconds, and the editor receives milliseconds, so 30 becomes
            // 30000.
            editor.setTimeoutMillis(timingConfig.optLong(StringHelper.getString("")) * 1000L);
            editor.setPollInterval(timingConfig.optInt(StringHelper.getString("")));
            editor.setRatio((float) timingConfig.optDouble(StringHelper.getString("")));
        }
        fy = config.optInt(StringHelper.getString(""), 5);
        zv = config.optInt(StringHelper.getString(""), 3600);
        pa = config.optString(StringHelper.getString(""), cw);
        // optBoolean without a default gives false when the key is missing, so wm is never null
        // after this line.
        wm = config.optBoolean(StringHelper.getString(""));
        JSONObject userConfig = config.optJSONObject(StringHelper.getString(""));
        if (userConfig != null) {
            editor.setDeviceInfo(userConfig.optString(StringHelper.getString("")));
            editor.setUserInfo(userConfig.optString(StringHelper.getString("")));
        } else {
            // Without the user sub-object the ConfigStore is reset at once, not through the
            // editor.
            com.bytedance.sdk.openadsdk.core.config.ConfigStore.getInstance().reset();
        }
        eu = config.optInt(StringHelper.getString(""), 1);
        String key = StringHelper.getString("");
        // The local i shadows the field of the same name and stays 0 until the l_3 loop uses it as
        // its index. The field is assigned as this.i further down.
        int i = 0;
        ai = config.optBoolean(key, false);
        // c(JSONObject) also handles a missing sub-object by resetting its group to defaults.
        c(config.optJSONObject(StringHelper.getString("")));
        JSONObject rulesConfig = config.optJSONObject(StringHelper.getString(""));
        om = rulesConfig;
        if (rulesConfig != null) {
            // nk defaults to 1.0. ed takes its own key when present and otherwise copies nk;
            // without the rules object ed keeps its previous value.
            nk = (float) rulesConfig.optDouble(StringHelper.getString(""), 1.0);
            ed = om.has(StringHelper.getString("")) ? (float) om.optDouble(StringHelper.getString("")) : nk;
        } else {
            nk = 1.0F;
        }
        dc = config.optString(StringHelper.getString(""));
        tr = JsonHolder.fromJson(config.optJSONObject(StringHelper.getString("")));
        // u(config) writes y itself, and assigning the result back leaves y at 0 or 1.
        y = u(config);
        mq.c(StringHelper.getString(""),
                new StringBuilder(StringHelper.getString("")).append(y).toString());
        fu = config.optInt(StringHelper.getString(""), 0);
        // A missing key leaves xp at Integer.MAX_VALUE, which mt() reports as enabled.
        xp = config.optInt(StringHelper.getString(""), Integer.MAX_VALUE);
        wl = config.optInt(StringHelper.getString(""), 1);
        pq = config.optInt(StringHelper.getString(""), 100);
        // SdkConfig parses the whole response before the app-level block.
        com.bytedance.sdk.openadsdk.core.config.SdkConfig.getInstance().parseConfig(config);
        JSONObject appSettings = config.optJSONObject(StringHelper.getString(""));
        // Every field in this block changes only when the app sub-object is present. Without it
        // they keep their current values.
        if (appSettings != null) {
            ox = appSettings.optString(StringHelper.getString(""), StringHelper.getString(""));
            di = appSettings.optInt(StringHelper.getString(""), 1);
            p = appSettings.optString(StringHelper.getString(""),
                    StringHelper.getString(""));
            hr = appSettings.optBoolean(StringHelper.getString(""), false);
            tj = appSettings.optBoolean(StringHelper.getString(""), false);
            // The boolean is stored as 1 or 0, the same encoding eu() checks with hn == 1.
            hn = appSettings.optBoolean(StringHelper.getString(""), false) ? 1 : 0;
            kb = appSettings.optInt(StringHelper.getString(""), 5000);
            js = appSettings.optInt(StringHelper.getString(""), 500);
            wb = appSettings.optInt(StringHelper.getString(""), 300);
            mb = (float) appSettings.optDouble(StringHelper.getString(""), 4.5);
            this.o = (float) appSettings.optDouble(StringHelper.getString(""), 1.0);
            f = appSettings.optBoolean(StringHelper.getString(""), false);
            String expressConfig = appSettings.optString(StringHelper.getString(""));
            // dv is replaced only by a non-empty express config, which k(String) and uo(String)
            // read timeouts from.
            if (!TextUtils.isEmpty(expressConfig)) {
                dv = sy.b(expressConfig);
            }
            ic = appSettings.optInt(StringHelper.getString(""), 1);
            editor.setFlag(appSettings.optBoolean(StringHelper.getString(""), false));
            this.e = appSettings.optInt(StringHelper.getString(""), 0);
            w = appSettings.optInt(StringHelper.getString(""), 1);
            cb = appSettings.optInt(StringHelper.getString(""), -1);
            ec = appSettings.optInt(StringHelper.getString(""), 3);
            jm = appSettings.optInt(StringHelper.getString(""), 3);
            cj = appSettings.optInt(StringHelper.getString(""), 2);
            ho = appSettings.optString(StringHelper.getString(""), StringHelper.getString(""));
            bq = appSettings.optString(StringHelper.getString(""), StringHelper.getString(""));
            vv_3 = appSettings.optInt(StringHelper.getString(""), 1);
            editor.setErrorCode(appSettings.optInt(StringHelper.getString(""), 40001));
            // Pushes the new vv_3 != 2 result the same way d() does after a restore.
            com.bytedance.sdk.component.hc.d.d.d_2.d().d(vv_3 != 2);
            ia = appSettings.optInt(StringHelper.getString(""), 0);
            ra = appSettings.optInt(StringHelper.getString(""), 10);
            to = appSettings.optLong(StringHelper.getString(""), 5000L);
            rw = appSettings.optInt(StringHelper.getString(""), 100);
            nw = appSettings.optInt(StringHelper.getString(""), 1);
            yo = appSettings.optInt(StringHelper.getString(""), -1);
            rf_3 = appSettings.optInt(StringHelper.getString(""), 0);
            ey = appSettings.optLong(StringHelper.getString(""), nr);
            // this.i targets the field, because the local i declared earlier shadows it.
            this.i = appSettings.optInt(StringHelper.getString(""), dz);
            v = appSettings.optInt(StringHelper.getString(""), 1);
            d_4 = appSettings.optInt(StringHelper.getString(""), 0);
            sy_3 = appSettings.optInt(StringHelper.getString(""), 1000);
            de = appSettings.optInt(StringHelper.getString(""), 0);
            zg = appSettings.optInt(StringHelper.getString(""), 0);
            ar = appSettings.optJSONObject(StringHelper.getString(""));
            t_2 = appSettings.optJSONObject(StringHelper.getString(""));
            ph = appSettings.optInt(StringHelper.getString(""), 5);
            vg = appSettings.optJSONObject(StringHelper.getString(""));
            bd = appSettings.optJSONObject(StringHelper.getString(""));
            wz = appSettings.optInt(StringHelper.getString(""), 0);
            n = appSettings.optJSONObject(StringHelper.getString(""));
            uq = appSettings.optJSONObject(StringHelper.getString(""));
            editor.setCacheDays(appSettings.optInt(StringHelper.getString(""), 14));
            editor.setRetryCount(appSettings.optInt(StringHelper.getString(""), 1));
            editor.setSdkType(appSettings.optInt(StringHelper.getString(""), 0));
            editor.setListLimit(appSettings.optInt(StringHelper.getString(""), 0));
            editor.setAppName(appSettings.optString(StringHelper.getString(""), ""));
            editor.setModeFromJson(uq);
            editor.setMaxCount(appSettings.optInt(StringHelper.getString(""), 100));
            JSONObject adConfig = appSettings.optJSONObject(StringHelper.getString(""));
            if (adConfig != null) {
                // qa, nx and pk change only when the ad sub-object is present.
                qa = adConfig.optBoolean(StringHelper.getString(""));
                nx = adConfig.optJSONObject(StringHelper.getString(""));
                pk = adConfig.optBoolean(StringHelper.getString(""));
            }
            JSONObject shakeConfig = appSettings.optJSONObject(StringHelper.getString(""));
            if (shakeConfig != null) {
                // optDouble without a default returns NaN for a missing key. oc or rs can then be
                // NaN, which pa()'s 0.0F check does not replace.
                jw = shakeConfig.optBoolean(StringHelper.getString(""));
                oc = (float) shakeConfig.optDouble(StringHelper.getString(""));
                rs = (float) shakeConfig.optDouble(StringHelper.getString(""));
            }
            qy = appSettings.optInt(StringHelper.getString(""), gv);
            qr = appSettings.optInt(StringHelper.getString(""), 0);
            jh = appSettings.optString(StringHelper.getString(""), "");
            mg = appSettings.optInt(StringHelper.getString(""), 3);
            hc_3 = appSettings.optInt(StringHelper.getString(""), 10);
            ri = appSettings.optInt(StringHelper.getString(""), 5);
            hu = appSettings.optLong(StringHelper.getString(""), 0L);
            nv = WebViewBlankChecker.fromJson(appSettings.optJSONObject(StringHelper.getString("")));
            xn = appSettings.optInt(StringHelper.getString(""), 0);
            yw = appSettings.optInt(StringHelper.getString(""), 1);
            m = appSettings.optInt(StringHelper.getString(""), 0);
            np = com.bytedance.sdk.openadsdk.core.log.LogConfig.fromJson(appSettings.optJSONObject(StringHelper.getString("")));
            yi_3 = com.bytedance.sdk.openadsdk.core.dislike.c.d(appSettings.optJSONObject(StringHelper.getString("")));
            he_3 = appSettings.optBoolean(StringHelper.getString(""), false);
            JSONObject channelConfig = appSettings.optJSONObject(StringHelper.getString(""));
            if (channelConfig != null) {
                vs = channelConfig.optInt(StringHelper.getString(""), 0);
                vo = channelConfig.optInt(StringHelper.getString(""), 0);
                g = channelConfig.optString(StringHelper.getString(""), "");
            }
            xq = appSettings.optInt(StringHelper.getString(""), 1);
            yb = appSettings.optJSONObject(StringHelper.getString(""));
            com.bytedance.sdk.openadsdk.core.s.d.hc();
            nz = appSettings.optBoolean(StringHelper.getString(""), false);
            eh = hc.d(appSettings.optJSONObject(StringHelper.getString("")));
            ua = appSettings.optJSONObject(StringHelper.getString(""));
            qi = appSettings.optJSONObject(StringHelper.getString(""));
            com.bytedance.sdk.component.panglearmor.config.ArmorConfig.getInstance().update(qi);
            sz = appSettings.optInt(StringHelper.getString(""), 1);
            ij = appSettings.optInt(StringHelper.getString(""), 0);
            qo = appSettings.optInt(StringHelper.getString(""), 0);
            bk = appSettings.optInt(StringHelper.getString(""), 0);
            ww = appSettings.optString(StringHelper.getString(""), "");
            // dd is taken from the response only when bt is 1. Otherwise dd keeps its previous
            // value.
            if ((bt = appSettings.optInt(StringHelper.getString(""), 0)) == 1) {
                dd = appSettings.optString(StringHelper.getString(""), "");
            }
            JSONObject keyPair = appSettings.optJSONObject(StringHelper.getString(""));
            // Both values replace fj and lt only when both are non-empty. The pair is passed on
            // either way, possibly still the old pair.
            if (keyPair != null) {
                String firstValue = keyPair.optString(StringHelper.getString(""), "");
                String secondValue = keyPair.optString(StringHelper.getString(""), "");
                if (!TextUtils.isEmpty(firstValue) && !TextUtils.isEmpty(secondValue)) {
                    fj = firstValue;
                    lt = secondValue;
                }
            }
            com.bytedance.sdk.openadsdk.core.tt.d.c.d.d(fj, lt);
            gl = appSettings.optInt(StringHelper.getString(""), 0);
            jg = appSettings.optInt(StringHelper.getString(""), 0);
            tb = appSettings.optLong(StringHelper.getString(""), 3000L);
            x = appSettings.optInt(StringHelper.getString(""), 0);
            ka = appSettings.optInt(StringHelper.getString(""), 0);
            nu = appSettings.optInt(StringHelper.getString(""), 0);
            ss = appSettings.optInt(StringHelper.getString(""), 2);
            a = appSettings.optInt(StringHelper.getString(""), 1);
            // This boolean goes straight to the cs() file with apply() and is not held in a field.
            cs().edit().putBoolean(StringHelper.getString(""), appSettings.optBoolean(StringHelper.getString(""), false)).apply();
            u_3 = appSettings.optInt(StringHelper.getString(""), 0);
            re = appSettings.optBoolean(StringHelper.getString(""), true);
            le = com.bytedance.sdk.openadsdk.core.settings.FlagConfig.fromJson(appSettings.optString(StringHelper.getString("")));
            is = ResultInfo.parse(appSettings.optString(StringHelper.getString("")));
            mf = appSettings.optBoolean(StringHelper.getString(""), false);
            rp = appSettings.optInt(StringHelper.getString(""), 0);
            bn = appSettings.optBoolean(StringHelper.getString(""), false);
            tm = appSettings.optBoolean(StringHelper.getString(""), false);
            lu = appSettings.optInt(StringHelper.getString(""), 1);
            qk = appSettings.optInt(StringHelper.getString(""), 1);
            ki = appSettings.optBoolean(StringHelper.getString(""), false);
            pw = appSettings.optBoolean(StringHelper.getString(""), true);
            fl = appSettings.optInt(StringHelper.getString(""), 1);
            JSONObject videoSwitches = appSettings.optJSONObject(StringHelper.getString(""));
            if (videoSwitches != null) {
                dx = videoSwitches.optBoolean(StringHelper.getString(""), false);
                dy = videoSwitches.optBoolean(StringHelper.getString(""), false);
                xk = videoSwitches.optBoolean(StringHelper.getString(""), false);
            }
            fs.d();
            cs = appSettings.optBoolean(StringHelper.getString(""), false);
            // optInt without a default gives 0 for a missing key. The limit is applied and written
            // to hc() at once, not only through re().
            int maxWebViewCount = appSettings.optInt(StringHelper.getString(""));
            MultiWebview.setMaxWebViewCount(maxWebViewCount);
            hc().d(StringHelper.getString(""), maxWebViewCount);
            new com.bytedance.sdk.openadsdk.core.j.d.hc().d(appSettings);
        }
        JSONObject logConfig = config.optJSONObject(StringHelper.getString(""));
        if (logConfig != null) {
            editor.setEnabled(logConfig.optInt(StringHelper.getString(""), 1));
        }
        // Commits the ConfigStore values gathered since the editor was created.
        editor.commit();
        SdkSwitchConfig.loadFromJson(config);
        AdConfigManager.parse(config);
        FrequencyConfig2.parse(config);
        com.bytedance.sdk.openadsdk.core.sy.z.parseConfig(config);
        AdFeatureUtils.parseGlobals(config);
        // PackageManager2.update runs inside a TimedTask. Its callbacks add and remove packages in
        // b_3, the same store re() writes to.
        new com.bytedance.sdk.openadsdk.core.plugin.TimedTask(StringHelper.getString("")).start(new Runnable() {
            @Override
            public void run() {
                PackageManager2.update(config, new PackageManager2.PackageListener() {
                    @Override
                    public void onPackageAdded(PackageManager2.PackageInfo2 item) {
                        PackageManager2.addPackage(tc.this.b_3, item);
                    }

                    @Override
                    public void onPackageRemoved(PackageManager2.PackageInfo2 item) {
                        PackageManager2.removePackage(tc.this.b_3, item);
                    }
                });
            }
        });
        ThresholdConfig.loadConfig(config);
        // Stamps q, which starts the 48-hour window that jm() and ed() check.
        q = System.currentTimeMillis();
        // ru is cleared and refilled without a lock, unlike yn and l_3 below.
        ru.clear();
        JSONArray array = config.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            int length = array.length();
            for (int index = 0; index < length; index++) {
                String item = array.optString(index);
                if (!TextUtils.isEmpty(item)) {
                    ru.add(item);
                }
            }
        }
        synchronized (yn) {
            yn.clear();
            JSONArray urls = config.optJSONArray(StringHelper.getString(""));
            if (urls != null) {
                int length = urls.length();
                for (int index = 0; index < length; index++) {
                    String item = urls.optString(index);
                    if (!TextUtils.isEmpty(item)) {
                        yn.add(item);
                    }
                }
            }
        }
        synchronized (l_3) {
            l_3.clear();
            JSONArray items = config.optJSONArray(StringHelper.getString(""));
            if (items != null) {
                int length = items.length();
                // The index starts from the local i, which is still 0 here.
                for (; i < length; i++) {
                    String item = items.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        l_3.add(item);
                    }
                }
            }
        }
        JSONObject clickRulesJson = config.optJSONObject(StringHelper.getString(""));
        // A missing object leaves bc_2 empty and hv null, so ra() will go back to the store on its
        // next call.
        bc_2 = clickRulesJson != null ? clickRulesJson.toString() : "";
        hv = clickRulesJson;
        try {
            // tx is cleared only when the extra object is present. Otherwise the previous extras
            // remain readable through d(String, T).
            JSONObject extraJson = config.optJSONObject(StringHelper.getString(""));
            if (extraJson != null) {
                xf = extraJson.toString();
                tx.clear();
                Iterator<String> iterator = extraJson.keys();
                while (iterator.hasNext()) {
                    String extraKey = iterator.next();
                    Object value = extraJson.opt(extraKey);
                    tx.put(extraKey, value);
                }
            }
        } catch (Exception e) {}
        // Per-id entries are stored only in local mode or when tc_2.w().us() is false. re() writes
        // dd under the same condition.
        if (com.bytedance.sdk.openadsdk.core.config.SdkConfig.getInstance().loadLocalMode() || !tc_2.w().us()) {
            an(config);
        }
        com.bytedance.sdk.openadsdk.tools.AdLog.record(15, um);
        // Host overrides apply only while AdLog debug is on. A malformed URL is ignored, and the
        // other two values apply only when tc_2.w().i() is non-empty.
        if (com.bytedance.sdk.openadsdk.tools.AdLog.isDebugEnabled()) {
            JSONObject hostConfig = null;
            if (appSettings != null) {
                hostConfig = appSettings.optJSONObject(StringHelper.getString(""));
            }
            if (hostConfig != null) {
                if (hostConfig.has(StringHelper.getString(""))) {
                    try {
                        String host = new URL(hostConfig.optString(StringHelper.getString(""))).getHost();
                        if (!TextUtils.isEmpty(host)) {
                            tc_2.w().tc(host);
                        }
                    } catch (MalformedURLException e) {}
                }
                if (!TextUtils.isEmpty(tc_2.w().i())) {
                    if (hostConfig.has(StringHelper.getString(""))) {
                        tc_2.w().mk(hostConfig.optString(StringHelper.getString("")));
                    }
                    if (hostConfig.has(StringHelper.getString(""))) {
                        tc_2.w().mq(hostConfig.optString(StringHelper.getString("")));
                    }
                }
            }
        }
        // A missing key keeps the current qv rather than resetting it.
        qv = config.optInt(StringHelper.getString(""), qv);
        JSONObject videoConfig = config.optJSONObject(StringHelper.getString(""));
        xi = videoConfig;
        if (videoConfig != null) {
            com.bykv.vk.openvk.component.video.config.VideoConfig.parseConfig(videoConfig);
        }
        // Order matters here: tt() syncs flags, re() persists every field, then the log config is
        // applied and le() starts its background task.
        tt();
        re();
        com.bytedance.sdk.openadsdk.core.log.LogProxy.setLogConfig(np);
        le();
    }

    /**
     * Treats tt(i) results 1 to 4 as true and 0 as false. Out-of-range entry values become 2
     * inside tt(int), so they also give true.
     */
    public boolean hc(int i) {
        return tt(i) != 0;
    }

    public boolean hc(String slotId) {
        return yo(slotId).de;
    }

    /**
     * The range check does not write back, so a stored 0 or 200 stays in ph and the method keeps
     * returning 5.
     */
    public int he() {
        if (this.ph == 3) {
            this.ph = hc().hc(StringHelper.getString(""), 5);
        }
        int ph = this.ph;
        if (ph > 0 && ph <= 100) {
            return ph;
        }
        return 5;
    }

    public boolean hg() {
        if (nu == Integer.MAX_VALUE) {
            nu = hc().hc(StringHelper.getString(""), 0);
        }
        return nu == 1;
    }

    /**
     * A negative value is replaced by 1 in the field itself, so the correction sticks for later
     * calls.
     */
    public int ho() {
        if (a == Integer.MAX_VALUE) {
            a = hc().hc(StringHelper.getString(""), 1);
        }
        if (a < 0) {
            a = 1;
        }
        return a;
    }

    public boolean hr() {
        if (ka == Integer.MAX_VALUE) {
            ka = hc().hc(StringHelper.getString(""), 0);
        }
        return ka == 1;
    }

    /**
     * True only when s_2.an() holds and sz is 1. sz defaults to 1 in the store and in the
     * response.
     */
    public boolean hu() {
        return s_2.an() && sz == 1;
    }

    public JSONObject hv() {
        if (ba_3 == null) {
            String json = hc().hc(StringHelper.getString(""), "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    ba_3 = new JSONObject(json);
                } catch (Exception e) {}
            }
        }
        return ba_3;
    }

    /**
     * An empty stored string makes new JSONObject throw, which is swallowed. om stays null and the
     * store is read again on the next call.
     */
    public JSONObject i() {
        if (om == null) {
            String json = hc().hc(StringHelper.getString(""), "");
            try {
                om = new JSONObject(json);
            } catch (Exception e) {}
        }
        return om;
    }

    public int ia() {
        if (y == Integer.MAX_VALUE) {
            y = hc().hc(StringHelper.getString(""), 1);
        }
        return y;
    }

    /**
     * The default cw is null, so this can return null when nothing is stored.
     */
    public String ic() {
        if (TextUtils.isEmpty(pa)) {
            pa = hc().hc(StringHelper.getString(""), cw);
        }
        return pa;
    }

    public boolean ii() {
        return pk;
    }

    /**
     * The latch is static but the lock is per instance. The first call copies tm, and later
     * changes to tm from d() or hc(JSONObject) are not seen until the process restarts.
     */
    public synchronized boolean ij() {
        if (!ur) {
            iv = tm;
            ur = true;
        }
        return iv;
    }

    public boolean is() {
        return he_3;
    }

    /**
     * qy == gv means "not read yet", and gv is also the store default.
     */
    public boolean j() {
        if (qy == gv) {
            qy = hc().hc(StringHelper.getString(""), gv);
        }
        return qy == 1;
    }

    /**
     * Reads the cs() file, not b_3, while ij is 0.
     */
    public int jg() {
        if (ij == 0) {
            ij = cs().getInt(StringHelper.getString(""), 0);
        }
        return ij;
    }

    public String jh() {
        if (TextUtils.isEmpty(fv) && TextUtils.isEmpty(fv = hc()
                .hc(StringHelper.getString(""),
                StringHelper.getString("")))) {
            fv = StringHelper.getString("");
        }
        return fv;
    }

    public boolean ji() {
        return ki;
    }

    /**
     * Returns a fresh copy of ru, so the caller can change it freely. After 48 hours without an
     * update the result is null.
     */
    public List<String> jm() {
        if (q + 172800000L < System.currentTimeMillis()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String url : ru) {
            list.add(url);
        }
        return list;
    }

    /**
     * The code comes from ConfigStore, set through Editor.setErrorCode with a default of 40001 in
     * hc(JSONObject). wb() tests it.
     */
    public int js() {
        return com.bytedance.sdk.openadsdk.core.config.ConfigStore.getInstance().getErrorCode();
    }

    /**
     * Timeout for one of five known type strings, read from dv.d with that type's key. A null dv
     * gives 5000. A null slotType throws NullPointerException at hashCode().
     */
    public int k(String slotType) {
        sy dv = this.dv;
        int defaultTimeout = 5000;
        if (dv == null) {
            return 5000;
        }
        int index = -1;
        // hashCode narrows the candidate and equals confirms it. A string with a matching hash but
        // different text leaves index at -1 and takes the 5000 default.
        switch (slotType.hashCode()) {
            case -1695837674:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 1;
                }
                break;
            case -1364000502:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 2;
                }
                break;
            case -764631662:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 3;
                }
                break;
            case -712491894:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 0;
                }
                break;
            case 1912999166:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        int timeout;
        sy config;
        String key;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            timeout = 5000;
                        } else {
                            config = this.dv;
                            key = "";
                            timeout = config.d(StringHelper.getString(key));
                        }
                    } else {
                        config = this.dv;
                        key = "";
                        timeout = config.d(StringHelper.getString(key));
                    }
                } else {
                    config = this.dv;
                    key = "";
                    timeout = config.d(StringHelper.getString(key));
                }
            } else {
                config = this.dv;
                key = "";
                timeout = config.d(StringHelper.getString(key));
            }
        } else {
            config = this.dv;
            key = "";
            timeout = config.d(StringHelper.getString(key));
        }
        // A non-positive timeout from dv falls back to 5000, so 0 gives 5000 and 3000 stays 3000.
        return timeout > 0 ? timeout : defaultTimeout;
    }

    /**
     * Integer.MIN_VALUE marks "not read yet", and the store default is 0.
     */
    public boolean k() {
        if (e == Integer.MIN_VALUE) {
            e = hc().hc(StringHelper.getString(""), 0);
        }
        return e == 1;
    }

    /**
     * Empty unless bt is 1. Otherwise dd is returned, or read from the jw() store with the current
     * dd as the default.
     */
    public String ka() {
        if (bt != 1) {
            return "";
        }
        if (!TextUtils.isEmpty(dd)) {
            return dd;
        }
        return dd = jw().hc(StringHelper.getString(""), dd);
    }

    /**
     * Tries the field, then the store, then a fixed constant, so with the usual defaults the
     * result is a non-empty string.
     */
    public String kb() {
        if (TextUtils.isEmpty(bq)) {
            bq = hc().hc(StringHelper.getString(""), StringHelper.getString(""));
        }
        if (TextUtils.isEmpty(bq)) {
            bq = StringHelper.getString("");
        }
        return bq;
    }

    /**
     * mq_3 is re-read from the store whenever it equals the compared constant. That constant is
     * also the fallback c(JSONObject) and d() use.
     */
    public String l() {
        if (TextUtils.equals(mq_3,
                StringHelper.getString(""))) {
            mq_3 = hc()
                    .hc(StringHelper.getString(""),
                    StringHelper.getString(""));
        }
        return mq_3;
    }

    public JSONObject lt() {
        return ua;
    }

    /**
     * Parse and read errors are caught as Throwable, and xi stays null until a later call
     * succeeds.
     */
    public JSONObject lv() {
        if (xi == null) {
            try {
                String json = hc().hc(StringHelper.getString(""), "");
                if (!TextUtils.isEmpty(json)) {
                    xi = new JSONObject(json);
                }
            } catch (Throwable e) {
                mq.hc(StringHelper.getString(""), e.getMessage());
            }
        }
        return xi;
    }

    public int m() {
        if (qk == Integer.MAX_VALUE) {
            qk = hc().hc(StringHelper.getString(""), 1);
        }
        return qk;
    }

    /**
     * ol is volatile because b(int) can change it from another thread. The store default is 1.
     */
    public boolean mb() {
        if (ol == Integer.MAX_VALUE) {
            ol = hc().hc(StringHelper.getString(""), 1);
        }
        return ol == 1;
    }

    public float mg() {
        if (o == 0.0F) {
            o = hc().hc(StringHelper.getString(""), 1.0F);
        }
        return o;
    }

    /**
     * When um is empty it falls back to SdkConfig's cached host. rf() resets um so the next
     * response value or fallback applies.
     */
    public String mk() {
        if (TextUtils.isEmpty(um)) {
            um = com.bytedance.sdk.openadsdk.core.config.SdkConfig.getInstance().getCachedHost();
        }
        return um;
    }

    public boolean mk(int i) {
        return yo(String.valueOf(i)).cb;
    }

    /**
     * Reads through w, which never returns null, so the result depends on field w of the entry.
     * Any exception during the lookup yields false.
     */
    public boolean mk(String slotId) {
        try {
            d_2 slotConfig = v_2.hc().w(String.valueOf(slotId));
            if (slotConfig != null && slotConfig.w != null) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    public int mq(String slotId) {
        return yo(slotId).gb;
    }

    /**
     * 0 gives false. 1 gives true only when both yi.rf() and yi.yo() are false, and any other
     * value, including the -1 marker, gives true.
     */
    public boolean mq() {
        if (this.yo == -1) {
            this.yo = hc().hc(StringHelper.getString(""), -1);
        }
        int yo = this.yo;
        if (yo == 0) {
            return false;
        }
        return yo != 1 || !yi.rf() && !yi.yo();
    }

    /**
     * The first call with nothing set turns the marker into 1 for good, so mt() is true until
     * d(int) or the response sets something else.
     */
    public boolean mt() {
        if (xp == Integer.MAX_VALUE) {
            xp = 1;
        }
        return xp == 1;
    }

    public int n() {
        if (lu == Integer.MAX_VALUE) {
            lu = hc().hc(StringHelper.getString(""), 1);
        }
        return lu;
    }

    public bc nf() {
        return gw;
    }

    public int nk() {
        if (pq == Integer.MAX_VALUE) {
            pq = hc().hc(StringHelper.getString(""), 100);
        }
        return pq;
    }

    public int np() {
        if (ra == Integer.MAX_VALUE) {
            ra = hc().hc(StringHelper.getString(""), 10);
        }
        return ra;
    }

    public String nr() {
        if (TextUtils.isEmpty(jh)) {
            jh = hc().hc(StringHelper.getString(""), "");
        }
        return jh;
    }

    public String nu() {
        if (TextUtils.isEmpty(fj)) {
            fj = cs().getString(StringHelper.getString(""), "");
        }
        return fj;
    }

    public Set<String> nv() {
        if (h_3.isEmpty()) {
            Set<String> storedSet = hc()
                    .hc(StringHelper.getString(""), Collections.synchronizedSet(new HashSet<>()));
            if (storedSet != null && storedSet.size() != 0) {
                for (String item : storedSet) {
                    h_3.add(item);
                }
            }
        }
        return h_3;
    }

    public boolean nw() {
        return ia() == 1;
    }

    public boolean nx() {
        return dx;
    }

    public boolean nz() {
        return re;
    }

    /**
     * Any value other than 1, including the default 0, gives true.
     */
    public boolean o() {
        return xn != 1;
    }

    public boolean oc() {
        return m == 1;
    }

    /**
     * The store is re-read while xq is 1, its own default, so a stored 1 is read on every call.
     */
    public boolean ol() {
        if (xq == 1) {
            xq = hc().hc(StringHelper.getString(""), 1);
        }
        return xq == 1;
    }

    public boolean om() {
        return tj;
    }

    /**
     * 2147483647L marks "not read yet", and the store default is 3000.
     */
    public long ox() {
        if (tb == 2147483647L) {
            tb = hc().hc(StringHelper.getString(""), 3000L);
        }
        return tb;
    }

    public boolean p() {
        if (x == Integer.MAX_VALUE) {
            x = hc().hc(StringHelper.getString(""), 0);
        }
        return x == 1;
    }

    public float pa() {
        if (rs == 0.0F) {
            rs = hc().hc(StringHelper.getString(""), 7.3F);
        }
        return rs;
    }

    public JSONObject ph() {
        return bd;
    }

    public boolean pk() {
        return xk;
    }

    public String pq() {
        if (TextUtils.isEmpty(ho)) {
            ho = hc().hc(StringHelper.getString(""), StringHelper.getString(""));
        }
        if (TextUtils.isEmpty(ho)) {
            ho = StringHelper.getString("");
        }
        return ho;
    }

    public int q() {
        if (tc == Integer.MAX_VALUE) {
            tc = hc().hc(StringHelper.getString(""), 5);
        }
        return tc;
    }

    public boolean qa() {
        return dy;
    }

    public boolean qi() {
        return jw;
    }

    public int qo() {
        return vo;
    }

    public JSONObject qr() {
        return ar;
    }

    public int qv() {
        if (js == Integer.MAX_VALUE) {
            js = hc().hc(StringHelper.getString(""), 500);
        }
        return js;
    }

    public JSONObject qy() {
        return uq;
    }

    public String r() {
        if (TextUtils.isEmpty(r)) {
            r = hc().hc(StringHelper.getString(""), "");
        }
        return r;
    }

    public JSONObject ra() {
        if (hv == null && !TextUtils.isEmpty(bc_2 = hc().hc(StringHelper.getString(""), ""))) {
            try {
                hv = new JSONObject(bc_2);
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        return hv;
    }

    public void rf() {
        um = StringHelper.getString("");
    }

    /**
     * Empty input and the two excluded values always give false. Otherwise bk decides: 0 gives
     * false, 2 gives true, and any other value (for example 1) checks value against the ww list
     * through v(String).
     */
    public boolean rf(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (!value.equals(StringHelper.getString("")) && !value.equals(StringHelper.getString(""))) {
            if (this.bk == 0) {
                this.bk = hc().hc(StringHelper.getString(""), 0);
            }
            int bk = this.bk;
            if (bk == 0) {
                return false;
            }
            if (bk == 2) {
                return true;
            }
            return v(value);
        }
        return false;
    }

    public hc ri() {
        return eh;
    }

    /**
     * Any value stored as Integer.MAX_VALUE is reported as 0.
     */
    public int rs() {
        if (this.gl == Integer.MAX_VALUE) {
            this.gl = hc().hc(StringHelper.getString(""), 0);
        }
        int gl = this.gl;
        if (gl == Integer.MAX_VALUE) {
            return 0;
        }
        return gl;
    }

    public int ru() {
        if (k_3 == Integer.MAX_VALUE) {
            k_3 = hc().hc(StringHelper.getString(""), 0);
        }
        return k_3;
    }

    public JSONObject rw() {
        return yb;
    }

    /**
     * The store is re-read while hc_3 is 10, its own default, so 10 is re-read on every call.
     */
    public int s() {
        if (hc_3 == 10) {
            hc_3 = hc().hc(StringHelper.getString(""), 10);
        }
        return hc_3;
    }

    public String ss() {
        if (TextUtils.isEmpty(lt)) {
            lt = cs().getString(StringHelper.getString(""), "");
        }
        return lt;
    }

    public boolean sy() {
        if (ia == Integer.MAX_VALUE) {
            ia = hc().hc(StringHelper.getString(""), 0);
        }
        return ia == 1;
    }

    public com.bytedance.sdk.openadsdk.core.settings.FlagConfig sz() {
        return le;
    }

    public JSONObject t() {
        return vg;
    }

    public int tb() {
        return ij;
    }

    /**
     * Reads field rf of the entry for this int id through w.
     */
    public int tc(int i) {
        return w(String.valueOf(i)).rf;
    }

    public boolean tc() {
        return zg == 1;
    }

    public boolean tc(String slotId) {
        try {
            d_2 slotConfig = v_2.hc().yo(String.valueOf(slotId));
            if (slotConfig != null && slotConfig.w != null) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Compares the device API level with jg. With the default jg of 0 this is false, and with jg
     * 30 on API 29 it is true.
     */
    public boolean tj() {
        return Build.VERSION.SDK_INT < jg;
    }

    public boolean tl() {
        return bn;
    }

    public WebViewBlankChecker to() {
        if (nv == null) {
            nv = WebViewBlankChecker.fromJsonString(hc().hc(StringHelper.getString(""), ""));
        }
        return nv;
    }

    public int tr() {
        if (an_3 == Integer.MAX_VALUE) {
            an_3 = hc().hc(StringHelper.getString(""), 0);
        }
        return an_3;
    }

    /**
     * Only 0 to 4 pass, and any other value becomes 2, so 7 gives 2.
     */
    public int tt(int i) {
        int yo = w(String.valueOf(i)).yo;
        if (yo != 0 && yo != 1 && yo != 2 && yo != 3 && yo != 4) {
            return 2;
        }
        return yo;
    }

    /**
     * A null id gives 1500. Otherwise field k of the entry on the v_2.hc() instance is returned as
     * is.
     */
    public int tt(String slotId) {
        if (slotId == null) {
            return 1500;
        }
        return v_2.hc().yo(slotId).k;
    }

    public int u(int i) {
        return Math.max(yo(String.valueOf(i)).tt, 0);
    }

    public boolean u(String slotId) {
        return yo(String.valueOf(slotId)).an == 1;
    }

    public boolean ua() {
        return le.enabled;
    }

    public String um() {
        if (TextUtils.isEmpty(hg)) {
            hg = hc()
                    .hc(StringHelper.getString(""),
                    StringHelper.getString(""));
        }
        return hg;
    }

    /**
     * Same matching as k(String), but each known type is read through dv.hc instead of dv.d. A
     * non-positive result, an unknown type or a null dv gives 5000.
     */
    public int uo(String slotType) {
        sy dv = this.dv;
        int defaultTimeout = 5000;
        if (dv == null) {
            return 5000;
        }
        int index = -1;
        switch (slotType.hashCode()) {
            case -1695837674:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 1;
                }
                break;
            case -1364000502:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 2;
                }
                break;
            case -764631662:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 3;
                }
                break;
            case -712491894:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 0;
                }
                break;
            case 1912999166:
                if (slotType.equals(StringHelper.getString(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        int timeout;
        sy config;
        String key;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            timeout = 5000;
                        } else {
                            config = this.dv;
                            key = "";
                            timeout = config.hc(StringHelper.getString(key));
                        }
                    } else {
                        config = this.dv;
                        key = "";
                        timeout = config.hc(StringHelper.getString(key));
                    }
                } else {
                    config = this.dv;
                    key = "";
                    timeout = config.hc(StringHelper.getString(key));
                }
            } else {
                config = this.dv;
                key = "";
                timeout = config.hc(StringHelper.getString(key));
            }
        } else {
            config = this.dv;
            key = "";
            timeout = config.hc(StringHelper.getString(key));
        }
        return timeout > 0 ? timeout : defaultTimeout;
    }

    /**
     * Any non-zero value counts as true. MIN_VALUE marks "not read yet".
     */
    public boolean uo() {
        if (rf_3 == Integer.MIN_VALUE) {
            rf_3 = hc().hc(StringHelper.getString(""), 0);
        }
        return rf_3 != 0;
    }

    public long uq() {
        if (hu == -1L) {
            hu = hc().hc(StringHelper.getString(""), 0L);
        }
        return hu;
    }

    /**
     * ey == nr marks "not read yet", and nr is also the default.
     */
    public long us() {
        if (ey == nr) {
            ey = hc().hc(StringHelper.getString(""), nr);
        }
        return ey;
    }

    public long v() {
        if (to == 2147483647L) {
            to = hc().hc(StringHelper.getString(""), 5000L);
        }
        return to;
    }

    public boolean vg() {
        return lv;
    }

    public boolean vo() {
        if (eu == Integer.MAX_VALUE) {
            eu = hc().hc(StringHelper.getString(""), 1);
        }
        return eu == 1;
    }

    public int vs() {
        return fl;
    }

    public boolean vv() {
        if (v == Integer.MAX_VALUE) {
            v = hc().hc(StringHelper.getString(""), 1);
        }
        return v != 0;
    }

    /**
     * Tries the zw cache, then ji through sy, then a default entry built from an object holding
     * only the id. Defaults are not cached, so each miss reads ji again. A null id returns a
     * default with an empty id.
     */
    public d_2 w(String slotId) {
        if (slotId == null) {
            return b(new JSONObject());
        }
        d_2 slotConfig = zw.get(slotId);
        if (slotConfig == null) {
            slotConfig = sy(slotId);
        }
        if (slotConfig == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringHelper.getString(""), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            slotConfig = b(json);
        }
        return slotConfig;
    }

    public String w() {
        if (TextUtils.isEmpty(p)) {
            p = hc().hc(StringHelper.getString(""),
                    StringHelper.getString(""));
        }
        return p;
    }

    /**
     * True only for the error codes 40001, 40002 and 4, and only when ArmorCrypto reports it is
     * available.
     */
    public boolean wb() {
        int js = js();
        return (js == 40001 || js == 40002 || js == 4) && com.bytedance.sdk.component.panglearmor.ArmorCrypto.isAvailable();
    }

    public int wl() {
        if (tt_3 == Integer.MAX_VALUE) {
            tt_3 = hc().hc(StringHelper.getString(""), 2);
        }
        return tt_3;
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once ji is set, and the second test
     * inside the lock stops two threads from both opening it.
     */
    public void wz() {
        if (ji == null) {
            synchronized (tl) {
                if (ji == null) {
                    ji = hc_2.hc(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), an(), 0);
                }
                return;
            }
        }
    }

    public int x() {
        if (qo == 0) {
            qo = cs().getInt(StringHelper.getString(""), 0);
        }
        return qo;
    }

    public int xi() {
        if (wb == 0) {
            wb = hc().hc(StringHelper.getString(""), 300);
        }
        return wb;
    }

    /**
     * A negative value is reported as 3 and left in the field.
     */
    public int xn() {
        if (this.jm == Integer.MAX_VALUE) {
            this.jm = hc().hc(StringHelper.getString(""), 3);
        }
        int jm = this.jm;
        if (jm < 0) {
            return 3;
        }
        return jm;
    }

    public JsonHolder xp() {
        if (tr == null) {
            tr = JsonHolder.fromString(hc().hc(StringHelper.getString(""), ""));
        }
        return tr;
    }

    public int xq() {
        return qv;
    }

    public int y() {
        if (gb_3 == Integer.MAX_VALUE) {
            gb_3 = hc().hc(StringHelper.getString(""), 0);
        }
        return gb_3;
    }

    /**
     * false is not a marker here, so while f is false every call reads the store again.
     */
    public boolean yb() {
        if (!f) {
            f = hc().hc(StringHelper.getString(""), false);
        }
        return f;
    }

    public boolean yi() {
        if (i == dz) {
            i = hc().hc(StringHelper.getString(""), dz);
        }
        return i == 1;
    }

    /**
     * Always reads the store and overwrites u_3, so a value set in memory without re() does not
     * survive this call.
     */
    public int yl() {
        return u_3 = hc().hc(StringHelper.getString(""), 0);
    }

    public int yn() {
        if (mk == Integer.MAX_VALUE) {
            mk = hc().hc(StringHelper.getString(""), 0);
        }
        return mk;
    }

    /**
     * Same lookup order as w, but the stored entry comes from de, which reads the gb() store or ii
     * instead of ji.
     */
    public d_2 yo(String slotId) {
        if (slotId == null) {
            return b(new JSONObject());
        }
        d_2 slotConfig = zw.get(slotId);
        if (slotConfig == null) {
            slotConfig = de(slotId);
        }
        if (slotConfig == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringHelper.getString(""), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            slotConfig = b(json);
        }
        return slotConfig;
    }

    /**
     * Always reads the store and overwrites hr with the result.
     */
    public boolean yo() {
        return hr = hc().hc(StringHelper.getString(""), false);
    }

    public int yw() {
        if (fy == Integer.MAX_VALUE) {
            fy = hc().hc(StringHelper.getString(""), 5);
        }
        return fy;
    }

    public boolean z() {
        if (d_4 == 0) {
            d_4 = hc().hc(StringHelper.getString(""), 0);
        }
        return d_4 == 1;
    }

    public int zg() {
        return rp;
    }

    /**
     * Returns null for an empty set. Otherwise it returns the live l_3 set, so callers see later
     * rebuilds and their own changes affect it.
     */
    public Set<String> zk() {
        if (l_3.size() == 0) {
            return null;
        }
        return l_3;
    }

    public boolean zv() {
        if (wz == Integer.MAX_VALUE) {
            wz = hc().hc(StringHelper.getString(""), 0);
        }
        return wz == 1;
    }

    public boolean zw() {
        if (qr == Integer.MAX_VALUE) {
            qr = hc().hc(StringHelper.getString(""), 0);
        }
        return qr == 1;
    }
}
