/*
 * Base for the report parameter variants that send a slot id together with a fixed set of MsdkCore
 * settings. create and createDefault choose ModernParams or LegacyParams by MsdkCore.isModernMode,
 * and the subclasses add only getKey. The slot id is set at construction and refreshed from
 * getConfig by checkError when it is empty.
 */
package com.bytedance.msdk.an.report;

import android.text.TextUtils;

import com.bytedance.msdk.core.MsdkCore;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.core.adinfo.AdBidInfo;

public abstract class ReportParams extends BaseParams {
    public String slotId;

    public ReportParams(){
        super(null);
        AdBidInfo configItem = getConfig();
        if (configItem != null) {
            slotId = configItem.getSlotId();
        }

        // 配置中没有时使用全局默认值
        if (TextUtils.isEmpty(slotId)) {
            slotId = MsdkCore.getInstance().getDefaultSlotId();
        }
    }

    /**
     * Unlike the no-argument constructor, this path has no fallback to the default slot id, so a
     * null or id-less loadParams leaves slotId empty until checkError runs.
     */
    public ReportParams(AdLoadParams loadParams){
        super(loadParams);
        if(loadParams!=null) {
            slotId = loadParams.getSlotId();
        }
    }

    public static ReportParams create(AdLoadParams params){
        if (MsdkCore.getInstance().isModernMode()) {
            return new ModernParams(params);
        }

        return new LegacyParams(params);
    }

    public static ReportParams createDefault(){
        if (MsdkCore.getInstance().isModernMode()) {
            return new ModernParams();
        }
        return new LegacyParams();
    }

    @Override
    public String checkError() {
        // Only getConfig is tried again here; the MsdkCore default is not.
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
        // Every setting is read from MsdkCore at build time, so changes made after construction
        // are picked up. Boolean settings are stored boxed, and null values are kept because
        // HashMap accepts them.
        params.put(StringHelper.getString(""), slotId);
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getAppName());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().isPaid());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getTitleBarTheme());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().isAllowShowNotify());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().isDebug());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getDirectDownloadNetworkType());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().isSupportMultiProcess());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getKeywords());
        params.put(StringHelper.getString(""), MsdkCore.getInstance().getCustomController());
        return params;
    }
}
