// Stand-in for the plug-in framework's plug-in record: its package name and the host's native libraries it shares.
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
    public final String mPkgName;
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String packageName) {
        this.mPkgName = packageName;
    }
}
