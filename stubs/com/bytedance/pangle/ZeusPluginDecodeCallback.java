// Stand-in for the plug-in framework's decode hook: the host may hand one in to decode a plug-in's info file.
package com.bytedance.pangle;

public interface ZeusPluginDecodeCallback {
    String decode(String content);
}
