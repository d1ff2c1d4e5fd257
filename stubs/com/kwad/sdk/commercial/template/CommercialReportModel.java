// Stand-in for the ad SDK's model CommercialReportModel: fields its parsers read and write
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.model.CommercialCallback;

public class CommercialReportModel extends CommercialCallback {
    public int callReason;
    public String pageViewType;
    public String actionType;
    public int page;
    public int order;
    public int status;
    public String url;
    public String sceneName;
    public String eventName;
    public String eventParams;
    public int eventType;
    public int eventCount;

    public static CommercialReportModel create() {
        return new CommercialReportModel();
    }

    public CommercialReportModel setCallReason(int callReason) {
        this.callReason = callReason;
        return this;
    }

    public CommercialReportModel setPageViewType(String pageViewType) {
        this.pageViewType = pageViewType;
        return this;
    }

    public CommercialReportModel setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public CommercialReportModel setPage(int page) {
        this.page = page;
        return this;
    }

    public CommercialReportModel setOrder(int order) {
        this.order = order;
        return this;
    }

    public CommercialReportModel setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialReportModel setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
