/*
 * Supplies a slot id and a secondary id for reporting, taken from the load params when they are
 * given and from getConfig otherwise. checkError refills both from getConfig when either is empty,
 * and returns an error string if one is still empty. buildParams puts both into a fresh map under
 * keys from StringHelper, and getKey returns this type's key.
 */
package com.bytedance.msdk.an.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

public class AdIdParams extends BaseParams {

    public String slotId;
    public String secondaryId;


    /**
     * A null loadParams leaves both fields null until checkError fills them.
     */
    public AdIdParams(AdLoadParams loadParams){
        super(loadParams);
        if(loadParams!=null) {
            slotId = loadParams.getSlotId();
            secondaryId = loadParams.getSlotName();
        }
    }

    public AdIdParams(){
        super(null);
        AdBidInfo configItem = getConfig();
        if (configItem != null) {
            slotId = configItem.getSlotId();
            secondaryId =  configItem.getSlotName();
        }
    }

    @Override
    public String checkError() {
        // Both values are replaced together from the config, even when only one of them was
        // missing.
        if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(secondaryId)) {
            AdBidInfo configItem = getConfig();
            if (configItem != null) {
                slotId = configItem.getSlotId();
                secondaryId = configItem.getSlotName();
            }
            if (TextUtils.isEmpty(slotId) || TextUtils.isEmpty(secondaryId)) {
                return StringHelper.getString("");
            }
        }
        return "";
    }

    @Override
    public Map<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.getString(""), slotId);
        params.put(StringHelper.getString(""), secondaryId);
        return params;
    }

    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
