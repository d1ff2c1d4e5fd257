// Stand-in for the ad mediation SDK's report parameters: an ad network's init task (ReportTask) with the load parameters it was made with.
package com.bytedance.msdk.an.report;

import com.bytedance.msdk.api.common.AdLoadParams;

public abstract class BaseParams extends ReportTask {
    public final AdLoadParams loadParams;

    public BaseParams(AdLoadParams loadParams) {
        this.loadParams = loadParams;
    }
}
