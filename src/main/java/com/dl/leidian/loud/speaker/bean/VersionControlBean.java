/*
 * Holds a Serializable version-control config that Gson fills from is_in_shen_he, force_vip and
 * free_count; the defaults 2 and 0 stay when those keys are absent. findValueByKey looks up a
 * string by key among the nested FreeCountConfig pairs, a type ServerCommonConfig also uses for
 * its own free_count list.
 */
package com.dl.leidian.loud.speaker.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.download.core.AppLog;
import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class VersionControlBean implements Serializable {

    //是否在审核
    @SerializedName("is_in_shen_he")
    public int isInShopShenHe = 2;

    //是否强制会员
    @SerializedName("force_vip")
    public int forceVip = 0;

    @SerializedName("free_count")
    public ArrayList<FreeCountConfig> freeCountConfig;

    /**
     * Returns the value of the first entry with a matching key, compared with TextUtils.equals so
     * that null matches null. A null or empty list, or no match, returns null. Every entry scanned
     * is logged first.
     */
    public String findValueByKey(String key) {
        if (freeCountConfig == null || freeCountConfig.size() == 0) {
            return null;
        }
        for (FreeCountConfig config : freeCountConfig) {
            AppLog.logDebugMessage(StringHelper.getString("") + config + StringHelper.getString("") + key);
            if (TextUtils.equals(key, config.key)) {
                return config.value;
            }
        }
        return null;
    }

    public int getIsInShopShenHe() {
        return isInShopShenHe;
    }

    public int getForceVip() {
        return forceVip;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, isInShopShenHe, "");
        UiStringHelper.appendIntAndDecodedTail(sb, forceVip, "");

        // StringBuilder.append(Object) prints null when the list is missing; otherwise the list's
        // own toString renders each FreeCountConfig.
        return sb.append(freeCountConfig).append('}').toString();
    }

    /**
     * A key-value pair whose two fields start null until Gson sets them.
     */
    public static class FreeCountConfig implements Serializable {
        @SerializedName("key")
        public String key = null;
        @SerializedName("value")
        public String value = null;
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendCharAndDecodedString(sb, key, '\'', "");
            return UiStringHelper.appendTwoCharsAndBuild(sb, value, '\'', '}');
        }
    }

}
