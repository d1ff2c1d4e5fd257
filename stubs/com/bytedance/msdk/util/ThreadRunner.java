// Stand-in for the mediation SDK's process helper under this name: the name of the app's current process, from the app's own helper.
package com.bytedance.msdk.util;

import com.bytedance.app.system.ProcessNameUtils;
import com.bytedance.msdk.core.AdManager;

public class ThreadRunner {
    public static String getName() {
        return ProcessNameUtils.getProcessName(AdManager.getContext());
    }
}
