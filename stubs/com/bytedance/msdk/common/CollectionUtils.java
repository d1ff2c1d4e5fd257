// Stand-in for the mediation SDK's collection checks under this package: the checks com.bytedance.msdk.helper.CollectionUtils.
package com.bytedance.msdk.common;

public class CollectionUtils extends com.bytedance.msdk.helper.CollectionUtils {
}
