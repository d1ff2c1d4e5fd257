/*
 * ReportParams variant that create picks when MsdkCore is not in modern mode; it changes only the
 * key.
 */
package com.bytedance.msdk.an.report;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.AdLoadParams;

public class LegacyParams extends ReportParams {

    public LegacyParams(){
        super();
    }

    public LegacyParams(AdLoadParams loadParams){
        super(loadParams);
    }

    @Override
    public String getKey() {
        return StringHelper.getString("");
    }
}
