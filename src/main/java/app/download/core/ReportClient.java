/*
 * Builds a report client from a context and a service URL: the URL is passed to a description
 * object, and the bug-tracking and data-report services are both obtained from one client made
 * from the context, using that same description.
 */
package app.download.core;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportClient implements ReportApi {

    //alipay的独有接口
    public com.alipay.android.phone.mrpc.core.w rpcClient = null;

    //提交Bug的服务
    public BugTrackMessageService bugTrackService = null;

    //支付宝的"数据汇报服务"
    public DataReportService dataReportService = null;

    public static ReportClient instance;

    public static DataReportResult lastResult;

    public ReportClient(Context context, String serviceUrl) {
        com.alipay.android.phone.mrpc.core.aa description = new com.alipay.android.phone.mrpc.core.aa();
        description.a(serviceUrl);

        this.rpcClient = new com.alipay.android.phone.mrpc.core.h(context);
        this.bugTrackService = rpcClient.a(BugTrackMessageService.class, description);
        this.dataReportService = rpcClient.a(DataReportService.class, description);
    }
}
