/*
 * Holds app-level settings: an id, a name, a key, a version, a package name, an int sdk type and a
 * string map of extras. Each string setter stores its value only when the static an() check
 * passes; otherwise it logs through mq.c under tag d and keeps the previous value. Two instances
 * are equal when the type, all five strings and the extras match.
 */
package com.bytedance.msdk.api.c;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.mq;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class an {

    public final String d = StringHelper.getString("");

    public String hc = "";
    public String b = "";
    public String c  = "";
    public int u = 0;
    public String an = "";

    public String h = "";
    /**
     * The extras map is null until d(Map) is called, and after that call it is never null, even
     * for a null argument.
     */
    public Map<String, String> gb;

    /**
     * Null or empty input fails before the pattern test. Any other input must match the pattern as
     * a whole, because String.matches anchors the entire string.
     */
    public static boolean an(String s) {
        if (TextUtils.isEmpty(s)) return false;

        return s.matches(StringHelper.getString(""));
    }

    public void d(int sdkType) {
        this.u = sdkType;
    }

    public int u() {
        return u;
    }

    public void d(String id) {
        // An invalid id is only logged, and the field keeps whatever it held before.
        if (!an(id)) {
            mq.c(d, StringHelper.getString(""));
            return;
        }
        this.hc = id;
    }

    @Nullable
    public String hc() {
        return hc;
    }

    public void hc(String appName) {
        if (!an(appName)) {
            mq.c(d, StringHelper.getString(""));
            return;
        }
        this.b = appName;
    }

    @Nullable
    public String b() {
        return b;
    }

    public void b(String appKey) {
        if (!an(appKey)) {
            mq.c(d, StringHelper.getString(""));
            return;
        }
        this.c = appKey;
    }

    @Nullable
    public String c() {
        return c;
    }

    public void c(String version) {
        if (!an(version)) {
            mq.c(d, StringHelper.getString(""));
            return;
        }
        this.an = version;
    }

    @Nullable
    public String an() {
        return an;
    }

    public void u(String packageName) {
        if (!an(packageName)) {
            mq.c(d, StringHelper.getString(""));
            return;
        }
        this.h = packageName;
    }

    @Nullable
    public String h() {
        return h;
    }

    @Nullable
    public Map<String, String> d() {
        return gb;
    }

    /**
     * 设置额外参数，只保留键和值都合法的项
     */
    public void d(Map<String, String> map) {
        // A fresh map replaces the earlier one, so a null or empty argument clears the extras
        // instead of keeping the old ones.
        gb = new HashMap<String, String>();

        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries are filtered one by one: a bad key is logged without its value being
                // checked, while a bad value logs both the key and the value.
                if (entry != null) {
                    if (an(entry.getKey())) {
                        if (an(entry.getValue())) {
                            gb.put(entry.getKey(), entry.getValue());
                        } else {
                            mq.c(d, StringHelper.getString("") + entry.getKey() + StringHelper.getString("") + entry.getValue() + StringHelper.getString(""));
                        }
                    } else {
                        mq.c(d, StringHelper.getString("") + entry.getKey() + StringHelper.getString(""));
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) return false;
        // The exact class is checked, so a subclass instance never equals an instance of an.
        if (an.class != obj.getClass()) return false;

        an other = (an) obj;

        boolean isBasicEqual = this.u() == other.u() &&
                TextUtils.equals(this.h(), other.h()) &&
                TextUtils.equals(this.hc(), other.hc()) &&
                TextUtils.equals(this.b(), other.b()) &&
                TextUtils.equals(this.c(), other.c()) &&
                TextUtils.equals(this.an(), other.an());


        Map<String, String> source = other.d();
        boolean isExtraEquals = false;

        // Two null extras maps count as equal, but a null map and an empty map do not.
        if (gb != null && source != null) {
            if (gb.size() == source.size()) {
                isExtraEquals = true;

                // 空键不参与比较
                for (String key : gb.keySet()) {
                    // Only this map's keys are walked and empty keys are skipped. Because the
                    // sizes already match, a key missing from source returns null and fails unless
                    // this side's value is also null.
                    if (TextUtils.isEmpty(key) || TextUtils.equals(gb.get(key), source.get(key))) {
                        continue;
                    }

                    isExtraEquals = false;
                    break;
                }

            } else {
                isExtraEquals = false;
            }

        } else {
            isExtraEquals = gb == null && source == null;
        }

        return isBasicEqual && isExtraEquals;
    }
}
