// Stand-in for the ad mediation SDK's report builder: nothing is reported, so it carries nothing.
package com.bytedance.msdk.report;

public class ReportBuilder {
}
