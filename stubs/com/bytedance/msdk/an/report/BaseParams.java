// Stand-in for the ad mediation SDK's report parameters: what each kind of report parameters answers.
package com.bytedance.msdk.an.report;

import com.bytedance.msdk.core.adinfo.AdBidInfo;

import com.bytedance.msdk.core.AdManager;

import com.bytedance.msdk.api.common.AdLoadParams;

import java.util.Map;

public abstract class BaseParams {
    public final AdLoadParams loadParams;

    public BaseParams(AdLoadParams loadParams) {
        this.loadParams = loadParams;
    }

    public abstract String checkError();

    public abstract Map<String, Object> buildParams();

    public abstract String getKey();

    /** The bid information of this kind of report. */
    public AdBidInfo getConfig() {
        return AdManager.getInstance().getBidInfo(getKey());
    }
}
