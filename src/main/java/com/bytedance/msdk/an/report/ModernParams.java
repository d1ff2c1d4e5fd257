/*
 * ReportParams variant that create and createDefault pick in modern mode; it adds nothing but its
 * own key.
 */
package com.bytedance.msdk.an.report;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.common.AdLoadParams;

public class ModernParams extends ReportParams {

    public ModernParams(AdLoadParams loadParams){
        super(loadParams);
    }

    public ModernParams(){
        super();
    }

    @Override
    public String getKey() {
        return  StringHelper.getString("");
    }
}
