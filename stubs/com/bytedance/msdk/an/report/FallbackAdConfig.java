// Stand-in for the mediation SDK's init task of an ad network whose SDK is not in this app: it reports that the SDK is missing, as DefaultAdConfig does.
package com.bytedance.msdk.an.report;

public class FallbackAdConfig extends DefaultAdConfig {
}
