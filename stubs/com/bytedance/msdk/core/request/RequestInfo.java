// Stand-in for the mediation SDK's request record under this name: the load result com.bytedance.msdk.core.load.AdLoadInfo.
package com.bytedance.msdk.core.request;

public class RequestInfo extends com.bytedance.msdk.core.load.AdLoadInfo {
}
