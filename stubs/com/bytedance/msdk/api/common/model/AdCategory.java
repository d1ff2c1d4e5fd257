// Stand-in for the mediation SDK's ad config model handed to an ad manager: no ad is loaded, so it holds nothing.
package com.bytedance.msdk.api.common.model;

public class AdCategory {
}
