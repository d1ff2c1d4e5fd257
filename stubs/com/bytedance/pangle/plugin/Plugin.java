// Stand-in for the ad SDK's Plugin: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.plugin;

public class Plugin extends com.bytedance.pangle.plugin.InstallablePlugin {
    public java.lang.Object mClassLoader;
    public java.lang.String mPkgName;
    public java.lang.Object mSharedHostSos;
    public java.lang.Object mSignature;
    public boolean isInstalled() { return false; }
}
