/*
 * ReportTask subclass that reports a single slot id. The constructor reads the id from getConfig,
 * which looks up AdManager bid info by this class's key. checkError fetches it again when it is
 * empty, and returns an error string if it stays empty.
 */
package com.bytedance.msdk.an.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

public class SlotReportTask extends ReportTask {

    public String slotId;

    public SlotReportTask(){
        super();
        AdBidInfo configItem = getConfig();
        if (configItem != null) {
            slotId = configItem.getSlotId();
        }
    }

    @Override
    public String checkError() {
        if (TextUtils.isEmpty(slotId)) {
            AdBidInfo configItem = getConfig();
            if (configItem != null) {
                slotId = configItem.getSlotId();
            }
            if (TextUtils.isEmpty(slotId)) {
                return StringHelper.getString("");
            }
        }
        return "";
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returned as a new HashMap because reportInternal adds the key and the SdkConfig flags to
        // it.
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), slotId);
        return params;
    }

    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
