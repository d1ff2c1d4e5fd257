// Stand-in for the crash SDK's device report request: what a caller asks to have uploaded (the upload reads nothing from it).
package com.bytedance.device;

public class ReportData {
}
