// Stand-in for the device-security SDK's data-report answer.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
