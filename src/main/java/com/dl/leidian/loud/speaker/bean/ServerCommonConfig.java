/*
 * Holds a server configuration that Gson maps onto public fields by their SerializedName keys, so
 * each JSON key, not the Java field name, is the wire contract. Field initializers give the values
 * used when a key is absent, because the implicit no-arg constructor runs before Gson fills the
 * fields. Most getters return a raw field, while a few turn an int flag into a boolean by
 * comparing it with 1. The free_count entries reuse VersionControlBean.FreeCountConfig and are
 * searched by findValueByKey.
 */
package com.dl.leidian.loud.speaker.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.download.core.AppLog;
import app.download.core.StringHelper;

public class ServerCommonConfig {
    //是否开启会员
    @SerializedName("vip_open")
    public int vipOpen = 1;

    //是否强制会员
    @SerializedName("force_vip")
    public int forceVip = 1;
    //是否显示强制会员页
    @SerializedName("show_force_page")
    public int showForcePage = 1;
    @SerializedName("ad_close_channel")
    public ArrayList<String> adCloseChannelList;
    @SerializedName("ad_show_time")
    public ArrayList<String> adShowTime;

    //强制会员页显示策略
    @SerializedName("force_page_life_type")
    public int forcePageLifeType = 0;

    public ArrayList<String> getAdCloseChannelList(){
        return this.adCloseChannelList;
    }

    public void setAdCloseChannelList(ArrayList<String> adCloseChannelList) {
        this.adCloseChannelList = adCloseChannelList;
    }

    public ArrayList<String> getAdShowTime() {
        return adShowTime;
    }

    @SerializedName("vip_short_cut")
    public int isOpenVipShortCut = 1;

    @SerializedName("shenhe_channel")
    public ArrayList<String> shenHeChannelList;

    //启动页类型
    @SerializedName("splash_type")
    public int splashType = 2;

    @SerializedName("is_open_report")
    public int isOpenReport = 0;
    @SerializedName("is_open_report_v2")
    public int isOpenReportV2 = 0;

    //延迟初始化激活上报时间
    @SerializedName("delay_init_report")
    public int delayInitReport = 5000;

    //是否开启首次启动页
    @SerializedName("is_open_first_splash")
    public int isOpenFirstSplash = 0;

    //tt的资源目录
    @SerializedName("tt_dir")
    public String ttDir = StringHelper.getString("");

    /**
     * Only 1 counts as on; 0 or any other value from the server gives false.
     */
    public boolean showForcePage() {
        return showForcePage == 1;
    }

    public int getForceVip() {
        return forceVip;
    }

    public int getForePageType() {
        return forcePageLifeType;
    }

    @SerializedName("free_count")
    public ArrayList<VersionControlBean.FreeCountConfig> freeCountConfig;

    //判断tt事件是否关闭
    @SerializedName("is_close_tt")
    public ArrayList<String> isCloseTtEvent;

    //tt的关键事件类型
    @SerializedName("tt_key_event_type")
    public int ttKeyEventType = 1001;

    @SerializedName("tt_kl_rate")
    public int ttKlRate = 60;

    public int getTtKlRate() {
        return ttKlRate;
    }

    /**
     * Scans the list in order and returns the value of the first entry whose key matches, so with
     * duplicate keys the earliest one wins. A null or empty list, or no match, gives null.
     * TextUtils.equals treats two nulls as equal, so a null key matches an entry whose key is
     * null. Each entry is logged before it is compared.
     */
    public String findValueByKey(String key) {
        if (freeCountConfig == null || freeCountConfig.size() == 0) {
            return null;
        }
        for (VersionControlBean.FreeCountConfig config : freeCountConfig) {
            AppLog.logDebugMessage(StringHelper.getString("") + config + StringHelper.getString("") + key);
            if (TextUtils.equals(key, config.key)) {
                return config.value;
            }
        }
        return null;
    }

    public int getIsOpenVipShortCut() {
        return isOpenVipShortCut;
    }

    public ArrayList<String> getShenHeChannelList() {
        return shenHeChannelList;
    }

    public int getVipOpen() {
        return vipOpen;
    }

    public int getSplashAdType() {
        return splashType;
    }

    /**
     * Reads isOpenReportV2, so the result is true only when is_open_report_v2 is 1; the default 0
     * gives false.
     */
    public boolean isOpenReport() {
        return isOpenReportV2 == 1;
    }

    /**
     * Widens the stored int to long; the value is 5000 when the key is missing.
     */
    public long getDelayInitReport() {
        return delayInitReport;
    }

    public boolean isOpenFirstSplash() {
        return isOpenFirstSplash == 1;
    }

    public ArrayList<String> isCloseTtEvent() {
        return isCloseTtEvent;
    }

    public int openTtKeyEventType() {
        return ttKeyEventType;
    }

    public String getTtDir() {
        return ttDir;
    }
}
