/*
 * Builds a JSON report for one ad event and stores it in params, but only when daily stats are on
 * and settings hold a weight config. Priority and rule id, the slot report, daily counters from
 * DailyCountUtils, and one optional extra from the slot each sit in their own try block. A failure
 * in one section is logged and leaves that section out while the rest are still added.
 */
package com.bytedance.msdk.core.settings;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.msdk.util.Logger2;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ReportBuilder {

    public static void fillReport(AdEventCallback callback, AdSlot2 adSlot, Map<String, Object> params) {
        if (!AdManager.getSettings().isDailyStatsEnabled()) {
            return;
        }
        // Stays null without a slot, so getKeyCount below returns -1 and the rule and slot lookups
        // receive null.
        String adUnitId = null;
        if (adSlot != null) {
            adUnitId = adSlot.getAdUnitId();
        }
        WeightConfig weightConfig = AdManager.getSettings().getWeightConfig();
        if (weightConfig != null) {
            JSONObject report = new JSONObject();

            try {
                report.putOpt(StringHelper.getString(""), weightConfig.getPriority());
                report.putOpt(StringHelper.getString(""), weightConfig.getRuleId(adUnitId));
            } catch (Exception e) {
                Logger2.logError(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), null);
            }

            try {
                report.putOpt(StringHelper.getString(""), MsdkCore.getInstance().getSlotReport(adUnitId));
            } catch (Exception e) {
                Logger2.logError(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), null);
            }

            // All four counters are added to report in one try, so a failure on any of them leaves
            // the whole daily block out of the report.
            JSONObject dailyStats = new JSONObject();

            try {
                dailyStats.putOpt(StringHelper.getString(""), DailyCountUtils.getKeyCount(adUnitId));
                dailyStats.putOpt(StringHelper.getString(""), DailyCountUtils.getDaysSinceInstall());
                dailyStats.putOpt(StringHelper.getString(""), DailyCountUtils.getDayIndex());
                dailyStats.putOpt(StringHelper.getString(""), DailyCountUtils.getTodayCount());
                report.putOpt(StringHelper.getString(""), dailyStats);
            } catch (Exception e) {
                Logger2.logError(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), null);
            }

            if (adSlot != null && adSlot.getExtraParams() != null) {
                Map<String, Object> extras = adSlot.getExtraParams();
                if (extras.containsKey(StringHelper.getString(""))) {
                    try {
                        report.putOpt(StringHelper.getString(""), extras.get(StringHelper.getString("")));
                    } catch (Exception e) {
                        Logger2.logError(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), null);
                    }
                }
            }
            // The report is stored even if every section above failed, in which case it may be
            // empty.
            params.put(StringHelper.getString(""), report);

        }
    }

}
