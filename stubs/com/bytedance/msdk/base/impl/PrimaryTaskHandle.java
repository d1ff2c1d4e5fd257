// Stand-in for the mediation SDK's loader of its primary ad network's SDK, as its base TaskHandle.
package com.bytedance.msdk.base.impl;

import com.bytedance.msdk.config2.TaskHandle;

public class PrimaryTaskHandle extends TaskHandle {
}
