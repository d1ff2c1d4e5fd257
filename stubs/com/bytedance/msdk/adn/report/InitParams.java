// Stand-in for the mediation SDK's init task of an ad network whose SDK is not in this app: it reports that the SDK is missing.
package com.bytedance.msdk.adn.report;

import com.bytedance.msdk.an.report.BaseParams;
import com.bytedance.msdk.api.common.AdLoadParams;

import java.util.HashMap;
import java.util.Map;

public class InitParams extends BaseParams {
    public InitParams(AdLoadParams loadParams) {
        super(loadParams);
    }

    @Override
    public String checkError() {
        return "ad network SDK not present";
    }

    @Override
    public Map<String, Object> buildParams() {
        return new HashMap<>();
    }

    @Override
    public String getKey() {
        return "";
    }
}
