/*
 * Supplies a slot id plus the MsdkCore app name for reporting. The id comes from the load params
 * or from getConfig. checkError fetches it again from getConfig when it is empty, and returns an
 * error string if it stays empty.
 */
package com.bytedance.msdk.an.report;

import android.text.TextUtils;

import com.bytedance.msdk.core.MsdkCore;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

public class ConfigParams extends BaseParams {

    public String slotId;


    public ConfigParams(AdLoadParams loadParams){
        super(loadParams);
        if(loadParams!=null) {
            slotId = loadParams.getSlotId();
        }
    }

    public ConfigParams(){
        super(null);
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
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), slotId);
        // The app name is read from MsdkCore on each call rather than stored, so the map holds its
        // value at build time; checkError does not check it.
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getAppName());
        return params;
    }

    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
