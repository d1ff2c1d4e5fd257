// Stand-in for the mediation SDK's wrapper ad that stands for a mediated ad of another SDK: an ad record of its own kind.
package com.bytedance.msdk.api.adapter.core;

import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class MediationAdWrapper extends AdEventCallback {
}
