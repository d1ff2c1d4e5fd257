// Stand-in for the mediation SDK's render parameters of a native ad: none are set.
package com.bytedance.msdk.api.common.ad.render;

public class AdLoadParams {
}
