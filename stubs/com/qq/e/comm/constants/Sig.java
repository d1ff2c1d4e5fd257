// Stand-in for the Tencent ad SDK's plug-in signatures: no plug-in ships, so there is no signature.
package com.qq.e.comm.constants;

public class Sig {
    public static final String ASSET_PLUGIN_SIG = null;
}
