// Stand-in for the mediation SDK's init task of an ad network whose SDK is not in this app: it reports that the SDK is missing.
package com.bytedance.msdk.an.report;

import java.util.HashMap;
import java.util.Map;

public class DefaultAdConfig extends BaseParams {
    public DefaultAdConfig() {
        super(null);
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
