// Stand-in for the device-security SDK's data-report RPC service.
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
