// Stand-in for the ad SDK's model ReportInfo: fields its parsers read and write
package com.kwad.sdk.commercial.task;

import com.kwad.sdk.commercial.model.CommercialCallback;

public class ReportInfo extends CommercialCallback {
    public int type;
    public String taskName;
    public int status;
    public String url;
    public String message;
    public String extraInfo;

    public static ReportInfo create() {
        return new ReportInfo();
    }

    public ReportInfo setType(int type) {
        this.type = type;
        return this;
    }

    public ReportInfo setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public ReportInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ReportInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
